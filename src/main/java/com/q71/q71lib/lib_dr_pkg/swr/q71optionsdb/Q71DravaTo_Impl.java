/*
 * Room implementation of Q71DravaTo over the two tables whose SQL the adapters in app.dravato
 * prepare. DAO instances are created lazily, at most one of each per database object.
 */
package com.q71.q71lib.lib_dr_pkg.swr.q71optionsdb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dravato.MessageDao;
import app.dravato.MessageDao_Impl;
import app.dravato.YhqDao;
import app.dravato.YhqDao_Impl;

/**
 * Room.databaseBuilder in Q71DravaTo.getInstance produces an instance of this class; the tables
 * written by createAllTables must match, column for column, what onValidateSchema expects, or
 * opening the database fails.
 */
public final class Q71DravaTo_Impl extends Q71DravaTo {
  /**
   * volatile so that the unlocked first read in messageDao sees a DAO that another thread has
   * fully constructed.
   */
  private volatile MessageDao messageDao;

  private volatile YhqDao couponDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1; the two strings after the delegate are the identity
    // hash and legacy hash that Room compares with the row stored in room_master_table when the
    // database opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // xxbh and jym are the primary keys, so each message number and each coupon code occurs at
        // most once; the boolean flags are stored as INTEGER NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `XXHZBEntity` (`xxbh` TEXT NOT NULL, `yhm` TEXT, `xxjsrqsj` INTEGER NOT NULL, `xxbt` TEXT, `xxnr` TEXT, `isRead` INTEGER NOT NULL, PRIMARY KEY(`xxbh`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `YHQBEntity` (`jym` TEXT NOT NULL, `yhqlx` TEXT, `dqrq` INTEGER NOT NULL, `hasNotifyJjdq1st` INTEGER NOT NULL, `hasNotifyJjdq2nd` INTEGER NOT NULL, PRIMARY KEY(`jym`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the identity hash passed to RoomOpenHelper, because Room checks the
        // stored row against it each time the database opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6d1c2b0b9a3e4f5d8e7c6b5a49382716')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        // Runs during a destructive migration (fallbackToDestructiveMigration in getInstance), so
        // a version change drops every stored message and coupon before createAllTables rebuilds
        // the empty tables.
        _db.execSQL("DROP TABLE IF EXISTS `XXHZBEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `YHQBEntity`");
        // mCallbacks holds the callbacks added on the builder; getInstance adds none, so this loop
        // has nothing to call there.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker starts, because the tracker and
        // later queries work through it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      // Each expected column records its name, its type, whether it is NOT NULL, and its
      // primary-key position (1 for the key, 0 otherwise). The first table that differs on disk
      // returns false with both descriptions, so the error names that table.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsXXHZ = new HashMap<String, TableInfo.Column>(6);
        _columnsXXHZ.put("xxbh", new TableInfo.Column("xxbh", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXXHZ.put("yhm", new TableInfo.Column("yhm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXXHZ.put("xxjsrqsj", new TableInfo.Column("xxjsrqsj", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXXHZ.put("xxbt", new TableInfo.Column("xxbt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXXHZ.put("xxnr", new TableInfo.Column("xxnr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXXHZ.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoXXHZ = new TableInfo("XXHZBEntity", _columnsXXHZ, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingXXHZ = TableInfo.read(_db, "XXHZBEntity");
        if (!_infoXXHZ.equals(_existingXXHZ)) {
          return new RoomOpenHelper.ValidationResult(false, "XXHZBEntity.\n"
                  + " Expected:\n" + _infoXXHZ + "\n"
                  + " Found:\n" + _existingXXHZ);
        }
        final HashMap<String, TableInfo.Column> _columnsYHQB = new HashMap<String, TableInfo.Column>(5);
        _columnsYHQB.put("jym", new TableInfo.Column("jym", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYHQB.put("yhqlx", new TableInfo.Column("yhqlx", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYHQB.put("dqrq", new TableInfo.Column("dqrq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYHQB.put("hasNotifyJjdq1st", new TableInfo.Column("hasNotifyJjdq1st", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYHQB.put("hasNotifyJjdq2nd", new TableInfo.Column("hasNotifyJjdq2nd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoYHQB = new TableInfo("YHQBEntity", _columnsYHQB, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingYHQB = TableInfo.read(_db, "YHQBEntity");
        if (!_infoYHQB.equals(_existingYHQB)) {
          return new RoomOpenHelper.ValidationResult(false, "YHQBEntity.\n"
                  + " Expected:\n" + _infoYHQB + "\n"
                  + " Found:\n" + _existingYHQB);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6d1c2b0b9a3e4f5d8e7c6b5a49382716", "5b0f3e2d1c0a9b8e7d6c5b4a39281706");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables or views; only the two named
    // tables are watched for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "XXHZBEntity", "YHQBEntity");
  }

  @Override
  public void clearAllTables() {
    // This passes on the UI thread only because getInstance enables allowMainThreadQueries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `XXHZBEntity`");
      _db.execSQL("DELETE FROM `YHQBEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint writes the WAL back into the main file, and VACUUM then shrinks it. VACUUM
      // cannot run inside a transaction, so it is skipped while an outer transaction on this
      // connection is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO uses no type converters; the empty lists let Room confirm that none are required.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MessageDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(YhqDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto migrations, so a schema version change falls back to the destructive path
    // set in getInstance.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public MessageDao messageDao() {
    // Double-checked locking: once the field is set, this fast path skips the lock. Inside the
    // lock the null check repeats, so two threads cannot each create a MessageDao_Impl.
    if (this.messageDao != null) {
      return this.messageDao;
    }
    synchronized (this) {
      if (this.messageDao == null) {
        this.messageDao = new MessageDao_Impl(this);
      }
      return this.messageDao;
    }
  }

  @Override
  public YhqDao couponDao() {
    // Same pattern as messageDao, giving at most one YhqDao_Impl per database object.
    if (this.couponDao != null) {
      return this.couponDao;
    }
    synchronized (this) {
      if (this.couponDao == null) {
        this.couponDao = new YhqDao_Impl(this);
      }
      return this.couponDao;
    }
  }
}
