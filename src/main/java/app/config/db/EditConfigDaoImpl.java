/*
 * Implements the edit settings store on the ConfigEditEntity table. loadAll copies every stored
 * key/value pair into the caller's map and inserts a default for each of six expected keys that is
 * absent. upsert ignores any other key and otherwise tries an update, falling back to an insert.
 * The public entry points wrap this work in one transaction, inside which insert and update nest
 * their own.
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
public final class EditConfigDaoImpl extends EditConfigDao {
    public final RoomDatabase database;
    public final InsertAdapter insertAdapter;
    public final DeleteOrUpdateAdapter updateAdapter;

    /**
     * Both adapters share the ConfigDB passed in, so their writes join whatever transaction is
     * open on this.database.
     */
    public EditConfigDaoImpl(ConfigDB configDB) {
        this.database = configDB;
        this.insertAdapter = new InsertAdapter(configDB, 3);
        this.updateAdapter = new DeleteOrUpdateAdapter(configDB, 5);
    }

    // Fills h with the stored values and stores defaults for missing keys.
    public static void doLoadAll(EditConfigDaoImpl dao, HashMap h) {
        // Clearing first means the map reflects only this read, not entries left from an earlier
        // call.
        h.clear();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT q71key,q71value FROM ConfigEditEntity", 0);
        RoomDatabase database = dao.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList<EditConfigEntity> list;
        try {
            // Rows are fully copied out before the finally block closes the cursor and returns the
            // query to Room's pool, which also happens if reading throws.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String key = cursor.isNull(0) ? null : cursor.getString(0);
                String value = cursor.isNull(1) ? null : cursor.getString(1);
                list.add(new EditConfigEntity(key, value));
            }
        } finally {
            cursor.close();
            query.release();
        }
        for (EditConfigEntity c: list) {
            h.put(c.key, c.value);
        }
        // Each absent key is written to the table and put into h, so after the call h always holds
        // all six keys. For example, a table with only wanggexian_shuliang=4 keeps 4, and the
        // other five defaults are inserted.
        if (!h.containsKey("shoubing_color")) {
            final String q="0";
            dao.insert(new EditConfigEntity("shoubing_color", q));
            h.put("shoubing_color", q);
        }
        if (!h.containsKey("wanggexian_shuliang")) {
            final String q="2";
            dao.insert(new EditConfigEntity("wanggexian_shuliang", q));
            h.put("wanggexian_shuliang", q);
        }
        if (!h.containsKey("shoubing_available")) {

            final String q="1";
            dao.insert(new EditConfigEntity("shoubing_available", q));
            h.put("shoubing_available", q);
        }
        if (!h.containsKey("freepan_available")) {
            final String q="1";
            dao.insert(new EditConfigEntity("freepan_available", q));
            h.put("freepan_available", q);
        }
        if (!h.containsKey("freezoom_available")) {
            final String q="1";
            dao.insert(new EditConfigEntity("freezoom_available", q));
            h.put("freezoom_available", q);
        }
        if (!h.containsKey("freerotate_available")) {
            final String q="1";
            dao.insert(new EditConfigEntity("freerotate_available", q));
            h.put("freerotate_available", q);
        }

    }

    // Only known keys are written; an update that changes no row becomes an insert.
    public static void doUpsert(EditConfigDaoImpl dao, EditConfigEntity item) {
        String q = item.key;
        // Keys outside these six return early, so nothing is written and no error is raised.
        if(q.equals("shoubing_color")
                || q.equals("wanggexian_shuliang")
                || q.equals("shoubing_available")
                || q.equals("freepan_available")
                || q.equals("freezoom_available")
                || q.equals("freerotate_available")
                )
        {
        }
        else
        {
            return;
        }

        // Example: saving freezoom_available when its row exists updates 1 row and stops; if the
        // row was deleted, 0 rows change and the item is inserted.
        int rowsUpdated = dao.update(item);
        if (rowsUpdated < 1) {dao.insert(item);}
    }

    @Override
    public final void upsert(EditConfigEntity item) {
	// One transaction spans the update and the possible insert, so both commit or neither does.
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
	// Running the read and the default inserts in one transaction means a failed insert also
	// undoes the defaults inserted before it.
	this.database.beginTransaction();
	try {
	    doLoadAll(this, h);
	    this.database.setTransactionSuccessful();
	} finally {
	    this.database.endTransaction();
	}
    }   

    @Override 
    public long insert(final EditConfigEntity editConfigEntity) {
	// Called inside loadAll or upsert, this becomes a nested transaction, and a failure here marks
	// the outer one as failed.
	this.database.assertNotSuspendingTransaction();
	this.database.beginTransaction();
	try {
	    long rowId = this.insertAdapter.insertAndReturnId(editConfigEntity);
	    this.database.setTransactionSuccessful();
	    return rowId;
	} finally {
	    this.database.endTransaction();
	}
    }

    @Override 
    public int update(final EditConfigEntity editConfigEntity) {
	this.database.assertNotSuspendingTransaction();
	this.database.beginTransaction();
	try {
	    int h = this.updateAdapter.handle(editConfigEntity);
	    this.database.setTransactionSuccessful();
	    return h;
	} finally {
	    this.database.endTransaction();
	}
    }


}
