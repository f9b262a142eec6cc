package listener;

/**
 * The menu sheet's listener (MenuBottomSheetFragment.listener): the HomeFragment that opened it.
 */
public interface MenuSheetListener {
}
