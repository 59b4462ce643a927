/*
 * Task for the theme screen: mode 0 finishes the activity at once, while any other mode posts
 * UiTaskRunnable code 18 to the main looper after 200 ms.
 */
package app.ui;

import android.os.Handler;

import com.q71.q71imageshome.main.ThemeAty;

import action.ActionTask;

public final class ThemeTask extends ActionTask {
    public final int mode;
    public final ThemeAty activity;

    public ThemeTask(ThemeAty activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        switch (this.mode) {
            case 0:
                this.activity.finish();
                break;
            default:
                new Handler(this.activity.getMainLooper()).postDelayed(new UiTaskRunnable(18, this), 200L);
                break;
        }
    }
}
