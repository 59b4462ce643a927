/*
 * Defines the Room database for nine key-value configuration tables, each with a non-null text
 * primary key q71key and a nullable text value q71value. createOpenHelper builds a RoomOpenHelper
 * delegate that creates, drops, validates and opens the schema. The open step stores the
 * connection in mDatabase and starts the invalidation tracker, which watches all nine tables. Each
 * DAO getter builds one instance bound to this database on first use and reuses it afterwards.
 * clearAllTables empties every table in one transaction, then checkpoints and vacuums the file,
 * and the public static helpers let outside code read the callback list and set the open
 * connection.
 */
package com.q71.q71imageshome.q71_db_pkg.configdb;

import androidx.annotation.NonNull;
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

import app.config.db.ConfigDao;
import app.config.db.ConfigEntryDao;
import app.config.db.DoodleConfigDao;
import app.config.db.DoodleConfigDaoImpl;
import app.config.db.EditConfigDao;
import app.config.db.EditConfigDaoImpl;
import app.config.db.FeatureConfigDao;
import app.config.db.FilterConfigDao;
import app.config.db.GlobalConfigDao;
import app.config.db.GlobalConfigDaoImpl;
import app.config.db.JiugeConfigDao;
import app.config.db.JiugeConfigDaoImpl;
import app.config.db.MosaicConfigDao;
import app.config.db.MosaicConfigDaoImpl;
import app.config.db.PaintingConfigDao;
import app.config.db.PaintingConfigDaoImpl;
import app.config.db.PasteConfigDao;
import app.config.db.PasteConfigDaoImpl;

/**
 * Extends ConfigDB and overrides its nine DAO getters, caching each DAO in its own field below.
 */
public final class ConfigDB_Impl extends ConfigDB {
  /**
   * Every DAO field is volatile so that the unlocked null check in its getter sees a fully built
   * instance once another thread has stored it. Each field stays null until its getter is first
   * called.
   */
  private volatile GlobalConfigDao globalDao;

  private volatile EditConfigDao editDao;

  /**
   * Declared as ConfigDao but filled by getFilterDao with a FilterConfigDao, so callers reach it
   * only through the ConfigDao type.
   */
  private volatile ConfigDao filterDao;

  private volatile DoodleConfigDao doodleDao;

  private volatile PasteConfigDao pasteDao;

  /**
   * Declared as FeatureConfigDao and filled by getTextDao with a ConfigEntryDao instance.
   */
  private volatile FeatureConfigDao textDao;

  private volatile PaintingConfigDao paintingDao;

  private volatile MosaicConfigDao mosaicDao;

  private volatile JiugeConfigDao jiugeDao;

