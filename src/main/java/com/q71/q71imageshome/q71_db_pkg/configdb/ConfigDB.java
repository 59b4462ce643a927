/*
 * Declares the Room database holding the app's configuration tables for nine entity classes at
 * schema version 1, with one generated DAO accessor per configuration area. getInstance builds a
 * single shared instance on first use; because it is synchronized, concurrent first calls still
 * create only one database.
 */
package com.q71.q71imageshome.q71_db_pkg.configdb;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.config.db.ColorPrefEntry;
import app.config.db.ConfigDao;
import app.config.db.ConfigEntity;
import app.config.db.DefaultItemEntry;
import app.config.db.DoodleConfigDao;
import app.config.db.EditConfigDao;
import app.config.db.EditConfigEntity;
import app.config.db.FeatureConfigDao;
import app.config.db.FilterConfigEntity;
import app.config.db.GlobalConfigDao;
import app.config.db.JiugeConfigDao;
import app.config.db.JiugeConfigEntity;
import app.config.db.MosaicConfigDao;
import app.config.db.MosaicConfigEntity;
import app.config.db.PaintingConfigDao;
import app.config.db.PaintingConfigEntity;
import app.config.db.PasteConfigDao;
import app.config.db.PasteConfigEntity;

@Database(entities = {
        ColorPrefEntry.class,
        EditConfigEntity.class,
        FilterConfigEntity.class,
        DefaultItemEntry.class,
        PasteConfigEntity.class,
        ConfigEntity.class,
        PaintingConfigEntity.class,
        MosaicConfigEntity.class,
        JiugeConfigEntity.class,
}, version = 1)
public abstract class ConfigDB extends RoomDatabase {
    public abstract DoodleConfigDao getDoodleDao();
    public abstract EditConfigDao getEditDao();
    public abstract ConfigDao getFilterDao();
    public abstract GlobalConfigDao getGlobalDao();
    public abstract JiugeConfigDao getJiugeDao();
    public abstract MosaicConfigDao getMosaicDao();
    public abstract PaintingConfigDao getPaintingDao();
    public abstract PasteConfigDao getPasteDao();
    public abstract FeatureConfigDao getTextDao();
    private static ConfigDB instance = null;
    // Only the first call's name matters; later calls return the existing instance whatever name
    // they pass. The application context is used so the database holds no reference to a passed
    // Activity.
    synchronized public static ConfigDB getInstance(Context context, String name) {
        if (instance == null) {
            // allowMainThreadQueries lets DAO calls run on the UI thread. Because addMigrations
            // registers none, any version change makes fallbackToDestructiveMigration drop and
            // recreate the tables, discarding stored configuration.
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
