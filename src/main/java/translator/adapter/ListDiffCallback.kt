/*
 * Supplies DiffUtil with the rules for matching rows of the translator's lists, so adapters can
 * swap their data and receive minimal insert, remove, move and change updates.
 */
package translator.adapter

import androidx.recyclerview.widget.DiffUtil
import app.history.NotificationEntity
import com.taldavan.voicetranslator.database.HistoryEntity
import model.ConversationMessage

/**
 * Compares lists by item kind chosen by type: 0 for ConversationMessage, 1 for HistoryEntity, any
 * other value for NotificationEntity. Element counts are the same for every type.
 */
class ListDiffCallback(
    val oldList: List<Any>,
    val newList: List<Any>,
    private val type: Int,
) :
    DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return if (type == 0) {
            oldList.size
        } else if (type == 1) {
            oldList.size
        } else {
            oldList.size
        }

    }

    override fun getNewListSize(): Int {
        return if (type == 0) {
            newList.size
        } else if (type == 1) {
            newList.size
        } else {
            newList.size
        }
    }

    /**
     * DiffUtil first pairs rows here by identity fields, then calls areContentsTheSame only for
     * pairs found to be the same item.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        if (type == 0) {
            // For type 0 every element is cast, so a list holding anything but ConversationMessage
            // throws ClassCastException.
            return (oldList[oldItemPosition] as ConversationMessage).speaker == (newList[newItemPosition] as ConversationMessage).speaker
                    && (oldList[oldItemPosition] as ConversationMessage).spokenText == (newList[newItemPosition] as ConversationMessage).spokenText
                    && (oldList[oldItemPosition] as ConversationMessage).sourceLanguage == (newList[newItemPosition] as ConversationMessage).sourceLanguage
        } else if (type == 1) {
            // Elements of other kinds, such as the NativeAd rows mixed into the history list,
            // never match, so an ad is diffed as a removal plus an insertion rather than a move or
            // change.
            return if (oldList[oldItemPosition] is HistoryEntity && newList[newItemPosition] is HistoryEntity) {
                (oldList[oldItemPosition] as HistoryEntity).id == (newList[newItemPosition] as HistoryEntity).id
                        && (oldList[oldItemPosition] as HistoryEntity).inputText == (newList[newItemPosition] as HistoryEntity).inputText
            } else {
                false
            }
        } else {
            // Notifications are matched by id and dailyWord; e.g. a row with the same id but a new
            // word is treated as a different item.
            return if (oldList[oldItemPosition] is NotificationEntity && newList[newItemPosition] is NotificationEntity) {
                (oldList[oldItemPosition] as NotificationEntity).id == (newList[newItemPosition] as NotificationEntity).id
                        && (oldList[oldItemPosition] as NotificationEntity).dailyWord == (newList[newItemPosition] as NotificationEntity).dailyWord
            } else {
                false
            }
        }

    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        if (type == 0) {
            // Contents are compared with the elements' own equals, so a matched pair counts as
            // unchanged only when equals says so; a false result makes DiffUtil rebind that row.
            return oldList[oldItemPosition] == newList[newItemPosition]
        } else if (type == 1) {
            return oldList[oldItemPosition] == newList[newItemPosition]
        } else {
            return oldList[oldItemPosition] == newList[newItemPosition]

        }
    }
}
