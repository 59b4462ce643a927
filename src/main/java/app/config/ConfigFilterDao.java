/*
 * Room implementation of ConfigFilterDaoBase for the ConfigFilterEntity table, built from one
 * INSERT adapter, one UPDATE adapter and a query method over the shared RoomDatabase. save and
 * fillMap wrap the base-class logic in a single transaction. As a result, the base class's
 * update-then-insert, or its read followed by a default insert, commits or rolls back as one unit.
 * insert and update also open their own transactions, and these nest inside the outer one.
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

public final class ConfigFilterDao extends ConfigFilterDaoBase {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ConfigFilterEntity> __insertionAdapterOfConfigFilterEntity;

  private final EntityDeletionOrUpdateAdapter<ConfigFilterEntity> __updateAdapterOfConfigFilterEntity;

  public ConfigFilterDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfigFilterEntity = new EntityInsertionAdapter<ConfigFilterEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT a constraint conflict throws from insertAndReturnId, and only this
        // statement's change is backed out.
        return "INSERT OR ABORT INTO `ConfigFilterEntity` (`q71key`,`q71value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfigFilterEntity value) {
        // The key goes to parameter 1 and the value to parameter 2; each null field becomes SQL
        // NULL.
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
    this.__updateAdapterOfConfigFilterEntity = new EntityDeletionOrUpdateAdapter<ConfigFilterEntity>(__db) {
      @Override
      public String createQuery() {
        // The row is located by parameter 3, which is the same key bound to parameter 1, so the
        // key is set to its own value. A null key gives WHERE q71key = NULL, which matches no row.
        return "UPDATE OR ABORT `ConfigFilterEntity` SET `q71key` = ?,`q71value` = ? WHERE `q71key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfigFilterEntity value) {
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
        if (value.getKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKey());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void save(final ConfigFilterEntity item) {
    __db.beginTransaction();
    try {
      // If the base save throws, setTransactionSuccessful is skipped and endTransaction rolls back
      // the update and insert together.
      super.save(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ConfigFilterEntity> loadAll() {
    final String _sql = "SELECT q71key,q71value FROM ConfigFilterEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is pre-sized to the cursor's row count; column 0 is q71key and column 1 is
      // q71value, matching the SELECT list.
      final List<ConfigFilterEntity> _result = new ArrayList<ConfigFilterEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(0)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(0);
        }
        final String _tmpValue;
        if (_cursor.isNull(1)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(1);
        }
        final ConfigFilterEntity _item = new ConfigFilterEntity(_tmpKey,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // This runs on both normal return and exception, so the cursor is closed and the pooled
      // statement is returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void fillMap(final HashMap<String, String> map) {
    __db.beginTransaction();
    try {
      // The base fillMap calls loadAll and possibly insert, and both run inside this transaction.
      super.fillMap(map);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final ConfigFilterEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the new row, which the base class does not use.
      final long _result = __insertionAdapterOfConfigFilterEntity.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final ConfigFilterEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This is the count of rows changed by the UPDATE; the base save inserts when it is 0.
      final int _total = __updateAdapterOfConfigFilterEntity.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }
}
