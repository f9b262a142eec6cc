/*
 * Row holder for a language item; it keeps its generated binding, whose root becomes the item
 * view.
 */
package translator.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LayoutLanguageItemBinding;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final LayoutLanguageItemBinding binding;

    public LanguageViewHolder(LayoutLanguageItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
