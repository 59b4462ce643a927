/*
 * Declares the Room DAO contract for PaintingConfigEntity rows: single-row insert and update, a
 * key-based upsert, and loading every row into a map.
 */
package app.config.db;

import androidx.room.Insert;
import androidx.room.Update;

import java.util.HashMap;

public abstract class PaintingConfigDao {

    @Insert
    public abstract long insert(PaintingConfigEntity entry); // returns new row id
    @Update
    public abstract int update(PaintingConfigEntity entry);  // returns number of rows updated

    public abstract void upsert(PaintingConfigEntity entry);

    public abstract void loadAll(HashMap localConfig);
}
