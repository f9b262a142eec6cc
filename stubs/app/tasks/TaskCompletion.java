package app.tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stands in for Play services' TaskCompletionSource under the name the code uses: its task
 * completes once, with the result or the exception set, and then tells its completion listeners,
 * each on its executor.
 */
public final class TaskCompletion {
    public final PendingTask task = new PendingTask();

    public void setResult(Object result) {
        task.complete(Tasks.forResult(result));
    }

    public void setException(Exception exception) {
        task.complete(Tasks.forException(exception));
    }

    /** A task that is not complete until its completion is set. */
    public static final class PendingTask {
        private final List<Runnable> waiting = new ArrayList<>();
        private Task<Object> outcome;

        void complete(Task<Object> outcome) {
            List<Runnable> listeners;
            synchronized (this) {
                if (this.outcome != null) {
                    throw new IllegalStateException("Task is already complete");
                }
                this.outcome = outcome;
                listeners = new ArrayList<>(waiting);
                waiting.clear();
            }
            for (Runnable listener : listeners) {
                listener.run();
            }
        }

        public void addCompletionListener(Executor executor, OnCompleteListener<Object> listener) {
            Runnable call = () -> executor.execute(() -> listener.onComplete(outcome));
            synchronized (this) {
                if (outcome == null) {
                    waiting.add(call);
                    return;
                }
            }
            call.run();
        }
    }
}
