/*
 * Declares the Room DAO contract for the text-attribute rows of ConfigTextEntity: single-row
 * insert and update, a key-based upsert, and loading every row into a map. ConfigEntryDao
 * implements it.
 */
package app.config.db;

import androidx.room.Insert;
import androidx.room.Update;

import java.util.HashMap;

public abstract class FeatureConfigDao {
    @Insert
    public abstract long insert(ConfigEntity entry); // returns new row id
    @Update
    public abstract int update(ConfigEntity entry);  // returns number of rows updated

    public abstract void upsert(ConfigEntity entry);

    public abstract void loadAll(HashMap localConfig);
}
