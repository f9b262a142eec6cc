package sync;

/** Stands in for the Firebase transport runtime's internal synchronization guard under the shrunk name the code uses. */
public interface SyncGuard {
}
