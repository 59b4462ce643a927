/*
 * Reacts to a dialog closing in one of two ways, fixed by which constructor was used. With a
 * NoticeDialogManager it detaches the download progress bar and, if notices are still queued,
 * schedules follow-up work after 500 ms. With an AuthListener it opens the system image picker,
 * but first requests storage permissions if they are missing and parks the pending pick in
 * AppGlobals.
 */
package app.update.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;

import app.task.TaskRunner;
import app.ui.AppGlobals;

import com.q71.q71imageshome.main.Q71Application;
import com.q71.q71imageshome.main.Q71MainAty;

import launcher.AuthListener;

import app.event.ResultEvent;

import permission.PermissionUtil;

public final class DismissAction implements DialogInterface.OnDismissListener {
    // 0: notice dialog dismissed, 1: pick an image after the dialog closes
    public final int mode;
    /**
     * Holds either a NoticeDialogManager or an AuthListener; onDismiss casts it according to mode,
     * so the two must match.
     */
    public final Object target;
    public final Q71MainAty activity;


    public DismissAction(NoticeDialogManager noticeDialogManager, Q71MainAty mainActivity) {
        this.mode = 0;
        target = noticeDialogManager;
        activity = mainActivity;
    }

    public DismissAction(Q71MainAty mainActivity, AuthListener authListener) {
        this.mode = 1;

        this.activity = mainActivity;
        this.target = authListener;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0:
                NoticeDialogManager noticeDialogManager = (NoticeDialogManager) this.target;
                // With the bar nulled, later progress messages to MessageDispatcher become no-ops
                // instead of updating a closed dialog.
                noticeDialogManager.progressBar = null;
                if (noticeDialogManager.getPendingNotices().size() > 0) {
                    // The queued notices are handed to TaskRunner code 24, half a second after
                    // this dialog has gone.
                    new Handler(Looper.getMainLooper()).postDelayed(new TaskRunner(24, this), 500L);
                    return;
                }
                return;
            // Every non-zero mode takes this path.
            default:
                AuthListener authListener = (AuthListener) this.target;
                if (PermissionUtil.hasPermissions(this.activity, AppGlobals.storagePermissions)) {
                    int none = Q71MainAty.NONE;

                    // Directories are prepared before the picker is launched.
                    Q71Application.initDirectories();
                    Intent intent = new Intent("android.intent.action.PICK",
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    try {
                        // A failure to launch is printed and swallowed, so the user just sees no
                        // picker.
                        authListener.launchIntent(intent);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                // remember the pending pick until the permission result arrives
                AppGlobals.pendingCallback = new ResultEvent(this.activity, authListener);
                // Request code 0 identifies this request when the permission result comes back.
                ActivityCompat.requestPermissions(this.activity, AppGlobals.storagePermissions, 0);
                return;
        }
    }
}
