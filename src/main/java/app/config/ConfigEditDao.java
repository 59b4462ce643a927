/*
 * Room DAO for the ConfigEditEntity table that binds entities to prepared INSERT and UPDATE
 * statements and reads every row back through a cursor. upsertItem and loadDefaults run
 * ConfigItemDao's own implementations inside one transaction. That transaction is marked
 * successful only if the call returns without throwing. insert and update each open their own
 * transaction, which nests inside an outer one when one is active. All statements go through the
 * shared RoomDatabase held in __db.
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

public final class ConfigEditDao extends ConfigItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ConfigEditEntity> __insertionAdapterOfConfigEditEntity;

  private final EntityDeletionOrUpdateAdapter<ConfigEditEntity> __updateAdapterOfConfigEditEntity;

  public ConfigEditDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfigEditEntity = new EntityInsertionAdapter<ConfigEditEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement with an exception instead of
        // replacing or ignoring the existing row.
        return "INSERT OR ABORT INTO `ConfigEditEntity` (`q71key`,`q71value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfigEditEntity value) {
        // Parameter 1 takes the key and parameter 2 the value; a null field is bound as SQL NULL
        // rather than as a string.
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
    this.__updateAdapterOfConfigEditEntity = new EntityDeletionOrUpdateAdapter<ConfigEditEntity>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 and 3 both take getKey(), so the row is found by its key and the key is
        // rewritten with itself. A null key gives WHERE q71key = NULL, which is never true in SQL,
        // so no row matches and handle returns 0.
        return "UPDATE OR ABORT `ConfigEditEntity` SET `q71key` = ?,`q71value` = ? WHERE `q71key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfigEditEntity value) {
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

  /**
   * No type converters are needed because both columns are plain strings.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void upsertItem(final ConfigEditEntity item) {
    // If super.upsertItem throws, setTransactionSuccessful is skipped and endTransaction rolls
    // back everything done inside this transaction.
    __db.beginTransaction();
    try {
      super.upsertItem(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ConfigEditEntity> getAll() {
    final String _sql = "SELECT q71key,q71value FROM ConfigEditEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room check that fails if this blocking query is called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized to the row count up front, and column indexes 0 and 1 below follow the
      // SELECT order, key then value.
      final List<ConfigEditEntity> _result = new ArrayList<ConfigEditEntity>(_cursor.getCount());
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
        final ConfigEditEntity _item = new ConfigEditEntity(_tmpKey,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query is released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void loadDefaults(final HashMap<String, String> map) {
    // Any reads and writes that super.loadDefaults makes through this DAO share this single
    // transaction.
    __db.beginTransaction();
    try {
      super.loadDefaults(map);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final ConfigEditEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the new SQLite row id, and this transaction nests inside an
      // outer one such as upsertItem's.
      final long _result = __insertionAdapterOfConfigEditEntity.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final ConfigEditEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows the UPDATE changed, which is 0 when no row has the key.
      final int _total = __updateAdapterOfConfigEditEntity.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }
}
