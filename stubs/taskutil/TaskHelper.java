package taskutil;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Stands in for Play services' Tasks under its shrunk name: hands each call on to the Tasks stand-in. */
public final class TaskHelper {
    private TaskHelper() {
    }

    public static <TResult> Task<TResult> callAsync(Callable<TResult> callable, Executor executor) {
        return Tasks.call(executor, callable);
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return Tasks.forResult(result);
    }
}
