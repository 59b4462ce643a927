/*
 * Declares single-row insert and update for PasteConfigEntity rows and loading every row into a
 * map, with no upsert.
 */
package app.config.db;

import androidx.room.Insert;
import androidx.room.Update;

import java.util.HashMap;

public abstract class PasteConfigDao {

    @Insert
    public abstract long insert(PasteConfigEntity entry); // returns new row id
    @Update
    public abstract int update(PasteConfigEntity entry);  // returns number of rows updated

    /** Fills the map from every row, adding the default_item row when it is missing. */
    public abstract void loadAll(HashMap localConfig);
}
