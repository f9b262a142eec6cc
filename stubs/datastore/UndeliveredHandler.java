package datastore;

/** Stands in for DataStore's internal undelivered-message handler (a single instance) under the shrunk name the code uses. */
public final class UndeliveredHandler {
    public static final UndeliveredHandler INSTANCE = new UndeliveredHandler();

    private UndeliveredHandler() {
    }
}
