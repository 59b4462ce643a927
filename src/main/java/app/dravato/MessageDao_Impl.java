/*
 * Runs Room reads and writes for MessageEntity rows of xxhzbentity on the calling thread. Reads
 * acquire a pooled RoomSQLiteQuery, bind the user name and walk a cursor. Writes wrap one adapter
 * call in a transaction that commits only when setTransactionSuccessful is reached, so an
 * exception from the adapter rolls it back.
 */
package app.dravato;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.q71.q71lib.lib_dr_pkg.swr.q71optionsdb.Q71DravaTo;

import java.util.ArrayList;

public final class MessageDao_Impl extends MessageDao {

    public final RoomDatabase database;
    public final InsertAdapter insertAdapter;
    public final DeleteOrUpdateAdapter deleteAdapter;
    public final DeleteOrUpdateAdapter updateAdapter;

    public MessageDao_Impl(Q71DravaTo db) {
        this.database = db;
        // The adapter kinds select the XXHZBEntity statements: insert kind 0, delete kind 0 and
        // update kind 1.
        insertAdapter = new InsertAdapter(db, 0);
        deleteAdapter = new DeleteOrUpdateAdapter(db, 0);
        updateAdapter = new DeleteOrUpdateAdapter(db, 1);
        // Delete statements are created but not kept
        new SharedDeleteStatement(db, 0);
        new SharedDeleteStatement(db, 1);
    }

    @Override
    public final int countUnread(String userName) {
        // Rows with an empty yhm are counted for every user name passed in, along with that user's
        // own unread rows.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT count(*) FROM xxhzbentity WHERE isRead == 0 AND (yhm = ? OR yhm = '')",
                1);
        query.bindString(1, userName);
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // count(*) returns a single row, and moveToFirst guards the read so that an empty
            // cursor yields 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            // release returns the query object to Room's pool, so it must not be used after this.
            query.release();
        }
    }

    @Override
    public final ArrayList getMessages(String userName) {
        // The column indexes 0 to 5 read below follow this SELECT list, and rows come newest
        // sentTime first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT xxbh,yhm,xxjsrqsj,xxbt,xxnr,isRead FROM xxhzbentity WHERE yhm = ? OR yhm = '' ORDER BY xxjsrqsj DESC",
                1);
        query.bindString(1, userName);
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        ArrayList<MessageEntity> list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                MessageEntity messageEntity = new MessageEntity();
                messageEntity.messageId = cursor.isNull(0) ? null : cursor.getString(0);
                messageEntity.userName = cursor.isNull(1) ? null : cursor.getString(1);
                messageEntity.sentTime = cursor.getLong(2);
                messageEntity.title = cursor.isNull(3) ? null : cursor.getString(3);
                messageEntity.content = cursor.isNull(4) ? null : cursor.getString(4);
                // read is stored as 1 or 0, so any nonzero value maps to true.
                messageEntity.read = cursor.getInt(5) != 0;
                list.add(messageEntity);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public void delete(MessageEntity entity) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The affected-row count from handle is dropped, so deleting a missing message passes
            // silently.
            deleteAdapter.handle(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public long insert(MessageEntity messageEntity) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        long rowId;
        try {
            // insertAndReturnId gives the SQLite rowid of the new row; a conflicting messageId
            // makes the OR ABORT insert throw, and the transaction rolls back.
            rowId = insertAdapter.insertAndReturnId(messageEntity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return rowId;
    }

    @Override
    public int update(MessageEntity entity) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        int updated;
        try {
            // handle returns how many rows the UPDATE changed, which is 0 when no row has this
            // messageId.
            updated = updateAdapter.handle(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return updated;
    }
}
