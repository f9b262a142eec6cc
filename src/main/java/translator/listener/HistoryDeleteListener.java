package translator.listener;

/**
 * Marks the screen that deletes a history entry when the list adapter reports a tap.
 */
public interface HistoryDeleteListener {
}
