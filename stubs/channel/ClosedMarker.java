package channel;

/** Stands in for kotlinx.coroutines' internal closed-channel marker under the shrunk name the code uses. */
public final class ClosedMarker {
    public Throwable closeCause;
}
