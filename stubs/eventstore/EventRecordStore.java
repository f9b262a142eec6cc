package eventstore;

/** Stands in for the Firebase transport runtime's internal event store under the shrunk name the code uses. */
public interface EventRecordStore {
}
