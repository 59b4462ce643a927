/*
 * Runs a job that a dialog announced, a moment after the dialog is up. Kind 7: the about screen's
 * download dialog (target, a DownloadDialogTask) downloads the newest version from its URL into the
 * app's download folder; progress goes to the dialog's progress bar, a finished file is opened and
 * the dialog closes at the end, whatever the outcome.
 */
package app.startup;

import android.app.Dialog;
import android.widget.Toast;

import java.io.File;

import app.common.StringUtils;
import app.network.DownloadListener2;
import app.ui.DownloadDialogTask;
import app.util.AppUtils;

import com.q71.q71imageshome.main.AboutAty;
import com.q71.q71imageshome.main.Q71Application;

public final class DelayedDialogRunnable implements Runnable, DownloadListener2 {
    public final int kind;
    public final Object target;
    public final Dialog dialog;
    private String savePath;

    public DelayedDialogRunnable(int kind, Object target, Dialog dialog) {
        this.kind = kind;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        AboutAty activity = ((DownloadDialogTask) target).activity;
        String url = Q71Application.secondaryHelper.downloadUrl;
        if (url == null || url.isEmpty()) {
            Toast.makeText(activity, "暂无可下载的新版本", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
            return;
        }
        File folder = activity.getExternalFilesDir("download");
        if (folder == null) {
            folder = activity.getFilesDir();
        }
        if (!folder.exists()) {
            folder.mkdirs();
        }
        String name = url.substring(url.lastIndexOf('/') + 1);
        if (name.isEmpty()) {
            name = "update.apk";
        }
        savePath = new File(folder, name).getAbsolutePath();
        AppUtils.httpGet(url, savePath, this);
    }

    @Override
    public void onProgress(final int percent) {
        final AboutAty activity = ((DownloadDialogTask) target).activity;
        activity.handler.post(new Runnable() {
            @Override
            public void run() {
                if (activity.progressBar != null) {
                    activity.progressBar.setProgress(percent);
                }
            }
        });
    }

    @Override
    public void onDownloadComplete() {
        final AboutAty activity = ((DownloadDialogTask) target).activity;
        activity.handler.post(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                try {
                    StringUtils.openFile(activity, new File(savePath));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDownloadFailed() {
        final AboutAty activity = ((DownloadDialogTask) target).activity;
        activity.handler.post(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
