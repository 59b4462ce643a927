/*
 * Routes Handler messages by a mode that is fixed at construction. Mode 0 drives the update
 * dialog's progress bar, which is held by the NoticeDialogManager singleton. Mode 2 shows or hides
 * the View carried in message.obj. Each instance handles only one kind, so a sender must post to a
 * dispatcher created with the matching mode.
 */
package app.update.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;


public final class MessageDispatcher extends Handler {
    // 0: download progress, 2: view visibility
    public final int mode;


    /**
     * Messages are handled on the given looper's thread.
     */
    public MessageDispatcher(Looper looper, int mode) {
        super(looper);
        this.mode = mode;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (this.mode) {
            case 2:
                super.handleMessage(message);
                int what = message.what;
                View view = null;
                // A what of 1001 sets View.VISIBLE (0) and 1002 sets View.GONE (8); any other what
                // is ignored. If obj is not a View, the cast error is printed and view stays null,
                // so nothing changes.
                if (what != 1001) {
                    if (what != 1002) {
                        return;
                    }
                    try {
                        view = (View) message.obj;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    if (view != null) {
                        view.setVisibility(8);
                        return;
                    }
                    return;
                }
                try {
                    view = (View) message.obj;
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                if (view == null) return;
                view.setVisibility(0);
                return;
            case 0:
                super.handleMessage(message);
                int messageWhat = message.what;
                // A what of 1006 carries the progress as an Integer in obj, on the 0 to 100 scale
                // that showNotice sets. A what of 1007 jumps the bar to its max, for example 100.
                // Both are dropped once DismissAction has nulled progressBar.
                if (messageWhat != 1006) {
                    if (messageWhat != 1007) return;
                    if (NoticeDialogManager.getInstance().progressBar == null) return;
                    NoticeDialogManager.getInstance().progressBar.setProgress(NoticeDialogManager.getInstance().progressBar.getMax());
                    return;
                }
                try {
                    int progress = (Integer) message.obj;
                    if (NoticeDialogManager.getInstance().progressBar == null) return;
                    NoticeDialogManager.getInstance().progressBar.setProgress(progress);
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
        }
    }
}
