/*
 * A Room insertion adapter whose kind picks both the SQL text and the binding of the entity's
 * fields. Any kind other than 7 takes the notification path, so createQuery and bind must agree
 * case by case. Owner is stored here but not read by this code.
 */
package adapters;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taldavan.voicetranslator.database.HistoryEntity;

import app.history.NotificationEntity;

/**
 * Inserts one row. Kind 7 inserts history entries and kind 8 notification entries; an id of 0
 * lets SQLite assign the next one.
 */
public final class EntityInsertAdapter extends EntityInsertionAdapter<Object> {
	/**
	 * This must be the same value the DAO relies on, because both switches branch on it.
	 */
	public final int kind;
	public final Object owner;

	public EntityInsertAdapter(final Object owner, final RoomDatabase database, final int kind) {
		super(database);
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final String createQuery() {
		switch (kind) {
			case 7: {
				return "INSERT OR ABORT INTO `history_table` (`id`,`input_text`,`output_text`,`input_language_code`,`output_language_code`,`type`) VALUES (nullif(?, 0),?,?,?,?,?)";
			}
			default: {
				return "INSERT OR ABORT INTO `notification_table` (`id`,`daily_word`,`language_to`) VALUES (nullif(?, 0),?,?)";
			}
		}
	}

	@Override
	public final void bind(final SupportSQLiteStatement statement, final Object value) {
		switch (kind) {
			case 7: {
				final HistoryEntity entity = (HistoryEntity) value;
				// Parameter indexes follow the column order in createQuery's INSERT for this kind.
				statement.bindLong(1, entity.id);
				bindText(statement, 2, entity.inputText);
				bindText(statement, 3, entity.outputText);
				bindText(statement, 4, entity.inputLanguageCode);
				bindText(statement, 5, entity.outputLanguageCode);
				bindText(statement, 6, entity.type);
				break;
			}
			default: {
				// If the value does not match the kind, this cast throws ClassCastException.
				final NotificationEntity entity = (NotificationEntity) value;
				statement.bindLong(1, entity.id);
				bindText(statement, 2, entity.dailyWord);
				bindText(statement, 3, entity.languageTo);
				break;
			}
		}
	}

	/**
	 * A null field is bound as SQL NULL; only non-null text goes to bindString.
	 */
	private static void bindText(final SupportSQLiteStatement statement, final int index, final String text) {
		if (text == null) {
			statement.bindNull(index);
		} else {
			statement.bindString(index, text);
		}
	}
}
