/*
 * Shows translation history records mixed with native ads in a RecyclerView, picking the row
 * layout by whether an element is a NativeAd. updateHistory replaces the data and lets DiffUtil
 * report the changes. Binding fills each row and wires its card and delete button to
 * ItemClickListener, which acts only when the matching public listener field is set.
 */
package translator.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LayoutHistoryItemBinding
import app.ui.binding.LayoutNativeAdListItemBinding
import app.util.AppUtils
import com.google.android.gms.ads.nativead.NativeAd
import com.taldavan.voicetranslator.database.HistoryEntity
import translator.listener.HistoryClickListener
import translator.listener.HistoryDeleteListener
import java.util.Locale

class HistoryAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds HistoryEntity and NativeAd elements in display order; only updateHistory changes its
     * contents.
     */
    private val historyList = ArrayList<Any>()
    var historyClickListener: HistoryClickListener? = null
    var historyDeleteListener: HistoryDeleteListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == 0) {
            val binding: LayoutHistoryItemBinding =
                LayoutHistoryItemBinding.inflate(inflater, parent, false)
            viewHolder = HistoryViewHolder(binding)
        } else {
            val binding: LayoutNativeAdListItemBinding =
                LayoutNativeAdListItemBinding.inflate(inflater, parent, false)
            viewHolder = NativeAdViewHolder(binding)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == 0) {
            (holder as HistoryViewHolder).apply {
                // The element is cast by view type, so any element that is not a NativeAd must be
                // a HistoryEntity or binding throws ClassCastException.
                val item = historyList[bindingAdapterPosition] as HistoryEntity
                binding.cardView.setOnClickListener(ItemClickListener(this@HistoryAdapter, item, 0))
                // A new listener is attached on every bind so a recycled card never acts on a
                // previous item.
                setCountryFlag(binding.primaryLanguageFlag, item.inputLanguageCode.toString())
                binding.spokenText.text = item.inputText
                setCountryFlag(binding.secondaryLanguageFlag, item.outputLanguageCode.toString())
                binding.translatedText.text = item.outputText
                binding.deleteButton.setOnClickListener(
                    ItemClickListener(this@HistoryAdapter, item, 1)
                )
            }
        } else {
            (holder as NativeAdViewHolder).apply {
                val item = historyList[bindingAdapterPosition] as NativeAd
                AppUtils.populateNativeAdViewWithBody(
                    context,
                    item,
                    binding.nativeAdView,
                    true
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return historyList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (historyList[position] is NativeAd) 1 else 0
    }

    fun setCountryFlag(imageView: ImageView, displayValue: String) {
        // The drawable name is ic_ plus the lowercased result of getLastTwoChars, e.g. a result of
        // "US" looks up ic_us in this app's package.
        val lang = AppUtils.getLastTwoChars(displayValue).lowercase(Locale.ROOT)
        val resourceName = "ic_$lang"
        val resourceId: Int =
            context.resources.getIdentifier(resourceName, "drawable", context.packageName)
        imageView.setImageResource(resourceId)
    }

    fun updateHistory(updatedHistoryList: List<Any>) {
        // The diff is computed against historyList before it is cleared, because the callback
        // reads that same list object; type 1 compares HistoryEntity rows and never matches ads.
        val diffResult =
            DiffUtil.calculateDiff(ListDiffCallback(historyList, updatedHistoryList, 1))
        historyList.clear()
        historyList.addAll(updatedHistoryList)
        // Dispatched after the list is replaced so the item count the RecyclerView sees matches
        // the new data.
        diffResult.dispatchUpdatesTo(this)
    }

}
