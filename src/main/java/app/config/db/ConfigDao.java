/*
 * Declares only Room insert and update for ConfigEntity2 rows.
 */
package app.config.db;

import androidx.room.Insert;
import androidx.room.Update;

public abstract class ConfigDao
{
    @Insert
    public abstract long insert(ConfigEntity2 i);
    @Update
    public abstract int update(ConfigEntity2 i);
}
