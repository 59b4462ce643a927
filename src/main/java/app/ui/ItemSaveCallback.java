/*
 * Saves the position of an item chosen in a picker as the "default_item" setting. The
 * constructor's kind picks the store: 0 writes through sheetDao and reloads extendedDefaults, and
 * any other value writes through pageDao and reloads defaultItems. Each write and each reload runs
 * in its own Room transaction on the DAO implementation's database.
 */
package app.ui;

import androidx.room.RoomDatabase;

import app.config.db.ConfigDao;
import app.config.db.ConfigDefaults;
import app.config.db.FilterConfigEntity;
import app.config.db.PasteConfigDao;
import app.config.db.PasteConfigDaoImpl;
import app.config.db.PasteConfigEntity;
import app.config.db.FilterConfigDao;

import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

public final class ItemSaveCallback implements TabLayout.OnTabSelectedListener {
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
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
    public final void onTabUnselected(TabLayout.Tab tab) {
        int kind = this.kind;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab item) {
        switch (this.kind) {
            case 0:
                PasteConfigDao pasteConfigDao = ConfigDefaults.sheetDao;
                PasteConfigEntity pasteEntry = new PasteConfigEntity("default_item", String.valueOf(item.getPosition()));
                // The cast needs sheetDao to be a PasteConfigDaoImpl, since the database and the
                // update and insert calls are reached through that class; any other class throws
                // ClassCastException here.
                PasteConfigDaoImpl pasteConfigDaoImpl = (PasteConfigDaoImpl) pasteConfigDao;
                RoomDatabase sheetDatabase = pasteConfigDaoImpl.__db;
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
                RoomDatabase sheetDatabase2 = pasteConfigDaoImpl2.__db;
                sheetDatabase2.beginTransaction();
                try {
                    PasteConfigDaoImpl.loadAllWithDefaults(pasteConfigDaoImpl2, extendedDefaults);
                    sheetDatabase2.setTransactionSuccessful();
                } finally {
                    sheetDatabase2.endTransaction();
                }

                break;
            default:
                ConfigDao configDao = ConfigDefaults.pageDao;
                final String key = "default_item";
                String valueOf2 = String.valueOf(item.getPosition());
                FilterConfigEntity configEntry = new FilterConfigEntity(key, valueOf2);
                // Same cast requirement as above: pageDao must be a FilterConfigDao.
                FilterConfigDao configDaoImpl = (FilterConfigDao) configDao;
                RoomDatabase pageDatabase = configDaoImpl.__db;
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
                FilterConfigDao configDaoImpl2 = (FilterConfigDao) configDao2;
                RoomDatabase pageDatabase2 = configDaoImpl2.__db;
                pageDatabase2.beginTransaction();
                try {
                    FilterConfigDao.loadAllWithDefaults(configDaoImpl2, defaultItems);
                    pageDatabase2.setTransactionSuccessful();
                } finally {
                    pageDatabase2.endTransaction();
                }
                break;
        }
    }
}
