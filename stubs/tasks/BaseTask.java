package tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Stands in for Play services' Task under the shrunk name that the decompiled callers use, with the
 * continuations they chain. Every stand-in task is complete from the start, so a continuation runs
 * at once, on the calling thread, and the task it gives is complete when it is returned; a
 * continuation that throws gives a failed task.
 */
public class BaseTask<TResult> extends Task<TResult> {
    protected BaseTask(TResult result, Exception exception) {
        super(result, exception);
    }

    /** Runs the continuation on this task, whether it succeeded or failed. */
    public <R> TaskImpl<R> continueWithTask(Executor executor, Continuation<TResult, Task<R>> continuation) {
        try {
            return TaskImpl.of(continuation.then(this));
        } catch (Exception e) {
            return new TaskImpl<>(null, e);
        }
    }

    /** Runs the continuation with the result if this task succeeded; a failure is passed on. */
    public <R> TaskImpl<R> onSuccessTask(Executor executor, SuccessContinuation<? super TResult, R> continuation) {
        if (!isSuccessful()) {
            return new TaskImpl<>(null, getException());
        }
        try {
            return TaskImpl.of(continuation.then(getResult()));
        } catch (Exception e) {
            return new TaskImpl<>(null, e);
        }
    }

    /** addOnSuccessListener under the shrunk name that TaskRunnable calls. */
    public Task<TResult> addSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(executor, listener);
    }

    /** addOnFailureListener under the shrunk name that TaskRunnable calls. */
    public Task<TResult> addFailureListener(OnFailureListener listener) {
        return addOnFailureListener(listener);
    }
}
