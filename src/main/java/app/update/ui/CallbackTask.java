/*
 * Click handler for the notice dialog's buttons. Mode 0 dismisses the owner's dialog at once; any
 * other mode posts a TaskRunner with code 27 to the main thread after 200 ms.
 */
package app.update.ui;

import android.os.Handler;
import android.os.Looper;

import app.task.TaskRunner;

import action.ActionTask;

import app.util.AppUtils;

public final class CallbackTask extends ActionTask {
    public final int mode;
    public final NoticeDialogManager owner;

    public CallbackTask(NoticeDialogManager noticeDialogManager, int n) {
        this.mode = n;
        this.owner = noticeDialogManager;
    }

    @Override
    public final void execute() {
        boolean bl = this.mode != 0;
        if (bl) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new TaskRunner(27, this), 200L);
            return;
        }
        AppUtils.dismissDialog(this.owner.dialog);
    }
}
