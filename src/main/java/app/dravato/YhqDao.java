/*
 * Declares the OptionItem data-access methods; Room implements the annotated insert, update and
 * delete, which return the new rowid, the changed-row count and nothing, respectively.
 */
package app.dravato;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import java.util.ArrayList;

public abstract class YhqDao {

    abstract public ArrayList getAll();

    abstract public int count();

    @Insert
    abstract public long insert(OptionItem optionItem);

    @Update
    abstract public int update(OptionItem optionItem);

    @Delete
    abstract public void delete(OptionItem optionItem);

}
