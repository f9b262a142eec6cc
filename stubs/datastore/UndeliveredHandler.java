package datastore;

/** Stands in for DataStore's internal undelivered-message handler (a single instance). */
public final class UndeliveredHandler {
    public static final UndeliveredHandler INSTANCE = new UndeliveredHandler();

    private UndeliveredHandler() {
    }
}
