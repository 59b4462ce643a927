/*
 * The minus (kind 0) and plus (any other kind) buttons of the font-size dialog: each click moves
 * the slider one step, within its range; the slider's listener then shows and stores the size.
 */
package app.ui;

import android.view.View;

import app.databinding.SeekBarBaseBinding;

public final class ResetClickListener implements View.OnClickListener {
    public final SeekBarBaseBinding binding;
    public final int kind;

    public ResetClickListener(SeekBarBaseBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        int progress = binding.seekBar.getProgress();
        if (kind == 0) {
            if (progress > binding.seekBar.getMin()) {
                binding.seekBar.setProgress(progress - 1);
            }
        } else if (progress < binding.seekBar.getMax()) {
            binding.seekBar.setProgress(progress + 1);
        }
    }
}
