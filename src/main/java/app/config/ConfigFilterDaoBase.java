/*
 * Data access for a one-setting table. save writes only the default_item key, updating its row and
 * inserting one when update changes none. fillMap rebuilds the map from loadAll and adds
 * default_item=0 to both the table and the map when that key is absent.
 */
package app.config;

import androidx.room.Insert;
import androidx.room.Update;

import java.util.HashMap;
import java.util.List;

public abstract class ConfigFilterDaoBase {

    @Insert
    public abstract long insert(ConfigFilterEntity item);

    @Update
    public abstract int update(ConfigFilterEntity item);

    public void save(final ConfigFilterEntity item) {
        // Any other key is ignored; a null key throws NullPointerException.
        if (item.getKey().equals("default_item")) {
            if (update(item) < 1) insert(item);
        }
    }

    public abstract List<ConfigFilterEntity> loadAll();

    public void fillMap(final HashMap<String, String> map) {
        map.clear();
        for (ConfigFilterEntity entity : loadAll()) {
            map.put(entity.getKey(), entity.getValue());
        }
        //Make sure default values are available.
        if (!map.containsKey("default_item")) {
            final ConfigFilterEntity item = new ConfigFilterEntity("default_item", "0");
            insert(item);
            map.put(item.getKey(), item.getValue());
        }
    }
}
