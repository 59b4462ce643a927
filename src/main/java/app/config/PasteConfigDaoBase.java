package app.config;

import androidx.room.Insert;
import androidx.room.Update;

import java.util.HashMap;
import java.util.List;

public abstract class PasteConfigDaoBase {
    @Insert
    public abstract long insert(PasteConfigEntity entity);

    @Update
    public abstract int update(PasteConfigEntity entity);

    public abstract List getAll();

    // Only the known key is stored; a row that cannot be updated is inserted
    public void ensureDefault(PasteConfigEntity entity) {
        // A null key throws NullPointerException here. Any other key returns without writing
        // anything.
        if (entity.getKey().equals("default_item")) {
            // An update count of 0 means no row holds this key yet.
            if (update(entity) < 1) {
                insert(entity);
            }
        }
    }

    // Loads all rows into the map and inserts the default if it is missing
    public void seedDefaults(HashMap map) {
        // Clearing first drops stale entries. A duplicated key keeps the row read last, and a row
        // with a null value still stops the default.
        map.clear();
        for (PasteConfigEntity setting : (List<PasteConfigEntity>) getAll()) {
            map.put(setting.getKey(), setting.getValue());
        }
        if (!map.containsKey("default_item")) {
            PasteConfigEntity defaultItemSetting = new PasteConfigEntity("default_item", "0");
            insert(defaultItemSetting);
            map.put(defaultItemSetting.getKey(), defaultItemSetting.getValue());
        }
    }
}
