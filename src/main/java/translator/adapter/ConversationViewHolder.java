package translator.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ConversationItemBase;

/**
 * Keeps the conversation row binding so the adapter can fill its views and buttons.
 */
public final class ConversationViewHolder extends RecyclerView.ViewHolder {
    public final ConversationItemBase binding;

    public ConversationViewHolder(ConversationItemBase conversationItemBase) {
        super(conversationItemBase.getRoot());
        this.binding = conversationItemBase;
    }
}
