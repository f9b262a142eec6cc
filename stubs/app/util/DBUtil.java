package app.util;

/**
 * Stands in for several libraries' static helpers, merged into one class: newResourceList() makes
 * the empty list a close guard keeps its resources in.
 */
public final class DBUtil {
    private DBUtil() {
    }

    public static ResourceList newResourceList() {
        return new ResourceList();
    }
}
