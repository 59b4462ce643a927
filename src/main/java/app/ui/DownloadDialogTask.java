/*
 * Shows a progress dialog on the about screen and publishes its progress bar through the
 * activity's progressBar field, which DismissHandler clears when the dialog closes. After showing
 * the dialog, it posts a DelayedDialogRunnable, holding this task and the dialog, 150 ms later on
 * the main looper.
 */
package app.ui;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.binding.ProgressInfoBinding;
import app.startup.DelayedDialogRunnable;
import action.ActionTask;
import com.q71.q71imageshome.main.AboutAty;

public final class DownloadDialogTask extends ActionTask {
    public final AboutAty activity;

    public DownloadDialogTask(AboutAty activity) {
        this.activity = activity;
    }

    @Override
    public final void execute() {
        AboutAty aboutAty = activity;
        try {
            AlertDialog dialog = new AlertDialog.Builder(aboutAty).create();
            ProgressInfoBinding binding = (ProgressInfoBinding) DataBindingUtil.inflate(
                LayoutInflater.from(aboutAty), 2131492912, null, false);
            // This field is the only handle other code gets on the bar, and it stays set until the
            // dismiss listener nulls it.
            aboutAty.progressBar = binding.progressBar;
            dialog.setView(binding.getRoot());
            dialog.show();

            Window window = dialog.getWindow();
            window.setWindowAnimations(2131821722);
            window.setBackgroundDrawableResource(2131035316);
            // Touching outside closes the dialog, which fires the dismiss listener set below.
            dialog.setCanceledOnTouchOutside(true);
            binding.infoText.setText("正在下载...");

            dialog.setOnDismissListener(new DismissHandler(0, this));

            new Handler(aboutAty.getMainLooper()).postDelayed(
                new DelayedDialogRunnable(7, this, dialog), 150L);
        } catch (Exception e) {
            // Any failure, such as a null window, is logged, and in that case no delayed runnable
            // is posted.
            e.printStackTrace();
        }
    }
}
