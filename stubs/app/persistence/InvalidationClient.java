package app.persistence;

/**
 * Stands in for Room's internal multi-instance invalidation client under the name the code uses:
 * it passes the tables that another process changed on to its tracker.
 */
public final class InvalidationClient {
    public final TableTracker tracker;

    public InvalidationClient(TableTracker tracker) {
        this.tracker = tracker;
    }
}
