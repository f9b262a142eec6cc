/*
 * Handles clicks on a history row: type 0 navigates from the hosting HistoryFragment with a
 * HistoryItemAction for the item, and any other type asks that fragment's historyViewModel to
 * delete the item.
 */
package translator.adapter

import android.view.View
import androidx.navigation.fragment.findNavController
import app.fragment.callbacks.HistoryItemAction
import com.taldavan.voicetranslator.application.MainApplication
import com.taldavan.voicetranslator.database.HistoryEntity
import com.taldavan.voicetranslator.fragment.HistoryFragment

class ItemClickListener(
    private val adapter: HistoryAdapter,
    private val item: HistoryEntity,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Nothing happens while the matching adapter listener is null; when it is set, it must be
        // a HistoryFragment or the cast throws.
        if (type == 0) {
            if (adapter.historyClickListener != null) {
                val fragment = adapter.historyClickListener as HistoryFragment
                val action = HistoryItemAction(item)
                fragment.findNavController().navigate(action)
            }
        } else {
            if (adapter.historyDeleteListener != null) {
                val fragment = adapter.historyDeleteListener as HistoryFragment
                val viewModel = fragment.historyViewModel
                val application = fragment.requireActivity().application
                viewModel.deleteItem(application as MainApplication, item)
            }
        }
    }
}
