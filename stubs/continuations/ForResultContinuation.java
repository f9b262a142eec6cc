package continuations;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stands in for Firebase Remote Config's internal step that drops a result (the merged lambdas,
 * whose kind told its uses apart: 0 after a fetch, 1 after the defaults are stored): each kind
 * answers a complete task with a null result.
 */
public final class ForResultContinuation implements SuccessContinuation<Object, Void> {
    public ForResultContinuation(int kind) {
    }

    @Override
    public Task<Void> then(Object result) {
        return Tasks.forResult(null);
    }
}
