package app.scheduling;

/** Stands in for the data transport library's event priority under the name the code uses. */
public enum SendPriority {
    DEFAULT,
    HIGHEST
}
