/*
 * Supplies the SQL and parameter binding for Room's delete-by-key and full-row update statements
 * across the same tables the inserts use. EntityDeletionOrUpdateAdapter prepares the string from
 * createQuery, then for each entity calls bind and runs the statement, returning how many rows
 * changed. The kind picks the matching pair of branches in both switches: 0 and 2 delete a message
 * or an OptionItem by key, 1 and 3 update them, and every higher kind updates one key/value config
 * table. Updates bind each column in SET order, then bind the key once more for the WHERE clause.
 */
package app.dravato;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.config.db.ColorPrefEntry;
import app.config.db.ConfigEntity;
import app.config.db.FilterConfigEntity;
import app.config.db.DefaultItemEntry;
import app.config.db.EditConfigEntity;
import app.config.db.JiugeConfigEntity;
import app.config.db.MosaicConfigEntity;
import app.config.db.PaintingConfigEntity;
import app.config.db.PasteConfigEntity;

/**
 * Config tables get only an update kind here; this class defines no delete statement for them.
 */
public final class DeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // Selects which delete or update statement this adapter serves
    public final int kind;

    /**
     * kind must name a statement whose bind branch casts to the class of the entities later passed
     * to handle.
     */
    public DeleteOrUpdateAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    /**
     * Room calls this once per entity, after the statement has been prepared from createQuery and
     * before it is executed.
     */
    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Each case ends in return, so control never falls through into another table's cast, and
        // the case numbering has to mirror createQuery exactly.
        switch (this.kind) {
            case 0:
                // A delete needs only the key, so the other fields of the entity are ignored.
                String str = ((MessageEntity) obj).messageId;
                if (str == null) {
                    // A null key binds NULL, and `xxbh` = NULL is never true in SQL, so no row is
                    // deleted and the count is 0.
                    supportSQLiteStatement.bindNull(1);
                    return;
                } else {
                    supportSQLiteStatement.bindString(1, str);
                    return;
                }
            case 1:
                // The update binds all six columns in the same positions the insert uses, then
                // binds the key again at 7.
                MessageEntity messageEntity = (MessageEntity) obj;
                String str2 = messageEntity.messageId;
                if (str2 == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str2);
                }
                String str3 = messageEntity.userName;
                if (str3 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str3);
                }
                // sentTime is bound as a long at 3 and is never NULL, and read is bound at 6 as 1
                // or 0.
                supportSQLiteStatement.bindLong(3, messageEntity.sentTime);
                String str4 = messageEntity.title;
                if (str4 == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, str4);
                }
                String str5 = messageEntity.content;
                if (str5 == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, str5);
                }
                supportSQLiteStatement.bindLong(6, messageEntity.read ? 1L : 0L);
                // The key comes from the same field for both SET and WHERE, so this statement
                // always matches the row by its current key and rewrites that key with the same
                // value; for example, id "5000307" binds both position 1 and position 7 with
                // "5000307".
                String str6 = messageEntity.messageId;
                if (str6 == null) {
                    supportSQLiteStatement.bindNull(7);
                    return;
                } else {
                    supportSQLiteStatement.bindString(7, str6);
                    return;
                }
            case 2:
                // Deleting an OptionItem matches only on jym, so two objects with equal jym delete
                // the same rows.
                String str7 = ((OptionItem) obj).jym;
                if (str7 == null) {
                    supportSQLiteStatement.bindNull(1);
                    return;
                } else {
                    supportSQLiteStatement.bindString(1, str7);
                    return;
                }
            case 3:
                OptionItem optionItem = (OptionItem) obj;
                String str8 = optionItem.jym;
                if (str8 == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str8);
                }
                String str9 = optionItem.yhqlx;
                if (str9 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str9);
                }
                // dqrq and both flags are primitives, so positions 3 to 5 never receive NULL.
                supportSQLiteStatement.bindLong(3, optionItem.dqrq);
                supportSQLiteStatement.bindLong(4, optionItem.hasNotifyJjdq1st ? 1L : 0L);
                supportSQLiteStatement.bindLong(5, optionItem.hasNotifyJjdq2nd ? 1L : 0L);
                // Position 6 repeats jym for the WHERE clause, after the five SET values.
                String str10 = optionItem.jym;
                if (str10 == null) {
                    supportSQLiteStatement.bindNull(6);
                    return;
                } else {
                    supportSQLiteStatement.bindString(6, str10);
                    return;
                }
            case 4:
                // Kinds 4 to 11 and the default share one shape: key at 1, value at 2, key again
                // at 3; for example, key "k" and value "v" bind ("k", "v", "k") and change only
                // rows keyed "k".
                DefaultItemEntry defaultItemEntry = (DefaultItemEntry) obj;
                String str11 = defaultItemEntry.key;
                if (str11 == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str11);
                }
                // The value is the only column whose content really changes, because position 1
                // rewrites the matched key with itself.
                String str12 = defaultItemEntry.value;
                if (str12 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str12);
                }
                String str13 = defaultItemEntry.key;
                // With a null key the WHERE test matches nothing, so handle reports 0 updated rows
                // and no insert takes place.
                if (str13 == null) {
                    supportSQLiteStatement.bindNull(3);
                    return;
                } else {
                    supportSQLiteStatement.bindString(3, str13);
                    return;
                }
            case 5:
                // EditConfigEntity rows update ConfigEditEntity, which is insert kind 3 in
                // InsertAdapter.
                EditConfigEntity editConfigEntity = (EditConfigEntity) obj;
                String str14 = editConfigEntity.key;
                if (str14 == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str14);
                }
                String str15 = editConfigEntity.value;
                if (str15 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str15);
                }
                String str16 = editConfigEntity.key;
                if (str16 == null) {
                    supportSQLiteStatement.bindNull(3);
                    return;
                } else {
                    supportSQLiteStatement.bindString(3, str16);
                    return;
                }
            case 6:
                // FilterConfigEntity rows go to ConfigFilterEntity, which is insert kind 4.
                FilterConfigEntity configEntity2 = (FilterConfigEntity) obj;
                String str17 = configEntity2.key;
                if (str17 == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str17);
                }
                String str18 = configEntity2.value;
                if (str18 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str18);
                }
                String str19 = configEntity2.key;
                if (str19 == null) {
                    supportSQLiteStatement.bindNull(3);
                    return;
                } else {
                    supportSQLiteStatement.bindString(3, str19);
                    return;
                }
            case 7:
                // ColorPrefEntry rows go to ConfigGlobalEntity, which is insert kind 5.
                ColorPrefEntry colorPrefEntry = (ColorPrefEntry) obj;
                String str20 = colorPrefEntry.key;
                if (str20 == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str20);
                }
                String str21 = colorPrefEntry.value;
                if (str21 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str21);
                }
                String str22 = colorPrefEntry.key;
                if (str22 == null) {
                    supportSQLiteStatement.bindNull(3);
                    return;
                } else {
                    supportSQLiteStatement.bindString(3, str22);
                    return;
                }
            case 8:
                // JiugeConfigEntity rows go to ConfigJiugeEntity, which is insert kind 6.
                JiugeConfigEntity jiugeConfigEntity = (JiugeConfigEntity) obj;
                String str23 = jiugeConfigEntity.key;
                if (str23 == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str23);
                }
                String str24 = jiugeConfigEntity.value;
                if (str24 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str24);
                }
                String str25 = jiugeConfigEntity.key;
                if (str25 == null) {
                    supportSQLiteStatement.bindNull(3);
                    return;
                } else {
                    supportSQLiteStatement.bindString(3, str25);
                    return;
                }
            case 9:
                // MosaicConfigEntity rows go to ConfigMosaicEntity, which is insert kind 7.
                MosaicConfigEntity mosaicConfigEntity = (MosaicConfigEntity) obj;
                String str26 = mosaicConfigEntity.key;
                if (str26 == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str26);
                }
                String str27 = mosaicConfigEntity.value;
                if (str27 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str27);
                }
                String str28 = mosaicConfigEntity.key;
                if (str28 == null) {
                    supportSQLiteStatement.bindNull(3);
                    return;
                } else {
                    supportSQLiteStatement.bindString(3, str28);
                    return;
                }
            case 10:
                // PaintingConfigEntity rows go to ConfigPaintingEntity, which is insert kind 8.
                PaintingConfigEntity paintingConfigEntity = (PaintingConfigEntity) obj;
                String str29 = paintingConfigEntity.key;
                if (str29 == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str29);
                }
                String str30 = paintingConfigEntity.value;
                if (str30 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str30);
                }
                String str31 = paintingConfigEntity.key;
                if (str31 == null) {
                    supportSQLiteStatement.bindNull(3);
                    return;
                } else {
                    supportSQLiteStatement.bindString(3, str31);
                    return;
                }
            case 11:
                // PasteConfigEntity rows go to ConfigPasteEntity, which is insert kind 9.
                PasteConfigEntity pasteConfigEntity = (PasteConfigEntity) obj;
                String str32 = pasteConfigEntity.key;
                if (str32 == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str32);
                }
                String str33 = pasteConfigEntity.value;
                if (str33 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str33);
                }
                String str34 = pasteConfigEntity.key;
                if (str34 == null) {
                    supportSQLiteStatement.bindNull(3);
                    return;
                } else {
                    supportSQLiteStatement.bindString(3, str34);
                    return;
                }
            default:
                // Any kind outside 0 to 11 reaches this branch and updates ConfigTextEntity,
                // matching the default SQL.
                ConfigEntity configEntity = (ConfigEntity) obj;
                String str35 = configEntity.key;
                if (str35 == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str35);
                }
                String str36 = configEntity.value;
                if (str36 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str36);
                }
                String str37 = configEntity.key;
                if (str37 == null) {
                    supportSQLiteStatement.bindNull(3);
                    return;
                } else {
                    supportSQLiteStatement.bindString(3, str37);
                    return;
                }
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // Pairs with kind 0 in bind, whose one placeholder takes messageId.
                return "DELETE FROM `XXHZBEntity` WHERE `xxbh` = ?";
            case 1:
                // Seven placeholders: six SET values in insert order, then the key for WHERE,
                // matching bind positions 1 to 7.
                return "UPDATE OR ABORT `XXHZBEntity` SET `xxbh` = ?,`yhm` = ?,`xxjsrqsj` = ?,`xxbt` = ?,`xxnr` = ?,`isRead` = ? WHERE `xxbh` = ?";
            case 2:
                // Pairs with kind 2 in bind, which casts to OptionItem and binds only jym.
                return "DELETE FROM `YHQBEntity` WHERE `jym` = ?";
            case 3:
                // Six placeholders: five SET values, then jym for WHERE, matching the case 3 bind.
                return "UPDATE OR ABORT `YHQBEntity` SET `jym` = ?,`yhqlx` = ?,`dqrq` = ?,`hasNotifyJjdq1st` = ?,`hasNotifyJjdq2nd` = ? WHERE `jym` = ?";
            case 4:
                // From here on each kind is offset by two from InsertAdapter; ConfigDoodleEntity
                // is insert kind 2 but update kind 4, and both cast to DefaultItemEntry.
                return "UPDATE OR ABORT `ConfigDoodleEntity` SET `q71key` = ?,`q71value` = ? WHERE `q71key` = ?";
            case 5:
                return "UPDATE OR ABORT `ConfigEditEntity` SET `q71key` = ?,`q71value` = ? WHERE `q71key` = ?";
            case 6:
                return "UPDATE OR ABORT `ConfigFilterEntity` SET `q71key` = ?,`q71value` = ? WHERE `q71key` = ?";
            case 7:
                return "UPDATE OR ABORT `ConfigGlobalEntity` SET `q71key` = ?,`q71value` = ? WHERE `q71key` = ?";
            case 8:
                return "UPDATE OR ABORT `ConfigJiugeEntity` SET `q71key` = ?,`q71value` = ? WHERE `q71key` = ?";
            case 9:
                return "UPDATE OR ABORT `ConfigMosaicEntity` SET `q71key` = ?,`q71value` = ? WHERE `q71key` = ?";
            case 10:
                return "UPDATE OR ABORT `ConfigPaintingEntity` SET `q71key` = ?,`q71value` = ? WHERE `q71key` = ?";
            case 11:
                return "UPDATE OR ABORT `ConfigPasteEntity` SET `q71key` = ?,`q71value` = ? WHERE `q71key` = ?";
            default:
                // Reached by any kind not listed above, the same kinds that reach the ConfigEntity
                // bind branch.
                return "UPDATE OR ABORT `ConfigTextEntity` SET `q71key` = ?,`q71value` = ? WHERE `q71key` = ?";
        }
    }
}
