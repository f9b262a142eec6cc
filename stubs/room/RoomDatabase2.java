package room;

/**
 * Stands in for androidx.room.RoomDatabase under its shrunk name; every member the callers use
 * (assertNotSuspendingTransaction, beginTransaction, setTransactionSuccessful, endTransaction,
 * getInvalidationTracker) is Room's own.
 */
public abstract class RoomDatabase2 extends androidx.room.RoomDatabase {
    /** Room's invalidationTracker property, read by the code as a field (Room sets it in its constructor). */
    public final androidx.room.InvalidationTracker invalidationTracker = getInvalidationTracker();
}
