package translator.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LayoutNotificationItemBinding;

/**
 * Row holder that keeps its LayoutNotificationItemBinding so the row can be filled later.
 */
public final class NotificationViewHolder extends RecyclerView.ViewHolder {
    public final LayoutNotificationItemBinding binding;

    public NotificationViewHolder(LayoutNotificationItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
