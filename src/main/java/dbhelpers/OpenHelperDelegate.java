/*
 * Builds and checks the Room schema for history_table and notification_table. Room calls
 * createAllTables on a fresh database and dropAllTables on a destructive reset. On each open,
 * onValidateSchema compares the expected TableInfo of each table with what TableInfo.read finds,
 * history first, and reports the first mismatch. onOpen hands the database to the owning
 * RoomDatabase_Impl.
 */
package dbhelpers;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.taldavan.voicetranslator.database.RoomDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The schema of the history database (kind 1): history_table and notification_table, matching
 * HistoryEntity and NotificationEntity. Every text column may be null and each id is assigned by
 * SQLite.
 */
public final class OpenHelperDelegate extends RoomOpenHelper.Delegate {
	public static final String CREATE_HISTORY_TABLE = "CREATE TABLE IF NOT EXISTS `history_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `input_text` TEXT, `output_text` TEXT, `input_language_code` TEXT, `output_language_code` TEXT, `type` TEXT)";
	/**
	 * SchemaMigration reuses this statement, so a migrated notification_table matches a freshly
	 * created one. Its columns must agree with the validation map below, or Room rejects the
	 * database on open.
	 */
	public static final String CREATE_NOTIFICATION_TABLE = "CREATE TABLE IF NOT EXISTS `notification_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `daily_word` TEXT, `language_to` TEXT)";

	public final RoomDatabase_Impl owner;
	public final int kind;

	public OpenHelperDelegate(final RoomDatabase_Impl owner, final int version, final int kind) {
		// Room compares this version with the one stored in the file to choose between create,
		// migrate or plain open.
		super(version);
		this.owner = owner;
		this.kind = kind;
	}

	@Override
	public final void createAllTables(final SupportSQLiteDatabase db) {
		db.execSQL(CREATE_HISTORY_TABLE);
		db.execSQL(CREATE_NOTIFICATION_TABLE);
		// IF NOT EXISTS and INSERT OR REPLACE let this run on a file that already holds the master
		// table without failing.
		db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
		// Must match the identity hash that RoomDatabase_Impl gives the open helper.
		db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a2cf3df19a39dd94078297cd0e07f163')");
	}

	@Override
	public final void dropAllTables(final SupportSQLiteDatabase db) {
		// Only the two app tables are dropped; room_master_table stays and is rewritten by the
		// next createAllTables.
		db.execSQL("DROP TABLE IF EXISTS `history_table`");
		db.execSQL("DROP TABLE IF EXISTS `notification_table`");
	}

	@Override
	public final void onCreate(final SupportSQLiteDatabase db) {
	}

	@Override
	public final void onOpen(final SupportSQLiteDatabase db) {
		// onCreate is empty, so this is the only callback here that reaches the owner.
		owner.onOpen(db);
	}

	@Override
	public final void onPreMigrate(final SupportSQLiteDatabase db) {
	}

	@Override
	public final void onPostMigrate(final SupportSQLiteDatabase db) {
		// Drops any of Room's FTS sync triggers left over once a migration ends.
		DBUtil.dropFtsSyncTriggers(db);
	}

	@Override
	public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
		final HashMap<String, TableInfo.Column> historyColumns = new HashMap<>(6);
		// Arguments: name, type, not-null, position in the primary key (1 for id, 0 otherwise) and
		// no default; e.g. input_text is nullable TEXT at position 0.
		historyColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
		historyColumns.put("input_text", new TableInfo.Column("input_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		historyColumns.put("output_text", new TableInfo.Column("output_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		historyColumns.put("input_language_code", new TableInfo.Column("input_language_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		historyColumns.put("output_language_code", new TableInfo.Column("output_language_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		historyColumns.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		// The empty sets expect no foreign keys or indices, so any present on disk make equals
		// fail.
		final TableInfo history = new TableInfo("history_table", historyColumns, new HashSet<>(0), new HashSet<>(0));
		final TableInfo existingHistory = TableInfo.read(db, "history_table");
		// Returning here skips the notification check, so only the first broken table is reported,
		// with expected and found side by side.
		if (!history.equals(existingHistory)) {
			return new RoomOpenHelper.ValidationResult(false, "history_table(com.taldavan.voicetranslator.database.HistoryEntity).\n Expected:\n" + history + "\n Found:\n" + existingHistory);
		}
		final HashMap<String, TableInfo.Column> notificationColumns = new HashMap<>(3);
		notificationColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
		notificationColumns.put("daily_word", new TableInfo.Column("daily_word", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		notificationColumns.put("language_to", new TableInfo.Column("language_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		final TableInfo notification = new TableInfo("notification_table", notificationColumns, new HashSet<>(0), new HashSet<>(0));
		final TableInfo existingNotification = TableInfo.read(db, "notification_table");
		if (!notification.equals(existingNotification)) {
			return new RoomOpenHelper.ValidationResult(false, "notification_table(app.history.NotificationEntity).\n Expected:\n" + notification + "\n Found:\n" + existingNotification);
		}
		// Both tables match, so Room goes on to open the database.
		return new RoomOpenHelper.ValidationResult(true, null);
	}
}
