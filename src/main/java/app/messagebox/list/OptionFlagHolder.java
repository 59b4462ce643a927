/*
 * The message box's mark-all-read confirm dialog and the listener that opened it (whose activity the
 * TaskRunner job works on).
 */
package app.messagebox.list;

import androidx.appcompat.app.AlertDialog;

public final class OptionFlagHolder {
    public final MessageBoxClickListener listener;
    public AlertDialog dialog;

    public OptionFlagHolder(MessageBoxClickListener listener) {
        this.listener = listener;
    }
}
