/*
 * Clears cached settings, re-runs setup for one of two variants chosen by action, and then
 * schedules a follow-up UI step. Both branches clear AppGlobals' cached settings, hand a new
 * object to AdInitializer.load, send a refresh message and ask the main activity to check storage.
 * Each then posts a UiTaskRunnable 200 ms later on the held VIPAty's main looper. Action 0 uses
 * AdManager(11) and code 19; any other action uses AdManager(12) and code 20.
 */
package app.ui;

import android.os.Handler;

import androidx.appcompat.app.AlertDialog;

import app.ads.AdInitializer;
import app.ads.AdManager;
import action.ActionTask;
import com.q71.q71imageshome.main.Q71Application;

public final class ClearDataTask extends ActionTask {
    public final int action;
    public final ActivityHolder holder;
    public final AlertDialog dialog;

    public ClearDataTask(ActivityHolder holder, AlertDialog dialog, int action) {
        this.action = action;
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final void execute() {
        switch (action) {
            case 0:
                AppGlobals.clearCachedSettings();
                AdInitializer.getInstance(null).load(new AdManager(11));
                AppGlobals.sendRefreshMessage();
                try {
                    Q71Application.getMainAty().checkStorageSetup();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The runnable receives this task, so it can reach holder and dialog through their
                // public fields.
                new Handler(holder.activity.getMainLooper()).postDelayed(
                    new UiTaskRunnable(19, this), 200L);
                break;
            default:
                AppGlobals.clearCachedSettings();
                AdInitializer.getInstance(null).load(new AdManager(12));
                AppGlobals.sendRefreshMessage();
                try {
                    Q71Application.getMainAty().checkStorageSetup();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                new Handler(holder.activity.getMainLooper()).postDelayed(
                    new UiTaskRunnable(20, this), 200L);
                break;
        }
    }
}
