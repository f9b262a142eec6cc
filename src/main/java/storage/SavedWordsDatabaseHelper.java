package storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.history.WordDatabaseHelper;

/**
 * Picks the daily word from words_table of the bundled words.db, which WordDatabaseHelper copies
 * from the assets.
 */
public final class SavedWordsDatabaseHelper {
	public final WordDatabaseHelper helper;

	public SavedWordsDatabaseHelper(final Context context) {
		this.helper = new WordDatabaseHelper(context);
	}

	/**
	 * A random word of the table, or null when it holds none. A missing table throws
	 * SQLiteException.
	 */
	public final String getLatestSavedWord() {
		final SQLiteDatabase database = helper.getReadableDatabase();
		try (Cursor cursor = database.rawQuery("SELECT word FROM words_table ORDER BY RANDOM() LIMIT 1", null)) {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			helper.close();
		}
	}
}
