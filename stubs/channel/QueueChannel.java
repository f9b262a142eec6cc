package channel;

/**
 * Stands in for kotlinx.coroutines' internal unlimited channel; the kind of the merged class and
 * the undelivered-element handler pick nothing here.
 */
public final class QueueChannel extends SendChannelBase {
    public QueueChannel(int kind, Object onUndeliveredElement) {
    }
}
