/*
 * Makes sure a prebuilt words.db from the app's assets is in the app's database directory before
 * SQLite opens it, and replaces the file when the stored db_version preference is not 2. The
 * constructor records the directory in the static databasePath and then runs prepareDatabase. When
 * the file is missing, prepareDatabase opens and closes the database to create it and then copies
 * the asset; when the file exists, it checks the preference. copyDatabaseFromAssets streams the
 * asset over the file and then sets db_version to 2.
 */
package app.history;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class WordDatabaseHelper extends SQLiteOpenHelper {
	public final Context context;
	/**
	 * Every constructor overwrites this static path, and prepareDatabase and
	 * copyDatabaseFromAssets build file paths from it, so a constructor must run before either of
	 * them.
	 */
	public static String databasePath = "";
	public WordDatabaseHelper(final Context context) {
		// Version 2 here matches the db_version value that copyDatabaseFromAssets stores.
		super(context, "words.db", null, 2);
		this.context = context;
		WordDatabaseHelper.databasePath = context.getDatabasePath("words.db").getParent() + "/";
		try {
			// Never runs; keeps the IOException handler valid.
			if (false) {
				throw (IOException) null;
			}
			prepareDatabase();
		}
		catch (final IOException ex) {
			ex.printStackTrace();
		}
	}

	public final void prepareDatabase() {
		boolean databaseExists = false;
		try {
			final String database = WordDatabaseHelper.databasePath + "words.db";
			final File file = new File(database);
			databaseExists = file.exists();
		}
		catch (final SQLiteException ex) {
			ex.printStackTrace();
		}
		if (!databaseExists) {
			// Opening and then closing the database creates the file and its directory, so the
			// copy that follows has a place to write and overwrites that file.
			getReadableDatabase();
			this.close();
			try {
				// Never runs; keeps the IOException handler valid.
				if (false) {
					throw (IOException) null;
				}
				this.copyDatabaseFromAssets();
			}
			catch (final IOException ex) {
				ex.printStackTrace();
				throw new Error("Error copying database");
			}
			finally {
				this.close();
			}
		}
		else {
			final Context context = this.context;
			final SharedPreferences speechAndTranslatePreference = context.getSharedPreferences("speech_and_translate_preference", Context.MODE_PRIVATE);
			speechAndTranslatePreference.edit();
			// A missing preference reads as 1, so an existing file with no recorded version is
			// replaced. For example, a stored 1 leads to a delete and a fresh copy, while a stored
			// 2 keeps the file.
			if (2 != speechAndTranslatePreference.getInt("db_version", 1)) {
				final File file = new File(WordDatabaseHelper.databasePath + "words.db");
				// If the delete fails, the old file stays and no copy is attempted.
				if (file.delete()) {
					copyDatabaseFromAssets();
				}
			}
		}
	}

	public final void copyDatabaseFromAssets() {
		try {
			final InputStream input = this.context.getAssets().open("words.db");
			final String outFileName = WordDatabaseHelper.databasePath + "words.db";
			final OutputStream output = new FileOutputStream(outFileName);
			// Copies in 1024-byte chunks. read returns -1 at the end of the stream, which ends the
			// loop, and each write covers only the bytes just read.
			final byte[] buffer = new byte[1024];
			while (true) {
				final int read;
				if ((read = input.read(buffer)) <= 0) {
					break;
				}
				output.write(buffer, 0, read);
			}
			output.flush();
			output.close();
			input.close();
			// The version is stored only after a complete copy. If an exception skips this line,
			// the next launch finds a file with a version other than 2 and copies it again.
			this.context.getSharedPreferences("speech_and_translate_preference", Context.MODE_PRIVATE).edit().putInt("db_version", 2).apply();
		}
		catch (final Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public final synchronized void close() {
		super.close();
		SQLiteDatabase.releaseMemory();
	}

	@Override
	public final void onCreate(final SQLiteDatabase db) {
		// The database is copied from the assets instead of being created here.
	}

	@Override
	public final void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
		// Version changes are handled in prepareDatabase().
	}
}
