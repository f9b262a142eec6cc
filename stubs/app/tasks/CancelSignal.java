package app.tasks;

/**
 * Stands in for Play services' internal cancellation signal under the name the code uses:
 * trigger() requests the cancellation, and isRequested() tells whether it was requested.
 */
public final class CancelSignal {
    private volatile boolean requested;

    public boolean isRequested() {
        return requested;
    }

    public void trigger() {
        requested = true;
    }
}
