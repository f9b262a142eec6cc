package scheduling;

/** Stands in for the Firebase transport runtime's internal work scheduler under the shrunk name the code uses. */
public interface UploadWorkScheduler {
}
