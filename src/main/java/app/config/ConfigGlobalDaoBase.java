/*
 * Keeps the table behind ColorPreference rows and a caller's string map aligned for six keys:
 * theme and zdy_color1 through zdy_color5. fillMap empties the map, copies in every stored row,
 * then inserts and records a default for each of the six keys still missing. save upserts only
 * those six keys through update, falling back to insert when no row changed.
 */
package app.config;

import androidx.room.Insert;
import androidx.room.Update;

import java.util.HashMap;
import java.util.List;

public abstract class ConfigGlobalDaoBase {

    @Insert
    public abstract long insert(ColorPreference item);

    @Update
    public abstract int update(ColorPreference item);

    public void save(final ColorPreference item) {
        // A key outside the six is skipped without any write, and a null key throws
        // NullPointerException at the first equals.
        if (item.getKey().equals("theme")||item.getKey().equals("zdy_color1")||item.getKey().equals("zdy_color2")||item.getKey().equals("zdy_color3")||item.getKey().equals("zdy_color4")||item.getKey().equals("zdy_color5")) {
            if (update(item) < 1) insert(item);
        }
    }

    public abstract List<ColorPreference> loadAll();

    public void fillMap(final HashMap<String, String> map) {
        map.clear();
        for (ColorPreference entity : loadAll()) {
            map.put(entity.getKey(), entity.getValue());
        }
        //Make sure default values are available.
        if (!map.containsKey("theme")) {
            final ColorPreference theme = new ColorPreference("theme", "0");
            insert(theme);
            map.put(theme.getKey(), theme.getValue());
        }
        if (!map.containsKey("zdy_color1")) {
            // Each colour default is the string #ffffff. On an empty table one call performs six
            // inserts and leaves the map with theme=0 plus five #ffffff entries.
            final ColorPreference color1 = new ColorPreference("zdy_color1", "#ffffff");
            insert(color1);
            map.put(color1.getKey(), color1.getValue());
        }
        if (!map.containsKey("zdy_color2")) {
            final ColorPreference color2 = new ColorPreference("zdy_color2", "#ffffff");
            insert(color2);
            map.put(color2.getKey(), color2.getValue());
        }
        if (!map.containsKey("zdy_color3")) {
            final ColorPreference color3 = new ColorPreference("zdy_color3", "#ffffff");
            insert(color3);
            map.put(color3.getKey(), color3.getValue());
        }
        if (!map.containsKey("zdy_color4")) {
            final ColorPreference color4 = new ColorPreference("zdy_color4", "#ffffff");
            insert(color4);
            map.put(color4.getKey(), color4.getValue());
        }
        if (!map.containsKey("zdy_color5")) {
            final ColorPreference color5 = new ColorPreference("zdy_color5", "#ffffff");
            insert(color5);
            map.put(color5.getKey(), color5.getValue());
        }
    }
}
