/*
 * Builds a new insertion-ordered set with a set's elements followed by one extra element, leaving
 * the original set unchanged.
 */
package stdlib;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import app.util.AppUtils;
import util.SetUtilsBase;

import kotlin.jvm.internal.Intrinsics;

public abstract class SetUtils extends SetUtilsBase {
    public static final LinkedHashSet plus(Set set, Object element) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        LinkedHashSet result = new LinkedHashSet(AppUtils.newCapacity(set.size() + 1));
        result.addAll((Collection) set);
        // Adding an element that is already present leaves the size and order of the copied
        // elements as they were.
        result.add(element);
        return result;
    }
}
