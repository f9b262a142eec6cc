package app.util;

/**
 * Stands in for a class R8 merged from several libraries' static helpers, under the shrunk name the
 * code uses: newResourceList() makes the empty list a close guard keeps its resources in.
 */
public final class DBUtil {
    private DBUtil() {
    }

    public static ResourceList newResourceList() {
        return new ResourceList();
    }
}
