package app.concurrent;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Stands in for ML Kit's internal completion listeners, merged into one class with an int selector.
 * Kind 10, the only one made here, hears the end of a model sync of the syncer given as target and
 * logs a sync that failed.
 */
public final class CompletionCallback implements OnCompleteListener<Object> {
    private final Object target;

    public CompletionCallback(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (!task.isSuccessful()) {
            Log.w("ModelSyncer", "Model sync failed for " + target, task.getException());
        }
    }
}
