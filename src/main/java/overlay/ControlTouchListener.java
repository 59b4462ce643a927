/*
 * On each touch event, hit-tests the event's coordinates against the view's text. It sets the
 * view's controlType to TEXT_CONTROL when the touch lands on the text and to IMAGE_CONTROL
 * otherwise.
 */
package overlay;

import android.view.MotionEvent;

import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71textview.Q71TextView;

import gesture.TouchListener;

public final class ControlTouchListener extends TouchListener {

    public final int mode;
    public final Q71TextView view;

    public ControlTouchListener(Q71TextView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        // Every mode value runs the same hit test, so mode does not change the outcome.
        switch (mode) {
            case 0:
                if (Q71TextView.isOnText(view, event.getX(), event.getY())) {
                    view.controlType = ControlType.TEXT_CONTROL;
                } else {
                    view.controlType = ControlType.IMAGE_CONTROL;
                }
                break;
            default:
                if (Q71TextView.isOnText(view, event.getX(), event.getY())) {
                    view.controlType = ControlType.TEXT_CONTROL;
                } else {
                    view.controlType = ControlType.IMAGE_CONTROL;
                }
        }
    }

}
