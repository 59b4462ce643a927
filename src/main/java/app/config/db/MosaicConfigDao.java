/*
 * Declares the Room DAO contract for MosaicConfigEntity rows: single-row insert and update, a
 * key-based upsert, and loading every row into a map.
 */
package app.config.db;

import androidx.room.Insert;
import androidx.room.Update;

import java.util.HashMap;

public abstract class MosaicConfigDao {

    @Insert
    public abstract long insert(MosaicConfigEntity entry); // returns new row id
    @Update
    public abstract int update(MosaicConfigEntity entry);  // returns number of rows updated

    public abstract void upsert(MosaicConfigEntity entry);

    public abstract void loadAll(HashMap localConfig);
}
