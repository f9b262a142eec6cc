package translator.listener;

/**
 * Marks the screen that opens a history entry when the list adapter reports a tap.
 */
public interface HistoryClickListener {
}
