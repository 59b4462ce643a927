/*
 * Runs work on the VIP activity. Type 0 hides the included progress bar, and any other type pushes
 * TRUE into the loading subject, whose consumer handles it on the main thread.
 */
package app.vip;

import android.view.View;

public final class ViewTask implements Runnable {
    public final int taskType;
    public final VipBaseActivity activity;

    public ViewTask(VipBaseActivity activity, int type) {
        this.taskType = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                activity.getBinding().includeProgressBar.getRoot().setVisibility(View.GONE);
                return;
            default:
                activity.getLoadingSubject().onNext(Boolean.TRUE);
                return;
        }
    }
}
