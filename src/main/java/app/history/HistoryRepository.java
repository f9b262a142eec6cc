/*
 * Opens the app database and, depending on kind, keeps either the history DAO or the notification
 * DAO, along with a LiveData list of every row in that DAO's table. The LiveData comes from Room's
 * invalidation tracker, which reruns a QueryCallable whenever the named table changes.
 * insertDailyWordIntoDatabase hands its write to the database's write executor.
 */
package app.history;

import com.taldavan.voicetranslator.application.MainApplication;
import com.taldavan.voicetranslator.database.RoomDatabase;

import androidx.lifecycle.LiveData;

import contract.DaoContract;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.RoomSQLiteQuery;

import storage.DatabaseFactory;

public final class HistoryRepository {
	public final DaoContract dao;

	public final LiveData<ArrayList<Object>> liveData;
	public HistoryRepository(final MainApplication context, final int kind) {
		// Only kind 1 selects notifications; every other value, including 0, selects history.
		if (kind != 1) {
			final RoomDatabase database = DatabaseFactory.getDatabase(context);
			Intrinsics.checkNotNull(database);
			final DaoContract historyDao = database.historyDao();
			this.dao = historyDao;
			final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from history_table", 0);
			// The DAO's first slot must hold the Room database, as HistoryDao's database
			// constructor sets it. QueryCallable kind 0 maps each row to a HistoryEntity.
			this.liveData = ((androidx.room.RoomDatabase)((HistoryDao)historyDao).first).getInvalidationTracker().createLiveData(new String[] { "history_table" }, new QueryCallable(historyDao, query, 0));
		}
		else {
			final RoomDatabase database = DatabaseFactory.getDatabase(context);
			Intrinsics.checkNotNull(database);
			final DaoContract notificationDao = database.notificationDao();
			this.dao = notificationDao;
			final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from notification_table", 0);
			// Reads the database slot of the notification layout, and QueryCallable kind 1 maps
			// each row to a NotificationEntity.
			this.liveData = ((androidx.room.RoomDatabase)((NotificationDao)notificationDao).database).getInvalidationTracker().createLiveData(new String[] { "notification_table" }, new QueryCallable(notificationDao, query, 1));
		}
	}

	/**
	 * Stores one daily word in notification_table, on the database's write executor (kind 1 only).
	 */
	public final void insertDailyWordIntoDatabase(final NotificationEntity entity) {
		// The cast happens inside the task, so on a history repository it throws
		// ClassCastException on the executor thread, not in the caller.
		RoomDatabase.DATABASE_WRITE_EXECUTOR.execute(() -> ((NotificationDao) this.dao).insert(entity));
	}
}
