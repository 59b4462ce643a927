/*
 * Declares the Room DAO contract for FilterConfigEntity rows: single-row insert and update, a key-based
 * upsert, and loading every row into a map.
 */
package app.config.db;

import androidx.room.Insert;
import androidx.room.Update;

import java.util.HashMap;

public abstract class ConfigEntryDao2 {
    @Insert
    public abstract long insert(FilterConfigEntity entry); // returns new row id
    @Update
    public abstract int update(FilterConfigEntity entry);  // returns number of rows updated

    public abstract void upsert(FilterConfigEntity entry);

    public abstract void loadAll(HashMap localConfig);
}
