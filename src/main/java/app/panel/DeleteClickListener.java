/*
 * Asks for confirmation before a delete in the paste editor. Outside isPasteLayerMode the click
 * does nothing. In layer mode it shows an AlertDialog whose positive button hands off to
 * DialogButtonListener with action 2, while the negative button only dismisses.
 */
package app.panel;

import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.q71.q71imageshome.controlpanel.ControlPanelAtyPaste;

import app.common.DialogButtonListener;

public final class DeleteClickListener implements View.OnClickListener {
    public final ControlPanelAtyPaste panel;

    public DeleteClickListener(ControlPanelAtyPaste panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        ControlPanelAtyPaste aty = panel;
        if (aty.isPasteLayerMode) {
            AlertDialog dialog = new AlertDialog.Builder(aty).setMessage("\u786e\u8ba4\u5220\u9664?").setPositiveButton("\u786e\u8ba4", new DialogButtonListener(2, this)).setNegativeButton("\u53d6\u6d88", null).show();
            // getButton returns the buttons only after show(), so the colouring has to follow it;
            // -1 and -2 are the positive and negative button ids.
            dialog.getButton(-1).setTextColor(ContextCompat.getColor(aty, 2131034495));
            dialog.getButton(-2).setTextColor(ContextCompat.getColor(aty, 2131034495));
            Window window = dialog.getWindow();
            try {
                window.setWindowAnimations(2131821722);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
