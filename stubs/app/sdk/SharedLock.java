package app.sdk;

/** Stands in for ML Kit's internal shared lock under the name the code uses: the one object its task queues lock on. */
public final class SharedLock {
    public static final Object LOCK = new Object();

    private SharedLock() {
    }
}
