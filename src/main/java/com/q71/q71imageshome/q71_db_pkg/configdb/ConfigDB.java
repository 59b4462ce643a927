package com.q71.q71imageshome.q71_db_pkg.configdb;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.config.ColorPreference;
import app.config.ConfigBichuDaoBase;
import app.config.ConfigDoodleDao;
import app.config.ConfigFilterDaoBase;
import app.config.ConfigGlobalDaoBase;
import app.config.ConfigItemDao;
import app.config.ConfigJiugeDaoBase;
import app.config.ConfigTextDao;
import app.config.PaintingConfigDaoBase;
import app.config.PasteConfigDaoBase;
import config.TextAttrPref;

import config.DoodleAttrPref;
import config.DoodleGlobalPref;
import config.DoodleTabPref;
import config.ShoubingPref;
import config.TextSizePref;
import config.TextTabPref;
import config.TextWidthPref;

/**
 * Version 1 with no migrations added. Because of fallbackToDestructiveMigration, raising the
 * version wipes and recreates every stored preference table.
 */
@Database(entities = {
        ColorPreference.class,
        DoodleGlobalPref.class,
        DoodleTabPref.class,
        DoodleAttrPref.class,
        TextTabPref.class,
        TextAttrPref.class,
        TextSizePref.class,
        TextWidthPref.class,
        ShoubingPref.class,
}, version = 1)
public abstract class ConfigDB extends RoomDatabase {
    public abstract ConfigDoodleDao getFirstDao();
    public abstract ConfigItemDao getSecondDao();
    public abstract ConfigFilterDaoBase getThirdDao();
    public abstract ConfigGlobalDaoBase getFourthDao();
    public abstract ConfigJiugeDaoBase getFifthDao();
    public abstract ConfigBichuDaoBase getSixthDao();
    public abstract PaintingConfigDaoBase getSeventhDao();
    public abstract PasteConfigDaoBase getEighthDao();
    public abstract ConfigTextDao getNinthDao();
    private static ConfigDB instance = null;
    // Process-wide singleton. Only the first call's name is used; later calls get that same
    // database whatever name they pass. synchronized stops two threads from building two
    // instances.
    synchronized public static ConfigDB getInstance(Context context, String name) {
        if (instance == null) {
            // The application context keeps no activity alive. allowMainThreadQueries lets DAO
            // calls run on the UI thread, where slow queries block it.
            instance = Room.databaseBuilder(context.getApplicationContext(),
                    ConfigDB.class, name)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .addMigrations()
                    .build();
        }
        return instance;
    }
}
