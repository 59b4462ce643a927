/*
 * Reads and writes ConfigDoodleEntity rows through Room, where each row is a pair of nullable text
 * columns, q71key and q71value. Two prepared-statement adapters bind an entity's fields: one for
 * insert, and one for an update that matches rows on q71key. insert and update each run their
 * adapter inside a database transaction, and getAll reads every row back through a cursor.
 * saveEntry and loadAll run the superclass logic inside one transaction, so all the writes it
 * makes commit or roll back together.
 */
package app.config;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class ConfigDoodleDaoImpl extends ConfigDoodleDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ConfigDoodleEntity> __insertionAdapterOfConfigDoodleEntity;

  private final EntityDeletionOrUpdateAdapter<ConfigDoodleEntity> __updateAdapterOfConfigDoodleEntity;

  public ConfigDoodleDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the key to placeholder 1 and the value to placeholder 2, following the column order of
    // the INSERT text.
    this.__insertionAdapterOfConfigDoodleEntity = new EntityInsertionAdapter<ConfigDoodleEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception, which leaves
        // the existing rows unchanged.
        return "INSERT OR ABORT INTO `ConfigDoodleEntity` (`q71key`,`q71value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfigDoodleEntity value) {
        // A null field is bound as SQL NULL, because bindString does not accept null.
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
      }
    };
    this.__updateAdapterOfConfigDoodleEntity = new EntityDeletionOrUpdateAdapter<ConfigDoodleEntity>(__db) {
      @Override
      public String createQuery() {
        // The key is bound twice. Placeholders 1 and 2 set the new values and placeholder 3
        // selects the row, so the key column is rewritten with its own value and a row never moves
        // to a different key.
        return "UPDATE OR ABORT `ConfigDoodleEntity` SET `q71key` = ?,`q71value` = ? WHERE `q71key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfigDoodleEntity value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
        // With a null key the WHERE clause becomes q71key = NULL, which matches no row in SQL, so
        // the update reports 0.
        if (value.getKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKey());
        }
      }
    };
  }

  @Override
  public void saveEntry(final ConfigDoodleEntity entry) {
    __db.beginTransaction();
    try {
      // Runs the superclass saveEntry inside this transaction. If it throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back its writes.
      ConfigDoodleDaoImpl.super.saveEntry(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final ConfigDoodleEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. A conflict throws before setTransactionSuccessful, so the
      // transaction rolls back.
      final long _result = __insertionAdapterOfConfigDoodleEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final ConfigDoodleEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is 0 when no row has this key.
      final int _total = __updateAdapterOfConfigDoodleEntity.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ConfigDoodleEntity> getAll() {
    final String _sql = "SELECT q71key,q71value FROM ConfigDoodleEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Queries without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // 列顺序与 SELECT 语句一致
      final int _cursorIndexOfKey = 0;
      final int _cursorIndexOfValue = 1;
      // The list is presized from the row count, so an empty table gives an empty list.
      final List<ConfigDoodleEntity> _result = new ArrayList<ConfigDoodleEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ConfigDoodleEntity _item;
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item = new ConfigDoodleEntity(_tmpKey,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query object released on every exit, including
      // exceptions thrown while reading.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void loadAll(final HashMap<String, String> target) {
    __db.beginTransaction();
    try {
      // The superclass loadAll runs inside one transaction, so its reads and any writes commit or
      // roll back together.
      ConfigDoodleDaoImpl.super.loadAll(target);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the shared immutable empty list as a raw List; adding to it throws
   * UnsupportedOperationException.
   */
  public static List emptyList() {
    return Collections.emptyList();
  }
}
