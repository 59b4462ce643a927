/*
 * Runs Room reads and writes for OptionItem rows of yhqbentity on the calling thread, with the
 * adapters of kinds that InsertAdapter and DeleteOrUpdateAdapter give to the coupon table.
 */
package app.dravato;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;

/**
 * Each call runs on the calling thread and blocks it until SQLite answers. Reads open and close
 * their own cursor; writes wrap a single adapter call in a transaction.
 */
public final class YhqDao_Impl extends YhqDao {

    public final RoomDatabase database;
    public final InsertAdapter insertAdapter;
    public final DeleteOrUpdateAdapter deleteAdapter;
    public final DeleteOrUpdateAdapter updateAdapter;

    /**
     * All three adapters share the one database, so their statements run inside the transactions
     * this class opens on it.
     */
    public YhqDao_Impl(RoomDatabase db) {
        this.database = db;
        insertAdapter = new InsertAdapter(db, 1);
        deleteAdapter = new DeleteOrUpdateAdapter(db, 2);
        updateAdapter = new DeleteOrUpdateAdapter(db, 3);
    }

    @Override
    public ArrayList getAll() {
        // The query takes zero bind arguments. The column order in the SELECT fixes the cursor
        // indexes 0 to 4 that are read below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT jym,yhqlx,dqrq,hasNotifyJjdq1st,hasNotifyJjdq2nd FROM yhqbentity", 0);
        database.assertNotSuspendingTransaction();
        // false means the cursor is read directly rather than copied first; null means no
        // cancellation signal.
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList<OptionItem> list;
        try {
            // The list is sized from the row count. An empty table gives an empty list, never
            // null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                OptionItem item = new OptionItem();
                item.jym = cursor.isNull(0) ? null : cursor.getString(0);
                item.yhqlx = cursor.isNull(1) ? null : cursor.getString(1);
                item.dqrq = cursor.getLong(2);
                // The flags are stored as integers, and any non-zero value reads as true.
                item.hasNotifyJjdq1st = cursor.getInt(3) != 0;
                item.hasNotifyJjdq2nd = cursor.getInt(4) != 0;
                list.add(item);
            }
        } finally {
            // The cursor is closed and the query is returned to Room's pool even if reading a row
            // throws.
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public int count() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT count(*) FROM yhqbentity", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // A count query returns one row; the 0 fallback applies only if the cursor has none.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public long insert(OptionItem optionItem) {
        database.assertNotSuspendingTransaction();
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back, so no partial write remains.
        database.beginTransaction();
        try {
            long rowId = insertAdapter.insertAndReturnId(optionItem);
            database.setTransactionSuccessful();
            return rowId;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int update(OptionItem optionItem) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The value returned is whatever count the update adapter's handle gives.
            int updated = updateAdapter.handle(optionItem);
            database.setTransactionSuccessful();
            return updated;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(OptionItem optionItem) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The count from handle is dropped, so a delete that matches no row is not reported to
            // the caller.
            deleteAdapter.handle(optionItem);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
