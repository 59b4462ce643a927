/*
 * Keeps key/value rows of ConfigMosaicEntity and mirrors them in a caller-supplied map. loadAll
 * reads every row and inserts defaults of 10 for bichudaxiao and 1 for default_item when they are
 * absent. upsert writes only those two keys, updating first and inserting when no row changed.
 * Both run under one outer transaction, in which the insert and update transactions nest, so their
 * writes commit or roll back together.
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

public final class MosaicConfigDaoImpl extends MosaicConfigDao {
    public MosaicConfigDaoImpl(ConfigDB __db) {
        super();
        this.__db = __db;
        // Both adapters are created once on the same database that loadAllWithDefaults queries.
        this.__insertionAdapterOfMosaicConfigEntity = new InsertAdapter(__db, 7);
        this.__updateAdapterOfMosaicConfigEntity = new DeleteOrUpdateAdapter(__db, 9);
    }

    public final RoomDatabase __db;
    public final InsertAdapter __insertionAdapterOfMosaicConfigEntity;
    public final DeleteOrUpdateAdapter __updateAdapterOfMosaicConfigEntity;

    public static void loadAllWithDefaults(MosaicConfigDaoImpl dao, HashMap localConfig) {
        // Cleared first, so the map ends with exactly the table rows plus defaults; if the query
        // throws, it stays empty.
        localConfig.clear();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT q71key,q71value FROM ConfigMosaicEntity", 0);
        RoomDatabase db = dao.__db;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        List<MosaicConfigEntity> fetchedValues;
        try {
            fetchedValues = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // SQL NULL becomes Java null in either column.
                String key = cursor.isNull(0) ? null : cursor.getString(0);
                String value = cursor.isNull(1) ? null : cursor.getString(1);
                fetchedValues.add(new MosaicConfigEntity(key, value));
            }
        } finally {
            // This runs on every path, so the cursor is closed and the pooled query released even
            // if a read throws.
            cursor.close();
            query.release();
        }
        for (MosaicConfigEntity cev : fetchedValues) {
            // Duplicate keys keep the last row read.
            localConfig.put(cev.key, cev.value);
        }
        // ensure any missing default values are set
        if (!localConfig.containsKey("bichudaxiao")) {
            // With an empty table, this and the next check insert two rows and leave the map as
            // {bichudaxiao=10, default_item=1}.
            MosaicConfigEntity entity = new MosaicConfigEntity("bichudaxiao", "10");
            dao.insert(entity); localConfig.put("bichudaxiao", "10");
        }
        if (!localConfig.containsKey("default_item")) {
            // A default_item row with a null value counts as present and is left untouched.
            MosaicConfigEntity entity = new MosaicConfigEntity("default_item", "1");
            dao.insert(entity); localConfig.put("default_item", "1");
        }
    }

    @Override
    public final void upsert(final MosaicConfigEntity entry) {
        // Reading the key needs a non-null entry. A null key throws NullPointerException at the
        // switch, inside the try, so the transaction ends without being marked successful.
        String key = entry.key;
        __db.beginTransaction();
        try {
            switch (key) {
                case "bichudaxiao":
                case "default_item":
                    // The first write of a key finds no row, so update returns 0 and insert adds
                    // one; later writes update that row.
                    if (this.update(entry) < 1) insert(entry);
                    break;
            }
            // This is reached for unknown keys too, in which case nothing is written.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void loadAll(HashMap localConfig) {
        __db.beginTransaction();
        try {
            // The default inserts commit only when this outer transaction is marked successful. On
            // an exception they roll back, while the map keeps entries already put.
            loadAllWithDefaults(this, localConfig);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(final MosaicConfigEntity entry) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Nested inside upsert or loadAll, this commit depends on the outer transaction
            // succeeding.
            long _result = __insertionAdapterOfMosaicConfigEntity.insertAndReturnId(entry);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(final MosaicConfigEntity entry) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the number of changed rows, which is 0 when the key has no row.
            int _total = __updateAdapterOfMosaicConfigEntity.handle(entry);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }
}
