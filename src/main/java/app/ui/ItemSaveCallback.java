/*
 * Saves the position of an item chosen in a picker as the "default_item" setting. The
 * constructor's kind picks the store: 0 writes through sheetDao and reloads extendedDefaults, and
 * any other value writes through pageDao and reloads defaultItems. Each write and each reload runs
 * in its own Room transaction on the DAO implementation's database.
 */
package app.ui;

import androidx.room.RoomDatabase;

import app.config.db.ConfigDao;
import app.config.db.ConfigDaoImpl;
import app.config.db.ConfigDefaults;
import app.config.db.ConfigEntity2;
import app.config.db.PasteConfigDao;
import app.config.db.PasteConfigDaoImpl;
import app.config.db.PasteConfigEntity;

import java.util.HashMap;

import picker.ItemPickCallback;
import picker.PickedItem;

public final class ItemSaveCallback implements ItemPickCallback {
    private final void clearState() {
    }

    private final void releaseState() {
    }

    /**
     * 0 selects the sheetDao path; every other value, negatives included, selects the pageDao
     * path.
     */
    public final int kind;

    public ItemSaveCallback(int i) {
        this.kind = i;
    }

    @Override
    public final void onCancel() {
        int kind = this.kind;
    }

    @Override
    public final void onItemPicked(PickedItem item) {
        switch (this.kind) {
            case 0:
                PasteConfigDao pasteConfigDao = ConfigDefaults.sheetDao;
                PasteConfigEntity pasteEntry = new PasteConfigEntity("default_item", String.valueOf(item.position));
                // The cast needs sheetDao to be a PasteConfigDaoImpl, since the database and the
                // update and insert calls are reached through that class; any other class throws
                // ClassCastException here.
                PasteConfigDaoImpl pasteConfigDaoImpl = (PasteConfigDaoImpl) pasteConfigDao;
                RoomDatabase sheetDatabase = pasteConfigDaoImpl.database;
                sheetDatabase.beginTransaction();
                // If update or insert throws, setTransactionSuccessful is skipped and
                // endTransaction in the finally block rolls the write back; the exception still
                // propagates, so the reload below never runs.
                try {
                    // update the row, insert it when nothing was updated
                    if (pasteConfigDaoImpl.update(pasteEntry) < 1) {
                        // Example: the first pick at position 3 updates no row, so
                        // ("default_item", "3") is inserted; a later pick at 5 updates that row
                        // and skips the insert.
                        pasteConfigDaoImpl.insert(pasteEntry);
                    }
                    sheetDatabase.setTransactionSuccessful();
                } finally {
                    sheetDatabase.endTransaction();
                }

                // The reload uses a second transaction that starts only after the write has
                // committed, refilling extendedDefaults from the stored rows.
                PasteConfigDao pasteConfigDao2 = ConfigDefaults.sheetDao;
                HashMap extendedDefaults = ConfigDefaults.extendedDefaults;
                PasteConfigDaoImpl pasteConfigDaoImpl2 = (PasteConfigDaoImpl) pasteConfigDao2;
                RoomDatabase sheetDatabase2 = pasteConfigDaoImpl2.database;
                sheetDatabase2.beginTransaction();
                try {
                    PasteConfigDaoImpl.fillMap(pasteConfigDaoImpl2, extendedDefaults);
                    sheetDatabase2.setTransactionSuccessful();
                } finally {
                    sheetDatabase2.endTransaction();
                }

                break;
            default:
                ConfigDao configDao = ConfigDefaults.pageDao;
                final String key = "default_item";
                String valueOf2 = String.valueOf(item.position);
                ConfigEntity2 configEntry = new ConfigEntity2(key, valueOf2);
                // Same cast requirement as above: pageDao must be a ConfigDaoImpl.
                ConfigDaoImpl configDaoImpl = (ConfigDaoImpl) configDao;
                RoomDatabase pageDatabase = configDaoImpl.database;
                pageDatabase.beginTransaction();
                try {
                    // update the row, insert it when nothing was updated
                    if (configDaoImpl.update(configEntry) < 1) {
                        configDaoImpl.insert(configEntry);
                    }
                    pageDatabase.setTransactionSuccessful();
                } finally {
                    pageDatabase.endTransaction();
                }

                // Same reload for the page store, refilling defaultItems.
                ConfigDao configDao2 = ConfigDefaults.pageDao;
                HashMap defaultItems = ConfigDefaults.defaultItems;
                ConfigDaoImpl configDaoImpl2 = (ConfigDaoImpl) configDao2;
                RoomDatabase pageDatabase2 = configDaoImpl2.database;
                pageDatabase2.beginTransaction();
                try {
                    ConfigDaoImpl.fillMap(configDaoImpl2, defaultItems);
                    pageDatabase2.setTransactionSuccessful();
                } finally {
                    pageDatabase2.endTransaction();
                }
                break;
        }
    }
}
