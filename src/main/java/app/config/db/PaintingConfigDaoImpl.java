/*
 * Keeps key/value rows of ConfigPaintingEntity and mirrors them in a caller-supplied map. loadAll
 * reads every row and inserts defaults of 10 for bichudaxiao and 0 for default_item when they are
 * missing. upsert writes only those two keys, trying update first and inserting when no row
 * changed. Both open an outer transaction in which the insert and update transactions nest, so one
 * call's writes commit or roll back together.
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

public final class PaintingConfigDaoImpl extends PaintingConfigDao {
    public PaintingConfigDaoImpl(ConfigDB __db) {
        super();
        this.__db = __db;
        // Both adapters are built once on the database that loadAllWithDefaults reads.
        this.__insertionAdapterOfPaintingConfigEntity = new InsertAdapter(__db, 8);
        this.__updateAdapterOfPaintingConfigEntity = new DeleteOrUpdateAdapter(__db, 10);
    }

    public final RoomDatabase __db;
    public final InsertAdapter __insertionAdapterOfPaintingConfigEntity;
    public final DeleteOrUpdateAdapter __updateAdapterOfPaintingConfigEntity;

    public static void loadAllWithDefaults(PaintingConfigDaoImpl dao, HashMap localConfig) {
        // Cleared first, so the map ends holding only table rows plus defaults; a failing query
        // leaves it empty.
        localConfig.clear();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT q71key,q71value FROM ConfigPaintingEntity", 0);
        RoomDatabase db = dao.__db;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        List<PaintingConfigEntity> fetchedValues;
        try {
            fetchedValues = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // SQL NULL becomes Java null in either column.
                String key = cursor.isNull(0) ? null : cursor.getString(0);
                String value = cursor.isNull(1) ? null : cursor.getString(1);
                fetchedValues.add(new PaintingConfigEntity(key, value));
            }
        } finally {
            // This always runs, so the cursor is closed and the pooled query released even if a
            // read throws.
            cursor.close();
            query.release();
        }
        for (PaintingConfigEntity cev : fetchedValues) {
            // Duplicate keys keep the last row read.
            localConfig.put(cev.key, cev.value);
        }
        // ensure any missing default values are set
        if (!localConfig.containsKey("bichudaxiao")) {
            // An empty table leaves the map as {bichudaxiao=10, default_item=0} after two inserts.
            PaintingConfigEntity entity = new PaintingConfigEntity("bichudaxiao", "10");
            dao.insert(entity); localConfig.put("bichudaxiao", "10");
        }
        if (!localConfig.containsKey("default_item")) {
            // A default_item row with a null value still counts as present, so nothing is
            // inserted.
            PaintingConfigEntity entity = new PaintingConfigEntity("default_item", "0");
            dao.insert(entity); localConfig.put("default_item", "0");
        }
    }

    @Override
    public final void upsert(final PaintingConfigEntity entry) {
        // A null key throws NullPointerException at the switch below, inside the try, so the
        // transaction ends unmarked and rolls back.
        String key = entry.key;
        __db.beginTransaction();
        try {
            switch (key) {
                case "bichudaxiao":
                case "default_item":
                    // When update finds no row it returns 0 and insert adds one; a repeated upsert
                    // of the same key then only updates.
                    if (this.update(entry) < 1) insert(entry);
                    break;
            }
            // This is reached even for keys outside the two cases, in which case nothing is
            // written.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void loadAll(HashMap localConfig) {
        __db.beginTransaction();
        try {
            // Default inserts commit only if this outer transaction succeeds. An exception rolls
            // them back, but the map keeps entries already put.
            loadAllWithDefaults(this, localConfig);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(final PaintingConfigEntity entry) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Inside upsert or loadAll, this nested transaction commits only when the outer one
            // does.
            long _result = __insertionAdapterOfPaintingConfigEntity.insertAndReturnId(entry);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(final PaintingConfigEntity entry) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the changed-row count that upsert compares with 1.
            int _total = __updateAdapterOfPaintingConfigEntity.handle(entry);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }
}
