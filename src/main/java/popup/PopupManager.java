/*
 * Keeps the message popup (DialogHelper) that is on screen, so that a screen about to be covered
 * by another can take it down.
 */
package popup;

import android.view.View;

import app.dialog.DialogHelper;

public final class PopupManager {
    private static PopupManager instance;

    private DialogHelper current;

    public static synchronized PopupManager getInstance() {
        if (instance == null) {
            instance = new PopupManager();
        }
        return instance;
    }

    public synchronized void setCurrent(DialogHelper helper) {
        current = helper;
    }

    /** Takes down the popup shown over the given screen's view tree, if there is one. */
    public synchronized void dismiss(View root) {
        if (current != null && current.snackbar.getView().getRootView() == root.getRootView()) {
            current.dismiss();
            current = null;
        }
    }
}
