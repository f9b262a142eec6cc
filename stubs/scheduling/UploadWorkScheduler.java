package scheduling;

/** Stands in for the Firebase transport runtime's internal work scheduler. */
public interface UploadWorkScheduler {
}
