package checks;

/**
 * Stands in for Kotlin's Intrinsics under the shrunk name that the decompiled callers use (the
 * message comes first): null checks that throw, lateinit errors and a null-safe equality. The
 * other shrunk names of the same class (util.Preconditions, app.common.Preconditions,
 * app.checks.Preconditions, app.checks.NullChecks) extend this one.
 */
public class Preconditions {
    protected Preconditions() {
    }

    public static void checkNotNull(Object value) {
        if (value == null) throw new NullPointerException();
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void checkNotNullParameter(String name, Object value) {
        if (value == null) throw new NullPointerException(name + " must not be null");
    }

    public static void checkNotNullExpressionValue(String name, Object value) {
        if (value == null) throw new NullPointerException(name + " must not be null");
    }

    public static void checkParameterNotNull(String name, Object value) {
        if (value == null) throw new NullPointerException(name + " must not be null");
    }

    public static void checkExpressionNotNull(String name, Object value) {
        if (value == null) throw new NullPointerException(name + " must not be null");
    }

    public static void requireParameter(String name, Object value) {
        if (value == null) throw new NullPointerException(name + " must not be null");
    }

    public static void checkParameterIsNotNull(String name, Object value) {
        if (value == null) throw new NullPointerException(name + " must not be null");
    }

    public static void checkExpressionValueIsNotNull(String name, Object value) {
        if (value == null) throw new NullPointerException(name + " must not be null");
    }

    public static void checkNotNullExpression(String name, Object value) {
        if (value == null) throw new NullPointerException(name + " must not be null");
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    public static void throwUninitialized(String propertyName) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    public static void throwUninitializedProperty(String propertyName) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }
}
