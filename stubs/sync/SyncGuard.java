package sync;

/** Stands in for the Firebase transport runtime's internal synchronization guard. */
public interface SyncGuard {
}