  /**
   * Called by RoomDatabase while it is being set up. It wraps the schema callbacks below in a
   * RoomOpenHelper and asks the configured factory for the SQLite helper that owns the file.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // The delegate is given schema version 1. The first hash string must equal the value that
    // createAllTables writes into room_master_table, because RoomOpenHelper compares the stored
    // hash with it on open to catch a schema that changed while the version did not.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // All nine tables share one layout. q71key is the primary key, so a key can appear at most
        // once per table, although the same key may exist in several tables. IF NOT EXISTS makes a
        // repeated run leave existing tables and rows alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ConfigGlobalEntity` (`q71key` TEXT NOT NULL, `q71value` TEXT, PRIMARY KEY(`q71key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ConfigEditEntity` (`q71key` TEXT NOT NULL, `q71value` TEXT, PRIMARY KEY(`q71key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ConfigFilterEntity` (`q71key` TEXT NOT NULL, `q71value` TEXT, PRIMARY KEY(`q71key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ConfigDoodleEntity` (`q71key` TEXT NOT NULL, `q71value` TEXT, PRIMARY KEY(`q71key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ConfigPasteEntity` (`q71key` TEXT NOT NULL, `q71value` TEXT, PRIMARY KEY(`q71key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ConfigTextEntity` (`q71key` TEXT NOT NULL, `q71value` TEXT, PRIMARY KEY(`q71key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ConfigPaintingEntity` (`q71key` TEXT NOT NULL, `q71value` TEXT, PRIMARY KEY(`q71key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ConfigMosaicEntity` (`q71key` TEXT NOT NULL, `q71value` TEXT, PRIMARY KEY(`q71key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ConfigJiugeEntity` (`q71key` TEXT NOT NULL, `q71value` TEXT, PRIMARY KEY(`q71key`))");
        // Holds the identity hash that RoomOpenHelper checks on later opens. It is created last so
        // that it is written only after every entity table exists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row, so running this again
        // overwrites the hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f2bbb872c1909da3996e161218d20b68')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // Drops the nine entity tables but not room_master_table. The hash row therefore survives
        // until createAllTables replaces it.
        _db.execSQL("DROP TABLE IF EXISTS `ConfigGlobalEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ConfigEditEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ConfigFilterEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ConfigDoodleEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ConfigPasteEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ConfigTextEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ConfigPaintingEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ConfigMosaicEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ConfigJiugeEntity`");
        // mCallbacks is null when no callback was registered on the builder, so the loop is
        // guarded. Callbacks are told of the destructive migration in registration order, after
        // the data is already gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        // The connection is stored before the tracker is initialised and before callbacks run.
        // This way RoomDatabase already treats the database as open when a callback's onOpen
        // issues queries through it.
        mDatabase = _db;
        // Starts table-change tracking on this connection so that observers of the nine tables are
        // notified after writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
        // Removes Room's FTS content-sync triggers before a migration runs. None of the tables
        // here declares FTS, so the call has nothing of its own to remove.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because no trigger or other object has to be restored after a migration of
      // these plain tables.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table in turn and compares it with what
      // TableInfo.read finds in the open file. The first mismatch ends the check and returns a
      // failure, so later tables are not inspected. Only when all nine match is success returned.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsConfigGlobalEntity = new HashMap<String, TableInfo.Column>(2);
        // The arguments are name, declared type, not-null flag, position in the primary key,
        // default value and origin. q71key gets not-null true and position 1, q71value gets
        // nullable and 0, meaning it is outside the key. Any change to the CREATE TABLE text must
        // be mirrored here, or validation fails on the next open.
        _columnsConfigGlobalEntity.put("q71key", new TableInfo.Column("q71key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigGlobalEntity.put("q71value", new TableInfo.Column("q71value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so any index added to the table by hand would
        // make the comparison unequal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfigGlobalEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfigGlobalEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfigGlobalEntity = new TableInfo("ConfigGlobalEntity", _columnsConfigGlobalEntity, _foreignKeysConfigGlobalEntity, _indicesConfigGlobalEntity);
        final TableInfo _existingConfigGlobalEntity = TableInfo.read(_db, "ConfigGlobalEntity");
        // TableInfo.equals compares the table name, columns, foreign keys and indices. For
        // example, a ConfigGlobalEntity whose q71value was created NOT NULL differs in the
        // not-null flag, and validation fails here.
        if (!_infoConfigGlobalEntity.equals(_existingConfigGlobalEntity)) {
          // The message names the table and its entity class and prints both the expected and the
          // found layout. RoomOpenHelper raises this text as the failure when the result is not
          // valid.
          return new RoomOpenHelper.ValidationResult(false, "ConfigGlobalEntity(com.q71.q71imageshome.q71_db_pkg.configdb.ConfigGlobalEntity).\n"
                  + " Expected:\n" + _infoConfigGlobalEntity + "\n"
                  + " Found:\n" + _existingConfigGlobalEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsConfigEditEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsConfigEditEntity.put("q71key", new TableInfo.Column("q71key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigEditEntity.put("q71value", new TableInfo.Column("q71value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfigEditEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfigEditEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfigEditEntity = new TableInfo("ConfigEditEntity", _columnsConfigEditEntity, _foreignKeysConfigEditEntity, _indicesConfigEditEntity);
        final TableInfo _existingConfigEditEntity = TableInfo.read(_db, "ConfigEditEntity");
        if (!_infoConfigEditEntity.equals(_existingConfigEditEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ConfigEditEntity(com.q71.q71imageshome.q71_db_pkg.configdb.ConfigEditEntity).\n"
                  + " Expected:\n" + _infoConfigEditEntity + "\n"
                  + " Found:\n" + _existingConfigEditEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsConfigFilterEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsConfigFilterEntity.put("q71key", new TableInfo.Column("q71key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFilterEntity.put("q71value", new TableInfo.Column("q71value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfigFilterEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfigFilterEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfigFilterEntity = new TableInfo("ConfigFilterEntity", _columnsConfigFilterEntity, _foreignKeysConfigFilterEntity, _indicesConfigFilterEntity);
        final TableInfo _existingConfigFilterEntity = TableInfo.read(_db, "ConfigFilterEntity");
        if (!_infoConfigFilterEntity.equals(_existingConfigFilterEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ConfigFilterEntity(com.q71.q71imageshome.q71_db_pkg.configdb.ConfigFilterEntity).\n"
                  + " Expected:\n" + _infoConfigFilterEntity + "\n"
                  + " Found:\n" + _existingConfigFilterEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsConfigDoodleEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsConfigDoodleEntity.put("q71key", new TableInfo.Column("q71key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigDoodleEntity.put("q71value", new TableInfo.Column("q71value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfigDoodleEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfigDoodleEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfigDoodleEntity = new TableInfo("ConfigDoodleEntity", _columnsConfigDoodleEntity, _foreignKeysConfigDoodleEntity, _indicesConfigDoodleEntity);
        final TableInfo _existingConfigDoodleEntity = TableInfo.read(_db, "ConfigDoodleEntity");
        if (!_infoConfigDoodleEntity.equals(_existingConfigDoodleEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ConfigDoodleEntity(com.q71.q71imageshome.q71_db_pkg.configdb.ConfigDoodleEntity).\n"
                  + " Expected:\n" + _infoConfigDoodleEntity + "\n"
                  + " Found:\n" + _existingConfigDoodleEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsConfigPasteEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsConfigPasteEntity.put("q71key", new TableInfo.Column("q71key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigPasteEntity.put("q71value", new TableInfo.Column("q71value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfigPasteEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfigPasteEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfigPasteEntity = new TableInfo("ConfigPasteEntity", _columnsConfigPasteEntity, _foreignKeysConfigPasteEntity, _indicesConfigPasteEntity);
        final TableInfo _existingConfigPasteEntity = TableInfo.read(_db, "ConfigPasteEntity");
        if (!_infoConfigPasteEntity.equals(_existingConfigPasteEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ConfigPasteEntity(com.q71.q71imageshome.q71_db_pkg.configdb.ConfigPasteEntity).\n"
                  + " Expected:\n" + _infoConfigPasteEntity + "\n"
                  + " Found:\n" + _existingConfigPasteEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsConfigTextEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsConfigTextEntity.put("q71key", new TableInfo.Column("q71key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigTextEntity.put("q71value", new TableInfo.Column("q71value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfigTextEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfigTextEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfigTextEntity = new TableInfo("ConfigTextEntity", _columnsConfigTextEntity, _foreignKeysConfigTextEntity, _indicesConfigTextEntity);
        final TableInfo _existingConfigTextEntity = TableInfo.read(_db, "ConfigTextEntity");
        if (!_infoConfigTextEntity.equals(_existingConfigTextEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ConfigTextEntity(com.q71.q71imageshome.q71_db_pkg.configdb.ConfigTextEntity).\n"
                  + " Expected:\n" + _infoConfigTextEntity + "\n"
                  + " Found:\n" + _existingConfigTextEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsConfigPaintingEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsConfigPaintingEntity.put("q71key", new TableInfo.Column("q71key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigPaintingEntity.put("q71value", new TableInfo.Column("q71value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfigPaintingEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfigPaintingEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfigPaintingEntity = new TableInfo("ConfigPaintingEntity", _columnsConfigPaintingEntity, _foreignKeysConfigPaintingEntity, _indicesConfigPaintingEntity);
        final TableInfo _existingConfigPaintingEntity = TableInfo.read(_db, "ConfigPaintingEntity");
        if (!_infoConfigPaintingEntity.equals(_existingConfigPaintingEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ConfigPaintingEntity(com.q71.q71imageshome.q71_db_pkg.configdb.ConfigPaintingEntity).\n"
                  + " Expected:\n" + _infoConfigPaintingEntity + "\n"
                  + " Found:\n" + _existingConfigPaintingEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsConfigMosaicEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsConfigMosaicEntity.put("q71key", new TableInfo.Column("q71key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigMosaicEntity.put("q71value", new TableInfo.Column("q71value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfigMosaicEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfigMosaicEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfigMosaicEntity = new TableInfo("ConfigMosaicEntity", _columnsConfigMosaicEntity, _foreignKeysConfigMosaicEntity, _indicesConfigMosaicEntity);
        final TableInfo _existingConfigMosaicEntity = TableInfo.read(_db, "ConfigMosaicEntity");
        if (!_infoConfigMosaicEntity.equals(_existingConfigMosaicEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ConfigMosaicEntity(com.q71.q71imageshome.q71_db_pkg.configdb.ConfigMosaicEntity).\n"
                  + " Expected:\n" + _infoConfigMosaicEntity + "\n"
                  + " Found:\n" + _existingConfigMosaicEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsConfigJiugeEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsConfigJiugeEntity.put("q71key", new TableInfo.Column("q71key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigJiugeEntity.put("q71value", new TableInfo.Column("q71value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfigJiugeEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfigJiugeEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfigJiugeEntity = new TableInfo("ConfigJiugeEntity", _columnsConfigJiugeEntity, _foreignKeysConfigJiugeEntity, _indicesConfigJiugeEntity);
        final TableInfo _existingConfigJiugeEntity = TableInfo.read(_db, "ConfigJiugeEntity");
        if (!_infoConfigJiugeEntity.equals(_existingConfigJiugeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ConfigJiugeEntity(com.q71.q71imageshome.q71_db_pkg.configdb.ConfigJiugeEntity).\n"
                  + " Expected:\n" + _infoConfigJiugeEntity + "\n"
                  + " Found:\n" + _existingConfigJiugeEntity);
        }
        // Reached only when all nine tables matched; a valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f2bbb872c1909da3996e161218d20b68", "ae35929fe315e4ef38135ea06476bbef");
    // The helper configuration carries the app context, the file name taken from the Room
    // configuration and the callback built above. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room configuration, so the SQLite implementation behind the
    // helper is chosen by the builder, not by this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Maps each of the nine DAO types to the type converters it requires. Every list is empty, so no
   * converter has to be supplied on the builder for these DAOs.
   */
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GlobalConfigDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(EditConfigDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ConfigDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DoodleConfigDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PasteConfigDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FeatureConfigDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PaintingConfigDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MosaicConfigDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(JiugeConfigDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker knows only these nine table names. The names must match the CREATE TABLE
    // statements exactly, because the tracker rejects observers registered on a name it does not
    // know.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ConfigGlobalEntity", "ConfigEditEntity", "ConfigFilterEntity", "ConfigDoodleEntity", "ConfigPasteEntity", "ConfigTextEntity", "ConfigPaintingEntity", "ConfigMosaicEntity", "ConfigJiugeEntity");
  }

  /**
   * Deletes every row from all nine tables but keeps the tables and room_master_table.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All nine DELETE statements share one transaction, so a failure part way through rolls them
      // all back and no table is left half cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ConfigGlobalEntity`");
      _db.execSQL("DELETE FROM `ConfigEditEntity`");
      _db.execSQL("DELETE FROM `ConfigFilterEntity`");
      _db.execSQL("DELETE FROM `ConfigDoodleEntity`");
      _db.execSQL("DELETE FROM `ConfigPasteEntity`");
      _db.execSQL("DELETE FROM `ConfigTextEntity`");
      _db.execSQL("DELETE FROM `ConfigPaintingEntity`");
      _db.execSQL("DELETE FROM `ConfigMosaicEntity`");
      _db.execSQL("DELETE FROM `ConfigJiugeEntity`");
      // Marks success only after the last DELETE. If any statement throws, endTransaction in the
      // finally block rolls back instead.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If this call ran within an outer transaction,
      // endTransaction has only closed the inner level, so the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns an empty list because no automatic migrations are declared for this schema.
   */
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  /**
   * Returns an empty set: with no automatic migrations, no spec class has to be supplied on the
   * builder.
   */
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Lazily creates one DoodleConfigDaoImpl bound to this database. The unlocked check returns
   * quickly once the field is set. The second check inside the lock stops two racing threads from
   * each creating an instance, because only the first thread to enter sees null.
   */
  @Override
  public DoodleConfigDao getDoodleDao() {
    if (this.doodleDao != null) {
      return this.doodleDao;
    } else {
      synchronized (this) {
        // Re-checked under the lock because another thread may have filled the field between the
        // outer check and acquiring the monitor.
        if(this.doodleDao == null) {
          this.doodleDao = new DoodleConfigDaoImpl(this);
        }
        return this.doodleDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern as getDoodleDao. The field is typed EditConfigDao while the
   * instance created is EditConfigDaoImpl.
   */
  @Override
  public EditConfigDao getEditDao() {
    if (this.editDao != null) {
      return this.editDao;
    } else {
      synchronized (this) {
        if(this.editDao == null) {
          this.editDao = new EditConfigDaoImpl(this);
        }
        return this.editDao;
      }
    }
  }

  /**
   * Same lazy pattern, locking on this database object like every other getter.
   */
  @Override
  public ConfigDao getFilterDao() {
    if (this.filterDao != null) {
      return this.filterDao;
    } else {
      synchronized (this) {
        if(this.filterDao == null) {
          // The cached instance is a FilterConfigDao, returned as ConfigDao.
          this.filterDao = new FilterConfigDao(this);
        }
        return this.filterDao;
      }
    }
  }

  /**
   * Same lazy pattern. The one GlobalConfigDaoImpl is built on the first call and shared by all
   * later callers.
   */
  @Override
  public GlobalConfigDao getGlobalDao() {
    if (this.globalDao != null) {
      return this.globalDao;
    } else {
      synchronized (this) {
        if(this.globalDao == null) {
          this.globalDao = new GlobalConfigDaoImpl(this);
        }
        return this.globalDao;
      }
    }
  }

  /**
   * Same lazy pattern, creating JiugeConfigDaoImpl on first use.
   */
  @Override
  public JiugeConfigDao getJiugeDao() {
    if (this.jiugeDao != null) {
      return this.jiugeDao;
    } else {
      synchronized (this) {
        if(this.jiugeDao == null) {
          this.jiugeDao = new JiugeConfigDaoImpl(this);
        }
        return this.jiugeDao;
      }
    }
  }

  /**
   * Same pattern. The field is typed MosaicConfigDao while the instance created is
   * MosaicConfigDaoImpl.
   */
  @Override
  public MosaicConfigDao getMosaicDao() {
    if (this.mosaicDao != null) {
      return this.mosaicDao;
    } else {
      synchronized (this) {
        if(this.mosaicDao == null) {
          this.mosaicDao = new MosaicConfigDaoImpl(this);
        }
        return this.mosaicDao;
      }
    }
  }

  /**
   * Same lazy pattern, creating PaintingConfigDaoImpl on first use.
   */
  @Override
  public PaintingConfigDao getPaintingDao() {
    if (this.paintingDao != null) {
      return this.paintingDao;
    } else {
      synchronized (this) {
        if(this.paintingDao == null) {
          this.paintingDao = new PaintingConfigDaoImpl(this);
        }
        return this.paintingDao;
      }
    }
  }

  /**
   * Same lazy pattern, creating PasteConfigDaoImpl on first use.
   */
  @Override
  public PasteConfigDao getPasteDao() {
    if (this.pasteDao != null) {
      return this.pasteDao;
    } else {
      synchronized (this) {
        if(this.pasteDao == null) {
          this.pasteDao = new PasteConfigDaoImpl(this);
        }
        return this.pasteDao;
      }
    }
  }

  /**
   * Same lazy pattern, but the instance built is a ConfigEntryDao, returned as FeatureConfigDao.
   */
  @Override
  public FeatureConfigDao getTextDao() {
    if (this.textDao != null) {
      return this.textDao;
    } else {
      synchronized (this) {
        if(this.textDao == null) {
          this.textDao = new ConfigEntryDao(this);
        }
        return this.textDao;
      }
    }
  }

  /**
   * Accessors used by ConfigOpenHelperCallback, the open-helper delegate kept as a class of its
   * own: each returns the callbacks registered on the builder (null when none were), or hands
   * the open connection to this database.
   */
  public static List<? extends Callback> callbacksForDropCheck(ConfigDB_Impl db) {
    // Every callbacksFor helper returns the same list object, so a caller that changes it changes
    // the list that onCreate, onOpen and dropAllTables iterate.
    return db.mCallbacks;
  }

  public static List<? extends Callback> callbacksForDropCount(ConfigDB_Impl db) {
    return db.mCallbacks;
  }

  public static List<? extends Callback> callbacksForDropLoop(ConfigDB_Impl db) {
    return db.mCallbacks;
  }

  public static List<? extends Callback> callbacksForCreateCheck(ConfigDB_Impl db) {
    return db.mCallbacks;
  }

  public static List<? extends Callback> callbacksForCreateCount(ConfigDB_Impl db) {
    return db.mCallbacks;
  }

  public static List<? extends Callback> callbacksForCreateLoop(ConfigDB_Impl db) {
    return db.mCallbacks;
  }

  public static List<? extends Callback> callbacksForOpenCheck(ConfigDB_Impl db) {
    return db.mCallbacks;
  }

  public static List<? extends Callback> callbacksForOpenCount(ConfigDB_Impl db) {
    return db.mCallbacks;
  }

  public static List<? extends Callback> callbacksForOpenLoop(ConfigDB_Impl db) {
    return db.mCallbacks;
  }

  /**
   * Only stores the connection. Unlike onOpen, it neither initialises the invalidation tracker nor
   * notifies callbacks, so a caller that uses it in place of onOpen must do those steps itself.
   */
  public static void setDatabase(ConfigDB_Impl db, SupportSQLiteDatabase database) {
    db.mDatabase = database;
  }

  /**
   * Only forwards to RoomDatabase, which starts change tracking on the given connection. Being
   * public, it can also be called from outside this class.
   */
  @Override
  public void internalInitInvalidationTracker(@NonNull SupportSQLiteDatabase db) {
    super.internalInitInvalidationTracker(db);
  }
}
