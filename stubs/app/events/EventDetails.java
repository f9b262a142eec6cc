package app.events;

/**
 * Stands in for ML Kit's internal event details under the name the code uses: the details of a
 * translator-create event, which has none beyond its type and languages.
 */
public final class EventDetails {
}
