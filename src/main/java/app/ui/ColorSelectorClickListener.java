/*
 * Handles taps on the color selector screen, with one instance per control and the constructor's
 * action number choosing the branch in onClick. Most branches load a color into
 * owner.currentColor, either from a saved custom slot string parsed with Color.parseColor or from
 * a color resource, then repaint the current-color swatch and re-seed the picker with that color.
 * The other branches copy the current color into owner.previousColor or back, open the help
 * screen, or close the activity with or without returning the color. All state lives on the owner
 * activity, so every listener built for the same owner reads and writes the same currentColor and
 * previousColor.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import app.config.db.ConfigDefaults;

import com.q71.q71imageshome.main.ColorSelectorAty;
import com.q71.q71imageshome.main.ColorSelectorAtyHelp;

public final class ColorSelectorClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 5, 12, 13, 14 and 15 are the non-loading actions, and any
     * number without its own case, such as 20 or -1, falls to the default branch and loads custom
     * slot 2.
     */
    public final int action;
    /**
     * Activity whose color fields and view binding every branch reads and changes.
     */
    public final ColorSelectorAty owner;

    public ColorSelectorClickListener(ColorSelectorAty owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        // Local copy of the field; every branch reaches the shared color state through it.
        ColorSelectorAty owner = this.owner;
        switch (action) {
            case 0:
                // Custom slots map as action 19 to slot 1, default to slot 2, 0 to slot 3, 1 to
                // slot 4 and 2 to slot 5. Color.parseColor throws IllegalArgumentException if the
                // stored slot text is not a color string it accepts, and then neither view is
                // updated.
                owner.currentColor = Color.parseColor(ConfigDefaults.getZdyColor3());
                // currentColor is assigned first because both view updates read it; the swatch
                // shows the new color and the picker is re-seeded so further dragging starts from
                // it rather than from the old color.
                owner.getBinding().colorSelector.newColorView.setBackgroundColor(owner.currentColor);
                owner.getBinding().colorSelector.colorPicker.setInitialColor(owner.currentColor);
                break;
            case 1:
                owner.currentColor = Color.parseColor(ConfigDefaults.getZdyColor4());
                owner.getBinding().colorSelector.newColorView.setBackgroundColor(owner.currentColor);
                owner.getBinding().colorSelector.colorPicker.setInitialColor(owner.currentColor);
                break;
            case 2:
                owner.currentColor = Color.parseColor(ConfigDefaults.getZdyColor5());
                owner.getBinding().colorSelector.newColorView.setBackgroundColor(owner.currentColor);
                owner.getBinding().colorSelector.colorPicker.setInitialColor(owner.currentColor);
                break;
            case 3:
                // Actions 3, 4, 6 to 11 and 16 to 18 take a color resource instead of a saved
                // slot, and are otherwise handled like the slot branches.
                owner.currentColor = owner.getResources().getColor(2131034519);
                owner.getBinding().colorSelector.newColorView.setBackgroundColor(owner.currentColor);
                owner.getBinding().colorSelector.colorPicker.setInitialColor(owner.currentColor);
                break;
            case 4:
                owner.currentColor = owner.getResources().getColor(2131034524);
                owner.getBinding().colorSelector.newColorView.setBackgroundColor(owner.currentColor);
                owner.getBinding().colorSelector.colorPicker.setInitialColor(owner.currentColor);
                break;
            case 5:
                // Closes without calling setResult, so unless a result was set earlier the caller
                // receives a cancel.
                owner.finish();
                break;
            case 6:
                owner.currentColor = owner.getResources().getColor(2131034514);
                owner.getBinding().colorSelector.newColorView.setBackgroundColor(owner.currentColor);
                owner.getBinding().colorSelector.colorPicker.setInitialColor(owner.currentColor);
                break;
            case 7:
                owner.currentColor = owner.getResources().getColor(2131034508);
                owner.getBinding().colorSelector.newColorView.setBackgroundColor(owner.currentColor);
                owner.getBinding().colorSelector.colorPicker.setInitialColor(owner.currentColor);
                break;
            case 8:
                owner.currentColor = owner.getResources().getColor(2131034511);
                owner.getBinding().colorSelector.newColorView.setBackgroundColor(owner.currentColor);
                owner.getBinding().colorSelector.colorPicker.setInitialColor(owner.currentColor);
                break;
            case 9:
                owner.currentColor = owner.getResources().getColor(2131034496);
                owner.getBinding().colorSelector.newColorView.setBackgroundColor(owner.currentColor);
                owner.getBinding().colorSelector.colorPicker.setInitialColor(owner.currentColor);
                break;
            case 10:
                owner.currentColor = owner.getResources().getColor(2131034517);
                owner.getBinding().colorSelector.newColorView.setBackgroundColor(owner.currentColor);
                owner.getBinding().colorSelector.colorPicker.setInitialColor(owner.currentColor);
                break;
            case 11:
                owner.currentColor = owner.getResources().getColor(2131034528);
                owner.getBinding().colorSelector.newColorView.setBackgroundColor(owner.currentColor);
                owner.getBinding().colorSelector.colorPicker.setInitialColor(owner.currentColor);
                break;
            case 12:
                // Keeps the current color as the previous one so action 15 can restore it later;
                // only the previous swatch changes and the picker is left as it is.
                owner.previousColor = owner.currentColor;
                owner.getBinding().colorSelector.oldColorView.setBackgroundColor(owner.previousColor);
                break;
            case 13:
                Intent intent = new Intent();
                // The color goes back as an int extra under "color" with result code 1001, which
                // the caller must match; setResult precedes finish so the result is delivered with
                // the closing activity.
                intent.putExtra("color", owner.currentColor);
                owner.setResult(1001, intent);
                owner.finish();
                break;
            case 14:
                // Opens the help screen on top; the selector stays open and keeps its color state.
                owner.startActivity(new Intent(owner, ColorSelectorAtyHelp.class));
                break;
            case 15:
                // Restores the color saved by action 12 and updates both the swatch and the
                // picker, the reverse of action 12.
                owner.currentColor = owner.previousColor;
                owner.getBinding().colorSelector.newColorView.setBackgroundColor(owner.currentColor);
                owner.getBinding().colorSelector.colorPicker.setInitialColor(owner.currentColor);
                break;
            case 16:
                owner.currentColor = owner.getResources().getColor(2131034527);
                owner.getBinding().colorSelector.newColorView.setBackgroundColor(owner.currentColor);
                owner.getBinding().colorSelector.colorPicker.setInitialColor(owner.currentColor);
                break;
            case 17:
                owner.currentColor = owner.getResources().getColor(2131034502);
                owner.getBinding().colorSelector.newColorView.setBackgroundColor(owner.currentColor);
                owner.getBinding().colorSelector.colorPicker.setInitialColor(owner.currentColor);
                break;
            case 18:
                owner.currentColor = owner.getResources().getColor(2131034495);
                owner.getBinding().colorSelector.newColorView.setBackgroundColor(owner.currentColor);
                owner.getBinding().colorSelector.colorPicker.setInitialColor(owner.currentColor);
                break;
            case 19:
                owner.currentColor = Color.parseColor(ConfigDefaults.getZdyColor1());
                owner.getBinding().colorSelector.newColorView.setBackgroundColor(owner.currentColor);
                owner.getBinding().colorSelector.colorPicker.setInitialColor(owner.currentColor);
                break;
            default:
                // Reached by every action number that has no case of its own.
                owner.currentColor = Color.parseColor(ConfigDefaults.getZdyColor2());
                owner.getBinding().colorSelector.newColorView.setBackgroundColor(owner.currentColor);
                owner.getBinding().colorSelector.colorPicker.setInitialColor(owner.currentColor);
                break;
        }
    }
}
