/*
 * Room implementation of ConfigGlobalDaoBase that stores ColorPreference objects in the
 * ConfigGlobalEntity table as q71key/q71value string pairs. save and fillMap run the base class's
 * read, update and insert steps inside one transaction, so fillMap's default inserts, up to six of
 * them, commit together. insert, update and loadAll each prepare their SQL against the shared
 * __db.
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

public final class ConfigGlobalDao extends ConfigGlobalDaoBase {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ColorPreference> __insertionAdapterOfColorPreference;

  private final EntityDeletionOrUpdateAdapter<ColorPreference> __updateAdapterOfColorPreference;

  public ConfigGlobalDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfColorPreference = new EntityInsertionAdapter<ColorPreference>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT turns a constraint conflict into an exception for this statement alone.
        return "INSERT OR ABORT INTO `ConfigGlobalEntity` (`q71key`,`q71value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ColorPreference value) {
        // getKey binds to parameter 1 and getValue to parameter 2, and bindNull is used for null
        // fields.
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
    this.__updateAdapterOfColorPreference = new EntityDeletionOrUpdateAdapter<ColorPreference>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 and 3 both take getKey(), so the WHERE clause picks the row by key and the
        // SET leaves that key unchanged. A null key matches nothing, so handle returns 0 and save
        // falls through to insert.
        return "UPDATE OR ABORT `ConfigGlobalEntity` SET `q71key` = ?,`q71value` = ? WHERE `q71key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ColorPreference value) {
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
   * The list is empty because both columns bind and read as plain strings.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void save(final ColorPreference item) {
    // The commit happens only after super.save returns; an exception there makes endTransaction
    // roll back.
    __db.beginTransaction();
    try {
      super.save(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ColorPreference> loadAll() {
    final String _sql = "SELECT q71key,q71value FROM ConfigGlobalEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are read by position, 0 for q71key and 1 for q71value, in the order of the SELECT.
      final List<ColorPreference> _result = new ArrayList<ColorPreference>(_cursor.getCount());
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
        final ColorPreference _item = new ColorPreference(_tmpKey,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The finally block frees the cursor and returns the acquired query to Room's pool even if
      // reading fails.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void fillMap(final HashMap<String, String> map) {
    __db.beginTransaction();
    try {
      // Reading all rows and inserting missing defaults share this transaction; on an empty table,
      // for example, all six default inserts commit at once.
      super.fillMap(map);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final ColorPreference item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This is the row id of the inserted row; the base fillMap and save ignore it.
      final long _result = __insertionAdapterOfColorPreference.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final ColorPreference item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This is the number of rows affected by the UPDATE, which is 0 when the key has no row;
      // save uses that to decide on an insert.
      final int _total = __updateAdapterOfColorPreference.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }
}
