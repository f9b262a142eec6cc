package translator.click

import android.view.View
import androidx.navigation.fragment.findNavController
import app.fragment.callbacks.ActionNotificationToDailyNotification
import app.history.NotificationEntity
import com.taldavan.voicetranslator.fragment.NotificationsFragment
import translator.adapter.NotificationsAdapter

/**
 * Opens the daily word screen for the tapped notification (type 1). The listener field must hold
 * the NotificationsFragment, or the cast throws.
 */
class NotificationItemClickListener(
    private val adapter: NotificationsAdapter,
    private val type: Int,
    private val item: NotificationEntity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // While no listener is set, the click does nothing.
        if (adapter.notificationClickListener != null) {
            val fragment = adapter.notificationClickListener as NotificationsFragment
            fragment.findNavController().navigate(ActionNotificationToDailyNotification(item.dailyWord, item.languageTo))
        }
    }
}
