/*
 * Handles clicks for the doodle panel controls, one listener per button, with actionId choosing
 * the branch in onClick. Every branch reaches the drawing state through
 * owner.adapter.panel.doodleView, then asks the DoodleSettingsHolder to refresh its icons, tints or
 * rows. When adapter.isDrawingLayer is true, style and color changes go to the selected path's own
 * settings and are pushed to it with applySettings. Otherwise they go to the DoodleSettings
 * returned by getDoodleSettingsPre. Some branches ignore the flag and always write the
 * pre-settings, such as the line toggles 0 to 3 and the style types.
 */
package app.panel;

import android.content.Intent;
import android.graphics.RectF;
import android.view.View;

import com.q71.q71imageshome.main.ColorSelectorAty;

import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71doodleview.DoodleSettings;
import app.util.AppUtils;

/**
 * Keeps no state beyond its two final fields, so many listeners can share one presenter and differ
 * only in actionId.
 */
public final class DoodlePanelClickListener implements View.OnClickListener {
    // Selects which control of the doodle panel this listener handles.
    public final int actionId;
    /**
     * Presenter whose adapter, panel and row views every branch reads and changes; it is fixed at
     * construction.
     */
    public final DoodleSettingsHolder owner;

    /**
     * Stores both arguments unchanged; an actionId with no matching case is not rejected here but
     * runs the default color branch on click.
     */
    public DoodlePanelClickListener(final DoodleSettingsHolder owner, final int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        // Each case returns at its end, so exactly one action runs per click; cases 24 to 28
        // sitting before 14 is only source order and does not affect dispatch.
        switch (this.actionId) {
            case 0: {
                final DoodleSettingsHolder textStylePresenter = this.owner;
                // Flips dashed on the pre-settings whatever isDrawingLayer says, then
                // refreshes the line icons so they match.
                textStylePresenter.adapter.panel.doodleView.getDoodleSettingsPre().dashed = !textStylePresenter.adapter.panel.doodleView.getDoodleSettingsPre().dashed;
                textStylePresenter.updateLineIcons();
                return;
            }
            case 1: {
                final DoodleSettingsHolder textStylePresenter = this.owner;
                final DoodleSettings doodleSettingsPre = textStylePresenter.adapter.panel.doodleView.getDoodleSettingsPre();
                // Two-way toggle: 1 becomes 2 and any other value, whether 2 or an unexpected 0,
                // becomes 1, so after one click the field is always 1 or 2.
                if (doodleSettingsPre.style == 1) {
                    doodleSettingsPre.style = 2;
                }
                else {
                    doodleSettingsPre.style = 1;
                }
                textStylePresenter.updateLineIcons();
                return;
            }
            case 2: {
                final DoodleSettingsHolder textStylePresenter = this.owner;
                final DoodleSettings doodleSettingsPre = textStylePresenter.adapter.panel.doodleView.getDoodleSettingsPre();
                // Same toggle as style but on cap: 1 goes to 2, anything else goes to
                // 1.
                if (doodleSettingsPre.cap == 1) {
                    doodleSettingsPre.cap = 2;
                }
                else {
                    doodleSettingsPre.cap = 1;
                }
                textStylePresenter.updateLineIcons();
                return;
            }
            case 3: {
                final DoodleSettingsHolder textStylePresenter = this.owner;
                // Flips keepAspect on the pre-settings and refreshes the line icons, again
                // without checking isDrawingLayer.
                textStylePresenter.adapter.panel.doodleView.getDoodleSettingsPre().keepAspect = !textStylePresenter.adapter.panel.doodleView.getDoodleSettingsPre().keepAspect;
                textStylePresenter.updateLineIcons();
                return;
            }
            case 4: {
                final DoodleSettingsHolder textStylePresenter = this.owner;
                // Returns to the first page's top row; 0 is View.VISIBLE and 8 is View.GONE, so
                // the bottom row and the color panel are hidden.
                textStylePresenter.firstPageTopRow.setVisibility(0);
                textStylePresenter.firstPageBottomRow.setVisibility(8);
                textStylePresenter.adapter.panel.topPanel.setVisibility(8);
                return;
            }
            case 5: {
                final DoodleSettingsHolder textStylePresenter = this.owner;
                // In a drawing layer the zoom goes to the item controller around the centre of the
                // current item's rectangle; otherwise the whole image is zoomed through zoomImage.
                if (textStylePresenter.adapter.isDrawingLayer) {
                    final RectF currentItemRectF = textStylePresenter.adapter.panel.doodleView.getCurrentItemRectF();
                    // The target passed is the controller's zoom (getZoom()) times 1.2, e.g. 1.0 gives 1.2 and
                    // a second click gives 1.44.
                    AppUtils.zoomTo(textStylePresenter.adapter.panel.doodleView.getItemController(), textStylePresenter.adapter.panel.doodleView.getItemController().getState().getZoom() * 1.2f, currentItemRectF.centerX(), currentItemRectF.centerY());
                }
                else {
                    final DoodleSettingsAdapter adapter = textStylePresenter.adapter;
                    AppUtils.zoomImage(adapter.panel.doodleView, adapter.panel.doodleView.getController().getState().getZoom() * 1.2f);
                }
                return;
            }
            case 6: {
                final DoodleSettingsHolder textStylePresenter = this.owner;
                if (textStylePresenter.adapter.isDrawingLayer) {
                    final RectF currentItemRectF2 = textStylePresenter.adapter.panel.doodleView.getCurrentItemRectF();
                    // Uses 0.8 rather than 1/1.2, so zooming in and then out does not return to
                    // the start: 1.0 * 1.2 * 0.8 = 0.96.
                    AppUtils.zoomTo(textStylePresenter.adapter.panel.doodleView.getItemController(), textStylePresenter.adapter.panel.doodleView.getItemController().getState().getZoom() * 0.8f, currentItemRectF2.centerX(), currentItemRectF2.centerY());
                }
                else {
                    final DoodleSettingsAdapter adapter2 = textStylePresenter.adapter;
                    AppUtils.zoomImage(adapter2.panel.doodleView, adapter2.panel.doodleView.getController().getState().getZoom() * 0.8f);
                }
                return;
            }
            case 7: {
                final DoodleSettingsHolder owner = this.owner;
                // Rotation applies only in a drawing layer, and outside one the click does
                // nothing. The step argument (1 here, 2 in the next case) is passed to rotateStep
                // with the current item's centre.
                if (owner.adapter.isDrawingLayer) {
                    final RectF currentItemRectF3 = owner.adapter.panel.doodleView.getCurrentItemRectF();
                    final DoodleSettingsAdapter adapter3 = owner.adapter;
                    AppUtils.rotateStep(adapter3.panel.doodleView.getItemController(), 1, currentItemRectF3.centerX(), currentItemRectF3.centerY());
                }
                return;
            }
            case 8: {
                final DoodleSettingsHolder owner = this.owner;
                if (owner.adapter.isDrawingLayer) {
                    final RectF currentItemRectF3 = owner.adapter.panel.doodleView.getCurrentItemRectF();
                    final DoodleSettingsAdapter adapter3 = owner.adapter;
                    AppUtils.rotateStep(adapter3.panel.doodleView.getItemController(), 2, currentItemRectF3.centerX(), currentItemRectF3.centerY());
                }
                return;
            }
            case 9: {
                final DoodleSettingsHolder owner = this.owner;
                if (owner.adapter.isDrawingLayer) {
                    final DoodleSettingsAdapter adapter4 = owner.adapter;
                    // With no selected item there is nothing to flip, so the click is ignored;
                    // after toggled is flipped the view is invalidated so it redraws in the new
                    // state.
                    if (adapter4.panel.doodleView.selectedItem != null) {
                        adapter4.panel.doodleView.selectedItem.flipped = !adapter4.panel.doodleView.selectedItem.flipped;
                        adapter4.panel.doodleView.invalidate();
                    }
                }
                return;
            }
            case 10: {
                final DoodleSettingsHolder textStylePresenter2 = this.owner;
                // Sets shape 1 on the pre-settings, and updateStyleVisibility then adjusts the
                // panel for it; case 20 sets 2 and ColorClickListener sets 3 to 6.
                textStylePresenter2.adapter.panel.doodleView.getDoodleSettingsPre().shape = 1;
                textStylePresenter2.updateStyleVisibility();
                return;
            }
            case 11: {
                final DoodleSettingsHolder textStylePresenter3 = this.owner;
                if (textStylePresenter3.adapter.isDrawingLayer) {
                    // Hides the second page's top row, shows its bottom row and fills the controls
                    // from the selected path's settings; nothing happens outside a drawing layer.
                    textStylePresenter3.secondPageTopRow.setVisibility(8);
                    textStylePresenter3.secondPageBottomRow.setVisibility(0);
                    textStylePresenter3.applyColorsForSelectedPath();
                }
                return;
            }
            case 12: {
                final DoodleSettingsHolder textStylePresenter3 = this.owner;
                if (textStylePresenter3.adapter.isDrawingLayer) {
                    // Works on the selected path's own settings object, so the new level stays
                    // with that path.
                    final DoodleSettings settings = textStylePresenter3.adapter.panel.doodleView.getTheSelectedPath().settings;
                    // Cycles through levels 1..4.
                    if (++settings.strokeWidth > 4) {
                        // Wrap-around after the increment: level 4 becomes 5, fails the bound and
                        // is reset to 1, while levels 1 to 3 simply move up one.
                        settings.strokeWidth = 1;
                    }
                    // applySettings makes the path take up the new level before the page controls
                    // are refreshed from it.
                    textStylePresenter3.adapter.panel.doodleView.getTheSelectedPath().applySettings();
                    textStylePresenter3.applyColorsForSelectedPath();
                }
                return;
            }
            case 13: {
                final DoodleSettingsHolder textStylePresenter4 = this.owner;
                if (textStylePresenter4.adapter.isDrawingLayer) {
                    // Opens the color panel only in a drawing layer, then re-tints the icons;
                    // ColorClickListener's default branch opens the same panel only outside a
                    // drawing layer.
                    textStylePresenter4.adapter.panel.topPanel.setVisibility(0);
                    textStylePresenter4.applyIconTint();
                }
                return;
            }
            case 24: {
                final DoodleSettingsHolder owner2 = this.owner;
                if (owner2.adapter.isDrawingLayer) {
                    // Fixed-color branch: in a drawing layer the selected path's color is set and
                    // applySettings pushes it to the path, otherwise only the pre-settings color
                    // changes and nothing is applied. Cases 19 to 28 and the default follow the
                    // same pattern with other color resources.
                    owner2.adapter.panel.doodleView.getTheSelectedPath().settings.color = owner2.adapter.panel.getResources().getColor(2131034511);
                    owner2.adapter.panel.doodleView.getTheSelectedPath().applySettings();
                }
                else {
                    owner2.adapter.panel.doodleView.getDoodleSettingsPre().color = owner2.adapter.panel.getResources().getColor(2131034511);
                }
                // Runs after both branches so the icon tint always follows the color just chosen.
                owner2.applyIconTint();
                return;
            }
            case 25: {
                final DoodleSettingsHolder owner2 = this.owner;
                if (owner2.adapter.isDrawingLayer) {
                    owner2.adapter.panel.doodleView.getTheSelectedPath().settings.color = owner2.adapter.panel.getResources().getColor(2131034496);
                    owner2.adapter.panel.doodleView.getTheSelectedPath().applySettings();
                }
                else {
                    owner2.adapter.panel.doodleView.getDoodleSettingsPre().color = owner2.adapter.panel.getResources().getColor(2131034496);
                }
                owner2.applyIconTint();
                return;
            }
            case 26: {
                final DoodleSettingsHolder owner2 = this.owner;
                if (owner2.adapter.isDrawingLayer) {
                    owner2.adapter.panel.doodleView.getTheSelectedPath().settings.color = owner2.adapter.panel.getResources().getColor(2131034517);
                    owner2.adapter.panel.doodleView.getTheSelectedPath().applySettings();
                }
                else {
                    owner2.adapter.panel.doodleView.getDoodleSettingsPre().color = owner2.adapter.panel.getResources().getColor(2131034517);
                }
                owner2.applyIconTint();
                return;
            }
            case 27: {
                final DoodleSettingsHolder owner2 = this.owner;
                if (owner2.adapter.isDrawingLayer) {
                    owner2.adapter.panel.doodleView.getTheSelectedPath().settings.color = owner2.adapter.panel.getResources().getColor(2131034528);
                    owner2.adapter.panel.doodleView.getTheSelectedPath().applySettings();
                }
                else {
                    owner2.adapter.panel.doodleView.getDoodleSettingsPre().color = owner2.adapter.panel.getResources().getColor(2131034528);
                }
                owner2.applyIconTint();
                return;
            }
            case 28: {
                final DoodleSettingsHolder owner2 = this.owner;
                if (owner2.adapter.isDrawingLayer) {
                    owner2.adapter.panel.doodleView.getTheSelectedPath().settings.color = owner2.adapter.panel.getResources().getColor(2131034527);
                    owner2.adapter.panel.doodleView.getTheSelectedPath().applySettings();
                }
                else {
                    owner2.adapter.panel.doodleView.getDoodleSettingsPre().color = owner2.adapter.panel.getResources().getColor(2131034527);
                }
                owner2.applyIconTint();
                return;
            }
            case 14: {
                final DoodleSettingsHolder textStylePresenter4 = this.owner;
                if (textStylePresenter4.adapter.isDrawingLayer) {
                    // Same dashed flip as case 0 but on the selected path, followed by
                    // applySettings and a refresh of the second-page controls; ignored outside a
                    // drawing layer.
                    textStylePresenter4.adapter.panel.doodleView.getTheSelectedPath().settings.dashed = !textStylePresenter4.adapter.panel.doodleView.getTheSelectedPath().settings.dashed;
                    textStylePresenter4.adapter.panel.doodleView.getTheSelectedPath().applySettings();
                    textStylePresenter4.applyColorsForSelectedPath();
                }
                return;
            }
            case 15: {
                final DoodleSettingsHolder textStylePresenter4 = this.owner;
                if (textStylePresenter4.adapter.isDrawingLayer) {
                    final DoodleSettings settings = textStylePresenter4.adapter.panel.doodleView.getTheSelectedPath().settings;
                    // Same toggle as case 1, 1 to 2 and anything else to 1, but on the selected
                    // path instead of the pre-settings.
                    if (settings.style == 1) {
                        settings.style = 2;
                    }
                    else {
                        settings.style = 1;
                    }
                    textStylePresenter4.adapter.panel.doodleView.getTheSelectedPath().applySettings();
                    textStylePresenter4.applyColorsForSelectedPath();
                }
                return;
            }
            case 16: {
                final DoodleSettingsHolder textStylePresenter4 = this.owner;
                if (textStylePresenter4.adapter.isDrawingLayer) {
                    final DoodleSettings settings = textStylePresenter4.adapter.panel.doodleView.getTheSelectedPath().settings;
                    // cap toggle for the selected path: 1 becomes 2, anything else becomes
                    // 1.
                    if (settings.cap == 1) {
                        settings.cap = 2;
                    }
                    else {
                        settings.cap = 1;
                    }
                    textStylePresenter4.adapter.panel.doodleView.getTheSelectedPath().applySettings();
                    textStylePresenter4.applyColorsForSelectedPath();
                }
                return;
            }
            case 17: {
                final DoodleSettingsHolder textStylePresenter4 = this.owner;
                // Second-page counterpart of case 4: shows the top row again and hides the bottom
                // row and the color panel.
                textStylePresenter4.secondPageTopRow.setVisibility(0);
                textStylePresenter4.secondPageBottomRow.setVisibility(8);
                textStylePresenter4.adapter.panel.topPanel.setVisibility(8);
                return;
            }
            case 18: {
                final DoodleSettingsHolder textStylePresenter4 = this.owner;
                // Starts the color picker with the current color under the "color" extra, read
                // from the selected path in a drawing layer and from the pre-settings otherwise.
                final Intent intent = new Intent(textStylePresenter4.adapter.panel, ColorSelectorAty.class);
                if (textStylePresenter4.adapter.isDrawingLayer) {
                    intent.putExtra("color", textStylePresenter4.adapter.panel.doodleView.getTheSelectedPath().settings.color);
                }
                else {
                    intent.putExtra("color", textStylePresenter4.adapter.panel.doodleView.getDoodleSettingsPre().color);
                }
                // The picker's result comes back to the panel activity with request code 4001
                // through the standard activity-result callback.
                textStylePresenter4.adapter.panel.startActivityForResult(intent, 4001);
                return;
            }
            case 19: {
                final DoodleSettingsHolder owner2 = this.owner;
                if (owner2.adapter.isDrawingLayer) {
                    owner2.adapter.panel.doodleView.getTheSelectedPath().settings.color = owner2.adapter.panel.getResources().getColor(2131034519);
                    owner2.adapter.panel.doodleView.getTheSelectedPath().applySettings();
                }
                else {
                    owner2.adapter.panel.doodleView.getDoodleSettingsPre().color = owner2.adapter.panel.getResources().getColor(2131034519);
                }
                owner2.applyIconTint();
                return;
            }
            case 20: {
                final DoodleSettingsHolder owner2 = this.owner;
                // Selects shape 2 on the pre-settings, whatever the layer flag.
                owner2.adapter.panel.doodleView.getDoodleSettingsPre().shape = 2;
                owner2.updateStyleVisibility();
                return;
            }
            case 21: {
                final DoodleSettingsHolder owner2 = this.owner;
                if (owner2.adapter.isDrawingLayer) {
                    owner2.adapter.panel.doodleView.getTheSelectedPath().settings.color = owner2.adapter.panel.getResources().getColor(2131034524);
                    owner2.adapter.panel.doodleView.getTheSelectedPath().applySettings();
                }
                else {
                    owner2.adapter.panel.doodleView.getDoodleSettingsPre().color = owner2.adapter.panel.getResources().getColor(2131034524);
                }
                owner2.applyIconTint();
                return;
            }
            case 22: {
                final DoodleSettingsHolder owner2 = this.owner;
                if (owner2.adapter.isDrawingLayer) {
                    owner2.adapter.panel.doodleView.getTheSelectedPath().settings.color = owner2.adapter.panel.getResources().getColor(2131034514);
                    owner2.adapter.panel.doodleView.getTheSelectedPath().applySettings();
                }
                else {
                    owner2.adapter.panel.doodleView.getDoodleSettingsPre().color = owner2.adapter.panel.getResources().getColor(2131034514);
                }
                owner2.applyIconTint();
                return;
            }
            case 23: {
                final DoodleSettingsHolder owner2 = this.owner;
                if (owner2.adapter.isDrawingLayer) {
                    owner2.adapter.panel.doodleView.getTheSelectedPath().settings.color = owner2.adapter.panel.getResources().getColor(2131034508);
                    owner2.adapter.panel.doodleView.getTheSelectedPath().applySettings();
                }
                else {
                    owner2.adapter.panel.doodleView.getDoodleSettingsPre().color = owner2.adapter.panel.getResources().getColor(2131034508);
                }
                owner2.applyIconTint();
                return;
            }
            default: {
                // Any actionId not listed above, negatives and values above 28 included, lands
                // here and applies this color.
                final DoodleSettingsHolder owner2 = this.owner;
                if (owner2.adapter.isDrawingLayer) {
                    owner2.adapter.panel.doodleView.getTheSelectedPath().settings.color = owner2.adapter.panel.getResources().getColor(2131034502);
                    owner2.adapter.panel.doodleView.getTheSelectedPath().applySettings();
                }
                else {
                    owner2.adapter.panel.doodleView.getDoodleSettingsPre().color = owner2.adapter.panel.getResources().getColor(2131034502);
                }
                owner2.applyIconTint();
                return;
            }
        }
    }
}
