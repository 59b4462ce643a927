/*
 * A click listener for ControlPanelAtyText whose action is fixed by the mode given at
 * construction. The actions are hiding the soft keyboard, switching between the detail panel and
 * the toolbar, options and action panels, and undo or redo on the Q71TextView history. The last
 * two close the screen with result 1002, or show a progress panel and defer work to a
 * BackgroundTask with code 20.
 */
package app.panel;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.q71.q71imageshome.controlpanel.ControlPanelAtyText;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71textview.Q71TextView;

import app.task.BackgroundTask;

public final class TextPanelClickListener implements View.OnClickListener {

	public final ControlPanelAtyText textPanel;
	public final int mode;

	public TextPanelClickListener(final ControlPanelAtyText textPanel, final int mode) {
		super();

		this.mode = mode;
		this.textPanel = textPanel;
	}

	@Override
	public final void onClick(final View view) {
		switch (this.mode) {
			case 0: {

				try {

					View focusedView = this.textPanel.getCurrentFocus();

					if (focusedView != null)
						this.textPanel.inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);

				} catch (Exception e) {
					// Any failure while hiding the keyboard is printed and the click is otherwise
					// ignored.
					e.printStackTrace();
				}

				break;
			}
			case 1: {
				this.textPanel.panelN.setVisibility(View.GONE);
				this.textPanel.panelO.setVisibility(View.GONE);
				this.textPanel.panelQ.setVisibility(View.GONE);
				this.textPanel.panelS.setVisibility(View.VISIBLE);

				break;
			}
			case 2: {
				this.textPanel.panelS.setVisibility(View.GONE);
				this.textPanel.panelN.setVisibility(View.VISIBLE);
				this.textPanel.panelO.setVisibility(View.VISIBLE);
				this.textPanel.panelQ.setVisibility(View.VISIBLE);

				break;
			}
			case 3: {
				final Q71TextView textView = this.textPanel.textView;

				textView.selectedItem = null;
				// Selection is dropped before every undo, even when the index is already at -1 and
				// nothing else changes.
				textView.notifySelectedStatusChanged(false);

				// Step back in the history, stopping at -1
				if (textView.currentIndex <= -1)
					textView.currentIndex = -1;
				else {
					textView.currentIndex--;
					textView.invalidate();
				}

				// invalidate() runs only when the index moved, but refresh() runs in every case.
				textView.refreshNavigationButtons();
				break;
			}

			case 4: {
				final Q71TextView textView = this.textPanel.textView;

				textView.selectedItem = null;
				textView.notifySelectedStatusChanged(false);

				// Step forward in the history, stopping at the last entry
				if (textView.currentIndex >= textView.items.size() - 1)
					textView.currentIndex = textView.items.size() - 1;
				else {
					// With a history of 3 entries, index 1 becomes 2 and a further redo keeps it
					// at 2; with an empty history the clamp sets the index to -1.
					textView.currentIndex++;
					textView.invalidate();
				}

				textView.refreshNavigationButtons();
				break;
			}

			case 5:
				this.textPanel.setResult(1002);
				this.textPanel.textView.items.clear();
				this.textPanel.finish();
				break;
			default: {
				this.textPanel.panelN.setVisibility(View.GONE);
				this.textPanel.frameJ.setVisibility(View.VISIBLE);

				final Handler handler = new Handler(Looper.getMainLooper());

				// Runs after this click returns, once the toolbar is hidden and the progress panel
				// shown.
				handler.postDelayed(new BackgroundTask(20, this), 200);
				break;
			}
		}
	}
}
