/*
 * Short messages for the user: a snackbar over a screen or a dialog, or a toast. An instance
 * holds the snackbar it showed so that it can be taken down early.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import popup.PopupManager;

public final class DialogHelper {
    /** Main-thread handler on which messages are shown and taken down. */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public final Snackbar snackbar;

    public DialogHelper(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static DialogHelper show(Activity activity, String message) {
        return showOn(activity.findViewById(android.R.id.content), message);
    }

    public static DialogHelper show(Dialog dialog, String message) {
        return showOn(dialog.getWindow().getDecorView(), message);
    }

    public static DialogHelper showInDialog(Dialog dialog, String message) {
        return show(dialog, message);
    }

    /**
     * A message from a thread that is not the main one and has prepared a looper for it (a network
     * reply): a toast, which lives on that looper and touches no screen's views.
     */
    public static void showMessage(Activity activity, String message) {
        showToast(activity, message);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    private static DialogHelper showOn(View view, String message) {
        Snackbar bar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        bar.show();
        DialogHelper helper = new DialogHelper(bar);
        PopupManager.getInstance().setCurrent(helper);
        return helper;
    }

    public void dismiss() {
        snackbar.dismiss();
    }
}
