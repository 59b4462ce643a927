/*
 * Task for the permission screen. Mode 0 posts UiTaskRunnable code 15 after 200 ms; any other mode
 * first disables the agree button and then posts code 16 the same way.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import com.q71.q71imageshome.main.RequestPermissionAty;

import action.ActionTask;

public final class RequestPermissionTask extends ActionTask {
    public final int mode;
    public final RequestPermissionAty activity;

    public RequestPermissionTask(RequestPermissionAty activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        switch (this.mode) {
            case 0:
                new Handler(this.activity.getMainLooper()).postDelayed(new UiTaskRunnable(15, this), 200L);
                break;
            default:
                // Removing the listener and clickability before scheduling stops extra taps during
                // the 200 ms window from running this again.
                this.activity.binding.agreeButton.setOnClickListener(null);
                this.activity.binding.agreeButton.setClickable(false);
                new Handler(Looper.getMainLooper()).postDelayed(new UiTaskRunnable(16, this), 200L);
                break;
        }
    }
}
