/*
 * Row holder for a home menu item; it keeps its generated binding, whose root becomes the item
 * view.
 */
package translator.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LayoutMenuItemBinding;

public final class MenuViewHolder extends RecyclerView.ViewHolder {
    public final LayoutMenuItemBinding binding;

    public MenuViewHolder(LayoutMenuItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
