/*
 * Asks for confirmation before a delete in the text panel, and shows the dialog only while the
 * shared ControlPanelTextAdapter is enabled. The confirm button goes to a DialogButtonListener with code 3 and
 * this listener, and cancel only closes the dialog.
 */
package app.panel;

import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.common.DialogButtonListener;

public final class TextDeleteDialogListener implements View.OnClickListener {
    public final ControlPanelTextViewHolder owner;

    public TextDeleteDialogListener(final ControlPanelTextViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        final ControlPanelTextAdapter context = this.owner.context;
        if (context.enabled) {
            final AlertDialog show = new AlertDialog.Builder(context.activity).setMessage("\u786e\u8ba4\u5220\u9664?").setPositiveButton("\u786e\u8ba4", new DialogButtonListener(3, this)).setNegativeButton("\u53d6\u6d88", null).show();
            // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE; these buttons
            // exist only after show(), so they have to be tinted after it.
            show.getButton(-1).setTextColor(ContextCompat.getColor(context.activity, 2131034495));
            show.getButton(-2).setTextColor(ContextCompat.getColor(context.activity, 2131034495));
            final Window window = show.getWindow();
            try {
                window.setWindowAnimations(2131821722);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
