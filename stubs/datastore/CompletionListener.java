package datastore;

import app.history.HistoryDao;

/**
 * Stands in for DataStore's internal actor completion handler: it keeps the completion callback,
 * the actor and the undelivered-message handler for the job it is registered with.
 */
public final class CompletionListener {
    public final ActionCallback onComplete;
    public final HistoryDao actor;
    public final UndeliveredHandler onUndelivered;

    public CompletionListener(ActionCallback onComplete, HistoryDao actor, UndeliveredHandler onUndelivered, int kind) {
        this.onComplete = onComplete;
        this.actor = actor;
        this.onUndelivered = onUndelivered;
    }
}
