/*
 * Binds entity objects into Room INSERT statements for eleven tables, with one adapter instance
 * per table. Room's EntityInsertionAdapter asks createQuery for the SQL, prepares it once, and
 * then calls bind with each entity before executing it. The kind given to the constructor picks
 * both the SQL and the bind branch, so the two switches must stay in step. Each bind position is
 * the 1-based index of a ? in the VALUES list, so the bind order must match the column order of
 * the matching query.
 */
package app.dravato;

import androidx.room.EntityInsertionAdapter;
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

public final class InsertAdapter extends EntityInsertionAdapter {
    // Selects which entity table this adapter inserts into
    public final int kind;

    /**
     * kind is final because the base class reuses the statement it prepared from createQuery, so
     * the SQL and the bind branch picked here must agree for the adapter's whole life.
     */
    public InsertAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Each case casts obj to the class its table expects, so an entity of another class throws
        // ClassCastException; for example, an OptionItem passed to a kind 0 adapter fails here.
        switch (this.kind) {
            case 0:
                MessageEntity messageEntity = (MessageEntity) obj;
                String str = messageEntity.messageId;
                // A null String is bound with bindNull because bindString takes only non-null
                // values, and the column then stores SQL NULL.
                if (str == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str);
                }
                String str2 = messageEntity.userName;
                if (str2 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str2);
                }
                // sentTime is a primitive long, so it is always bound as a number and defaults to
                // 0 rather than NULL.
                supportSQLiteStatement.bindLong(3, messageEntity.sentTime);
                String str3 = messageEntity.title;
                if (str3 == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, str3);
                }
                String str4 = messageEntity.content;
                if (str4 == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, str4);
                }
                // The flag is stored as 1 or 0, and MessageDao_Impl.getMessages turns it back into
                // a boolean with getInt(5) != 0.
                supportSQLiteStatement.bindLong(6, messageEntity.read ? 1L : 0L);
                return;
            case 1:
                // OptionItem fills five placeholders: jym and yhqlx as nullable strings at 1 and
                // 2, and dqrq as a long at 3.
                OptionItem optionItem = (OptionItem) obj;
                String str5 = optionItem.jym;
                if (str5 == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str5);
                }
                String str6 = optionItem.yhqlx;
                if (str6 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str6);
                }
                supportSQLiteStatement.bindLong(3, optionItem.dqrq);
                // The two notification flags go to positions 4 and 5 as 1 or 0, the same encoding
                // as the message read flag.
                supportSQLiteStatement.bindLong(4, optionItem.hasNotifyJjdq1st ? 1L : 0L);
                supportSQLiteStatement.bindLong(5, optionItem.hasNotifyJjdq2nd ? 1L : 0L);
                return;
            case 2:
                // Kinds 2 to 9 and the default bind the same two columns, key at 1 and value at 2,
                // and differ only in the class they cast to; for example, a DefaultItemEntry with
                // key "k" and a null value binds ("k", NULL).
                DefaultItemEntry defaultItemEntry = (DefaultItemEntry) obj;
                String str7 = defaultItemEntry.key;
                if (str7 == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str7);
                }
                String str8 = defaultItemEntry.value;
                if (str8 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str8);
                }
                // Returning right after binding keeps a case from falling through into the next
                // table's cast.
                return;
            case 3:
                EditConfigEntity editConfigEntity = (EditConfigEntity) obj;
                String str9 = editConfigEntity.key;
                if (str9 == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str9);
                }
                String str10 = editConfigEntity.value;
                if (str10 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str10);
                }
                return;
            case 4:
                FilterConfigEntity configEntity22 = (FilterConfigEntity) obj;
                String str11 = configEntity22.key;
                if (str11 == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str11);
                }
                String str12 = configEntity22.value;
                if (str12 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str12);
                }
                return;
            case 5:
                ColorPrefEntry colorPrefEntry = (ColorPrefEntry) obj;
                String str13 = colorPrefEntry.key;
                if (str13 == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str13);
                }
                String str14 = colorPrefEntry.value;
                if (str14 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str14);
                }
                return;
            case 6:
                JiugeConfigEntity jiugeConfigEntity = (JiugeConfigEntity) obj;
                String str15 = jiugeConfigEntity.key;
                if (str15 == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str15);
                }
                String str16 = jiugeConfigEntity.value;
                if (str16 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str16);
                }
                return;
            case 7:
                MosaicConfigEntity mosaicConfigEntity = (MosaicConfigEntity) obj;
                String str17 = mosaicConfigEntity.key;
                if (str17 == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str17);
                }
                String str18 = mosaicConfigEntity.value;
                if (str18 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str18);
                }
                return;
            case 8:
                PaintingConfigEntity paintingConfigEntity = (PaintingConfigEntity) obj;
                String str19 = paintingConfigEntity.key;
                if (str19 == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str19);
                }
                String str20 = paintingConfigEntity.value;
                if (str20 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str20);
                }
                return;
            case 9:
                PasteConfigEntity pasteConfigEntity = (PasteConfigEntity) obj;
                String str21 = pasteConfigEntity.key;
                if (str21 == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str21);
                }
                String str22 = pasteConfigEntity.value;
                if (str22 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str22);
                }
                return;
            default:
                // Every kind outside 0 to 9, negative ones included, lands here, so such an
                // adapter must be given ConfigEntity objects to match the ConfigTextEntity query.
                ConfigEntity configEntity = (ConfigEntity) obj;
                String str23 = configEntity.key;
                if (str23 == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, str23);
                }
                String str24 = configEntity.value;
                if (str24 == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str24);
                    return;
                }
                return;
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // Column order fixes the bind mapping: 1 messageId, 2 userName, 3 sentTime, 4
                // title, 5 content, 6 read.
                return "INSERT OR ABORT INTO `XXHZBEntity` (`xxbh`,`yhm`,`xxjsrqsj`,`xxbt`,`xxnr`,`isRead`) VALUES (?,?,?,?,?,?)";
            case 1:
                // Columns 1 to 5 take jym, yhqlx, dqrq and the two notification flags, in that
                // order.
                return "INSERT OR ABORT INTO `YHQBEntity` (`jym`,`yhqlx`,`dqrq`,`hasNotifyJjdq1st`,`hasNotifyJjdq2nd`) VALUES (?,?,?,?,?)";
            case 2:
                // Config kinds 2 to 9 here correspond to kinds 4 to 11 in DeleteOrUpdateAdapter,
                // which puts two delete statements first; for example, ConfigDoodleEntity is
                // insert kind 2 but update kind 4.
                return "INSERT OR ABORT INTO `ConfigDoodleEntity` (`q71key`,`q71value`) VALUES (?,?)";
            case 3:
                return "INSERT OR ABORT INTO `ConfigEditEntity` (`q71key`,`q71value`) VALUES (?,?)";
            case 4:
                return "INSERT OR ABORT INTO `ConfigFilterEntity` (`q71key`,`q71value`) VALUES (?,?)";
            case 5:
                return "INSERT OR ABORT INTO `ConfigGlobalEntity` (`q71key`,`q71value`) VALUES (?,?)";
            case 6:
                return "INSERT OR ABORT INTO `ConfigJiugeEntity` (`q71key`,`q71value`) VALUES (?,?)";
            case 7:
                return "INSERT OR ABORT INTO `ConfigMosaicEntity` (`q71key`,`q71value`) VALUES (?,?)";
            case 8:
                return "INSERT OR ABORT INTO `ConfigPaintingEntity` (`q71key`,`q71value`) VALUES (?,?)";
            case 9:
                return "INSERT OR ABORT INTO `ConfigPasteEntity` (`q71key`,`q71value`) VALUES (?,?)";
            default:
                // The default SQL pairs with the default bind branch, so both ConfigTextEntity
                // paths are reached by the same out-of-range kinds.
                return "INSERT OR ABORT INTO `ConfigTextEntity` (`q71key`,`q71value`) VALUES (?,?)";
        }
    }
}
