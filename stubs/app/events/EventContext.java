package app.events;

/**
 * Stands in for ML Kit's internal logging context under the name the code uses: the library whose
 * events are logged.
 */
public final class EventContext {
    public final String library;

    public EventContext(String library) {
        this.library = library;
    }
}
