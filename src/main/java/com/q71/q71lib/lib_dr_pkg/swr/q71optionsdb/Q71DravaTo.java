/*
 * The library's Room database: the message-box table (XXHZBEntity, read through MessageDao) and
 * the local coupon table (YHQBEntity, read through YhqDao). One instance per process.
 */
package com.q71.q71lib.lib_dr_pkg.swr.q71optionsdb;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.dravato.MessageDao;
import app.dravato.YhqDao;

public abstract class Q71DravaTo extends RoomDatabase {
    private static Q71DravaTo instance = null;

    public abstract MessageDao messageDao();

    public abstract YhqDao couponDao();

    // The application context keeps no activity alive; the DAO calls of the callers run on the
    // UI thread, so main-thread queries are allowed as in ConfigDB.
    public static synchronized Q71DravaTo getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(),
                    Q71DravaTo.class, "q71optionsdb")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }
}
