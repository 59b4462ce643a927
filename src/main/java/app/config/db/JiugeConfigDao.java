/*
 * Declares the Room DAO contract for JiugeConfigEntity rows: single-row insert and update, a
 * key-based upsert, and loading every row into a map.
 */
package app.config.db;

import androidx.room.Insert;
import androidx.room.Update;

import java.util.HashMap;

public abstract class JiugeConfigDao {

    @Insert
    public abstract long insert(JiugeConfigEntity entry); // returns new row id
    @Update
    public abstract int update(JiugeConfigEntity entry);  // returns number of rows updated

    public abstract void upsert(JiugeConfigEntity entry);

    public abstract void loadAll(HashMap localConfig);
}
