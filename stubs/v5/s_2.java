package v5;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Stands in for Play services' Task under the shrunk name the code uses: c adds a success listener,
 * a a failure listener (each on an executor), l a cancel listener; each hands on to the task.
 */
public final class s_2<TResult> {
    private final Task<TResult> task;

    public s_2(Task<TResult> task) {
        this.task = task;
    }

    public s_2<TResult> c(Executor executor, OnSuccessListener<? super TResult> listener) {
        task.addOnSuccessListener(executor, listener);
        return this;
    }

    public s_2<TResult> a(Executor executor, OnFailureListener listener) {
        task.addOnFailureListener(executor, listener);
        return this;
    }

    public s_2<TResult> l(OnCanceledListener listener) {
        task.addOnCanceledListener(listener);
        return this;
    }
}
