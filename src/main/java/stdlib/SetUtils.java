package stdlib;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import app.util.AppUtils;
import util.SetUtilsBase;

import checks.Preconditions;

public abstract class SetUtils extends SetUtilsBase {
    /**
     * Returns a new insertion-ordered copy with the element added last. The input set is
     * unchanged, and a duplicate element adds nothing.
     */
    public static final LinkedHashSet plus(Set set, Object element) {
        Preconditions.checkNotNullParameter("<this>", set);
        LinkedHashSet result = new LinkedHashSet(AppUtils.newCapacity(set.size() + 1));
        result.addAll((Collection) set);
        result.add(element);
        return result;
    }
}
