package time;

/** Stands in for the Firebase transport runtime's internal clock. */
public interface TimeSource {
}
