/*
 * Room's concrete database over history_table and notification_table. createOpenHelper joins the
 * schema delegate and two hash arguments to the SQLite open helper, and the invalidation tracker
 * watches both tables. Each DAO is built lazily, at most once per database, using double-checked
 * locking on this. clearAllTables empties both tables in one transaction, and onOpen keeps the
 * opened database and starts invalidation tracking on it.
 */
package com.taldavan.voicetranslator.database;

import android.content.Context;

import dbhelpers.OpenHelperDelegate;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.history.HistoryDao;
import app.history.NotificationDao;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class RoomDatabase_Impl extends RoomDatabase {
    public static final int SCHEMA_VERSION = 0;
    public volatile HistoryDao historyDao;
    public volatile NotificationDao notificationDao;


    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper receives the schema delegate plus the two hash arguments, and the SQLite
        // helper uses it as its open callback.
        RoomOpenHelper openCallback = new RoomOpenHelper(config, new OpenHelperDelegate(this, 4, 1), "a2cf3df19a39dd94078297cd0e07f163", "5708e7e933299bbc010062ab522eb450");
        Context context = config.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // The two false flags turn off both the no-backup directory and data loss on recovery.
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, config.name, openCallback, false, false);
        return config.sqliteOpenHelperFactory.create(configuration);
    }


    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap _shadowTablesMap = new HashMap(0);
        HashMap _viewTables = new HashMap(0);
        // The shadow-table and view maps are empty, so only the two base tables are tracked.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "history_table", "notification_table");
    }

    @Override
    public HistoryDao historyDao() {

        // Reading the volatile field skips the lock once a DAO exists. The second check inside the
        // lock keeps two threads from each creating one.
        if (historyDao != null) {
            return historyDao;
        } else {
            synchronized (this) {
                if (historyDao == null) {
                    historyDao = new HistoryDao(this);
                }
                return this.historyDao;
            }
        }
    }

    @Override
    public NotificationDao notificationDao() {
        if (notificationDao != null) {
            return notificationDao;
        } else {
            synchronized (this) {
                if (notificationDao == null) {
                    notificationDao = new NotificationDao(this, 0);
                }
                return notificationDao;
            }
        }
    }


    @Override
    public List getAutoMigrations(Map autoMigrationSpecs) {
        // Returns an empty list: there are no auto-migrations, and the method below reports no
        // specs for them either.
        return Arrays.asList(new Migration[0]);
    }


    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }


    @Override
    public Map getRequiredTypeConverters() {
        HashMap typeConverters = new HashMap();
        // Each DAO maps to an empty list, meaning it needs no type converters.
        typeConverters.put(HistoryDao.class, Collections.emptyList());
        typeConverters.put(NotificationDao.class, Collections.emptyList());
        return typeConverters;
    }

    @Override
    public void clearAllTables() {
        // Room rejects this call on the main thread unless main-thread queries were allowed.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction. If either fails, endTransaction runs without
            // setTransactionSuccessful and both deletes are rolled back.
            beginTransaction();
            db.execSQL("DELETE FROM `history_table`");
            db.execSQL("DELETE FROM `notification_table`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    /**
     * The open step of the schema delegate: keeps the open database and starts the invalidation
     * tracker on it, so the live queries see every write.
     */
    public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
