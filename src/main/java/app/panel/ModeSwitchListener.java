/*
 * Reacts to the text layer being switched on or off. It stores the flag in the shared ControlPanelTextAdapter,
 * relabels the second tab, and then either loads the selected text item into the input box or
 * hides the keyboard. In both cases it then rebinds every part of both pages' holders, so the
 * views follow the new flag.
 */
package app.panel;

import android.view.View;

import com.q71.q71imageshome.controlpanel.ControlPanelAtyText;

import overlay.UpdateListener;

public final class ModeSwitchListener implements UpdateListener {
    public final ControlPanelTextViewHolder owner;

    public ModeSwitchListener(final ControlPanelTextViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void update(final boolean enabled) {
        final ControlPanelTextViewHolder normal = this.owner;
        final ControlPanelTextAdapter context = normal.context;
        final ControlPanelAtyText activity = context.activity;
        // Stored first; TextDeleteDialogListener reads this same field to decide whether to open
        // its dialog.
        context.enabled = enabled;
        if (enabled) {
            try {
                activity.tabLayout.getTabAt(1).setText("\u63a7\u5236\u6587\u5b57\u5c42");
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            final ControlPanelTextAdapter state = context;
            final ControlPanelAtyText activity2 = state.activity;
            activity2.inputText.setText(activity2.textView.getTheSelectedItem().text);
            final ControlPanelTextAdapter state2 = state;
            final ControlPanelAtyText activity3 = state2.activity;
            // Puts the cursor after the last character, e.g. a 5-character text gives selection 5.
            activity3.inputText.setSelection(activity3.textView.getTheSelectedItem().text.length());
        }
        else {
            try {
                activity.tabLayout.getTabAt(1).setText("\u63a7\u5236\u56fe\u5c42");
            }
            catch (Exception ex2) {
                ex2.printStackTrace();
            }
            final ControlPanelAtyText activity4 = context.activity;
            try {
                // Hide the soft keyboard when leaving text editing.
                final View currentFocus = activity4.getCurrentFocus();
                if (currentFocus != null) {
                    activity4.inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }
            catch (Exception ex3) {
                ex3.printStackTrace();
            }
        }
        // These rebinds run in both branches, after the flag and the text are in place.
        for (ControlPanelTextViewHolder holder : context.holders) {
            holder.applyIcon();
            holder.applyDrawables();
            holder.applyLayoutImages();
            holder.applyStyleImages();
            holder.applyTextSize();
            holder.applyShapes();
            holder.applyPrimaryColor();
        }
    }
}
