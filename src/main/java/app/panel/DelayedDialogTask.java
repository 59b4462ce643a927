/*
 * An ActionTask that, when performed, schedules a BackgroundTask on the main looper of the stored
 * ControlPanelAty 200 ms later, handing it this task and a code chosen by mode.
 */
package app.panel;

import android.os.Handler;

import androidx.appcompat.app.AlertDialog;

import app.task.BackgroundTask;
import action.ActionTask;

import com.q71.q71imageshome.controlpanel.ControlPanelAty;

public final class DelayedDialogTask extends ActionTask {

	public final ControlPanelAty controlPanel;
	public final AlertDialog dialog;
	public final int mode;

	public DelayedDialogTask(final ControlPanelAty controlPanel, final AlertDialog dialog, final int mode) {
		super();

		this.mode = mode;
		this.controlPanel = controlPanel;
		this.dialog = dialog;
	}

	@Override
	public final void execute() {
		switch (this.mode) {
			// Mode 0 uses code 8; any other mode, not just 1, uses code 9.
			case 0:
				new Handler(this.controlPanel.getMainLooper()).postDelayed(new BackgroundTask(8, this), 200);
				break;
			default:
				new Handler(this.controlPanel.getMainLooper()).postDelayed(new BackgroundTask(9, this), 200);
				break;
		}
	}
}
