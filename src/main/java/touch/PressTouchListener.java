/*
 * Press feedback for tappable views: the view dims while a finger is down and comes back when it
 * lifts or the gesture is cancelled. The event is not consumed, so click listeners still fire.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

public class PressTouchListener implements View.OnTouchListener {
    public final float pressedAlpha;

    public PressTouchListener() {
        this(0.6f);
    }

    public PressTouchListener(float pressedAlpha) {
        this.pressedAlpha = pressedAlpha;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onPressed(view, true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onPressed(view, false);
                break;
            default:
                break;
        }
        return false;
    }

    protected void onPressed(View view, boolean pressed) {
        view.setAlpha(pressed ? pressedAlpha : 1.0f);
    }
}
