package androidx.lifecycle;

/**
 * Stands in for ProcessLifecycleOwner under its shrunk name: F is the process's owner, its C the
 * process lifecycle, and C.a(observer) adds the observer to ProcessLifecycleOwner's lifecycle.
 */
public final class j0_2 {
    public static final j0_2 F = new j0_2();

    public final Registry C = new Registry();

    private j0_2() {
    }

    public static final class Registry {
        public void a(LifecycleObserver observer) {
            ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
        }
    }
}
