/*
 * Supplies the SQL for three shared DELETE statements chosen by kind: messages for one user name
 * plus those with an empty one, only the read rows among those, or every row of yhqbentity.
 */
package app.dravato;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SharedDeleteStatement extends SharedSQLiteStatement {
    // Selects which delete statement is prepared
    public final int kind;

    public SharedDeleteStatement(RoomDatabase database, int i) {
        super(database);
        this.kind = i;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM xxhzbentity WHERE yhm = ? OR yhm = ''";
            case 1:
                // The parentheses keep the isRead test applied to both user-name alternatives.
                return "DELETE FROM xxhzbentity WHERE isRead == 1 AND (yhm = ? OR yhm ='')";
            default:
                return "DELETE FROM yhqbentity";
        }
    }
}
