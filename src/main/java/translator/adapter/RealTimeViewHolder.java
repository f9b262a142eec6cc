package translator.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.NotificationItemBase;

/**
 * Row holder that keeps its NotificationItemBase so the row can be filled later.
 */
public final class RealTimeViewHolder extends RecyclerView.ViewHolder {
    public final NotificationItemBase binding;

    public RealTimeViewHolder(NotificationItemBase notificationItemBase) {
        super(notificationItemBase.getRoot());
        this.binding = notificationItemBase;
    }
}
