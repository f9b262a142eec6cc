package datastore;

/** Stands in for DataStore's internal message consumer under the shrunk name the code uses: handle takes one message. */
public interface DataStoreReader {
    void handle(StateMessage message);
}
