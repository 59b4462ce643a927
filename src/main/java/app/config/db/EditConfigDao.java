/*
 * Declares edit config access: Room-annotated insert and update of EditConfigEntity rows, plus
 * upsert and loadAll left to the subclass.
 */
package app.config.db;

import androidx.room.Insert;
import androidx.room.Update;

import java.util.HashMap;

public abstract class EditConfigDao
{
	@Insert
    public abstract long insert(EditConfigEntity i);
    @Update
    public abstract int update(EditConfigEntity i);

    public abstract void upsert(EditConfigEntity item);

    public abstract void loadAll(HashMap h);
}
