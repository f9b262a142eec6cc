package eventstore;

/** Stands in for the Firebase transport runtime's internal event store. */
public interface EventRecordStore {
}
