/*
 * Carries out the yes/no choice from ExitConfirmClickListener's dialog. Mode 0 (yes) posts
 * BackgroundTask 5 and any other mode posts BackgroundTask 6, each run at least 200 ms later on
 * the panel's main looper.
 */
package app.panel;

import android.os.Handler;

import androidx.appcompat.app.AlertDialog;

import action.ActionTask;
import app.task.BackgroundTask;

public final class DelayedDismissCallback extends ActionTask {
    public final AlertDialog dialog;
    public final int mode;
    public final ExitConfirmClickListener owner;

    public DelayedDismissCallback(ExitConfirmClickListener owner, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void execute() {
        switch (mode) {
            case 0:
                new Handler(owner.panel.getMainLooper()).postDelayed(new BackgroundTask(5, this), 200L);
                return;
            default:
                new Handler(owner.panel.getMainLooper()).postDelayed(new BackgroundTask(6, this), 200L);
        }
    }
}
