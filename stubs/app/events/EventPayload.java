package app.events;

/** Stands in for ML Kit's internal event payload under the name the code uses: an event's details. */
public final class EventPayload {
    public final EventDetails details;

    public EventPayload(EventDetails details) {
        this.details = details;
    }
}
