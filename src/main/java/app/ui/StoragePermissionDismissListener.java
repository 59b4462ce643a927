/*
 * When its dialog closes, copies the file to the gallery if the storage permissions are held.
 * Otherwise it parks the activity, dialog and file in AppGlobals.pendingPermissionRequest and
 * requests the permissions.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.q71.q71imageshome.main.Q71MainAty;

import java.io.File;

import app.main.ActionHolder;
import permission.PermissionUtil;

public final class StoragePermissionDismissListener implements DialogInterface.OnDismissListener {
    public final Q71MainAty activity;
    public final AlertDialog dialog;
    public final File file;

    public StoragePermissionDismissListener(Q71MainAty activity, AlertDialog dialog, File file) {
        this.activity = activity;
        this.dialog = dialog;
        this.file = file;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Q71MainAty q71MainAty = this.activity;
        String[] pendingPermissions = AppGlobals.storageRequestPermissions;
        if (PermissionUtil.hasPermissions(q71MainAty, pendingPermissions)) {
            q71MainAty.copyImageToGallery(this.dialog, this.file);
        } else {
            ActionHolder actionHolder = new ActionHolder(q71MainAty, this.dialog, this.file);
            // The holder is stored before the request because requestPermissions returns at once.
            // The outcome arrives later through the activity's result callback under request code
            // 3.
            AppGlobals.pendingPermissionRequest = actionHolder;
            ActivityCompat.requestPermissions(q71MainAty, pendingPermissions, 3);
        }
    }
}
