package app.sdk;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Stands in for ML Kit's internal close-guard registry under the name the code uses: the guards still open. */
public final class GuardRegistry {
    final Set<ResourceGuard> open = ConcurrentHashMap.newKeySet();
}
