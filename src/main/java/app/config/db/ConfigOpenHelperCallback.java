/*
 * Tells Room how to build, check and tear down the version-1 config database, which has nine
 * tables with the same key/value shape. On a fresh file Room calls createAllTables and then
 * onCreate. It calls onValidateSchema to compare the live schema with the expected one,
 * onPreMigrate before migrating, dropAllTables on a destructive reset, and onOpen on every open.
 * Every hook shares the ConfigDB_Impl held in database, reading its registered callback lists
 * through that class's static helpers. On open it also hands that instance the live connection.
 */
package app.config.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.q71.q71imageshome.q71_db_pkg.configdb.ConfigDB_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class ConfigOpenHelperCallback extends RoomOpenHelper.Delegate {
    /**
     * Owning database instance: every hook reads its callback lists, and onOpen stores the open
     * connection into it.
     */
    public final ConfigDB_Impl database;

    public ConfigOpenHelperCallback(ConfigDB_Impl configDB_Impl) {
        // Declares this schema to Room as version 1.
        super(1);
        this.database = configDB_Impl;
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void dropAllTables(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
        // Tables are dropped in the same order they are created. IF EXISTS makes each drop a no-op
        // when a table is already missing, so a partly created file can still be reset without an
        // error.
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ConfigGlobalEntity`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ConfigEditEntity`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ConfigFilterEntity`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ConfigDoodleEntity`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ConfigPasteEntity`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ConfigTextEntity`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ConfigPaintingEntity`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ConfigMosaicEntity`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ConfigJiugeEntity`");
        ConfigDB_Impl obj = this.database;
        // Callbacks are told about the destructive migration only after all nine drops, and only
        // when the check helper returns a list; with none registered the loop is skipped.
        if (ConfigDB_Impl.callbacksForDropCheck(obj) != null) {
            // The size is read once before looping, and the loop then indexes the list returned by
            // callbacksForDropLoop up to that count.
            int size = ConfigDB_Impl.callbacksForDropCount(obj).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) ConfigDB_Impl.callbacksForDropLoop(obj).get(i)).onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onCreate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
        ConfigDB_Impl obj = this.database;
        // Runs each registered callback's onCreate in list order. Room has already run
        // createAllTables by this point, so a callback may seed rows into the new tables.
        if (ConfigDB_Impl.callbacksForCreateCheck(obj) != null) {
            int size = ConfigDB_Impl.callbacksForCreateCount(obj).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) ConfigDB_Impl.callbacksForCreateLoop(obj).get(i)).onCreate(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onOpen(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
        ConfigDB_Impl obj = this.database;
        // The connection is stored and invalidation tracking is set up before any callback runs,
        // so the callbacks see a fully wired database instance.
        ConfigDB_Impl.setDatabase(obj, supportSQLiteDatabase);
        obj.internalInitInvalidationTracker(supportSQLiteDatabase);
        if (ConfigDB_Impl.callbacksForOpenCheck(obj) != null) {
            int size = ConfigDB_Impl.callbacksForOpenCount(obj).size();
            for (int i = 0; i < size; i++) {
                ((RoomDatabase.Callback) ConfigDB_Impl.callbacksForOpenLoop(obj).get(i)).onOpen(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPostMigrate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPreMigrate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
        // Removes Room's full-text-search sync triggers before a migration alters tables; this
        // schema creates no such tables of its own.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    @NonNull
    public final RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
        // Each block builds the expected shape of one table and compares it with what
        // TableInfo.read finds in the file. q71key is TEXT, not null and at primary-key position
        // 1; q71value is nullable TEXT outside the key.
        HashMap<String, TableInfo.Column> map = new HashMap<>(2);
        map.put("q71key", new TableInfo.Column("q71key", "TEXT", true, 1, null, 1));
        map.put("q71value", new TableInfo.Column("q71value", "TEXT", false, 0, null, 1));
        // The empty sets require the table on disk to have no foreign keys and no indices as well.
        // An index added in SQL without a matching change here would make this comparison fail.
        TableInfo tableInfo = new TableInfo("ConfigGlobalEntity", map, new HashSet(0), new HashSet(0));
        TableInfo tableInfoRead = TableInfo.read(supportSQLiteDatabase, "ConfigGlobalEntity");
        // The first mismatch returns at once with a message holding both shapes, and later tables
        // are not checked. For example, a missing ConfigEditEntity yields a result naming only
        // that table, even if later tables are also wrong.
        if (!tableInfo.equals(tableInfoRead)) {
            return new RoomOpenHelper.ValidationResult(false, "ConfigGlobalEntity(com.q71.q71imageshome.q71_db_pkg.configdb.ConfigGlobalEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
        }
        // The remaining eight blocks repeat the same two-column check in the order the tables are
        // created.
        HashMap<String, TableInfo.Column> map2 = new HashMap<>(2);
        map2.put("q71key", new TableInfo.Column("q71key", "TEXT", true, 1, null, 1));
        map2.put("q71value", new TableInfo.Column("q71value", "TEXT", false, 0, null, 1));
        TableInfo tableInfo2 = new TableInfo("ConfigEditEntity", map2, new HashSet(0), new HashSet(0));
        TableInfo tableInfoRead2 = TableInfo.read(supportSQLiteDatabase, "ConfigEditEntity");
        if (!tableInfo2.equals(tableInfoRead2)) {
            return new RoomOpenHelper.ValidationResult(false, "ConfigEditEntity(com.q71.q71imageshome.q71_db_pkg.configdb.ConfigEditEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + tableInfoRead2);
        }
        HashMap<String, TableInfo.Column> map3 = new HashMap<>(2);
        map3.put("q71key", new TableInfo.Column("q71key", "TEXT", true, 1, null, 1));
        map3.put("q71value", new TableInfo.Column("q71value", "TEXT", false, 0, null, 1));
        TableInfo tableInfo3 = new TableInfo("ConfigFilterEntity", map3, new HashSet(0), new HashSet(0));
        TableInfo tableInfoRead3 = TableInfo.read(supportSQLiteDatabase, "ConfigFilterEntity");
        if (!tableInfo3.equals(tableInfoRead3)) {
            return new RoomOpenHelper.ValidationResult(false, "ConfigFilterEntity(com.q71.q71imageshome.q71_db_pkg.configdb.ConfigFilterEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + tableInfoRead3);
        }
        HashMap<String, TableInfo.Column> map4 = new HashMap<>(2);
        map4.put("q71key", new TableInfo.Column("q71key", "TEXT", true, 1, null, 1));
        map4.put("q71value", new TableInfo.Column("q71value", "TEXT", false, 0, null, 1));
        TableInfo tableInfo4 = new TableInfo("ConfigDoodleEntity", map4, new HashSet(0), new HashSet(0));
        TableInfo tableInfoRead4 = TableInfo.read(supportSQLiteDatabase, "ConfigDoodleEntity");
        if (!tableInfo4.equals(tableInfoRead4)) {
            return new RoomOpenHelper.ValidationResult(false, "ConfigDoodleEntity(com.q71.q71imageshome.q71_db_pkg.configdb.ConfigDoodleEntity).\n Expected:\n" + tableInfo4 + "\n Found:\n" + tableInfoRead4);
        }
        HashMap<String, TableInfo.Column> map5 = new HashMap<>(2);
        map5.put("q71key", new TableInfo.Column("q71key", "TEXT", true, 1, null, 1));
        map5.put("q71value", new TableInfo.Column("q71value", "TEXT", false, 0, null, 1));
        TableInfo tableInfo5 = new TableInfo("ConfigPasteEntity", map5, new HashSet(0), new HashSet(0));
        TableInfo tableInfoRead5 = TableInfo.read(supportSQLiteDatabase, "ConfigPasteEntity");
        if (!tableInfo5.equals(tableInfoRead5)) {
            return new RoomOpenHelper.ValidationResult(false, "ConfigPasteEntity(com.q71.q71imageshome.q71_db_pkg.configdb.ConfigPasteEntity).\n Expected:\n" + tableInfo5 + "\n Found:\n" + tableInfoRead5);
        }
        HashMap<String, TableInfo.Column> map6 = new HashMap<>(2);
        map6.put("q71key", new TableInfo.Column("q71key", "TEXT", true, 1, null, 1));
        map6.put("q71value", new TableInfo.Column("q71value", "TEXT", false, 0, null, 1));
        TableInfo tableInfo6 = new TableInfo("ConfigTextEntity", map6, new HashSet(0), new HashSet(0));
        TableInfo tableInfoRead6 = TableInfo.read(supportSQLiteDatabase, "ConfigTextEntity");
        if (!tableInfo6.equals(tableInfoRead6)) {
            return new RoomOpenHelper.ValidationResult(false, "ConfigTextEntity(com.q71.q71imageshome.q71_db_pkg.configdb.ConfigTextEntity).\n Expected:\n" + tableInfo6 + "\n Found:\n" + tableInfoRead6);
        }
        HashMap<String, TableInfo.Column> map7 = new HashMap<>(2);
        map7.put("q71key", new TableInfo.Column("q71key", "TEXT", true, 1, null, 1));
        map7.put("q71value", new TableInfo.Column("q71value", "TEXT", false, 0, null, 1));
        TableInfo tableInfo7 = new TableInfo("ConfigPaintingEntity", map7, new HashSet(0), new HashSet(0));
        TableInfo tableInfoRead7 = TableInfo.read(supportSQLiteDatabase, "ConfigPaintingEntity");
        if (!tableInfo7.equals(tableInfoRead7)) {
            return new RoomOpenHelper.ValidationResult(false, "ConfigPaintingEntity(com.q71.q71imageshome.q71_db_pkg.configdb.ConfigPaintingEntity).\n Expected:\n" + tableInfo7 + "\n Found:\n" + tableInfoRead7);
        }
        HashMap<String, TableInfo.Column> map8 = new HashMap<>(2);
        map8.put("q71key", new TableInfo.Column("q71key", "TEXT", true, 1, null, 1));
        map8.put("q71value", new TableInfo.Column("q71value", "TEXT", false, 0, null, 1));
        TableInfo tableInfo8 = new TableInfo("ConfigMosaicEntity", map8, new HashSet(0), new HashSet(0));
        TableInfo tableInfoRead8 = TableInfo.read(supportSQLiteDatabase, "ConfigMosaicEntity");
        if (!tableInfo8.equals(tableInfoRead8)) {
            return new RoomOpenHelper.ValidationResult(false, "ConfigMosaicEntity(com.q71.q71imageshome.q71_db_pkg.configdb.ConfigMosaicEntity).\n Expected:\n" + tableInfo8 + "\n Found:\n" + tableInfoRead8);
        }
        HashMap<String, TableInfo.Column> map9 = new HashMap<>(2);
        map9.put("q71key", new TableInfo.Column("q71key", "TEXT", true, 1, null, 1));
        map9.put("q71value", new TableInfo.Column("q71value", "TEXT", false, 0, null, 1));
        TableInfo tableInfo9 = new TableInfo("ConfigJiugeEntity", map9, new HashSet(0), new HashSet(0));
        TableInfo tableInfoRead9 = TableInfo.read(supportSQLiteDatabase, "ConfigJiugeEntity");
        if (!tableInfo9.equals(tableInfoRead9)) {
            return new RoomOpenHelper.ValidationResult(false, "ConfigJiugeEntity(com.q71.q71imageshome.q71_db_pkg.configdb.ConfigJiugeEntity).\n Expected:\n" + tableInfo9 + "\n Found:\n" + tableInfoRead9);
        }
        // Reached only when all nine tables match, so no message is needed.
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void createAllTables(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
        // IF NOT EXISTS lets this run on a file that already holds some of the tables without
        // failing. Each table keys its rows by q71key, so a key appears at most once per table.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ConfigGlobalEntity` (`q71key` TEXT NOT NULL, `q71value` TEXT, PRIMARY KEY(`q71key`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ConfigEditEntity` (`q71key` TEXT NOT NULL, `q71value` TEXT, PRIMARY KEY(`q71key`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ConfigFilterEntity` (`q71key` TEXT NOT NULL, `q71value` TEXT, PRIMARY KEY(`q71key`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ConfigDoodleEntity` (`q71key` TEXT NOT NULL, `q71value` TEXT, PRIMARY KEY(`q71key`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ConfigPasteEntity` (`q71key` TEXT NOT NULL, `q71value` TEXT, PRIMARY KEY(`q71key`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ConfigTextEntity` (`q71key` TEXT NOT NULL, `q71value` TEXT, PRIMARY KEY(`q71key`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ConfigPaintingEntity` (`q71key` TEXT NOT NULL, `q71value` TEXT, PRIMARY KEY(`q71key`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ConfigMosaicEntity` (`q71key` TEXT NOT NULL, `q71value` TEXT, PRIMARY KEY(`q71key`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ConfigJiugeEntity` (`q71key` TEXT NOT NULL, `q71value` TEXT, PRIMARY KEY(`q71key`))");
        // room_master_table holds the schema identity that Room checks on later opens. INSERT OR
        // REPLACE on the fixed id keeps a single row under that id and overwrites any earlier
        // hash.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f2bbb872c1909da3996e161218d20b68')");
    }
}
