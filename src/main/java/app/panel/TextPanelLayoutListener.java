/*
 * A global-layout listener for ControlPanelAtyText whose role is chosen by mode. Mode 0 runs once:
 * it fits the pending bitmap into the text view and derives the zoom limits from that fit. It then
 * sets the overlay viewport to the target view's size and copies the target's matrix into the base
 * and work matrices. Other modes run on every layout and swap the keyboard-shown and
 * keyboard-hidden panels by how much of the root view the visible frame cuts off.
 */
package app.panel;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import com.q71.q71imageshome.controlpanel.ControlPanelAtyText;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71textview.Q71TextView;

import com.alexvasilkov.gestures.Settings;
import app.ui.AppGlobals;
import app.util.AppUtils;

public final class TextPanelLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	public final ControlPanelAtyText textPanel;
	public final int mode;

	public TextPanelLayoutListener(final ControlPanelAtyText textPanel, final int mode) {
		super();

		this.mode = mode;
		this.textPanel = textPanel;
	}

	@Override
	public final void onGlobalLayout() {
		switch (this.mode) {
			case 0: {

				// Removed first so the fit is done only once, since global layout fires again on
				// later layout passes.
				this.textPanel.textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

				final float scale;

				// Fit the bitmap into the area left free by the panels
				scale = Math.min(
						this.textPanel.textView.getWidth() * 1F / AppGlobals.pendingBitmap.getWidth() * 1F,
						(this.textPanel.textView.getHeight() - this.textPanel.panelO.getHeight() -
						this.textPanel.panelQ.getHeight() - this.textPanel.panelN.getHeight()) * 1F / (
						AppGlobals.pendingBitmap.getHeight() * 1F));

				final Q71TextView textView = this.textPanel.textView;

				final Settings settings = textView.getController().getSettings();

				// Example: a 1080x1920 text view with panels 420 high leaves 1500; a 2160x1000
				// bitmap gives min(0.5, 1.5) = 0.5, so zoom runs from 0.2 to 2.0 with mid 1.0.
				settings.setMaxZoom(4F * scale);
				settings.setMinZoom(0.4F * scale);
				settings.setDoubleTapZoom(2F * scale);

				AppUtils.zoomImageSafely(this.textPanel.textView, scale);

				textView.baseScale = scale;

				final Settings overlaySettings = textView.itemController.getSettings();
				final Q71TextView targetView = textView.self;

				overlaySettings.setViewport(targetView.getWidth(), targetView.getHeight());

				final Matrix matrix = textView.lastImageMatrix;

				matrix.reset();
				textView.currentImageMatrix.reset();
				// The base matrix is filled from the target's state before it is copied into the
				// work matrix, so both start equal.
				targetView.getController().getState().get(matrix);
				textView.currentImageMatrix.set(matrix);
				targetView.getController().updateState();

				textView.refreshNavigationButtons();

				break;
			}
			default: {

				final View rootView = this.textPanel.rootLayout;

				final Rect rect = new Rect();

				rootView.getWindowVisibleDisplayFrame(rect);

				final DisplayMetrics displayMetrics = rootView.getResources().getDisplayMetrics();

				// The soft keyboard counts as shown when it covers more than 100dp
				if (rootView.getBottom() - rect.bottom > displayMetrics.density * 100F) {

					// At density 2.75 the threshold is 275 px.
					this.textPanel.hideLayout1.setVisibility(View.GONE);
					this.textPanel.hideLayout2.setVisibility(View.VISIBLE);
				} else {
					this.textPanel.hideLayout2.setVisibility(View.GONE);
					this.textPanel.hideLayout1.setVisibility(View.VISIBLE);
				}

				break;
			}
		}
	}
}
