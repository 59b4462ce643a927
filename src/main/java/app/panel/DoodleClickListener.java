/*
 * Handles clicks on the doodle screen's buttons by a fixed actionId. Actions cover panel
 * visibility swaps, finishing with result 1002, and undo and redo over the doodle view's history.
 * Undo and redo only move selectedIndex within items and redraw; no step is added or removed
 * here. Because of that, redo can move forward again over the steps that undo passed.
 */
package app.panel;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.task.BackgroundTask;

import com.q71.q71imageshome.controlpanel.ControlPanelAtyDoodle;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71doodleview.Q71DoodleView;

import java.util.ArrayList;

public final class DoodleClickListener implements View.OnClickListener {
    public final int actionId;

    public final ControlPanelAtyDoodle doodlePanel;

    public DoodleClickListener(ControlPanelAtyDoodle doodlePanel, int action) {
        this.actionId = action;
        this.doodlePanel = doodlePanel;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                doodlePanel.lightPanel.setVisibility(View.GONE);
                doodlePanel.cropPanel.setVisibility(View.VISIBLE);
                doodlePanel.previewFrame.setVisibility(View.VISIBLE);
                doodlePanel.flipPanel.setVisibility(View.VISIBLE);
                return;
            case 1:
                doodlePanel.setResult(1002);
                doodlePanel.finish();
                return;
            case 2:
                doodlePanel.cropPanel.setVisibility(View.GONE);
                doodlePanel.historyPanel.setVisibility(View.VISIBLE);
                // Posts BackgroundTask code 12 to the main looper, to run at least 200 ms after
                // the crop panel is hidden and the history panel shown.
                new Handler(Looper.getMainLooper()).postDelayed(new BackgroundTask(12, this), 200L);

                return;
            case 3: {
                // Undo: step back one history entry
                Q71DoodleView doodleView = doodlePanel.doodleView;
                // The active item and every selection are cleared before the index moves, so the
                // moved-to state is drawn without a selected item.
                doodleView.selectedItem = null;
                doodleView.notifySelectionChanged(false);
                doodleView.updateNavigationButtons();
                int index = doodleView.selectedIndex;
                // The floor is -1. An index of 0 becomes -1 and the view redraws, while a click
                // already at -1 only rewrites -1 and skips invalidate.
                if (index <= -1) {
                    doodleView.selectedIndex = -1;
                } else {
                    index--;
                    doodleView.selectedIndex = index;
                    doodleView.invalidate();
                }
                doodleView.updateNavigationButtons();
                return;
            }
            case 4: {
                // Redo: step forward one history entry
                Q71DoodleView doodleView = doodlePanel.doodleView;
                doodleView.selectedItem = null;
                doodleView.notifySelectionChanged(false);
                int index = doodleView.selectedIndex;
                ArrayList steps = doodleView.items;
                // The ceiling is the last step, size - 1. With three steps an index of 2 stays 2,
                // and with an empty list the index is set to -1. Only a real move invalidates the
                // view.
                if (index >= steps.size() - 1) {
                    doodleView.selectedIndex = steps.size() - 1;
                } else {
                    doodleView.selectedIndex++;
                    doodleView.invalidate();
                }
                doodleView.updateNavigationButtons();
                return;
            }
            default:
                // Any id other than 0 to 4 hides the crop, preview and flip panels and shows the
                // light panel, the reverse of id 0.
                doodlePanel.cropPanel.setVisibility(View.GONE);
                doodlePanel.previewFrame.setVisibility(View.GONE);
                doodlePanel.flipPanel.setVisibility(View.GONE);
                doodlePanel.lightPanel.setVisibility(View.VISIBLE);
                return;
        }
    }
}
