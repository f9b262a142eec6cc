/*
 * Runs the SELECT held in its RoomSQLiteQuery against the DAO's database and maps every row to a
 * HistoryEntity (kind 0) or a NotificationEntity (any other kind), returning the rows in an
 * ArrayList. HistoryRepository hands it to Room's invalidation tracker, which calls call whenever
 * the table changes. The query is released only in finalize, so the same statement serves every
 * call.
 */
package app.history;

import android.database.Cursor;

import com.taldavan.voicetranslator.database.HistoryEntity;

import contract.DaoContract;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class QueryCallable implements Callable {
	// 0 loads history entries, any other value loads notification entries.
	public final int kind;

	public final RoomSQLiteQuery statement;

	public final Object source;

	public QueryCallable(final DaoContract source, final RoomSQLiteQuery statement, final int kind) {
		this.kind = kind;
		this.source = source;
		this.statement = statement;
	}

	@Override
	public final void finalize() {
		final int kind = this.kind;
		final RoomSQLiteQuery statement = this.statement;
		switch (kind) {
			case 0: {
				statement.release();
				break;
			}
			default: {
				statement.release();
				break;
			}
		}
	}

	@Override
	public final Object call() {
		// Both branches go to load, which picks the row mapping by kind.
		switch (kind) {
			case 0: {
				return load();
			}
			default: {
				return load();
			}
		}
	}

	public final ArrayList load() {
		switch (kind) {
			case 0: {
				return history();
			}
			default: {
				return notification();
			}
		}
	}

	private ArrayList history() {
		final Object source = this.source;
		final RoomSQLiteQuery statement = this.statement;
		// The cursor is not copied into memory and gets no cancellation signal. The source must be
		// a HistoryDao built with the Room constructor.
		final Cursor cursor = DBUtil.query((RoomDatabase)((HistoryDao)source).first, statement, false, null);
		try {
			// Column indexes are looked up by name once, before the loop. A missing column throws
			// IllegalArgumentException instead of reading a wrong column.
			final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
			final int inputTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, "input_text");
			final int outputTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, "output_text");
			final int inputLanguageCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "input_language_code");
			final int outputLanguageCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "output_language_code");
			final int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
			// getCount sizes the list up front, and an empty table yields an empty list, not null.
			final ArrayList list = new ArrayList(cursor.getCount());
			while (cursor.moveToNext()) {
				final int id = cursor.getInt(idColumn);
				// Checking isNull before getString keeps SQL NULL as Java null in every text
				// column.
				final String inputText = cursor.isNull(inputTextColumn) ? null : cursor.getString(inputTextColumn);
				final String outputText = cursor.isNull(outputTextColumn) ? null : cursor.getString(outputTextColumn);
				final String inputLanguageCode = cursor.isNull(inputLanguageCodeColumn) ? null : cursor.getString(inputLanguageCodeColumn);
				final String outputLanguageCode = cursor.isNull(outputLanguageCodeColumn) ? null : cursor.getString(outputLanguageCodeColumn);
				final String type = cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn);
				list.add(new HistoryEntity(id, inputText, outputText, inputLanguageCode, outputLanguageCode, type));
			}
			return list;
		}
		finally {
			// Closing the cursor in finally frees it even when a column lookup or a row read
			// throws.
			cursor.close();
		}
	}

	private ArrayList notification() {
		final Object source = this.source;
		final RoomSQLiteQuery statement = this.statement;
		// The source must be a NotificationDao whose database slot holds the Room database.
		final Cursor cursor = DBUtil.query((RoomDatabase)((NotificationDao)source).database, statement, false, null);
		try {
			final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
			final int dailyWordColumn = CursorUtil.getColumnIndexOrThrow(cursor, "daily_word");
			final int languageToColumn = CursorUtil.getColumnIndexOrThrow(cursor, "language_to");
			final ArrayList list = new ArrayList(cursor.getCount());
			while (cursor.moveToNext()) {
				final int id = cursor.getInt(idColumn);
				final String dailyWord = cursor.isNull(dailyWordColumn) ? null : cursor.getString(dailyWordColumn);
				final String languageTo = cursor.isNull(languageToColumn) ? null : cursor.getString(languageToColumn);
				// id is passed last, matching NotificationEntity's constructor.
				list.add(new NotificationEntity(dailyWord, languageTo, id));
			}
			return list;
		}
		finally {
			cursor.close();
		}
	}
}
