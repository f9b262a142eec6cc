package scheduling;

/** Stands in for the Firebase transport runtime's internal scheduler configuration. */
public interface SchedulerSettings {
}
