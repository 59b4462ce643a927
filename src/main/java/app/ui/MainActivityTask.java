/*
 * Task for the main activity, chosen by mode. It schedules the startup permission check, opens
 * KhfwAty, posts UiTaskRunnable codes 8, 13 or 14 after short delays, or plays the intro
 * animation.
 */
package app.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.q71.q71imageshome.main.Q71MainAty;
import com.q71.q71lib.khfw_pkg.KhfwAty;

import action.ActionTask;

public final class MainActivityTask extends ActionTask {
    public final int mode;
    public final Q71MainAty activity;

    public MainActivityTask(Q71MainAty activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        switch (this.mode) {
            case 0:
                Looper mainLooper = this.activity.getMainLooper();
                Handler handler = new Handler(mainLooper);
                Q71MainAty q71MainAty = this.activity;
                StartupPermissionRunnable task = new StartupPermissionRunnable(q71MainAty);
                // The 120 ms delay makes the check run on a later main-thread pass, not inside
                // execute().
                handler.postDelayed(task, 120L);
                break;
            case 1:
                this.activity.startActivity(new Intent(this.activity, KhfwAty.class));
                break;
            case 2:
                new Handler(this.activity.getMainLooper()).postDelayed(new UiTaskRunnable(8, this), 120L);
                break;
            case 3:
                new Handler(this.activity.getMainLooper()).postDelayed(new UiTaskRunnable(13, this), 200L);
                break;
            case 4:
                // Looper.getMainLooper() is the same application main looper the activity returns,
                // so this also posts to the UI thread.
                new Handler(Looper.getMainLooper()).postDelayed(new UiTaskRunnable(14, this), 120L);
                break;
            // Any mode from 5 up, or any negative mode, plays the intro animation.
            default:
                this.activity.playIntroAnimation();
                break;
        }
    }
}
