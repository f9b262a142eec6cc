package translator.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LayoutHistoryItemBinding;

/**
 * Row holder that keeps its LayoutHistoryItemBinding so the row can be filled later.
 */
public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    public final LayoutHistoryItemBinding binding;

    public HistoryViewHolder(LayoutHistoryItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
