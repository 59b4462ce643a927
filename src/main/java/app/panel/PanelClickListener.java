/*
 * The +1 (kind 0) and -1 (kind 1) buttons beside the filter strength bar: they step the bar within
 * its range and apply the filter at the new strength.
 */
package app.panel;

import android.view.View;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class PanelClickListener implements View.OnClickListener {
    public final FilterAdapter adapter;
    public final int kind;

    public PanelClickListener(FilterAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        DiscreteSeekBar seekBar = adapter.panel.intensitySeekBar;
        if (seekBar == null) {
            return;
        }
        int progress = seekBar.getProgress();
        if (kind == 0) {
            if (progress >= seekBar.getMax()) {
                return;
            }
            progress++;
        } else {
            if (progress <= seekBar.getMin()) {
                return;
            }
            progress--;
        }
        seekBar.setProgress(progress);
        adapter.applyAdjustment(progress);
    }
}
