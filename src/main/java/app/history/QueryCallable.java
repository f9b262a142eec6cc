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

/**
 * Runs the SELECT and maps every row to an entity. Kind 0 means history and any other kind means
 * notifications. The source must be the matching DAO class, or the cast in the loader fails.
 */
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

	/**
	 * Both kinds take the same step, and only when the callable is collected. The statement
	 * therefore outlives each call() and can be run again.
	 */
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
		final Cursor query = DBUtil.query((RoomDatabase)((HistoryDao)source).first, statement, false, null);
		try {
			// Indices are resolved once before the loop and reused for every row.
			final int column = CursorUtil.getColumnIndexOrThrow(query, "id");
			final int column2 = CursorUtil.getColumnIndexOrThrow(query, "input_text");
			final int column3 = CursorUtil.getColumnIndexOrThrow(query, "output_text");
			final int column4 = CursorUtil.getColumnIndexOrThrow(query, "input_language_code");
			final int column5 = CursorUtil.getColumnIndexOrThrow(query, "output_language_code");
			final int column6 = CursorUtil.getColumnIndexOrThrow(query, "type");
			// Sized to the row count; an empty result gives an empty list, never null.
			final ArrayList list = new ArrayList(query.getCount());
			while (query.moveToNext()) {
				final int id = query.getInt(column);
				// Text columns may be NULL and become null fields, while id is read with no null
				// check.
				final String inputText = query.isNull(column2) ? null : query.getString(column2);
				final String outputText = query.isNull(column3) ? null : query.getString(column3);
				final String inputLanguageCode = query.isNull(column4) ? null : query.getString(column4);
				final String outputLanguageCode = query.isNull(column5) ? null : query.getString(column5);
				final String type = query.isNull(column6) ? null : query.getString(column6);
				list.add(new HistoryEntity(id, inputText, outputText, inputLanguageCode, outputLanguageCode, type));
			}
			return list;
		}
		finally {
			// Closed in finally, so the cursor is released even when a row fails to map.
			query.close();
		}
	}

	private ArrayList notification() {
		final Object source = this.source;
		final RoomSQLiteQuery statement = this.statement;
		final Cursor query = DBUtil.query((RoomDatabase)((NotificationDao)source).database, statement, false, null);
		try {
			final int column = CursorUtil.getColumnIndexOrThrow(query, "id");
			final int column2 = CursorUtil.getColumnIndexOrThrow(query, "daily_word");
			final int column3 = CursorUtil.getColumnIndexOrThrow(query, "language_to");
			final ArrayList list = new ArrayList(query.getCount());
			while (query.moveToNext()) {
				final int id = query.getInt(column);
				final String dailyWord = query.isNull(column2) ? null : query.getString(column2);
				final String languageTo = query.isNull(column3) ? null : query.getString(column3);
				// The constructor takes dailyWord and languageTo first and id last.
				list.add(new NotificationEntity(dailyWord, languageTo, id));
			}
			return list;
		}
		finally {
			query.close();
		}
	}
}
