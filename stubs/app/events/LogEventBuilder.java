package app.events;

/** Stands in for ML Kit's internal log event builder: options holds the event's language options and payload its details. */
public final class LogEventBuilder {
    public Object payload;
    public Object options;
}
