/*
 * Keeps paste settings as string key/value rows in the ConfigPasteEntity table through Room.
 * Hand-written adapters bind a PasteConfigEntity for insert and update, and getAll rebuilds
 * entities from every row. ensureDefault and seedDefaults run the PasteConfigDaoBase rules, which
 * deal only with the "default_item" key, each inside one transaction. The insert and update calls
 * beneath them open nested transactions, so an exception anywhere rolls back the whole group.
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

public final class PasteConfigDao extends PasteConfigDaoBase {
	private final RoomDatabase database;

	private final EntityInsertionAdapter insertionAdapter;

	private final EntityDeletionOrUpdateAdapter updateAdapter;

	public PasteConfigDao(RoomDatabase database) {
		this.database = database;
		// OR ABORT turns a constraint conflict into an exception instead of a silent replace or
		// skip.
		this.insertionAdapter = new EntityInsertionAdapter(database) {
					@Override
			public String createQuery() {
				return "INSERT OR ABORT INTO `ConfigPasteEntity` (`q71key`,`q71value`) VALUES (?,?)";
			}

					@Override
			public void bind(SupportSQLiteStatement stmt, Object value) {
				bindEntity(stmt, (PasteConfigEntity) value);
			}

					// Null key or value goes in as SQL NULL, since bindString throws on null.
					// Position 1 holds the key and position 2 the value.
					public void bindEntity(SupportSQLiteStatement stmt, PasteConfigEntity value) {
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
		// The WHERE clause uses the entity's own key, so the row keeps its key. An unknown or null
		// key matches nothing and returns 0.
		this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
					@Override
			public String createQuery() {
				return "UPDATE OR ABORT `ConfigPasteEntity` SET `q71key` = ?,`q71value` = ? WHERE `q71key` = ?";
			}

					@Override
			public void bind(SupportSQLiteStatement stmt, Object value) {
				bindEntity(stmt, (PasteConfigEntity) value);
			}

					public void bindEntity(SupportSQLiteStatement stmt, PasteConfigEntity value) {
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
				// The key is bound again for the WHERE clause
				if (value.getKey() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getKey());
				}
			}
		};
	}

	/**
	 * Returns the immutable empty list from Collections, which throws
	 * UnsupportedOperationException on add.
	 */
	public static List emptyList() {
		return Collections.emptyList();
	}

	@Override
	public void ensureDefault(final PasteConfigEntity setting) {
		database.beginTransaction();
		try {
			super.ensureDefault(setting);
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	@Override
	public List getAll() {
		final String sql = "SELECT q71key,q71value FROM ConfigPasteEntity";
		final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
		database.assertNotSuspendingTransaction();
		// Values are read by column position, 0 for the key and 1 for the value, turning NULL into
		// null. An empty table yields an empty, mutable list.
		final Cursor cursor = DBUtil.query(database, statement, false, null);
		try {
			final List result = new ArrayList(cursor.getCount());
			while(cursor.moveToNext()) {
				final String tmpKey;
				if (cursor.isNull(0)) {
					tmpKey = null;
				} else {
					tmpKey = cursor.getString(0);
				}
				final String tmpValue;
				if (cursor.isNull(1)) {
					tmpValue = null;
				} else {
					tmpValue = cursor.getString(1);
				}
				final PasteConfigEntity item = new PasteConfigEntity(tmpKey,tmpValue);
				result.add(item);
			}
			return result;
		} finally {
			// Release happens in finally so the pooled query and the cursor are freed on every
			// path.
			cursor.close();
			statement.release();
		}
	}

	@Override
	public void seedDefaults(HashMap map) {
		database.beginTransaction();
		try {
			super.seedDefaults(map);
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	@Override
	public long insert(final PasteConfigEntity setting) {
		database.assertNotSuspendingTransaction();
		database.beginTransaction();
		try {
			final long _result = insertionAdapter.insertAndReturnId(setting);
			database.setTransactionSuccessful();
			return _result;
		} finally {
			database.endTransaction();
		}
	}

	@Override
	public int update(final PasteConfigEntity setting) {
		database.assertNotSuspendingTransaction();
		database.beginTransaction();
		try {
			final int _total =
			updateAdapter.handle(setting);
			database.setTransactionSuccessful();
			return _total;
		} finally {
			database.endTransaction();
		}
	}
}
