package app.tasks;

import java.util.concurrent.Executor;

/** Stands in for Play services' TaskExecutors under the name the code uses: MAIN is its main-thread executor. */
public final class TaskExecutors {
    public static final Executor MAIN = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD;

    private TaskExecutors() {
    }
}
