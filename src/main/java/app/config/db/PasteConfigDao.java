/*
 * Declares only single-row insert and update for PasteConfigEntity rows, with no upsert or load
 * method.
 */
package app.config.db;

import androidx.room.Insert;
import androidx.room.Update;

public abstract class PasteConfigDao {

    @Insert
    public abstract long insert(PasteConfigEntity entry); // returns new row id
    @Update
    public abstract int update(PasteConfigEntity entry);  // returns number of rows updated
}
