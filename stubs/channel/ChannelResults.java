package channel;

/** Stands in for kotlinx.coroutines' internal channel results. */
public final class ChannelResults {
    public static final FailedResult FAILED = new FailedResult();

    private ChannelResults() {
    }
}
