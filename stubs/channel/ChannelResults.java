package channel;

/** Stands in for kotlinx.coroutines' internal channel results under the shrunk name the code uses. */
public final class ChannelResults {
    public static final FailedResult FAILED = new FailedResult();

    private ChannelResults() {
    }
}
