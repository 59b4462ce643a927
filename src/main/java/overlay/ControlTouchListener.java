/*
 * On each press, hit-tests the event's coordinates against the view's text. It sets the
 * view's controlMode to TEXT_CONTROL when the touch lands on the text and to IMAGE_CONTROL
 * otherwise.
 */
package overlay;

import android.view.MotionEvent;

import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71textview.Q71TextView;

import com.alexvasilkov.gestures.GestureController;

public final class ControlTouchListener extends GestureController.SimpleOnGestureListener {

    public final int mode;
    public final Q71TextView view;

    public ControlTouchListener(Q71TextView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void onDown(MotionEvent event) {
        // Every mode value runs the same hit test, so mode does not change the outcome.
        switch (mode) {
            case 0:
                if (Q71TextView.selectItemAt(view, event.getX(), event.getY())) {
                    view.controlMode = ControlType.TEXT_CONTROL;
                } else {
                    view.controlMode = ControlType.IMAGE_CONTROL;
                }
                break;
            default:
                if (Q71TextView.selectItemAt(view, event.getX(), event.getY())) {
                    view.controlMode = ControlType.TEXT_CONTROL;
                } else {
                    view.controlMode = ControlType.IMAGE_CONTROL;
                }
        }
    }

}
