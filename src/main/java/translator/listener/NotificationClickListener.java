package translator.listener;

/**
 * Marks the screen that opens a daily word when the list adapter reports a tap.
 */
public interface NotificationClickListener {
}
