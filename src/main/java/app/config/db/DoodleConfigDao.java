/*
 * Declares doodle config access: Room-annotated insert and update of DefaultItemEntry rows, plus
 * upsert and loadAll left to the subclass.
 */
package app.config.db;

import androidx.room.Insert;
import androidx.room.Update;

import java.util.HashMap;

public abstract class DoodleConfigDao
{
    @Insert
    public abstract long insert(DefaultItemEntry i);
    @Update
    public abstract int update(DefaultItemEntry i);

    public abstract void upsert(DefaultItemEntry item);

    public abstract void loadAll(HashMap h);
}
