/*
 * Buttons of the filter screen: 0 cancels (result 1002), 1 applies (shows the busy overlay, then
 * BackgroundTask 15 hands the filtered image back with result 1001), 2 opens the help panel over
 * the bars and 3 closes it again.
 */
package panel;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.q71.q71imageshome.controlpanel.ControlPanelAtyFilter;

import app.task.BackgroundTask;

public final class FilterClickListener implements View.OnClickListener {
    public final ControlPanelAtyFilter activity;
    public final int kind;

    public FilterClickListener(ControlPanelAtyFilter activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.setResult(1002);
                activity.finish();
                return;
            case 1:
                // Posted after the overlay is shown, so it is drawn before the work starts.
                activity.seekBarPanel.setVisibility(View.VISIBLE);
                new Handler(Looper.getMainLooper()).postDelayed(new BackgroundTask(15, this), 200L);
                return;
            case 2:
                activity.tintPanel.setVisibility(View.GONE);
                activity.warmthPanel.setVisibility(View.GONE);
                activity.levelsPanel.setVisibility(View.VISIBLE);
                return;
            default:
                activity.levelsPanel.setVisibility(View.GONE);
                activity.tintPanel.setVisibility(View.VISIBLE);
                activity.warmthPanel.setVisibility(View.VISIBLE);
        }
    }
}
