package contract;

/**
 * The common type of the two DAOs (HistoryDao and NotificationDao), as the repository
 * holds either one.
 */
public interface DaoContract {
}
