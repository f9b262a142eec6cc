package translator.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MenuItemBinding;

/**
 * Keeps the menu card binding so MenuAdapter can fill the icon, the name and the card.
 */
public final class MenuViewHolder extends RecyclerView.ViewHolder {
    public final MenuItemBinding binding;

    public MenuViewHolder(MenuItemBinding menuItemBinding) {
        super(menuItemBinding.getRoot());
        this.binding = menuItemBinding;
    }
}
