/*
 * Routes clicks from the adjust screen's buttons to one action per button, chosen by the fixed
 * actionId given at construction, so one listener class serves many buttons. Depending on the id,
 * it does one of four things: switches the panel's adjust mode and then calls setupSeekBar and
 * updateModeSelection, nudges the seek bar by one step, swaps which sub-panels are visible, or
 * ends the activity with result 1002. Everything it changes lives on the ControlPanelAtyAdjust
 * passed in, and the listener itself holds no mutable state.
 */
package app.panel;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.task.BackgroundTask;

import com.q71.q71imageshome.controlpanel.ControlPanelAtyAdjust;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class AdjustClickListener implements View.OnClickListener {
    /**
     * Set once per button when the listeners are wired, and never changed; it picks the switch
     * branch in onClick.
     */
    public final int actionId;
    public final ControlPanelAtyAdjust panel;

    public AdjustClickListener(ControlPanelAtyAdjust panel, int actionId) {
        this.actionId = actionId;
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        // Ids 0 and 7 to 11 each store a mode and then call setupSeekBar before
        // updateModeSelection. Id 0 gives mode 7, 7 gives 1, 8 gives 2 and so on up to 11, which
        // gives 5. Any other id, including negatives and values above 11, falls to default and
        // gives mode 6.
        switch (actionId) {
            case 0:
                panel.adjustState.adjustMode = 7;
                panel.setupSeekBar();
                panel.updateModeSelection();

                return;
            case 1:
                panel.setResult(1002);
                panel.finish();
                return;
            case 2:
                // Hides brightness and shows crop, then posts a BackgroundTask with code 11 to the
                // main looper so it runs at least 200 ms later, after these visibility changes.
                panel.brightnessPanel.setVisibility(View.GONE);
                panel.cropPanel.setVisibility(View.VISIBLE);
                new Handler(Looper.getMainLooper()).postDelayed(new BackgroundTask(11, this), 200L);

                return;
            case 3:
                // Leaves only the grain panel showing; id 4 reverses this by hiding grain and
                // showing brightness and blur together.
                panel.brightnessPanel.setVisibility(View.GONE);
                panel.blurPanel.setVisibility(View.GONE);
                panel.grainPanel.setVisibility(View.VISIBLE);

                return;
            case 4:
                panel.grainPanel.setVisibility(View.GONE);
                panel.brightnessPanel.setVisibility(View.VISIBLE);
                panel.blurPanel.setVisibility(View.VISIBLE);
                return;
            case 5: {
                // Steps up by one only while progress is below the bar's maximum, so repeated
                // clicks stop there. With max 100, progress 99 becomes 100 and a further click
                // leaves it at 100. A null seek bar makes the click do nothing.
                DiscreteSeekBar seekBar = panel.seekBar;
                if (seekBar != null && seekBar.getProgress() < panel.seekBar.getMax()) {
                    DiscreteSeekBar target = panel.seekBar;
                    target.setProgress(target.getProgress() + 1);
                }
                return;
            }
            case 6: {
                // Mirror of id 5: steps down by one but never below the bar's minimum.
                DiscreteSeekBar seekBar = panel.seekBar;
                if (seekBar != null && seekBar.getProgress() > panel.seekBar.getMin()) {
                    DiscreteSeekBar target = panel.seekBar;
                    target.setProgress(target.getProgress() - 1);
                }
                return;
            }
            case 7:
                panel.adjustState.adjustMode = 1;
                panel.setupSeekBar();
                panel.updateModeSelection();

                return;
            case 8:
                panel.adjustState.adjustMode = 2;
                panel.setupSeekBar();
                panel.updateModeSelection();

                return;
            case 9:
                panel.adjustState.adjustMode = 3;
                panel.setupSeekBar();
                panel.updateModeSelection();

                return;
            case 10:
                panel.adjustState.adjustMode = 4;
                panel.setupSeekBar();
                panel.updateModeSelection();

                return;
            case 11:
                panel.adjustState.adjustMode = 5;
                panel.setupSeekBar();
                panel.updateModeSelection();

                return;
            default:
                panel.adjustState.adjustMode = 6;
                panel.setupSeekBar();
                panel.updateModeSelection();
                return;
        }
    }
}
