package v5;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

/** Stands in for Play services' main-thread executor under the shrunk name the code uses: hands each command on to TaskExecutors.MAIN_THREAD. */
public final class r_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        TaskExecutors.MAIN_THREAD.execute(command);
    }
}
