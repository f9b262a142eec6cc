package channel;

import app.util.CoroutineSignal;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Stands in for kotlinx.coroutines' internal send channel: an unbounded queue. Nothing closes it
 * (the code calls no close), so an offer always succeeds, it is never closed for sending, and no
 * receiver waits on it to be woken at a close.
 */
public abstract class SendChannelBase {
    private final ConcurrentLinkedQueue<Object> queue = new ConcurrentLinkedQueue<>();

    public final Object offerInternal(Object element) {
        queue.add(element);
        return CoroutineSignal.OFFER_SUCCESS;
    }

    public final ClosedMarker closedForSend() {
        return null;
    }

    public static void helpClose(ClosedMarker closed) {
    }

    /** The next queued element, or null when the queue is empty. */
    public final Object poll() {
        return queue.poll();
    }
}
