package tasks;

import com.google.android.gms.tasks.Task;

/**
 * Stands in for Play services' task implementation under the shrunk name that the decompiled
 * callers use: a complete task, with a result or an exception.
 */
public class TaskImpl<TResult> extends BaseTask<TResult> {
    public TaskImpl(TResult result, Exception exception) {
        super(result, exception);
    }

    /** The same outcome as the given task's. */
    static <TResult> TaskImpl<TResult> of(Task<TResult> task) {
        if (task instanceof TaskImpl) {
            return (TaskImpl<TResult>) task;
        }
        return new TaskImpl<>(task.isSuccessful() ? task.getResult() : null, task.getException());
    }
}
