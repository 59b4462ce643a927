/*
 * Follows the colour wheel of a picker screen: every colour the wheel reports becomes the screen's
 * current colour and is shown in its "new colour" view. Kind 1 serves the colour selector
 * (ColorSelectorAty), kind 2 the custom canvas colour screen (NewCanvasAtyCanvasZDYColor), whose
 * current colour is the shared selection the canvas is built from.
 */
package app.color;

import com.q71.q71imageshome.main.ColorSelectorAty;
import com.q71.q71imageshome.main.NewCanvasAtyCanvasZDYColor;
import com.q71.q71imageshome.main.Q71Application;

import top.defaults.colorpicker.ColorObserver;

public final class ColorChangeListener implements ColorObserver {
    public final Object owner;
    public final int kind;

    public ColorChangeListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onColor(int color, boolean fromUser, boolean shouldPropagate) {
        switch (kind) {
            case 1: {
                ColorSelectorAty aty = (ColorSelectorAty) owner;
                aty.currentColor = color;
                aty.getBinding().colorSelector.newColorView.setBackgroundColor(color);
                break;
            }
            default: {
                NewCanvasAtyCanvasZDYColor aty = (NewCanvasAtyCanvasZDYColor) owner;
                Q71Application.sharedHelper.selected = color;
                aty.getBinding().colorSelector.newColorView.setBackgroundColor(color);
                break;
            }
        }
    }
}
