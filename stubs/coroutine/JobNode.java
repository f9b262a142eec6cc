package coroutine;

import datastore.CompletionListener;

/** Stands in for kotlinx.coroutines' internal job support: onCompletion registers a completion handler. */
public interface JobNode extends JobHandle {
    void onCompletion(boolean onCancelling, boolean invokeImmediately, CompletionListener handler);
}
