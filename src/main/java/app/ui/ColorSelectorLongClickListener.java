/*
 * Handles long presses on the five custom color slots of the selector. It saves the owner's
 * current color as an uppercase "#RRGGBB" string under that slot's key, reloads the shared
 * custom-color map from storage and repaints the slot from the reloaded value. Actions 0 to 3 map
 * to slots 1 to 4 and any other number to slot 5, a numbering that differs from the click
 * listener's slot actions.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import app.config.db.ColorPrefEntry;
import app.config.db.ConfigDefaults;

import com.q71.q71imageshome.main.ColorSelectorAty;

public final class ColorSelectorLongClickListener implements View.OnLongClickListener {
    public final int action;
    public final ColorSelectorAty owner;

    public ColorSelectorLongClickListener(ColorSelectorAty owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View it) {
        switch (this.action) {
            case 0:
                // The mask 16777215 keeps the low 24 bits and drops alpha: currentColor 0xFF3366CC
                // gives 0x3366CC, formatted as "#3366CC", so a translucent color is saved as fully
                // opaque.
                String hex1 = String.format("#%06X", Integer.valueOf(this.owner.currentColor & 16777215));
                ConfigDefaults.textDao.upsert(new ColorPrefEntry("zdy_color1", hex1));
                // The reload comes before the repaint, so the swatch is painted from the value
                // read back through the getter rather than from the local string.
                ConfigDefaults.textDao.loadAll(ConfigDefaults.customColors);
                this.owner.getBinding().colorSelector.colorPanel.savedColor1.setBackgroundColor(Color.parseColor(ConfigDefaults.getZdyColor1()));
                // Returning true marks the long press as consumed, so the same press does not also
                // deliver a click.
                return true;
            case 1:
                String hex2 = String.format("#%06X", Integer.valueOf(this.owner.currentColor & 16777215));
                ConfigDefaults.textDao.upsert(new ColorPrefEntry("zdy_color2", hex2));
                ConfigDefaults.textDao.loadAll(ConfigDefaults.customColors);
                this.owner.getBinding().colorSelector.colorPanel.savedColor2.setBackgroundColor(Color.parseColor(ConfigDefaults.getZdyColor2()));
                return true;
            case 2:
                String hex3 = String.format("#%06X", Integer.valueOf(this.owner.currentColor & 16777215));
                ConfigDefaults.textDao.upsert(new ColorPrefEntry("zdy_color3", hex3));
                ConfigDefaults.textDao.loadAll(ConfigDefaults.customColors);
                this.owner.getBinding().colorSelector.colorPanel.savedColor3.setBackgroundColor(Color.parseColor(ConfigDefaults.getZdyColor3()));
                return true;
            case 3:
                String hex4 = String.format("#%06X", Integer.valueOf(this.owner.currentColor & 16777215));
                ConfigDefaults.textDao.upsert(new ColorPrefEntry("zdy_color4", hex4));
                ConfigDefaults.textDao.loadAll(ConfigDefaults.customColors);
                this.owner.getBinding().colorSelector.colorPanel.savedColor4.setBackgroundColor(Color.parseColor(ConfigDefaults.getZdyColor4()));
                return true;
            default:
                String hex5 = String.format("#%06X", Integer.valueOf(this.owner.currentColor & 16777215));
                ConfigDefaults.textDao.upsert(new ColorPrefEntry("zdy_color5", hex5));
                ConfigDefaults.textDao.loadAll(ConfigDefaults.customColors);
                this.owner.getBinding().colorSelector.colorPanel.savedColor5.setBackgroundColor(Color.parseColor(ConfigDefaults.getZdyColor5()));
                return true;
        }
    }
}
