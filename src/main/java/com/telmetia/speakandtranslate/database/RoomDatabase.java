/*
 * Declares the Room database "history_database" with its two DAO accessors, one lazily built
 * process-wide instance, and the steps that upgrade older files to version 3. getInstance uses
 * double-checked locking on the class with a volatile field, so concurrent first calls build only
 * one instance. Migrations are registered before build so Room can apply them in order when it
 * opens an older file. The shared four-thread executor runs database work off the main thread, as
 * AlarmReceiver does for its inserts.
 */
package com.telmetia.speakandtranslate.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import data.HistoryDao;
import data.NotificationDao;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class RoomDatabase extends androidx.room.RoomDatabase {
    public abstract HistoryDao historyDao();
    public abstract NotificationDao notificationDao();
    /**
     * Volatile so a thread that skips the lock in getInstance sees a fully built instance.
     */
    public static volatile RoomDatabase instance;
    public static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            String tableSql = "CREATE TABLE notification_table (id INTEGER NOT NULL, daily_word TEXT NOT NULL" + ", " +
                    "language_to TEXT NOT NULL"
                    + ", " +
                    "PRIMARY KEY(id))";
            database.execSQL(tableSql);
        }
    };
    /**
     * Drops and recreates the table, so any notification rows from version 2 are lost; a version 1
     * file runs migration1To2 first and then this one.
     */
    public static final Migration migration2To3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            String dropTable = "DROP TABLE IF EXISTS notification_table";
            database.execSQL(dropTable);
            String tableSql = "CREATE TABLE notification_table (id INTEGER NOT NULL, daily_word TEXT NOT NULL" + ", " +
                    "language_to TEXT NOT NULL"
                    + ", " +
                    "PRIMARY KEY(id))";
            database.execSQL(tableSql);
        }
    };
    public static final ExecutorService executor = Executors.newFixedThreadPool(4);

    public static RoomDatabase getInstance(final Context context) {
        if (instance == null) {
            synchronized (RoomDatabase.class) {
                if (instance == null) {
                    androidx.room.RoomDatabase.Builder<RoomDatabase> builder =
                            Room.databaseBuilder(context.getApplicationContext(),
                                    RoomDatabase.class, "history_database");
                    builder.addMigrations(migration1To2, migration2To3);
                    instance = builder.build();
                }
            }
        }
        return instance;
    }
}
