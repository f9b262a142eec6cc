package com.telmetia.speakandtranslate.database;

import android.content.Context;

import data.HistoryDao;
import data.HistoryDao_Impl;
import data.NotificationDao;
import data.NotificationDao_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import k1.d0_2;
import k1.l0_2;
import k1.m0_2;
import k1.s_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDatabase_Impl extends RoomDatabase {
  public volatile HistoryDao _historyDao;

  public volatile NotificationDao _notificationDao;

  @Override
  public o1.c_2 d(s_2 _configuration) {
    // The 3 is the schema version. The first hash string must equal the value inserted into
    // room_master_table in a(); change both together when the schema changes.
    final m0_2 _openCallback = new m0_2(_configuration, new m0_2.a_2(3) {
      @Override
      public void b(final o1.b_2 _db) {
        // This drops both tables, so all history and notification rows are lost. The loop only
        // checks that each registered callback is non-null.
        _db.v("DROP TABLE IF EXISTS `history_table`");
        _db.v("DROP TABLE IF EXISTS `notification_table`");
        final List<l0_2.b_2> _callbacks = RoomDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(RoomDatabase_Impl.this.h.get(_i));
          }
        }
      }

      @Override
      public void c(final o1.b_2 _db) {
        final List<l0_2.b_2> _callbacks = RoomDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(RoomDatabase_Impl.this.h.get(_i));
          }
        }
      }

      @Override
      public void d(final o1.b_2 _db) {
        // The opened database is stored in field a before i(_db) runs and before any callback
        // receives it.
        RoomDatabase_Impl.this.a = _db;
        RoomDatabase_Impl.this.i(_db);
        final List<l0_2.b_2> _callbacks = RoomDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            RoomDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void a(final o1.b_2 _db) {
        // Every statement uses IF NOT EXISTS, so this step does not fail on tables that are
        // already present.
        _db.v("CREATE TABLE IF NOT EXISTS `history_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `input_text` TEXT NOT NULL, `output_text` TEXT, `input_language_code` TEXT NOT NULL, `output_language_code` TEXT, `type` TEXT NOT NULL)");
        _db.v("CREATE TABLE IF NOT EXISTS `notification_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `daily_word` TEXT NOT NULL, `language_to` TEXT NOT NULL)");
        _db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash. INSERT OR REPLACE keeps that single row current instead
        // of adding duplicates.
        _db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '47fb3dea6fd83fb5137d610d24d36bc2')");
      }

      @Override
      public void e(final o1.b_2 _db) {
      }

      @Override
      public void f(final o1.b_2 _db) {
        m1.c_2.a(_db);
      }

      @Override
      public m0_2.b_2 g(final o1.b_2 _db) {
        // history_table is checked first, and the first mismatch returns false with an
        // Expected/Found message. The third argument is true exactly where the CREATE statement
        // says NOT NULL; only output_text and output_language_code are nullable. The fourth
        // argument is 1 only for id, the primary key.
        final HashMap<String, m1.d_2.a_2> _columnsHistoryTable = new HashMap<String, m1.d_2.a_2>(6);
        _columnsHistoryTable.put("id", new m1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsHistoryTable.put("input_text", new m1.d_2.a_2("input_text", "TEXT", true, 0, null, 1));
        _columnsHistoryTable.put("output_text", new m1.d_2.a_2("output_text", "TEXT", false, 0, null, 1));
        _columnsHistoryTable.put("input_language_code", new m1.d_2.a_2("input_language_code", "TEXT", true, 0, null, 1));
        _columnsHistoryTable.put("output_language_code", new m1.d_2.a_2("output_language_code", "TEXT", false, 0, null, 1));
        _columnsHistoryTable.put("type", new m1.d_2.a_2("type", "TEXT", true, 0, null, 1));
        final HashSet<m1.d_2.b_2> _foreignKeysHistoryTable = new HashSet<m1.d_2.b_2>(0);
        final HashSet<m1.d_2.d_3> _indicesHistoryTable = new HashSet<m1.d_2.d_3>(0);
        final m1.d_2 _infoHistoryTable = new m1.d_2("history_table", _columnsHistoryTable, _foreignKeysHistoryTable, _indicesHistoryTable);
        final m1.d_2 _existingHistoryTable = m1.d_2.a(_db, "history_table");
        if (!_infoHistoryTable.equals(_existingHistoryTable)) {
          return new m0_2.b_2(false, "history_table(com.telmetia.speakandtranslate.database.HistoryEntity).\n"
                  + " Expected:\n" + _infoHistoryTable + "\n"
                  + " Found:\n" + _existingHistoryTable);
        }
        // The expected columns here must match both the CREATE in a() and the tables built by the
        // migrations in RoomDatabase, or the check fails.
        final HashMap<String, m1.d_2.a_2> _columnsNotificationTable = new HashMap<String, m1.d_2.a_2>(3);
        _columnsNotificationTable.put("id", new m1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsNotificationTable.put("daily_word", new m1.d_2.a_2("daily_word", "TEXT", true, 0, null, 1));
        _columnsNotificationTable.put("language_to", new m1.d_2.a_2("language_to", "TEXT", true, 0, null, 1));
        final HashSet<m1.d_2.b_2> _foreignKeysNotificationTable = new HashSet<m1.d_2.b_2>(0);
        final HashSet<m1.d_2.d_3> _indicesNotificationTable = new HashSet<m1.d_2.d_3>(0);
        final m1.d_2 _infoNotificationTable = new m1.d_2("notification_table", _columnsNotificationTable, _foreignKeysNotificationTable, _indicesNotificationTable);
        final m1.d_2 _existingNotificationTable = m1.d_2.a(_db, "notification_table");
        if (!_infoNotificationTable.equals(_existingNotificationTable)) {
          return new m0_2.b_2(false, "notification_table(com.telmetia.speakandtranslate.database.NotificationEntity).\n"
                  + " Expected:\n" + _infoNotificationTable + "\n"
                  + " Found:\n" + _existingNotificationTable);
        }
        // The check passes only when both tables matched.
        return new m0_2.b_2(true, null);
      }
    }, "47fb3dea6fd83fb5137d610d24d36bc2", "b8f850d80d20d6f4fb638c7812c29131");
    final Context _context = _configuration.b;
    final String _name = _configuration.c;
    // A null context is rejected here. The database name is passed on without any check.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final p1.c_2 _factory = (p1.c_2) _configuration.a;
    return new p1.b_2(_context, _name, _openCallback, false);
  }

  @Override
  public d0_2 c() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The shadow-table and view maps are empty because the schema defines no views. Both table
    // names are listed so both are tracked.
    return new d0_2(this, _shadowTablesMap, _viewTables, "history_table","notification_table");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> e() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Neither DAO uses type converters, so each maps to an empty list.
    _typeConvertersMap.put(NotificationDao.class, Collections.emptyList());
    _typeConvertersMap.put(HistoryDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public NotificationDao notificationDao() {
    // This is lazy creation with double-checked locking on a volatile field, giving at most one
    // DAO per database object. historyDao() follows the same pattern.
    if (this._notificationDao != null) {
      return this._notificationDao;
    } else {
      synchronized(this) {
        if(this._notificationDao == null) {
          this._notificationDao = new NotificationDao_Impl(this);
        }
        return this._notificationDao;
      }
    }
  }

  @Override
  public HistoryDao historyDao() {
    if (this._historyDao != null) {
      return this._historyDao;
    } else {
      synchronized(this) {
        if(this._historyDao == null) {
          this._historyDao = new HistoryDao_Impl(this);
        }
        return this._historyDao;
      }
    }
  }
}
