/*
 * Steps a seek bar by one unit per click. The direction is fixed at construction by mode, and the
 * bar's own min and max bound the result.
 */
package app.ui;

import android.view.View;

import app.databinding.SeekBarBaseBinding;

public final class SeekBarStepListener implements View.OnClickListener {

    private final SeekBarBaseBinding binding;
    private final int mode;

    public SeekBarStepListener(SeekBarBaseBinding binding, int mode) {
        this.mode=mode;
        this.binding=binding;
    }

    @Override
    public final void onClick(View v) {

        // Mode 0 steps the seek bar down by one, any other mode steps it up
        switch (mode) {
            case 0:
                // Checking against the minimum first makes a click at the lower end do nothing.
                // For example, with min 0 and progress 0, the progress stays 0.
                if (binding.seekBar.getProgress()>binding.seekBar.getMin()) {
                    binding.seekBar.setProgress(binding.seekBar.getProgress()-1);
                }
                break;
            default:
                // Same guard at the upper end: with max 10 and progress 10, the click is ignored.
                if (binding.seekBar.getProgress()<binding.seekBar.getMax()) {
                    binding.seekBar.setProgress(binding.seekBar.getProgress()+1);
                }
                break;
        }

    }

}
