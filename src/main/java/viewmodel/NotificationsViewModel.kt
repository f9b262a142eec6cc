package viewmodel

import androidx.lifecycle.ViewModel
import app.history.HistoryRepository

/**
 * Keeps the daily words' repository for the activity's screens, so it outlives each fragment's
 * view.
 */
class NotificationsViewModel : ViewModel() {
    var notificationRepository: HistoryRepository? = null
}
