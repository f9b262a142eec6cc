package translator.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LayoutNativeAdListItemBinding;

/**
 * Row holder that keeps its LayoutNativeAdListItemBinding so the row can be filled later.
 */
public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public final LayoutNativeAdListItemBinding binding;

    public NativeAdViewHolder(LayoutNativeAdListItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
