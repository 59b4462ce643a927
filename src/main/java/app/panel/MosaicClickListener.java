/*
 * Handles the mosaic activity's top-level buttons by action code. Some codes swap which of panels
 * C, D, F and H are visible. One closes the activity with result 1002 after recycling the view's
 * bitmaps. Two step undo and redo through the mosaic view's path history by moving currentIndex,
 * and updateButtons runs after each of those steps.
 */
package app.panel;

import com.q71.q71imageshome.controlpanel.ControlPanelAtyMosaic;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71mosaicview.Q71MosaicView;

import java.util.ArrayList;

import app.task.BackgroundTask;

public final class MosaicClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final ControlPanelAtyMosaic panel;

    public MosaicClickListener(ControlPanelAtyMosaic panel, int action) {
        this.action = action;
        this.panel = panel;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (this.action) {
            case 0:
                ControlPanelAtyMosaic shownActivity = this.panel;
                // Visibility 8 is View.GONE and 0 is View.VISIBLE. Case 0 and the default branch
                // are exact inverses.
                shownActivity.confirmLayout.setVisibility(8);
                shownActivity.headerLayout.setVisibility(0);
                shownActivity.footerLayout.setVisibility(0);
                return;
            case 1:
                ControlPanelAtyMosaic closingActivity = this.panel;
                closingActivity.setResult(1002);
                // Bitmaps are recycled before finish, so the view must not draw them again
                // afterwards.
                closingActivity.mosaicView.recycleBitmaps();
                closingActivity.finish();
                return;
            case 2:
                ControlPanelAtyMosaic delayedActivity = this.panel;
                delayedActivity.headerLayout.setVisibility(8);
                delayedActivity.toolLayout.setVisibility(0);
                // As in JiugeClickListener, the panel swap is drawn first, and BackgroundTask code
                // 17 runs 200 ms later on the main looper.
                new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new BackgroundTask(17, this), 200);
                return;
            case 3:
                Q71MosaicView mosaicViewBackward = this.panel.mosaicView;
                // Undo lowers the index by one and redraws. For example, from 2 it goes to 1. At
                // -1 it stays at -1 without a redraw, and any value below -1 is clamped to -1.
                int backwardIndex = mosaicViewBackward.currentIndex;
                if (backwardIndex <= -1) {
                    mosaicViewBackward.currentIndex = -1;
                } else {
                    mosaicViewBackward.currentIndex = backwardIndex - 1;
                    mosaicViewBackward.invalidate();
                }
                // This runs on both branches, so the button state follows the index even when
                // nothing moved.
                mosaicViewBackward.updateButtons();
                return;
            case 4:
                Q71MosaicView mosaicViewForward = this.panel.mosaicView;
                int forwardIndex = mosaicViewForward.currentIndex;
                ArrayList forwardPaths = mosaicViewForward.paths;
                // Redo stops at paths.size()-1. With 3 paths and index 1, redo gives 2, and
                // another redo stays at 2. With an empty list, the index is set to -1, and any
                // index above the range is pulled back down.
                if (forwardIndex >= forwardPaths.size() - 1) {
                    mosaicViewForward.currentIndex = forwardPaths.size() - 1;
                } else {
                    mosaicViewForward.currentIndex++;
                    mosaicViewForward.invalidate();
                }
                mosaicViewForward.updateButtons();
                return;
            default:
                ControlPanelAtyMosaic hiddenActivity = this.panel;
                hiddenActivity.headerLayout.setVisibility(8);
                hiddenActivity.footerLayout.setVisibility(8);
                hiddenActivity.confirmLayout.setVisibility(0);
                return;
        }
    }
}
