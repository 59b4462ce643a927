/*
 * One click handler shared by several edit-screen buttons, with the mode chosen at construction.
 * Mode 0 ends the screen with result code 1002, and mode 1 swaps the crop button for the reset
 * button, then runs BackgroundTask code 13 after 200 ms. Mode 2 leaves only the free button
 * showing, and any other value restores the crop and resize buttons.
 */
package app.panel;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.q71.q71imageshome.controlpanel.ControlPanelAtyEdit;

import app.task.BackgroundTask;

public final class EditPanelClickListener implements View.OnClickListener {
    public final ControlPanelAtyEdit activity;
    public final int mode;

    public EditPanelClickListener(ControlPanelAtyEdit atyEdit, int mode) {
        this.mode = mode;
        this.activity = atyEdit;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.setResult(1002);
                this.activity.finish();
                break;
                
            case 1:
                this.activity.cropButton.setVisibility(View.GONE);
                this.activity.resetButton.setVisibility(View.VISIBLE);
                Handler handler = new Handler(Looper.getMainLooper());
                // Posted on the main looper, so the task runs on the UI thread 200 ms after the
                // button swap, not inside this click.
                handler.postDelayed(new BackgroundTask(13, this), 200L);
                break;
                
            case 2:
                ControlPanelAtyEdit editActivity = this.activity;
                editActivity.cropButton.setVisibility(View.GONE);
                editActivity.resizeButton.setVisibility(View.GONE);
                editActivity.freeButton.setVisibility(View.VISIBLE);
                break;
                
            default:
                // Reverses mode 2: the free button is hidden and the crop and resize buttons are
                // shown again.
                this.activity.freeButton.setVisibility(View.GONE);
                this.activity.cropButton.setVisibility(View.VISIBLE);
                this.activity.resizeButton.setVisibility(View.VISIBLE);
                break;
        }
    }
}
