package channel;

/** Stands in for kotlinx.coroutines' internal closed-channel marker. */
public final class ClosedMarker {
    public Throwable closeCause;
}
