/*
 * The message box's delete-selected confirm dialog and the listener that opened it (whose activity the
 * TaskRunner job works on).
 */
package app.messagebox.list;

import androidx.appcompat.app.AlertDialog;

public final class OptionSelectionHolder {
    public final MessageBoxClickListener listener;
    public AlertDialog dialog;

    public OptionSelectionHolder(MessageBoxClickListener listener) {
        this.listener = listener;
    }
}
