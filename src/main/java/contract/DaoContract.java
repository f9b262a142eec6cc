package contract;

/**
 * The common type of the two DAOs (HistoryDatabase and NotificationDatabase), as the repository
 * holds either one.
 */
public interface DaoContract {
}
