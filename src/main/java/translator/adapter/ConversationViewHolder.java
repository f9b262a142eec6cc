/*
 * Row holder for a conversation item; it keeps its generated binding, whose root becomes the item
 * view.
 */
package translator.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LayoutConversationItemBinding;

public final class ConversationViewHolder extends RecyclerView.ViewHolder {
    public final LayoutConversationItemBinding binding;

    public ConversationViewHolder(LayoutConversationItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
