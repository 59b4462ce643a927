/*
 * The shared press-feedback touch listeners: one dimming listener for plain press areas and one
 * shrinking listener for buttons, each under the names their users read.
 */
package touch;

import app.touch.ButtonTouchListener;

public final class TouchListeners {
    public static final PressTouchListener pressListener = new PressTouchListener();
    public static final PressTouchListener pressEffect = pressListener;
    public static final PressTouchListener PRESS_EFFECT = pressListener;

    public static final ButtonTouchListener buttonTouchListener = ButtonTouchListener.pressListener;
    public static final ButtonTouchListener buttonListener = buttonTouchListener;
    public static final ButtonTouchListener DEFAULT = buttonTouchListener;

    private TouchListeners() {
    }
}
