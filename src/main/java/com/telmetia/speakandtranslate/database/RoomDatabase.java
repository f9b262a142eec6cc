package com.telmetia.speakandtranslate.database;

import android.content.Context;

import data.HistoryDao;
import data.NotificationDao;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import k1.j0_2;
import k1.l0_2;

public abstract class RoomDatabase extends l0_2 {
    public abstract HistoryDao historyDao();
    public abstract NotificationDao notificationDao();
    /**
     * The field is volatile so that a thread skipping the lock in getInstance sees a fully built
     * instance.
     */
    public static volatile RoomDatabase instance;
    /**
     * Both migrations build notification_table with the same columns. The schema check in
     * RoomDatabase_Impl expects id, daily_word and language_to, all NOT NULL.
     */
    public static final l1.a_2 migration1To2 = new l1.a_2(1, 2) {
        @Override
        public void a(o1.b_2 database) {
            String tableSql = "CREATE TABLE notification_table (id INTEGER NOT NULL, daily_word TEXT NOT NULL" + ", " +
                    "language_to TEXT NOT NULL"
                    + ", " +
                    "PRIMARY KEY(id))";
            database.v(tableSql);
        }
    };
    public static final l1.a_2 migration2To3 = new l1.a_2(2, 3) {
        @Override
        public void a(o1.b_2 database) {
            // Dropping before creating means every notification row is lost when upgrading from 2
            // to 3. It also lets the step run whether or not the table already exists.
            String dropTable = "DROP TABLE IF EXISTS notification_table";
            database.v(dropTable);
            String tableSql = "CREATE TABLE notification_table (id INTEGER NOT NULL, daily_word TEXT NOT NULL" + ", " +
                    "language_to TEXT NOT NULL"
                    + ", " +
                    "PRIMARY KEY(id))";
            database.v(tableSql);
        }
    };
    /**
     * This is a shared pool of 4 threads for database work off the calling thread; AlarmReceiver
     * queues its inserts here.
     */
    public static final ExecutorService executor = Executors.newFixedThreadPool(4);

    /**
     * This uses double-checked locking, so the database is built at most once. The application
     * context is used so the singleton holds no shorter-lived context.
     */
    public static RoomDatabase getInstance(final Context context) {
        if (instance == null) {
            synchronized (RoomDatabase.class) {
                if (instance == null) {
                    l0_2.a_2 builder =
                            j0_2.a(context.getApplicationContext(),
                                    RoomDatabase.class, "history_database");
                    // Registering both migrations lets a version 1 database reach version 3 by
                    // applying 1→2 and then 2→3.
                    builder.a(migration1To2, migration2To3);
                    instance = (RoomDatabase) builder.b();
                }
            }
        }
        return instance;
    }
}
