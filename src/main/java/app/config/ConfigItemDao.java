/*
 * Stores six fixed string settings through abstract Room insert, update and getAll methods, and
 * adds two helpers on top. upsertItem writes a value by trying an update and then an insert.
 * loadDefaults copies every stored row into a map, then creates both a database row and a map
 * entry for each of the six keys that is still missing.
 */
package app.config;

import androidx.room.Insert;
import androidx.room.Update;

import java.util.HashMap;
import java.util.List;

/**
 * 手柄颜色、网格线数量与自由平移/缩放/旋转开关的配置 DAO
 */
public abstract class ConfigItemDao {
    @Insert
    public abstract long insert(ConfigEditEntity entity);

    @Update
    public abstract int update(ConfigEditEntity entity);

    public abstract List<ConfigEditEntity> getAll();

    public void upsertItem(ConfigEditEntity entity) {
        // Keys other than these six are ignored without any write. A null key throws
        // NullPointerException from equals.
        if (entity.getKey().equals("shoubing_color")
                || entity.getKey().equals("wanggexian_shuliang")
                || entity.getKey().equals("shoubing_available")
                || entity.getKey().equals("freepan_available")
                || entity.getKey().equals("freezoom_available")
                || entity.getKey().equals("freerotate_available")) {
            // Update runs first and returns 0 when no row has this key. For example, saving
            // wanggexian_shuliang = 3 on a fresh database updates nothing, so the row is inserted.
            if (update(entity) < 1) {
                insert(entity);
            }
        }
    }

    public void loadDefaults(HashMap<String, String> target) {
        // Clearing first means the map holds only database contents. If two rows share a key, the
        // later row wins.
        target.clear();
        for (ConfigEditEntity e : getAll()) {
            target.put(e.getKey(), e.getValue());
        }
            // Each missing key gets its default inserted into the database and mirrored in the
            // map, so the next load finds it stored: shoubing_color 0, wanggexian_shuliang 2, and
            // 1 for the other four.
            if (!target.containsKey("shoubing_color")) {
                ConfigEditEntity entity = new ConfigEditEntity("shoubing_color", "0");
                insert(entity);
                target.put(entity.getKey(), entity.getValue());
            }
            if (!target.containsKey("wanggexian_shuliang")) {
                ConfigEditEntity entity = new ConfigEditEntity("wanggexian_shuliang", "2");
                insert(entity);
                target.put(entity.getKey(), entity.getValue());
            }
            if (!target.containsKey("shoubing_available")) {
                ConfigEditEntity entity = new ConfigEditEntity("shoubing_available", "1");
                insert(entity);
                target.put(entity.getKey(), entity.getValue());
            }
            if (!target.containsKey("freepan_available")) {
                ConfigEditEntity entity = new ConfigEditEntity("freepan_available", "1");
                insert(entity);
                target.put(entity.getKey(), entity.getValue());
            }
            if (!target.containsKey("freezoom_available")) {
                ConfigEditEntity entity = new ConfigEditEntity("freezoom_available", "1");
                insert(entity);
                target.put(entity.getKey(), entity.getValue());
            }
            if (!target.containsKey("freerotate_available")) {
                ConfigEditEntity entity = new ConfigEditEntity("freerotate_available", "1");
                insert(entity);
                target.put(entity.getKey(), entity.getValue());
            }
    }
}
