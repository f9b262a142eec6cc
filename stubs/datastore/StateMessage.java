package datastore;

/** Stands in for DataStore's internal state message under the shrunk name the code uses. */
public interface StateMessage {
}
