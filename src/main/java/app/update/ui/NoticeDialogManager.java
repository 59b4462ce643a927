/*
 * Shows one update notice dialog at a time and queues further notices while that dialog is
 * visible. getInstance returns the shared manager. showNotice builds the dialog from a DataPair,
 * wires its buttons to CallbackTask, ResultHolder and ActionHandler, and exposes the progress bar
 * that a mode-0 MessageDispatcher updates. When the dialog closes, DismissAction clears the bar
 * and, if notices are queued, schedules follow-up work.
 */
package app.update.ui;

import app.messagebox.list.ActionHandler;

import app.vip.ResultHolder;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.q71.q71imageshome.main.Q71MainAty;

import java.util.TreeSet;

import app.binding.NoticeupdateAlertdialogBinding;

import touch.TouchListeners;

public final class NoticeDialogManager {

    public static NoticeDialogManager instance;
    public AlertDialog dialog = null;
    /**
     * Created lazily by getPendingNotices; it holds notices that arrived while a dialog was
     * showing, and DismissAction checks its size.
     */
    public TreeSet pendingNotices;
    public RoundCornerProgressBar progressBar = null;
    /**
     * Bound to the looper of the thread that first creates the singleton, so progress messages are
     * delivered on that thread.
     */
    public final MessageDispatcher handler = new MessageDispatcher(Looper.myLooper(), 0);

    public static NoticeDialogManager getInstance() {
        // The unsynchronized check skips locking once the instance exists; the inner check stops
        // two racing threads from each creating an instance.
        if (instance == null) {
            synchronized (NoticeDialogManager.class) {
                if (instance == null) {
                    instance = new NoticeDialogManager();
                }
            }
        }
        return instance;
    }

    public final TreeSet getPendingNotices() {
        if (pendingNotices == null) {
            // DataPair has no order of its own: queued notices are ordered by their newest version,
            // one a version.
            pendingNotices = new TreeSet(java.util.Comparator.comparingInt(notice -> ((DataPair) notice).second.versionCode));
        }
        return pendingNotices;
    }

    public final void showNotice(Q71MainAty activity, Object obj) {
        // A new dialog replaces one that is null or no longer showing. If the argument is not a
        // DataPair, the new dialog gets no content and is never shown, though its dismiss listener
        // is still set.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new AlertDialog.Builder(activity).create();
            if (obj instanceof DataPair) {
                DataPair dataPair = (DataPair) obj;
                NoticeupdateAlertdialogBinding downloadDialogBind = DataBindingUtil.inflate(LayoutInflater.from(activity), com.q71.q71lib.R.layout.main___alertdialog_noticeupdate, null, false);
                dialog.show();
                dialog.setContentView(downloadDialogBind.getRoot());
                Window window = dialog.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(attributes);
                window.addFlags(67108864);
                window.setBackgroundDrawableResource(com.q71.q71lib.R.color.transparent);
                window.setWindowAnimations(com.q71.q71lib.R.style.dialog_anim_slide_from_bottom);
                dialog.setCanceledOnTouchOutside(false);
                // Kept so MessageDispatcher can update it; a max of 100 means progress values are
                // expected in the range 0 to 100.
                progressBar = downloadDialogBind.progressBar;
                progressBar.setMax(100.0f);
                progressBar.setProgress(0);
                // The close button dismisses immediately (mode 0), while the delay button below
                // uses mode 1, which defers by 200 ms.
                downloadDialogBind.closeView.setOnClickListener(new CallbackTask(this, 0));


                // Concatenating with an empty string turns a null text into the string "null"
                // instead of throwing.
                String message = dataPair.first.text + "";
                String latestVersion = dataPair.second.text + "";

                downloadDialogBind.messageText.setText(message);
                downloadDialogBind.versionText.setText(latestVersion);

                downloadDialogBind.startView.setOnTouchListener(TouchListeners.pressListener);
                downloadDialogBind.startView.setOnClickListener(new ResultHolder(this, downloadDialogBind, activity, dataPair, 1));

                downloadDialogBind.delayView.setOnTouchListener(TouchListeners.pressListener);
                downloadDialogBind.delayView.setOnClickListener(new CallbackTask(this, 1));


                downloadDialogBind.actionView.setOnTouchListener(TouchListeners.pressListener);
                downloadDialogBind.actionView.setOnClickListener(new ActionHandler(4, this, dataPair));
            }
            // Set on every new dialog, so closing it always nulls progressBar and checks the
            // queue.
            dialog.setOnDismissListener(new DismissAction(this, activity));
            return;
        }
        // a dialog is already showing: queue this notice for later
        getPendingNotices().add(obj);
    }
}
