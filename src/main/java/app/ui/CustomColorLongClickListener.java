/*
 * Saves the selected color into one of five custom color slots when its swatch is long-pressed.
 * Each branch formats sharedHelper.selected as "#" plus six uppercase hex digits and inserts it
 * under the slot's key through ConfigDefaults.textDao. It then reloads ConfigDefaults.customColors
 * and repaints the pressed swatch from the value read back. The click listener reads these same
 * slots through the ConfigDefaults getters.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import app.config.db.ColorPrefEntry;
import app.config.db.ConfigDefaults;
import com.q71.q71imageshome.main.NewCanvasAtyCanvasZDYColor;
import com.q71.q71imageshome.main.Q71Application;

public final class CustomColorLongClickListener implements View.OnLongClickListener {
    /**
     * Indices 0 to 3 write slots zdy_color1 to zdy_color4; any other value writes zdy_color5.
     */
    public final int actionIndex;
    public final NewCanvasAtyCanvasZDYColor canvas;

    public CustomColorLongClickListener(NewCanvasAtyCanvasZDYColor canvas,int actionIndex) {
        this.actionIndex = actionIndex;
        this.canvas = canvas;
    }

    /**
     * Always returns true, which marks the long press as consumed, so the view does not also
     * deliver a normal click for the same touch.
     */
    @Override
    public final boolean onLongClick(View v) {
        NewCanvasAtyCanvasZDYColor aty = this.canvas;
        String str;
        // A long press stores the selected color into the custom color slot of the pressed swatch
        switch (this.actionIndex) {
            case 0:
             {
                 {
                    {
                        // Masking with 16777215 (0xFFFFFF) keeps only the red, green and blue
                        // bytes and drops alpha, so the text is always six digits. Example: opaque
                        // red 0xFFFF0000 becomes 0x00FF0000 and formats as "#FF0000"; a
                        // translucent color is stored as opaque.
                        str = String.format("#%06X", Integer.valueOf(Q71Application.sharedHelper.selected & 16777215));
                        ConfigDefaults.textDao.upsert(new ColorPrefEntry("zdy_color1", str));
                        // The swatch below is painted from the getter after this reload, not from
                        // str, so it shows what the getter now returns.
                        ConfigDefaults.textDao.loadAll(ConfigDefaults.customColors);
                        aty.getBinding().colorSelector.colorPanel.savedColor1.setBackgroundColor(Color.parseColor(ConfigDefaults.getZdyColor1()));

                         return true;
                     }
                }

            }
            case 1:
                {
                    {
                str = String.format("#%06X", Integer.valueOf(Q71Application.sharedHelper.selected & 16777215));
                ConfigDefaults.textDao.upsert(new ColorPrefEntry("zdy_color2", str));
                ConfigDefaults.textDao.loadAll(ConfigDefaults.customColors);
                aty.getBinding().colorSelector.colorPanel.savedColor2.setBackgroundColor(Color.parseColor(ConfigDefaults.getZdyColor2()));

                         return true;
                     }
                }
            case 2:
                 {
                     {
                str = String.format("#%06X", Integer.valueOf(Q71Application.sharedHelper.selected & 16777215));
                ConfigDefaults.textDao.upsert(new ColorPrefEntry("zdy_color3", str));
                ConfigDefaults.textDao.loadAll(ConfigDefaults.customColors);
                aty.getBinding().colorSelector.colorPanel.savedColor3.setBackgroundColor(Color.parseColor(ConfigDefaults.getZdyColor3()));

                         return true;
                     }
                }
            case 3:
                 {
                str = String.format("#%06X", Integer.valueOf(Q71Application.sharedHelper.selected & 16777215));
                ConfigDefaults.textDao.upsert(new ColorPrefEntry("zdy_color4", str));
                ConfigDefaults.textDao.loadAll(ConfigDefaults.customColors);
                aty.getBinding().colorSelector.colorPanel.savedColor4.setBackgroundColor(Color.parseColor(ConfigDefaults.getZdyColor4()));

                         return true;
                }
            default:
                // Any index other than 0 to 3 lands here and writes the fifth slot.
                str = String.format("#%06X", Integer.valueOf(Q71Application.sharedHelper.selected & 16777215));
                ConfigDefaults.textDao.upsert(new ColorPrefEntry("zdy_color5", str));
                ConfigDefaults.textDao.loadAll(ConfigDefaults.customColors);
                aty.getBinding().colorSelector.colorPanel.savedColor5.setBackgroundColor(Color.parseColor(ConfigDefaults.getZdyColor5()));

                return true;
        }
    }
}
