/*
 * Shows notification entries mixed with native ads in a RecyclerView, choosing the row layout by
 * whether an element is a NativeAd. updateNotifications diffs the new list against the current
 * one, swaps the data and dispatches the updates; binding then fills each row from the element at
 * its position.
 */
package translator.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.history.NotificationEntity
import app.ui.binding.LayoutNativeAdListItemBinding
import app.ui.binding.LayoutNotificationItemBinding
import app.util.AppUtils
import com.google.android.gms.ads.nativead.NativeAd
import translator.click.NotificationItemClickListener
import translator.listener.NotificationClickListener

/**
 * View type 0 shows NotificationEntity rows in NotificationViewHolder. View type 1 shows NativeAd rows
 * in NativeAdViewHolder.
 */
class NotificationsAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds NotificationEntity and NativeAd elements in display order; only updateNotifications
     * replaces its contents.
     */
    private val notificationsList = ArrayList<Any>()
    var notificationClickListener: NotificationClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == 0) {
            val binding: LayoutNotificationItemBinding =
                LayoutNotificationItemBinding.inflate(inflater, parent, false)
            viewHolder = NotificationViewHolder(binding)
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
            (holder as NotificationViewHolder).apply {
                // Any element that is not a NativeAd is cast to NotificationEntity, so other kinds
                // throw ClassCastException here.
                val item = notificationsList[bindingAdapterPosition] as NotificationEntity
                // A new listener is set on each bind, so a recycled card always refers to the
                // current item.
                binding.cardView.setOnClickListener(
                    NotificationItemClickListener(
                        this@NotificationsAdapter,
                        1,
                        item,
                    )
                )
                // The prompt is built from the entity, e.g. dailyWord "hola" and languageTo
                // "Spanish" give: Do you know the meaning of the word 'hola' in Spanish?
                binding.notificationText.text =
                    "Do you know the meaning of the word '" + item.dailyWord + "' in " + item.languageTo + "?"
            }
        } else {
            (holder as NativeAdViewHolder).apply {
                val item = notificationsList[bindingAdapterPosition] as NativeAd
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
        return notificationsList.size
    }

    override fun getItemViewType(position: Int): Int {
        // NativeAd elements map to type 1 and all others to type 0, the same split
        // onCreateViewHolder inflates.
        return if (notificationsList[position] is NativeAd) 1 else 0
    }


    fun updateNotifications(updatedNotificationsList: List<Any>) {
        val diffResult =
            DiffUtil.calculateDiff(ListDiffCallback(notificationsList, updatedNotificationsList, 2))
        notificationsList.clear()
        notificationsList.addAll(updatedNotificationsList)
        diffResult.dispatchUpdatesTo(this)
    }


}
