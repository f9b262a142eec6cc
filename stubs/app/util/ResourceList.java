package app.util;

import java.util.ArrayList;

/** Stands in for ML Kit's internal list of guarded resources under the name the code uses. */
public final class ResourceList extends ArrayList<Object> {
}
