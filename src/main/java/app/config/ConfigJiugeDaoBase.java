/*
 * Holds five settings in the ConfigJiugeEntity table and mirrors them into a caller's map. fillMap
 * clears the map and fills it from loadAll. For each of shoubing_color, shoubing_available,
 * freepan_available, freezoom_available and freerotate_available not yet present, it inserts a
 * default row and adds it to the map. save upserts only those five keys, trying update first and
 * inserting when it reports zero rows.
 */
package app.config;

import androidx.room.Insert;
import androidx.room.Update;

import java.util.HashMap;
import java.util.List;

public abstract class ConfigJiugeDaoBase {

    @Insert
    public abstract long insert(ConfigJiugeEntity item);

    @Update
    public abstract int update(ConfigJiugeEntity item);

    public void save(final ConfigJiugeEntity item) {
        // Keys outside these five are not written, and a null key fails here with
        // NullPointerException.
        if (item.getKey().equals("shoubing_color")||item.getKey().equals("shoubing_available")||item.getKey().equals("freepan_available")||item.getKey().equals("freezoom_available")||item.getKey().equals("freerotate_available")) {
            if (update(item) < 1) insert(item);
        }
    }

    public abstract List<ConfigJiugeEntity> loadAll();

    public void fillMap(final HashMap<String, String> map) {
        map.clear();
        for (ConfigJiugeEntity entity : loadAll()) {
            map.put(entity.getKey(), entity.getValue());
        }
        //Make sure default values are available.
        if (!map.containsKey("shoubing_color")) {
            // shoubing_color defaults to 0 and the other four keys to 1. A stored key keeps its
            // value even when that value is null, because only containsKey is checked.
            final ConfigJiugeEntity shoubingcolor = new ConfigJiugeEntity("shoubing_color", "0");
            insert(shoubingcolor);
            map.put(shoubingcolor.getKey(), shoubingcolor.getValue());
        }
        if (!map.containsKey("shoubing_available")) {
            final ConfigJiugeEntity shoubingavailable = new ConfigJiugeEntity("shoubing_available", "1");
            insert(shoubingavailable);
            map.put(shoubingavailable.getKey(), shoubingavailable.getValue());
        }
        if (!map.containsKey("freepan_available")) {
            final ConfigJiugeEntity freepanavailable = new ConfigJiugeEntity("freepan_available", "1");
            insert(freepanavailable);
            map.put(freepanavailable.getKey(), freepanavailable.getValue());
        }
        if (!map.containsKey("freezoom_available")) {
            final ConfigJiugeEntity freezoomavailable = new ConfigJiugeEntity("freezoom_available", "1");
            insert(freezoomavailable);
            map.put(freezoomavailable.getKey(), freezoomavailable.getValue());
        }
        if (!map.containsKey("freerotate_available")) {
            final ConfigJiugeEntity freerotateavailable = new ConfigJiugeEntity("freerotate_available", "1");
            insert(freerotateavailable);
            map.put(freerotateavailable.getKey(), freerotateavailable.getValue());
        }
    }
}
