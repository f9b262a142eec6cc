package n5;

/**
 * Stands in for Kotlin's Intrinsics under its shrunk name: a = areEqual, b = checkNotNull,
 * d = checkNotNullExpressionValue, e = checkNotNullParameter, o = the lateinit error.
 */
public final class q9_2 {
    private q9_2() {
    }

    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void b(Object value) {
        if (value == null) throw new NullPointerException();
    }

    public static void d(String name, Object value) {
        if (value == null) throw new NullPointerException(name + " must not be null");
    }

    public static void e(String name, Object value) {
        if (value == null) throw new NullPointerException(name + " must not be null");
    }

    public static void o(String propertyName) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }
}
