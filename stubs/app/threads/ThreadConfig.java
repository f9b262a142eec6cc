package app.threads;

import android.os.StrictMode;

/**
 * Stands in for Firebase's internal thread settings under the name the code uses: the priority and
 * the StrictMode thread policy (none to keep the thread's own) that a pool's threads run with.
 */
public final class ThreadConfig {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public ThreadConfig(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
