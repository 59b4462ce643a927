/*
 * Dispatches clicks on the main control panel by the action int fixed at construction. Most
 * actions open a sub-editor: each shows the placeholder, calls waitAndSaveBitmap, then starts the
 * editor for a result with its own request code from 2001 to 2009, so the returning result can be
 * told apart. Other actions rotate the gesture image, swap the tool panel for a flip button and
 * back, hide the ad views, or show a retry layer and run a delayed task.
 */
package app.panel;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.q71.q71imageshome.controlpanel.ControlPanelAty;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyAdjust;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyDoodle;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyEdit;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyFilter;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyJiuge1;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyMosaic;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyPainting;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyPaste;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyText;

import app.task.BackgroundTask;
import app.util.AppUtils;

public final class ControlPanelClickListener implements View.OnClickListener {
    public final ControlPanelAty panel;
    public final int action;

    public ControlPanelClickListener(ControlPanelAty panel, int action) {
        this.action = action;
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                ControlPanelAty aty = panel;
                // In every editor branch waitAndSaveBitmap comes before the launch, so the save is
                // requested before the editor activity starts.
                aty.showPlaceholder();
                aty.waitAndSaveBitmap();
                aty.startActivityForResult(new Intent(aty, ControlPanelAtyPainting.class), 2007);
                return;
            }
            case 1: {
                ControlPanelAty aty = panel;
                aty.showPlaceholder();
                aty.waitAndSaveBitmap();
                aty.startActivityForResult(new Intent(aty, ControlPanelAtyMosaic.class), 2008);
                return;
            }
            case 2: {
                ControlPanelAty aty = panel;
                aty.showPlaceholder();
                aty.waitAndSaveBitmap();
                aty.startActivityForResult(new Intent(aty, ControlPanelAtyJiuge1.class), 2009);
                return;
            }
            case 3: {
                ControlPanelAty aty = panel;
                // Hides the tool panel and loading layer and shows the flip button; case 4 puts
                // the same three views back the other way.
                aty.toolPanel.setVisibility(View.GONE);
                aty.loadingLayer.setVisibility(View.GONE);
                aty.flipButton.setVisibility(View.VISIBLE);
                return;
            }
            case 4: {
                ControlPanelAty aty = panel;
                aty.flipButton.setVisibility(View.GONE);
                aty.toolPanel.setVisibility(View.VISIBLE);
                aty.loadingLayer.setVisibility(View.VISIBLE);
                return;
            }
            case 5:
                // Rotation steps 1 and 2 apply to the whole gesture image view, not to any
                // selected item.
                AppUtils.rotateImage(panel.gestureImageView, 1);
                return;
            case 6:
                AppUtils.rotateImage(panel.gestureImageView, 2);
                return;
            case 7: {
                ControlPanelAty aty = panel;
                // INVISIBLE rather than GONE keeps the tool panel's space in the layout while the
                // retry layer is shown.
                aty.toolPanel.setVisibility(View.INVISIBLE);
                aty.retryLayer.setVisibility(View.VISIBLE);
                aty.waitAndSaveBitmap();
                // The task is posted to run at least 100 ms later on the main thread, after this
                // handler returns, instead of running inline.
                new Handler(Looper.getMainLooper()).postDelayed(new BackgroundTask(7, this), 100L);
                return;
            }
            case 8: {
                ControlPanelAty aty = panel;
                // Hides all three ad views at once; FeedAdLoadListener makes adFrame and adPanel
                // visible again when a feed ad loads.
                aty.adContainer.setVisibility(View.GONE);
                aty.adFrame.setVisibility(View.GONE);
                aty.adPanel.setVisibility(View.GONE);
                return;
            }
            case 9: {
                ControlPanelAty aty = panel;
                aty.showPlaceholder();
                aty.waitAndSaveBitmap();
                aty.startActivityForResult(new Intent(aty, ControlPanelAtyEdit.class), 2001);
                return;
            }
            case 10: {
                ControlPanelAty aty = panel;
                aty.showPlaceholder();
                aty.waitAndSaveBitmap();
                aty.startActivityForResult(new Intent(aty, ControlPanelAtyAdjust.class), 2002);
                return;
            }
            case 11: {
                ControlPanelAty aty = panel;
                aty.showPlaceholder();
                aty.waitAndSaveBitmap();
                aty.startActivityForResult(new Intent(aty, ControlPanelAtyFilter.class), 2003);
                return;
            }
            case 12: {
                ControlPanelAty aty = panel;
                aty.showPlaceholder();
                aty.waitAndSaveBitmap();
                aty.startActivityForResult(new Intent(aty, ControlPanelAtyDoodle.class), 2004);
                return;
            }
            case 13: {
                ControlPanelAty aty = panel;
                aty.showPlaceholder();
                aty.waitAndSaveBitmap();
                aty.startActivityForResult(new Intent(aty, ControlPanelAtyPaste.class), 2005);
                return;
            }
            // Catches every action other than 0 to 13, and opens the text editor with request code
            // 2006.
            default: {
                ControlPanelAty aty = panel;
                aty.showPlaceholder();
                aty.waitAndSaveBitmap();
                aty.startActivityForResult(new Intent(aty, ControlPanelAtyText.class), 2006);
                return;
            }
        }
    }
}
