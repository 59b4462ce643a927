/*
 * Handles the rest of the doodle panel's clicks, again one listener per button with actionId
 * choosing the branch. Color branches write the selected path's settings plus applySettings when
 * adapter.isDrawingLayer is true, or the pre-settings otherwise, then re-tint the icons through
 * the presenter. Style branches set shape on the pre-settings and let updateStyleVisibility
 * refresh the panel. The remaining branches show or hide the color panel and the first-page rows,
 * or cycle the line level.
 */
package app.panel;

import android.graphics.Color;
import android.view.View;

import app.config.db.ConfigDefaults;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71doodleview.DoodleSettings;

public final class ColorClickListener implements View.OnClickListener {
    // Selects which control of the doodle panel this listener handles.
    public final int actionId;
    public final DoodleSettingsHolder owner;

    /**
     * An actionId below 0 or above 12 is not rejected; it runs the default branch.
     */
    public ColorClickListener(final DoodleSettingsHolder owner, final int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.actionId) {
            case 0: {
                final DoodleSettingsHolder textStylePresenter = this.owner;
                if (textStylePresenter.adapter.isDrawingLayer) {
                    // Fixed color resource: in a drawing layer it goes to the selected path and is
                    // applied there, otherwise only to the pre-settings.
                    textStylePresenter.adapter.panel.doodleView.getTheSelectedPath().settings.color = textStylePresenter.adapter.panel.getResources().getColor(2131034495);
                    textStylePresenter.adapter.panel.doodleView.getTheSelectedPath().applySettings();
                }
                else {
                    textStylePresenter.adapter.panel.doodleView.getDoodleSettingsPre().color = textStylePresenter.adapter.panel.getResources().getColor(2131034495);
                }
                // Re-tint runs after both branches so the icon follows the chosen color.
                textStylePresenter.applyIconTint();
                return;
            }
            case 1: {
                final DoodleSettingsHolder textStylePresenter = this.owner;
                // This class sets shape 4, 5, 3 and 6 (cases 1, 8, 9, 10);
                // DoodlePanelClickListener sets 1 and 2.
                textStylePresenter.adapter.panel.doodleView.getDoodleSettingsPre().shape = 4;
                textStylePresenter.updateStyleVisibility();
                return;
            }
            case 2: {
                final DoodleSettingsHolder textStylePresenter = this.owner;
                if (textStylePresenter.adapter.isDrawingLayer) {
                    // Custom colors come from ConfigDefaults as strings and go through
                    // Color.parseColor, which throws IllegalArgumentException for a string it
                    // cannot read; then the assignment never happens and the exception leaves
                    // onClick.
                    textStylePresenter.adapter.panel.doodleView.getTheSelectedPath().settings.color = Color.parseColor(ConfigDefaults.getZdyColor1());
                    textStylePresenter.adapter.panel.doodleView.getTheSelectedPath().applySettings();
                }
                else {
                    textStylePresenter.adapter.panel.doodleView.getDoodleSettingsPre().color = Color.parseColor(ConfigDefaults.getZdyColor1());
                }
                textStylePresenter.applyIconTint();
                return;
            }
            case 3: {
                final DoodleSettingsHolder textStylePresenter = this.owner;
                if (textStylePresenter.adapter.isDrawingLayer) {
                    // Cases 3 to 6 repeat case 2 with the second to fifth custom color slots.
                    textStylePresenter.adapter.panel.doodleView.getTheSelectedPath().settings.color = Color.parseColor(ConfigDefaults.getZdyColor2());
                    textStylePresenter.adapter.panel.doodleView.getTheSelectedPath().applySettings();
                }
                else {
                    textStylePresenter.adapter.panel.doodleView.getDoodleSettingsPre().color = Color.parseColor(ConfigDefaults.getZdyColor2());
                }
                textStylePresenter.applyIconTint();
                return;
            }
            case 4: {
                final DoodleSettingsHolder textStylePresenter = this.owner;
                if (textStylePresenter.adapter.isDrawingLayer) {
                    textStylePresenter.adapter.panel.doodleView.getTheSelectedPath().settings.color = Color.parseColor(ConfigDefaults.getZdyColor3());
                    textStylePresenter.adapter.panel.doodleView.getTheSelectedPath().applySettings();
                }
                else {
                    textStylePresenter.adapter.panel.doodleView.getDoodleSettingsPre().color = Color.parseColor(ConfigDefaults.getZdyColor3());
                }
                textStylePresenter.applyIconTint();
                return;
            }
            case 5: {
                final DoodleSettingsHolder textStylePresenter = this.owner;
                if (textStylePresenter.adapter.isDrawingLayer) {
                    textStylePresenter.adapter.panel.doodleView.getTheSelectedPath().settings.color = Color.parseColor(ConfigDefaults.getZdyColor4());
                    textStylePresenter.adapter.panel.doodleView.getTheSelectedPath().applySettings();
                }
                else {
                    textStylePresenter.adapter.panel.doodleView.getDoodleSettingsPre().color = Color.parseColor(ConfigDefaults.getZdyColor4());
                }
                textStylePresenter.applyIconTint();
                return;
            }
            case 6: {
                final DoodleSettingsHolder textStylePresenter = this.owner;
                if (textStylePresenter.adapter.isDrawingLayer) {
                    textStylePresenter.adapter.panel.doodleView.getTheSelectedPath().settings.color = Color.parseColor(ConfigDefaults.getZdyColor5());
                    textStylePresenter.adapter.panel.doodleView.getTheSelectedPath().applySettings();
                }
                else {
                    textStylePresenter.adapter.panel.doodleView.getDoodleSettingsPre().color = Color.parseColor(ConfigDefaults.getZdyColor5());
                }
                textStylePresenter.applyIconTint();
                return;
            }
            case 7: {
                // Hides the color panel (8 is View.GONE) without changing any color.
                this.owner.adapter.panel.topPanel.setVisibility(8);
                return;
            }
            case 8: {
                final DoodleSettingsHolder textStylePresenter = this.owner;
                textStylePresenter.adapter.panel.doodleView.getDoodleSettingsPre().shape = 5;
                textStylePresenter.updateStyleVisibility();
                return;
            }
            case 9: {
                final DoodleSettingsHolder textStylePresenter = this.owner;
                textStylePresenter.adapter.panel.doodleView.getDoodleSettingsPre().shape = 3;
                textStylePresenter.updateStyleVisibility();
                return;
            }
            case 10: {
                final DoodleSettingsHolder textStylePresenter = this.owner;
                textStylePresenter.adapter.panel.doodleView.getDoodleSettingsPre().shape = 6;
                textStylePresenter.updateStyleVisibility();
                return;
            }
            case 11: {
                final DoodleSettingsHolder textStylePresenter = this.owner;
                // Opposite of DoodlePanelClickListener case 4: hides the first page's top row and
                // shows the bottom row.
                textStylePresenter.firstPageTopRow.setVisibility(8);
                textStylePresenter.firstPageBottomRow.setVisibility(0);
                return;
            }
            case 12: {
                final DoodleSettingsHolder owner = this.owner;
                // Always the pre-settings level here; the selected path's level is cycled by
                // DoodlePanelClickListener case 12.
                final DoodleSettings doodleSettingsPre = owner.adapter.panel.doodleView.getDoodleSettingsPre();
                // Cycles through levels 1..4.
                if (++doodleSettingsPre.strokeWidth > 4) {
                    // Wrap-around: 4 is incremented to 5, fails the bound and becomes 1, so the
                    // sequence runs 1, 2, 3, 4, 1.
                    doodleSettingsPre.strokeWidth = 1;
                }
                // Refreshes the line icons to show the new level.
                owner.updateLineIcons();
                return;
            }
            default: {
                final DoodleSettingsHolder owner = this.owner;
                // Opens the color panel only outside a drawing layer, the reverse of
                // DoodlePanelClickListener case 13, then re-tints the icons.
                if (!owner.adapter.isDrawingLayer) {
                    owner.adapter.panel.topPanel.setVisibility(0);
                    owner.applyIconTint();
                }
                return;
            }
        }
    }
}
