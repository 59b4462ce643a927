/*
 * Dialog dismiss listener that checks one permission set chosen by mode and either acts or asks
 * for it. Mode 0 checks the camera alone, mode 1 checks the camera plus both storage permissions,
 * and any other mode checks phone state.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.q71.q71imageshome.main.Q71MainAty;

import permission.PermissionUtil;

public final class PermissionDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final Q71MainAty activity;

    public PermissionDismissListener(Q71MainAty activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        String[] pendingPermissions;
        switch (this.mode) {
            case 0:
                pendingPermissions = AppGlobals.cameraPermissions;
                // When everything is already granted, the camera starts at once. Otherwise request
                // code 4 lets the activity tell this camera-only request apart from mode 1's code
                // 5.
                if (PermissionUtil.hasPermissions(this.activity, pendingPermissions)) {
                    this.activity.launchCamera();
                } else {
                    ActivityCompat.requestPermissions(this.activity, pendingPermissions, 4);
                }
                break;
            case 1:
                pendingPermissions = AppGlobals.cameraStoragePermissions;
                if (PermissionUtil.hasPermissions(this.activity, pendingPermissions)) {
                    this.activity.launchCamera();
                } else {
                    ActivityCompat.requestPermissions(this.activity, pendingPermissions, 5);
                }
                break;
            default:
                // When phone state is already held, nothing further is launched; only a missing
                // permission leads to a request, under code 1.
                pendingPermissions = AppGlobals.phonePermissions;
                if (PermissionUtil.hasPermissions(this.activity, pendingPermissions)) {
                    this.activity.getClass();
                } else {
                    ActivityCompat.requestPermissions(this.activity, pendingPermissions, 1);
                }
                break;
        }
    }
}
