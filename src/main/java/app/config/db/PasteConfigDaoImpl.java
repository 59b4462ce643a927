/*
 * Reads every key/value row of ConfigPasteEntity into a caller-supplied map and inserts a
 * default_item row of 0 when that key is absent. insert and update write single rows through
 * adapters built once in the constructor, each in its own transaction. The static loader opens no
 * outer transaction, so a default it inserts commits on its own; loadAll wraps it in one.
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

public final class PasteConfigDaoImpl extends PasteConfigDao {
    public PasteConfigDaoImpl(ConfigDB __db) {
        super();
        this.__db = __db;
        // Both adapters share the database that loadAllWithDefaults reads.
        this.__insertionAdapterOfPasteConfigEntity = new InsertAdapter(__db, 9);
        this.__updateAdapterOfPasteConfigEntity = new DeleteOrUpdateAdapter(__db, 11);
    }

    public final RoomDatabase __db;
    public final InsertAdapter __insertionAdapterOfPasteConfigEntity;
    public final DeleteOrUpdateAdapter __updateAdapterOfPasteConfigEntity;

    public static void loadAllWithDefaults(PasteConfigDaoImpl dao, HashMap localConfig) {
        // Cleared before the query, so old entries never survive; if the query throws, the map
        // stays empty.
        localConfig.clear();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT q71key,q71value FROM ConfigPasteEntity", 0);
        RoomDatabase db = dao.__db;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        List<PasteConfigEntity> fetchedValues;
        try {
            fetchedValues = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // SQL NULL becomes Java null in either column.
                String key = cursor.isNull(0) ? null : cursor.getString(0);
                String value = cursor.isNull(1) ? null : cursor.getString(1);
                fetchedValues.add(new PasteConfigEntity(key, value));
            }
        } finally {
            // This runs on every path, so the cursor is closed and the pooled query released even
            // when a read fails.
            cursor.close();
            query.release();
        }
        for (PasteConfigEntity cev : fetchedValues) {
            // Duplicate keys keep the last row read; for example, rows (default_item,2) then
            // (default_item,5) leave "5".
            localConfig.put(cev.key, cev.value);
        }
        // ensure any missing default values are set
        if (!localConfig.containsKey("default_item")) {
            // A default_item row holding null still counts as present, so nothing is inserted over
            // it.
            PasteConfigEntity entity = new PasteConfigEntity("default_item", "0");
            dao.insert(entity); localConfig.put("default_item", "0");
        }
    }

    @Override
    public final void loadAll(HashMap localConfig) {
        // A default inserted inside commits only with this outer transaction.
        __db.beginTransaction();
        try {
            loadAllWithDefaults(this, localConfig);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(final PasteConfigEntity entry) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // setTransactionSuccessful is reached only if the adapter returns a row id; otherwise
            // endTransaction rolls back.
            long _result = __insertionAdapterOfPasteConfigEntity.insertAndReturnId(entry);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(final PasteConfigEntity entry) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the number of rows changed, which is 0 when no row matched.
            int _total = __updateAdapterOfPasteConfigEntity.handle(entry);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }
}
