/*
 * Asks for confirmation before deleting the selected layer, and does nothing unless the adapter is
 * in a drawing layer. The confirm button goes to a DialogButtonListener with code 1 and this
 * listener.
 */
package app.panel;

import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import app.common.DialogButtonListener;

public final class LayerDeleteDialogListener implements View.OnClickListener {
    public final DoodleSettingsHolder owner;

    public LayerDeleteDialogListener(final DoodleSettingsHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        final DoodleSettingsAdapter adapter = this.owner.adapter;
        if (adapter.isDrawingLayer) {
            final AlertDialog show = new AlertDialog.Builder(adapter.panel).setMessage("\u786e\u8ba4\u5220\u9664?").setPositiveButton("\u786e\u8ba4", new DialogButtonListener(1, this)).setNegativeButton("\u53d6\u6d88", null).show();
            show.getButton(-1).setTextColor(adapter.panel.getResources().getColor(2131034495));
            show.getButton(-2).setTextColor(adapter.panel.getResources().getColor(2131034495));
            final Window window = show.getWindow();
            // If the window or the animation call fails, the error is only logged and the dialog,
            // already shown, stays up.
            try {
                window.setWindowAnimations(2131821722);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
