/*
 * Copies every change in the text input onto the selected item of the panel's textView and
 * redraws; with no selected item, typing changes nothing on the canvas.
 */
package app.panel;

import android.text.Editable;
import android.text.TextWatcher;

import com.q71.q71imageshome.controlpanel.ControlPanelAtyText;

public final class TextInputWatcher implements TextWatcher {
    public final ControlPanelAtyText panel;

    public TextInputWatcher(ControlPanelAtyText panel) {
        this.panel = panel;
    }

    @Override
    public final void afterTextChanged(Editable aEds) {}

    @Override
    public final void beforeTextChanged(CharSequence aCs, int aStart, int aCount, int aAfter) {}

    @Override
    public final void onTextChanged(CharSequence aCs, int aStart, int aBefore, int aCount) {
        ControlPanelAtyText aty = panel;
        if (aty.textView.getTheSelectedItem() != null) {
            // The whole current text replaces the item's text, not just the changed range.
            aty.textView.getTheSelectedItem().setText(aCs.toString());
            aty.textView.invalidate();
        }
    }
}
