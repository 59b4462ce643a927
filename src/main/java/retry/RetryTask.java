/*
 * The delayed step of a close button: closes the screen of the task that posted it.
 */
package retry;

import app.ui.ActivityCloseTask;

public final class RetryTask implements Runnable {
    public final ActivityCloseTask holder;

    public RetryTask(ActivityCloseTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.finish();
    }
}
