/*
 * Gives Room a delete-by-id statement and binds the entity's id as its only parameter, choosing
 * history_table or notification_table from kind. HistoryWriteTask acquires the statement, calls
 * bind and runs the update.
 */
package app.history;

import com.taldavan.voicetranslator.database.HistoryEntity;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class HistoryDeleteAdapter extends EntityDeletionOrUpdateAdapter<Object> {
	// 0 deletes history entries, any other value deletes notification entries.
	public final int kind;
	public final Object owner;

	public HistoryDeleteAdapter(final Object owner, final RoomDatabase database, final int kind) {
		super(database);
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final String createQuery() {
		// Room compiles this text once per adapter; the single ? is parameter index 1.
		switch (kind) {
			case 0: {
				return "DELETE FROM `history_table` WHERE `id` = ?";
			}
			default: {
				return "DELETE FROM `notification_table` WHERE `id` = ?";
			}
		}
	}

	@Override
	public final void bind(final SupportSQLiteStatement statement, final Object value) {
		// The entity type must match kind. A NotificationEntity passed to a kind-0 adapter, or a
		// HistoryEntity to any other kind, throws ClassCastException.
		switch (kind) {
			case 0: {
				final HistoryEntity historyEntity = (HistoryEntity)value;
				statement.bindLong(1, historyEntity.id);
				break;
			}
			default: {
				final NotificationEntity notificationEntity = (NotificationEntity)value;
				statement.bindLong(1, notificationEntity.id);
				break;
			}
		}
	}
}
