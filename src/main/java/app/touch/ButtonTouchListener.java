/*
 * Press feedback for buttons and cards: the view shrinks slightly while pressed and springs back
 * when released. Events are not consumed, so click listeners still fire.
 */
package app.touch;

import android.view.View;

import touch.PressTouchListener;

public class ButtonTouchListener extends PressTouchListener {
    public static final ButtonTouchListener pressListener = new ButtonTouchListener();

    @Override
    protected void onPressed(View view, boolean pressed) {
        float scale = pressed ? 0.95f : 1.0f;
        view.animate().scaleX(scale).scaleY(scale).setDuration(80L).start();
    }
}
