package datastore;

/** Stands in for DataStore's internal message consumer: handle takes one message. */
public interface DataStoreReader {
    void handle(StateMessage message);
}
