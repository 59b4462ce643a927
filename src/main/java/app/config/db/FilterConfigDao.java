/*
 * Reads every key/value row of ConfigFilterEntity into a caller-supplied map and adds a
 * default_item row of 0 when that key is absent. It also writes single rows through the insert and
 * update adapters built in the constructor. insert and update each run in their own transaction on
 * the shared database. loadAllWithDefaults adds rows only through insert, so the map and the table
 * end with the same keys.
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

public final class FilterConfigDao extends ConfigDao {
    public FilterConfigDao(ConfigDB __db) {
        super();
        this.__db = __db;
        // Both adapters are created once and bound to the same database that loadAllWithDefaults
        // reads.
        this.__insertionAdapterOfFilterConfigEntity = new InsertAdapter(__db, 4);
        this.__updateAdapterOfFilterConfigEntity = new DeleteOrUpdateAdapter(__db, 6);
    }

    public final RoomDatabase __db;
    public final InsertAdapter __insertionAdapterOfFilterConfigEntity;
    public final DeleteOrUpdateAdapter __updateAdapterOfFilterConfigEntity;

    public static void loadAllWithDefaults(FilterConfigDao dao, HashMap localConfig) {
        // The map is emptied before the query, so entries the caller put earlier never survive a
        // reload; if the query throws, the map is left empty.
        localConfig.clear();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT q71key,q71value FROM ConfigFilterEntity", 0);
        RoomDatabase db = dao.__db;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        List<FilterConfigEntity> fetchedValues;
        try {
            fetchedValues = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // SQL NULL in either column becomes a Java null, so a row may yield a null key or
                // value.
                String key = cursor.isNull(0) ? null : cursor.getString(0);
                String value = cursor.isNull(1) ? null : cursor.getString(1);
                fetchedValues.add(new FilterConfigEntity(key, value));
            }
        } finally {
            // This runs even when reading a row throws, so the cursor is always closed and the
            // pooled query released.
            cursor.close();
            query.release();
        }
        for (FilterConfigEntity cev : fetchedValues) {
            // Duplicate keys keep the last row read; for example, rows (default_item,1) then
            // (default_item,2) leave "2" in the map.
            localConfig.put(cev.key, cev.value);
        }
        // ensure any missing default values are set
        if (!localConfig.containsKey("default_item")) {
            // A default_item row whose value is null still counts as present, so no default is
            // inserted over it.
            FilterConfigEntity entity = new FilterConfigEntity("default_item", "0");
            // Called directly, this insert commits in its own transaction, and the map entry is
            // added only after insert returns.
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
    public long insert(final FilterConfigEntity entry) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfFilterConfigEntity.insertAndReturnId(entry);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(final FilterConfigEntity entry) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows changed, which is 0 when no row matched the entry.
            int _total = __updateAdapterOfFilterConfigEntity.handle(entry);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }
}
