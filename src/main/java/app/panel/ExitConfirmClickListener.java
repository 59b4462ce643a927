/*
 * Shows a confirmation dialog, built from a data-binding layout, when the user leaves the control
 * panel. Its yes and no views go to DelayedDismissCallback with modes 0 and 1, which act on the
 * choice after a delay.
 */
package app.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.q71.q71imageshome.controlpanel.ControlPanelAty;

import app.binding.AlertConfirmBindingBase;
import app.touch.ButtonTouchListener;
import touch.TouchListeners;

public final class ExitConfirmClickListener implements View.OnClickListener {
    public final ControlPanelAty panel;

    public ExitConfirmClickListener(ControlPanelAty panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        ControlPanelAty aty = panel;
        AlertDialog dialog = new AlertDialog.Builder(aty).create();
        AlertConfirmBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(aty), 2131492904, null, false);
        dialog.setView(binding.getRoot());
        dialog.show();
        Window window = dialog.getWindow();
        window.setWindowAnimations(2131821722);
        window.setBackgroundDrawableResource(2131035316);
        binding.tvInfo.setText("\u56fe\u7247\u8fd8\u672a\u4fdd\u5b58\uff0c\u786e\u8ba4\u8981\u9000\u51fa\u5f53\u524d\u8fdb\u5ea6\u5417\uff1f");
        View yes = binding.llYes;
        // One shared touch listener serves both buttons; the two clicks differ only in the mode
        // passed to DelayedDismissCallback.
        ButtonTouchListener touchListener = TouchListeners.buttonTouchListener;
        yes.setOnTouchListener(touchListener);
        yes.setOnClickListener(new DelayedDismissCallback(this, dialog, 0));
        View no = binding.llNo;
        no.setOnTouchListener(touchListener);
        no.setOnClickListener(new DelayedDismissCallback(this, dialog, 1));
    }
}
