/*
 * Declares the Room database's two DAO accessors plus shared static helpers: a volatile instance
 * slot, a fixed pool of four threads for database writes, and two SchemaMigration objects built
 * with arguments 7 and 8.
 */
package com.taldavan.voicetranslator.database;

import dbhelpers.SchemaMigration;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.history.HistoryDao;
import app.history.NotificationDao;

import kotlin.jvm.internal.Intrinsics;

public abstract class RoomDatabase extends androidx.room.RoomDatabase {

    public abstract HistoryDao historyDao();
    public abstract NotificationDao notificationDao();

    /**
     * volatile makes a write from one thread visible to every other thread.
     */
    public static volatile RoomDatabase instance;
    public static final ExecutorService DATABASE_WRITE_EXECUTOR;

    static {

        // Four threads, so up to four submitted writes can run at once.
        ExecutorService executorService = Executors.newFixedThreadPool(4);
        Intrinsics.checkNotNullExpressionValue(executorService, "newFixedThreadPool(NUMBER_OF_THREADS)");
        DATABASE_WRITE_EXECUTOR = executorService;
    }

    public static final SchemaMigration historyMigration = new SchemaMigration(7);

    public static final SchemaMigration notificationMigration = new SchemaMigration(8);
}
