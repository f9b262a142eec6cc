package listener;

/** The owner of a ConversationAdapter, the conversation screen, which deletes a turn on its row's delete button. */
public interface ConversationActionListener {
}
