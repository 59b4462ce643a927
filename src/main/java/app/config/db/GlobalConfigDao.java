/*
 * Declares the Room DAO contract for ColorPrefEntry rows: single-row insert and update, a
 * key-based upsert, and loading every row into a map.
 */
package app.config.db;

import androidx.room.Insert;
import androidx.room.Update;

import java.util.HashMap;

public abstract class GlobalConfigDao {

    @Insert
    public abstract long insert(ColorPrefEntry entry); // returns new row id
    @Update
    public abstract int update(ColorPrefEntry entry);  // returns number of rows updated

    public abstract void upsert(ColorPrefEntry entry);

    public abstract void loadAll(HashMap globConfig);
}
