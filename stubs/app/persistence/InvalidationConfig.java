package app.persistence;

/**
 * Stands in for Room's internal invalidation settings under the name the code uses. MODE is the
 * static field the code reads (the read loads the class).
 */
public final class InvalidationConfig {
    public static final int MODE = 0;

    private InvalidationConfig() {
    }
}
