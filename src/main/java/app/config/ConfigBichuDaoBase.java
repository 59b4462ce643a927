/*
 * Keeps a key/value settings table and a caller's string map in step for two keys, bichudaxiao and
 * default_item. fillMap rebuilds the map from loadAll and inserts a default row for each key still
 * missing. save upserts only those keys by calling update first and inserting when no row changed.
 */
package app.config;

import androidx.room.Insert;
import androidx.room.Update;

import java.util.HashMap;
import java.util.List;

public abstract class ConfigBichuDaoBase {

    @Insert
    public abstract long insert(ConfigBichuEntity item);

    @Update
    public abstract int update(ConfigBichuEntity item);

    public void save(final ConfigBichuEntity item) {
        // Any other key is dropped without a write, and a null key throws NullPointerException
        // here.
        if (item.getKey().equals("bichudaxiao")||item.getKey().equals("default_item")) {
            if (update(item) < 1) insert(item);
        }
    }

    public abstract List<ConfigBichuEntity> loadAll();

    public void fillMap(final HashMap<String, String> map) {
        map.clear();
        for (ConfigBichuEntity entity : loadAll()) {
            map.put(entity.getKey(), entity.getValue());
        }
        //Make sure default values are available.
        if (!map.containsKey("bichudaxiao")) {
            // On an empty table one call leaves the map as bichudaxiao=10 and default_item=1 and
            // inserts both rows; a later call finds both and inserts nothing.
            final ConfigBichuEntity bichudaxiao = new ConfigBichuEntity("bichudaxiao", "10");
            insert(bichudaxiao);
            map.put(bichudaxiao.getKey(), bichudaxiao.getValue());
        }
        if (!map.containsKey("default_item")) {
            final ConfigBichuEntity defaultitem = new ConfigBichuEntity("default_item", "1");
            insert(defaultitem);
            map.put(defaultitem.getKey(), defaultitem.getValue());
        }
    }
}
