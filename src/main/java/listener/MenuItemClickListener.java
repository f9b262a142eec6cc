package listener;

/**
 * The home grid's listener (MenuAdapter.listener): the HomeFragment whose cards open the features.
 */
public interface MenuItemClickListener {
}
