package app.transport;

/** Stands in for the data transport library's transport under the name the code uses: the context its events are sent in. */
public final class EventTransport {
    public final TransportTarget context;

    public EventTransport(TransportTarget context) {
        this.context = context;
    }
}
