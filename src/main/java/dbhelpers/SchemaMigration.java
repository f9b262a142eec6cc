package dbhelpers;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The database's two schema steps. Kind 7 (version 2 to 3) adds the type column to history_table;
 * kind 8 (version 3 to 4) adds notification_table for the daily words. Existing rows are kept.
 */
public final class SchemaMigration extends Migration {
	public final int kind;

	public SchemaMigration(final int kind) {
		super(kind == 7 ? 2 : 3, kind == 7 ? 3 : 4);
		this.kind = kind;
	}

	@Override
	public final void migrate(final SupportSQLiteDatabase database) {
		switch (kind) {
			case 7: {
				database.execSQL("ALTER TABLE `history_table` ADD COLUMN `type` TEXT");
				break;
			}
			default: {
				database.execSQL(OpenHelperDelegate.CREATE_NOTIFICATION_TABLE);
				break;
			}
		}
	}
}
