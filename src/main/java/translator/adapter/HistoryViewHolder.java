package translator.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.HistoryItemBindingBase;

/**
 * Row holder that keeps its HistoryItemBindingBase so the row can be filled later.
 */
public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    public final HistoryItemBindingBase binding;

    public HistoryViewHolder(HistoryItemBindingBase historyItemBindingBase) {
        super(historyItemBindingBase.getRoot());
        this.binding = historyItemBindingBase;
    }
}
