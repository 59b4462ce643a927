/*
 * Room implementation of ConfigJiugeDaoBase over the ConfigJiugeEntity table. The two adapters
 * built in the constructor turn an entity into bound INSERT or UPDATE parameters, and loadAll
 * turns each cursor row back into an entity. save and fillMap enclose the base-class logic in one
 * transaction. insert and update open their own transactions, which nest inside it, so the work of
 * one save or fillMap call commits together.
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

public final class ConfigJiugeDao extends ConfigJiugeDaoBase {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ConfigJiugeEntity> __insertionAdapterOfConfigJiugeEntity;

  private final EntityDeletionOrUpdateAdapter<ConfigJiugeEntity> __updateAdapterOfConfigJiugeEntity;

  public ConfigJiugeDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfigJiugeEntity = new EntityInsertionAdapter<ConfigJiugeEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint conflict throws and undoes only this statement.
        return "INSERT OR ABORT INTO `ConfigJiugeEntity` (`q71key`,`q71value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfigJiugeEntity value) {
        // The binding order is key as parameter 1 and then value as parameter 2; a null Java
        // string is bound as SQL NULL.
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
    this.__updateAdapterOfConfigJiugeEntity = new EntityDeletionOrUpdateAdapter<ConfigJiugeEntity>(__db) {
      @Override
      public String createQuery() {
        // The third parameter repeats the key for the WHERE match, so this update can change the
        // value but never the key. With a null key no row matches and handle returns 0.
        return "UPDATE OR ABORT `ConfigJiugeEntity` SET `q71key` = ?,`q71value` = ? WHERE `q71key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfigJiugeEntity value) {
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
   * No converters are listed because the entity has only string columns.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void save(final ConfigJiugeEntity item) {
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if super.save returns, so an exception rolls back
      // the base class's update and insert together.
      super.save(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ConfigJiugeEntity> loadAll() {
    final String _sql = "SELECT q71key,q71value FROM ConfigJiugeEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The capacity is taken from getCount, and the getString indexes 0 and 1 follow the SELECT
      // column order.
      final List<ConfigJiugeEntity> _result = new ArrayList<ConfigJiugeEntity>(_cursor.getCount());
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
        final ConfigJiugeEntity _item = new ConfigJiugeEntity(_tmpKey,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement is released whether the loop finishes or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void fillMap(final HashMap<String, String> map) {
    __db.beginTransaction();
    try {
      // On an empty table, for example, this one transaction holds the read and all five default
      // inserts.
      super.fillMap(map);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final ConfigJiugeEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row's id; the base fillMap does not use it.
      final long _result = __insertionAdapterOfConfigJiugeEntity.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final ConfigJiugeEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This is the number of rows changed; the base save inserts when it is below 1.
      final int _total = __updateAdapterOfConfigJiugeEntity.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }
}
