package app.events;

/** Stands in for ML Kit's internal event types under the name the code uses. */
public enum EventType {
    ON_DEVICE_TRANSLATOR_CREATE
}
