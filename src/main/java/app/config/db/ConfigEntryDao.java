/*
 * Reads and writes rows of the config table through Room for seven text-attribute keys. insert and
 * update each run one adapter call inside their own transaction. upsert and loadAll open an outer
 * transaction and call the static helpers, which call insert and update again, so those run nested
 * and commit or roll back with the outer one. loadConfigMap fills a caller's map from every row,
 * then writes a default row for each of the seven keys it did not find.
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

public final class ConfigEntryDao extends FeatureConfigDao {
    public final RoomDatabase database;
    public final InsertAdapter insertionAdapter;
    public final DeleteOrUpdateAdapter updateAdapter;

    public ConfigEntryDao(ConfigDB database) {
        this.database = database;
        this.insertionAdapter = new InsertAdapter(database, 10);
        this.updateAdapter = new DeleteOrUpdateAdapter(database, 12);
    }

    @Override
    public long insert(final ConfigEntity entity) {
        // Room first asserts this is not inside a suspending transaction; if the adapter then
        // throws, endTransaction runs without setTransactionSuccessful and the insert is rolled
        // back.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            final long insertAndReturnId = this.insertionAdapter.insertAndReturnId(entity);
            this.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int update(final ConfigEntity entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The returned count is what updateOrInsert tests: below 1 it inserts instead.
            final int handle = this.updateAdapter.handle(entity);
            this.database.setTransactionSuccessful();
            return handle;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void upsert(final ConfigEntity configEntity) {
        // The update and the possible insert share this one transaction and commit together; the
        // begin/end pairs inside insert and update nest within it.
        this.database.beginTransaction();
        try {
            updateOrInsert(this, configEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    // 只处理文本属性的键：先更新，没有更新到行时再插入
    public static void updateOrInsert(final ConfigEntryDao configEntryDao, final ConfigEntity configEntity) {
        final String key = configEntity.key;
        // Any other key returns without writing anything, and a null key throws
        // NullPointerException here. Example: for "pre_attr_zihao" with no row yet, update returns
        // 0, so insert adds the row.
        if (key.equals("pre_attr_color") || key.equals("pre_attr_zihao") || key.equals("pre_attr_ziti") || key.equals("pre_attr_cuti") || key.equals("pre_attr_xieti") || key.equals("pre_attr_xiahuaxian") || key.equals("pre_attr_shanchuxian")) {
            if (configEntryDao.update(configEntity) < 1L) {
                configEntryDao.insert(configEntity);
            }
        }
    }

    // 读取全部配置到 map，缺少的键写入缺省值
    public static void loadConfigMap(final ConfigEntryDao configEntryDao, final HashMap map) {
        // The map is emptied before the query, so if the query throws, the caller is left with an
        // empty map.
        map.clear();
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT q71key,q71value FROM ConfigTextEntity", 0);
        final RoomDatabase database = configEntryDao.database;
        database.assertNotSuspendingTransaction();
        // The cursor is closed and the query object released in finally, even when reading fails,
        // before any insert below runs.
        final Cursor query = DBUtil.query(database, acquire, false, null);
        final ArrayList list;
        try {
            list = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string;
                // A NULL column becomes a null key or value in the entity, not an empty string.
                if (query.isNull(0)) {
                    string =null;
                } else {
                    string=query.getString(0);
                }
                String string2;
                if (query.isNull(1)) {
                    string2 =null;
                } else {
                    string2=query.getString(1);
                }
                list.add(new ConfigEntity(string,string2));
            }
        } finally {
            query.close();
            acquire.release();
        }
        final int size = list.size();
        int i = 0;
        while (i < size) {
            final Object value = list.get(i);
            ++i;
            final ConfigEntity configEntity = (ConfigEntity) value;
            // If two rows share a key, the later row's value wins.
            map.put(configEntity.key,configEntity.value);
        }
        // containsKey counts a key stored with a null value as present, so no default is written
        // for it. Each absent key gets both a database row and a map entry, and these defaults
        // match the fallbacks of ConfigDefaults' preAttr getters, so keep them in step.
        if (!map.containsKey("pre_attr_color")) {
            configEntryDao.insert(new ConfigEntity("pre_attr_color","#000000"));
            map.put("pre_attr_color","#000000");
        }
        if (!map.containsKey("pre_attr_zihao")) {
            configEntryDao.insert(new ConfigEntity("pre_attr_zihao","20"));
            map.put("pre_attr_zihao","20");
        }
        if (!map.containsKey("pre_attr_ziti")) {
            configEntryDao.insert(new ConfigEntity("pre_attr_ziti","0"));
            map.put("pre_attr_ziti","0");
        }
        if (!map.containsKey("pre_attr_cuti")) {
            configEntryDao.insert(new ConfigEntity("pre_attr_cuti","0"));
            map.put("pre_attr_cuti","0");
        }
        if (!map.containsKey("pre_attr_xieti")) {
            configEntryDao.insert(new ConfigEntity("pre_attr_xieti","0"));
            map.put("pre_attr_xieti","0");
        }
        if (!map.containsKey("pre_attr_xiahuaxian")) {
            configEntryDao.insert(new ConfigEntity("pre_attr_xiahuaxian","0"));
            map.put("pre_attr_xiahuaxian","0");
        }
        if (!map.containsKey("pre_attr_shanchuxian")) {
            configEntryDao.insert(new ConfigEntity("pre_attr_shanchuxian","0"));
            map.put("pre_attr_shanchuxian","0");
        }
    }

    @Override
    public final void loadAll(final HashMap map) {
        final RoomDatabase database = this.database;
        database.beginTransaction();
        try {
            loadConfigMap(this, map);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
