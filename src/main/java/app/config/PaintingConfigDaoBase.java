/*
 * Holds the rules for painting settings on top of the Room queries: ensureDefault writes only two
 * known keys, preferring an update over an insert, and seedDefaults mirrors the table into a map
 * and adds the missing defaults.
 */
package app.config;

import androidx.room.Insert;
import androidx.room.Update;

import java.util.HashMap;
import java.util.List;

public abstract class PaintingConfigDaoBase {
    @Insert
    public abstract long insert(PaintingConfigEntity entity);

    @Update
    public abstract int update(PaintingConfigEntity entity);

    public abstract List getAll();

    // Only the known keys are stored; a row that cannot be updated is inserted
    public void ensureDefault(PaintingConfigEntity entity) {
        // Any other key is skipped. A null key throws NullPointerException from equals.
        if (entity.getKey().equals("bichudaxiao") || entity.getKey().equals("default_item")) {
            if (update(entity) < 1) {
                insert(entity);
            }
        }
    }

    // Loads all rows into the map and inserts the defaults that are missing
    public void seedDefaults(HashMap map) {
        // Clearing first makes the map mirror only the table. On an empty table it ends as
        // bichudaxiao=10 and default_item=0, with two rows inserted.
        map.clear();
        for (PaintingConfigEntity setting : (List<PaintingConfigEntity>) getAll()) {
            // If two rows share a key, the one read later wins in the map.
            map.put(setting.getKey(), setting.getValue());
        }
        if (!map.containsKey("bichudaxiao")) {
            PaintingConfigEntity defaultBrushSizeSetting = new PaintingConfigEntity("bichudaxiao", "10");
            insert(defaultBrushSizeSetting);
            map.put(defaultBrushSizeSetting.getKey(), defaultBrushSizeSetting.getValue());
        }
        if (!map.containsKey("default_item")) {
            PaintingConfigEntity defaultItemSetting = new PaintingConfigEntity("default_item", "0");
            insert(defaultItemSetting);
            map.put(defaultItemSetting.getKey(), defaultItemSetting.getValue());
        }
    }
}
