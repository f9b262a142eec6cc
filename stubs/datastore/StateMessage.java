package datastore;

/** Stands in for DataStore's internal state message. */
public interface StateMessage {
}
