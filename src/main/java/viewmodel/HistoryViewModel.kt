package viewmodel

import androidx.lifecycle.ViewModel
import app.history.HistoryRepository
import app.history.HistoryWriteTask
import com.taldavan.voicetranslator.application.MainApplication
import com.taldavan.voicetranslator.database.HistoryEntity
import com.taldavan.voicetranslator.database.RoomDatabase

/**
 * Keeps the history repository for the activity's screens, so it outlives each fragment's view.
 */
class HistoryViewModel : ViewModel() {
    var historyRepository: HistoryRepository? = null

    // Deletes the entry on the database's write executor; the list updates through its live data.
    fun deleteItem(application: MainApplication, item: HistoryEntity) {
        if (historyRepository == null) {
            historyRepository = HistoryRepository(application, 0)
        }
        RoomDatabase.DATABASE_WRITE_EXECUTOR.execute(HistoryWriteTask(historyRepository!!, item, 1))
    }
}
