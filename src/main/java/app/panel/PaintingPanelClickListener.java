/*
 * Handles the painting screen's top-level buttons, with the behaviour chosen by the action code
 * fixed at construction. Depending on the code it switches between the normal bars and an exit
 * confirmation bar, leaves the screen, starts a delayed background task, or moves the painting
 * view's history index back or forward.
 */
package app.panel;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.q71.q71imageshome.controlpanel.ControlPanelAtyPainting;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71paintingview.Q71PaintingView;

import app.task.BackgroundTask;

import java.util.ArrayList;

public final class PaintingPanelClickListener implements View.OnClickListener {
    public final int action;
    public final ControlPanelAtyPainting panel;

    public PaintingPanelClickListener(ControlPanelAtyPainting panel, int action) {
        this.action = action;
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            // Cancels the exit prompt that the default branch shows and brings back the top bar
            // and bottom panel.
            case 0:
                panel.confirmLayout.setVisibility(View.GONE);
                panel.headerLayout.setVisibility(View.VISIBLE);
                panel.footerLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                // setResult has to run before finish for the result to reach the caller.
                panel.setResult(1002);
                panel.paintingView.recycleBitmaps();
                panel.finish();
                break;
            case 2:
                panel.headerLayout.setVisibility(View.GONE);
                panel.toolLayout.setVisibility(View.VISIBLE);

                // The task runs on the main thread after at least 200 ms, so the bar and progress
                // changes above can be drawn before it starts.
                new Handler(Looper.getMainLooper()).postDelayed(new BackgroundTask(18, this), 200);
                break;
            case 3: {
                // step back in the drawing history
                Q71PaintingView paintingView = panel.paintingView;
                int historyIndex = paintingView.currentIndex;
                // Clamps at -1. From index 0 a step gives -1 and redraws, while a further press
                // only sets -1 again without invalidating; onHistoryChanged runs in both cases.
                if (historyIndex <= -1) {
                    paintingView.currentIndex = -1;
                } else {
                    historyIndex--;
                    paintingView.currentIndex = historyIndex;
                    paintingView.invalidate();
                }
                paintingView.updateButtons();
                break;
            }
            case 4: {
                // step forward in the drawing history
                Q71PaintingView paintingView = panel.paintingView;
                int historyIndex = paintingView.currentIndex;
                ArrayList historyList = paintingView.paths;
                // Clamps at the last entry. With 3 entries and index 1 a step gives 2 and redraws,
                // and any later press keeps 2; with an empty list the bound is -1.
                if (historyIndex >= historyList.size() - 1) {
                    paintingView.currentIndex = historyList.size() - 1;
                } else {
                    paintingView.currentIndex++;
                    paintingView.invalidate();
                }
                paintingView.updateButtons();
                break;
            }
            // Any code other than 0 to 4 opens the exit confirmation and hides both bars.
            default:
                panel.headerLayout.setVisibility(View.GONE);
                panel.footerLayout.setVisibility(View.GONE);
                panel.confirmLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
