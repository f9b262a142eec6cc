package time;

/** Stands in for the Firebase transport runtime's internal clock under the shrunk name the code uses. */
public interface TimeSource {
}
