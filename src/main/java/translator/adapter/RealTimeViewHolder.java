package translator.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LayoutNotificationItemBinding;

/**
 * Row holder that keeps its LayoutNotificationItemBinding so the row can be filled later.
 */
public final class RealTimeViewHolder extends RecyclerView.ViewHolder {
    public final LayoutNotificationItemBinding binding;

    public RealTimeViewHolder(LayoutNotificationItemBinding notificationItemBase) {
        super(notificationItemBase.getRoot());
        this.binding = notificationItemBase;
    }
}
