/*
 * Stores the global settings as key/value rows of ConfigGlobalEntity and mirrors them in a
 * caller-supplied map. loadAll reads every row, then inserts a default row for each absent key
 * among theme and zdy_color1 to zdy_color5. upsert writes one of those six keys by trying an
 * update and inserting when nothing matched. Both open one outer transaction, and the transactions
 * that insert and update begin nest inside it, so all rows written by one call commit or roll back
 * together.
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

public final class GlobalConfigDaoImpl extends GlobalConfigDao {
    public GlobalConfigDaoImpl(ConfigDB __db) {
        super();
        this.__db = __db;
        // Both adapters are created once and bound to the same database that loadAllWithDefaults
        // queries.
        this.__insertionAdapterOfColorPrefEntry = new InsertAdapter(__db, 5);
        this.__updateAdapterOfColorPrefEntry = new DeleteOrUpdateAdapter(__db, 7);
    }

    public final RoomDatabase __db;
    public final InsertAdapter __insertionAdapterOfColorPrefEntry;
    public final DeleteOrUpdateAdapter __updateAdapterOfColorPrefEntry;

    public static void loadAllWithDefaults(GlobalConfigDaoImpl dao, HashMap globConfig) {
        // Clearing first means the map ends holding only table rows plus defaults; earlier caller
        // entries never survive a reload.
        globConfig.clear();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT q71key,q71value FROM ConfigGlobalEntity", 0);
        RoomDatabase db = dao.__db;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        List<ColorPrefEntry> fetchedValues;
        try {
            // Rows are copied into the list before the cursor closes, so the map is filled only
            // from a fully read result.
            fetchedValues = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // SQL NULL becomes Java null; a row with a null key is stored under the HashMap's
                // null key.
                String key = cursor.isNull(0) ? null : cursor.getString(0);
                String value = cursor.isNull(1) ? null : cursor.getString(1);
                fetchedValues.add(new ColorPrefEntry(key, value));
            }
        } finally {
            // This runs even if reading throws, so the cursor and the pooled query are always
            // given back.
            cursor.close();
            query.release();
        }
        for (ColorPrefEntry cev : fetchedValues) {
            // Duplicate keys keep the last row read.
            globConfig.put(cev.key, cev.value);
        }
        // ensure any missing default values are set
        if (!globConfig.containsKey("theme")) {
            // A stored theme row with a null value still counts as present, so no default is
            // written over it.
            ColorPrefEntry entity = new ColorPrefEntry("theme", "0");
            // The row is inserted before the map entry is added, so if insert throws, the map
            // holds no entry for a row that was not written.
            dao.insert(entity); globConfig.put("theme", "0");
        }
        if (!globConfig.containsKey("zdy_color1")) {
            // Each colour key is checked on its own. For example, a table holding only theme and
            // zdy_color1 gets four inserts here, for zdy_color2 to zdy_color5, each set to
            // #ffffff.
            ColorPrefEntry entity = new ColorPrefEntry("zdy_color1", "#ffffff");
            dao.insert(entity); globConfig.put("zdy_color1", "#ffffff");
        }
        if (!globConfig.containsKey("zdy_color2")) {
            ColorPrefEntry entity = new ColorPrefEntry("zdy_color2", "#ffffff");
            dao.insert(entity); globConfig.put("zdy_color2", "#ffffff");
        }
        if (!globConfig.containsKey("zdy_color3")) {
            ColorPrefEntry entity = new ColorPrefEntry("zdy_color3", "#ffffff");
            dao.insert(entity); globConfig.put("zdy_color3", "#ffffff");
        }
        if (!globConfig.containsKey("zdy_color4")) {
            ColorPrefEntry entity = new ColorPrefEntry("zdy_color4", "#ffffff");
            dao.insert(entity); globConfig.put("zdy_color4", "#ffffff");
        }
        if (!globConfig.containsKey("zdy_color5")) {
            ColorPrefEntry entity = new ColorPrefEntry("zdy_color5", "#ffffff");
            dao.insert(entity); globConfig.put("zdy_color5", "#ffffff");
        }
    }

    // only known keys are written: update first, insert when no row was updated
    public static void upsertKnownKey(GlobalConfigDaoImpl dao, ColorPrefEntry entry) {
        // entry.key must be non-null, because a switch on a null String throws
        // NullPointerException; any other key falls through and writes nothing.
        switch (entry.key) {
            case "theme":
            case "zdy_color1":
            case "zdy_color2":
            case "zdy_color3":
            case "zdy_color4":
            case "zdy_color5":
                // On the first save of theme, update matches no row and returns 0, so insert adds
                // it; later saves find the row and return 1, so no insert follows.
                if (dao.update(entry) < 1) dao.insert(entry);
                break;
        }
    }

    @Override
    public final void upsert(final ColorPrefEntry entry) {
        // update and insert still run their own assertNotSuspendingTransaction check inside this
        // transaction.
        __db.beginTransaction();
        try {
            upsertKnownKey(this, entry);
            // This is reached even for an unknown key, in which case the transaction commits with
            // no change.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void loadAll(HashMap globConfig) {
        __db.beginTransaction();
        try {
            // Default inserts made inside commit only when this outer transaction ends
            // successfully. An exception rolls back all of them, while the map keeps whatever was
            // put before it.
            loadAllWithDefaults(this, globConfig);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(final ColorPrefEntry entry) {
        // Inside upsert or loadAll this transaction nests in theirs, so its success alone does not
        // commit the row.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // setTransactionSuccessful is reached only if the adapter returns a row id; otherwise
            // endTransaction rolls the insert back.
            long _result = __insertionAdapterOfColorPrefEntry.insertAndReturnId(entry);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(final ColorPrefEntry entry) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the number of rows changed; upsertKnownKey treats 0 as a missing row.
            int _total = __updateAdapterOfColorPrefEntry.handle(entry);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }
}
