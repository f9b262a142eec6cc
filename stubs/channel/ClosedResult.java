package channel;

/** Stands in for kotlinx.coroutines' internal closed channel result: a failure with its cause. */
public final class ClosedResult extends FailedResult {
    public final Throwable cause;

    public ClosedResult(Throwable cause) {
        this.cause = cause;
    }
}
