/*
 * Keeps key/value rows of ConfigJiugeEntity and mirrors them in a caller-supplied map. loadAll
 * reads every row, then inserts a default for each missing key among shoubing_color,
 * shoubing_available, freepan_available, freezoom_available and freerotate_available. upsert
 * writes one of those same five keys: it updates first and inserts when no row changed. Each of
 * these two entry points opens an outer transaction, and the transactions begun by insert and
 * update nest inside it.
 */
package app.config.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.dravato.DeleteOrUpdateAdapter;
import app.dravato.InsertAdapter;

import com.q71.q71imageshome.q71_db_pkg.configdb.ConfigDB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class JiugeConfigDaoImpl extends JiugeConfigDao {
    public JiugeConfigDaoImpl(ConfigDB __db) {
        super();
        this.__db = __db;
        // Both adapters are built once on the same database that loadAllWithDefaults reads.
        this.__insertionAdapterOfJiugeConfigEntity = new InsertAdapter(__db, 6);
        this.__updateAdapterOfJiugeConfigEntity = new DeleteOrUpdateAdapter(__db, 8);
    }

    public final RoomDatabase __db;
    public final InsertAdapter __insertionAdapterOfJiugeConfigEntity;
    public final DeleteOrUpdateAdapter __updateAdapterOfJiugeConfigEntity;

    public static void loadAllWithDefaults(JiugeConfigDaoImpl dao, HashMap localConfig) {
        // Cleared before reading, so the map ends with only table rows plus defaults; if the query
        // throws, it stays empty.
        localConfig.clear();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT q71key,q71value FROM ConfigJiugeEntity", 0);
        RoomDatabase db = dao.__db;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        List<JiugeConfigEntity> fetchedValues;
        try {
            fetchedValues = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // SQL NULL in either column becomes a Java null.
                String key = cursor.isNull(0) ? null : cursor.getString(0);
                String value = cursor.isNull(1) ? null : cursor.getString(1);
                fetchedValues.add(new JiugeConfigEntity(key, value));
            }
        } finally {
            // This runs on every path, so the cursor is closed and the pooled query released even
            // when a read fails.
            cursor.close();
            query.release();
        }
        for (JiugeConfigEntity cev : fetchedValues) {
            // Duplicate keys keep the last row read.
            localConfig.put(cev.key, cev.value);
        }
        // ensure any missing default values are set
        if (!localConfig.containsKey("shoubing_color")) {
            // shoubing_color defaults to 0 and the four available keys to 1. An empty table
            // therefore ends with five new rows and five map entries.
            JiugeConfigEntity entity = new JiugeConfigEntity("shoubing_color", "0");
            dao.insert(entity); localConfig.put("shoubing_color", "0");
        }
        if (!localConfig.containsKey("shoubing_available")) {
            // Each key is checked separately, and a row with a null value still counts as present.
            JiugeConfigEntity entity = new JiugeConfigEntity("shoubing_available", "1");
            dao.insert(entity); localConfig.put("shoubing_available", "1");
        }
        if (!localConfig.containsKey("freepan_available")) {
            JiugeConfigEntity entity = new JiugeConfigEntity("freepan_available", "1");
            dao.insert(entity); localConfig.put("freepan_available", "1");
        }
        if (!localConfig.containsKey("freezoom_available")) {
            JiugeConfigEntity entity = new JiugeConfigEntity("freezoom_available", "1");
            dao.insert(entity); localConfig.put("freezoom_available", "1");
        }
        if (!localConfig.containsKey("freerotate_available")) {
            JiugeConfigEntity entity = new JiugeConfigEntity("freerotate_available", "1");
            dao.insert(entity); localConfig.put("freerotate_available", "1");
        }
    }

    @Override
    public final void upsert(final JiugeConfigEntity entry) {
        __db.beginTransaction();
        try {
            // entry.key must be non-null, because switching on a null String throws
            // NullPointerException. Keys outside these five write nothing, but the transaction
            // still commits.
            switch (entry.key) {
                case "shoubing_color":
                case "shoubing_available":
                case "freepan_available":
                case "freezoom_available":
                case "freerotate_available":
                    // An update count of 0 means no row has this key, so one is inserted; a second
                    // upsert of the same key then updates that row instead of adding another.
                    if (this.update(entry) < 1) insert(entry);
                    break;
            }
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void loadAll(HashMap localConfig) {
        __db.beginTransaction();
        try {
            // All default inserts commit together when this outer transaction succeeds. An
            // exception rolls them all back, though the map keeps entries already put.
            loadAllWithDefaults(this, localConfig);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(final JiugeConfigEntity entry) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The row id is returned only after setTransactionSuccessful; if the adapter throws,
            // endTransaction rolls back.
            long _result = __insertionAdapterOfJiugeConfigEntity.insertAndReturnId(entry);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(final JiugeConfigEntity entry) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the count of changed rows, which upsert compares against 1.
            int _total = __updateAdapterOfJiugeConfigEntity.handle(entry);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }
}
