/*
 * Follows one nine-grid tile's opening animation (tag = tile index 0-8) and fades the viewer's
 * dark backdrop with it; once a closing animation has ended, the backdrop and the preview hide.
 * The owner is the PanelLayoutListener that laid out the tiles of a ControlPanelAtyJiuge2.
 */
package app.panel;

import com.alexvasilkov.gestures.animation.ViewPositionAnimator;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyJiuge2;

public final class TilePositionListener implements ViewPositionAnimator.PositionUpdateListener {
    public final int tag;
    public final PanelLayoutListener owner;

    public TilePositionListener(int tag, PanelLayoutListener owner) {
        this.tag = tag;
        this.owner = owner;
    }

    @Override
    public void onPositionUpdate(float position, boolean isLeaving) {
        ControlPanelAtyJiuge2.setPreviewAlpha((ControlPanelAtyJiuge2) owner.target, position, isLeaving);
    }
}
