/*
 * Declares Room insert and update for FilterConfigEntity rows, and loading every row into a map.
 */
package app.config.db;

import androidx.room.Insert;
import androidx.room.Update;

import java.util.HashMap;

public abstract class ConfigDao
{
    @Insert
    public abstract long insert(FilterConfigEntity i);
    @Update
    public abstract int update(FilterConfigEntity i);

    /** Fills the map from every row, adding the default_item row when it is missing. */
    public abstract void loadAll(HashMap localConfig);
}
