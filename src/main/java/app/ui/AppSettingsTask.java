/*
 * Task whose behaviour is picked by mode. Modes 0 to 7 each schedule a UiTaskRunnable on the
 * activity's main looper 200 ms later, passing it a code and this task. Every other mode opens the
 * system app-details settings page for this package and then dismisses the dialog.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;

import com.q71.q71imageshome.main.Q71Application;
import com.q71.q71imageshome.main.Q71MainAty;

import action.ActionTask;
import app.util.AppUtils;

public final class AppSettingsTask extends ActionTask {
    public final int mode;
    public final Q71MainAty activity;
    /**
     * Only the settings-opening modes use this dialog; the delayed modes leave it untouched here.
     */
    public final AlertDialog dialog;

    public AppSettingsTask(Q71MainAty activity, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void execute() {
        switch (this.mode) {
            case 0:
                // Modes 0 to 3 map to codes 4 to 7. The Handler is bound to the main looper, so
                // the runnable runs on the UI thread after the delay, not inside this call.
                new Handler(this.activity.getMainLooper()).postDelayed(new UiTaskRunnable(4, this), 200L);
                break;
            case 1:
                new Handler(this.activity.getMainLooper()).postDelayed(new UiTaskRunnable(5, this), 200L);
                break;
            case 2:
                new Handler(this.activity.getMainLooper()).postDelayed(new UiTaskRunnable(6, this), 200L);
                break;
            case 3:
                new Handler(this.activity.getMainLooper()).postDelayed(new UiTaskRunnable(7, this), 200L);
                break;
            case 4:
                // Modes 4 to 7 map to codes 9 to 12, so code 8 is never sent from this task.
                new Handler(this.activity.getMainLooper()).postDelayed(new UiTaskRunnable(9, this), 200L);
                break;
            case 5:
                new Handler(this.activity.getMainLooper()).postDelayed(new UiTaskRunnable(10, this), 200L);
                break;
            case 6:
                new Handler(this.activity.getMainLooper()).postDelayed(new UiTaskRunnable(11, this), 200L);
                break;
            case 7:
                new Handler(this.activity.getMainLooper()).postDelayed(new UiTaskRunnable(12, this), 200L);
                break;
            case 8: {
                Intent settingsIntent = new Intent();
                // This string is the platform's application-details settings action. A "package:"
                // Uri carrying the app's own package name points it at this app's page.
                settingsIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                settingsIntent.setData(Uri.parse("package:" + Q71Application.getContext().getPackageName()));
                this.activity.startActivity(settingsIntent);
                // The dialog is dismissed only after startActivity returns; if startActivity
                // throws, the dialog stays open.
                AppUtils.dismissDialog(this.dialog);
                break;
            }
            case 9: {
                Intent settingsIntent2 = new Intent();
                settingsIntent2.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                settingsIntent2.setData(Uri.parse("package:" + Q71Application.getContext().getPackageName()));
                this.activity.startActivity(settingsIntent2);
                AppUtils.dismissDialog(this.dialog);
                break;
            }
            case 10: {
                Intent settingsIntent3 = new Intent();
                settingsIntent3.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                settingsIntent3.setData(Uri.parse("package:" + Q71Application.getContext().getPackageName()));
                this.activity.startActivity(settingsIntent3);
                AppUtils.dismissDialog(this.dialog);
                break;
            }
            // Catches mode 11 and any other value, negatives included, so an unexpected mode
            // always opens the settings page.
            default: {
                Intent settingsIntent4 = new Intent();
                settingsIntent4.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                settingsIntent4.setData(Uri.parse("package:" + Q71Application.getContext().getPackageName()));
                this.activity.startActivity(settingsIntent4);
                AppUtils.dismissDialog(this.dialog);
                break;
            }
        }
    }
}
