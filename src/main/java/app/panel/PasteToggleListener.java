/*
 * Receives the paste layer on/off state, stores it in isPasteLayerMode (the flag the zoom, rotate,
 * select and delete handlers check), then refreshes the panel's icon colours.
 */
package app.panel;

import app.paste.OnUpdateListener;

import com.q71.q71imageshome.controlpanel.ControlPanelAtyPaste;

public final class PasteToggleListener implements OnUpdateListener {
    public final ControlPanelAtyPaste panel;

    public PasteToggleListener(ControlPanelAtyPaste panel) {
        this.panel = panel;
    }

    @Override
    public void update(boolean isEnabled) {
        ControlPanelAtyPaste aty = panel;
        aty.isPasteLayerMode = isEnabled;
        ControlPanelAtyPaste.refreshIconColors(aty);
    }
}
