package scheduling;

/** Stands in for the Firebase transport runtime's internal scheduler configuration under the shrunk name the code uses. */
public interface SchedulerSettings {
}
