/*
 * Implements the doodle settings store on the ConfigDoodleEntity table. loadAll reads every row
 * into the caller's map and writes back a default for each of seven expected keys that is missing.
 * upsert accepts only those seven keys and then updates or inserts one row. Both run inside one
 * transaction, and the insert and update helpers they call open nested transactions on the same
 * database.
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

@SuppressWarnings("unchecked")
public final class DoodleConfigDaoImpl extends DoodleConfigDao {
    public final RoomDatabase database;
    public final InsertAdapter insertAdapter;
    public final DeleteOrUpdateAdapter updateAdapter;

    /**
     * Both adapters are built on the database passed in, so every write goes through the
     * transactions opened on this.database.
     */
    public DoodleConfigDaoImpl(ConfigDB configDB) {
        this.database = configDB;
        this.insertAdapter = new InsertAdapter(configDB, 2);
        this.updateAdapter = new DeleteOrUpdateAdapter(configDB, 4);
    }

    // Fills h with the stored values and stores defaults for missing keys.
    public static void doLoadAll(DoodleConfigDaoImpl dao, HashMap h) {
        // Clearing first stops keys from an earlier call from surviving when the table no longer
        // has them.
        h.clear();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT q71key,q71value FROM ConfigDoodleEntity", 0);
        RoomDatabase database = dao.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList<DefaultItemEntry> list;
        try {
            // All rows are copied into a list before the cursor is closed. The finally block
            // closes the cursor and releases the pooled query even if reading throws.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String key = cursor.isNull(0) ? null : cursor.getString(0);
                String value = cursor.isNull(1) ? null : cursor.getString(1);
                list.add(new DefaultItemEntry(key, value));
            }
        } finally {
            cursor.close();
            query.release();
        }
        // q71key is the table's primary key, so each key arrives once and no put overwrites
        // another row's value.
        for (DefaultItemEntry c: list) {
            h.put(c.key, c.value);
        }
        // Each missing key is both inserted and mirrored into h, so the map always ends with all
        // seven keys. For example, a table holding only pre_attr_color=#000000 keeps that value,
        // while the other six defaults are inserted and added.
        if (!h.containsKey("default_item")) {
            final String q="0";
            dao.insert(new DefaultItemEntry("default_item", q));
            h.put("default_item", q);
        }
        if (!h.containsKey("pre_attr_bichudaxiao")) {
            final String q="2";
            dao.insert(new DefaultItemEntry("pre_attr_bichudaxiao", q));
            h.put("pre_attr_bichudaxiao", q);
        }
        if (!h.containsKey("pre_attr_color")) {
            final String q="#E14A63";
            dao.insert(new DefaultItemEntry("pre_attr_color", q));
            h.put("pre_attr_color", q);
        }
        if (!h.containsKey("pre_attr_isxuxian")) {
            final String q="0";
            dao.insert(new DefaultItemEntry("pre_attr_isxuxian", q));
            h.put("pre_attr_isxuxian", q);
        }
        if (!h.containsKey("pre_attr_kongxinshixin")) {
            final String q="1";
            dao.insert(new DefaultItemEntry("pre_attr_kongxinshixin", q));
            h.put("pre_attr_kongxinshixin", q);
        }
        if (!h.containsKey("pre_attr_xianmao")) {
            final String q="1";
            dao.insert(new DefaultItemEntry("pre_attr_xianmao", q));
            h.put("pre_attr_xianmao", q);
        }
        if (!h.containsKey("pre_attr_isfangzheng")) {
            final String q="0";
            dao.insert(new DefaultItemEntry("pre_attr_isfangzheng", q));
            h.put("pre_attr_isfangzheng", q);
        }
    }

    // Only known keys are written; an update that changes no row becomes an insert.
    public static void doUpsert(DoodleConfigDaoImpl dao, DefaultItemEntry item) {
        String q = item.key;
        // Any other key returns without touching the table, and the caller gets no signal that the
        // write was skipped.
        if(q.equals("default_item")
                || q.equals("pre_attr_bichudaxiao")
                || q.equals("pre_attr_color")
                || q.equals("pre_attr_isxuxian")
                || q.equals("pre_attr_kongxinshixin")
                || q.equals("pre_attr_xianmao")
                || q.equals("pre_attr_isfangzheng")
        )
        {
        } else
        {
            return;
        }

        // Example: saving pre_attr_xianmao when no row exists updates 0 rows, so the item is
        // inserted; a later save updates 1 row and stops there.
        int rowsUpdated = dao.update(item);
        if (rowsUpdated < 1) {dao.insert(item);}
    }

    @Override
    public final void upsert(DefaultItemEntry item) {
	// The outer transaction makes update and the insert that may follow commit together, or roll
	// back together.
	this.database.beginTransaction();
	try {
	    doUpsert(this, item);
	    this.database.setTransactionSuccessful();
	} finally {
	    this.database.endTransaction();
	}
    }

    @Override 
    public final void loadAll(HashMap h) {
	this.database.beginTransaction();
	try {
	    doLoadAll(this, h);
	    this.database.setTransactionSuccessful();
	} finally {
	    this.database.endTransaction();
	}
    }

    @Override 
    public long insert(final DefaultItemEntry defaultItemEntry) {
	// When this is called from loadAll or upsert, its transaction nests inside theirs, so a
	// failure here rolls back the whole outer operation.
	this.database.assertNotSuspendingTransaction();
	this.database.beginTransaction();
	try {
	    long rowId = this.insertAdapter.insertAndReturnId(defaultItemEntry);
	    this.database.setTransactionSuccessful();
	    return rowId;
	} finally {
	    this.database.endTransaction();
	}
    }

    @Override 
    public int update(final DefaultItemEntry defaultItemEntry) {
	this.database.assertNotSuspendingTransaction();
	this.database.beginTransaction();
	try {
	    int h = this.updateAdapter.handle(defaultItemEntry);
	    this.database.setTransactionSuccessful();
	    return h;
	} finally {
	    this.database.endTransaction();
	}
    }
}
