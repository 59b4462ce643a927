/*
 * Startup step the main activity runs after a short delay. On API 33 and up with AccessLevel at
 * least 2, it opens a new canvas straight away. Otherwise it needs both legacy storage permissions
 * and either requests them or explains them in a dialog.
 */
package app.ui;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.q71.q71imageshome.main.Q71MainAty;

import app.databinding.SectionBinding;
import dialog.DialogDismissClickListener;
import compat.SdkExtensionCompat;
import permission.PermissionUtil;

public final class StartupPermissionRunnable implements Runnable {
    public final Q71MainAty activity;

    public StartupPermissionRunnable(Q71MainAty activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (Build.VERSION.SDK_INT >= 33 && SdkExtensionCompat.extensionVersion() >= 2) {
            this.activity.startNewCanvas();
            return;
        }

        // 0 is PackageManager.PERMISSION_GRANTED, so both read and write must be held to take this
        // branch.
        if (ContextCompat.checkSelfPermission(this.activity, "android.permission.READ_EXTERNAL_STORAGE") == 0
                && ContextCompat.checkSelfPermission(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            String[] permissions = AppGlobals.mediaPermissions;
            // mediaPermissions holds the same two permissions just checked one by one; request
            // code 2 covers the case where the combined check still fails.
            if (PermissionUtil.hasPermissions(this.activity, permissions)) {
                this.activity.startNewCanvas();
            } else {
                ActivityCompat.requestPermissions(this.activity, permissions, 2);
            }
        } else {
            // Without both permissions nothing is requested here. Instead a dialog is shown, and
            // its dismissal hands off to DismissHandler mode 1 with this runnable.
            AlertDialog dialog = new AlertDialog.Builder(this.activity).create();
            SectionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.activity), 2131492911, null, false);
            dialog.setView(binding.getRoot());
            dialog.show();
            Window window = dialog.getWindow();
            window.setWindowAnimations(2131821722);
            window.setBackgroundDrawableResource(2131035316);
            // The shared layout carries two tip sections; this hides the normal tip and shows the
            // permission tip.
            binding.settingsPanel.setVisibility(View.GONE);
            binding.rationalePanel.setVisibility(View.VISIBLE);
            binding.rationaleOkButton.setOnClickListener(new DialogDismissClickListener(dialog, 6));
            dialog.setOnDismissListener(new DismissHandler(1, this));
        }
    }
}
