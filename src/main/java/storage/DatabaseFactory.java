package storage;

import android.content.Context;

import androidx.room.Room;

import com.taldavan.voicetranslator.database.RoomDatabase;

/**
 * Builds the one history database ("history_database") with its migrations, on the application
 * context, and keeps it in RoomDatabase.instance.
 */
public final class DatabaseFactory {
	private DatabaseFactory() {
	}

	public static RoomDatabase getDatabase(final Context context) {
		if (RoomDatabase.instance == null) {
			synchronized (RoomDatabase.class) {
				if (RoomDatabase.instance == null) {
					RoomDatabase.instance = Room.databaseBuilder(context.getApplicationContext(), RoomDatabase.class, "history_database")
							.addMigrations(RoomDatabase.historyMigration, RoomDatabase.notificationMigration)
							.build();
				}
			}
		}
		return RoomDatabase.instance;
	}
}
