/*
 * Runs cleanup when a dialog is dismissed, and kind decides how target is cast, so the two must
 * match. Kind 0 expects a DownloadDialogTask and drops the about screen's progress bar reference.
 * Any other value expects a StartupPermissionRunnable and either starts a new canvas or requests
 * the media permissions.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import permission.PermissionUtil;
import com.q71.q71imageshome.main.Q71MainAty;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissHandler(int type, Object reference) {
        this.kind = type;
        this.target = reference;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0:
                ((DownloadDialogTask)target).activity.progressBar = null;
                break;
            default:
                Q71MainAty mainAty = ((StartupPermissionRunnable)target).activity;
                String[] permissions = AppGlobals.mediaPermissions;
                if (PermissionUtil.hasPermissions(mainAty, permissions)) {
                    mainAty.startNewCanvas();
                } else {
                    // Request code 2 identifies this request in the activity's permission result
                    // callback.
                    ActivityCompat.requestPermissions(mainAty, permissions, 2);
                }
                break;
        }
    }
}
