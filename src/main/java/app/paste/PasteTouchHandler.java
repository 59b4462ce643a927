/*
 * Decides on each touch event whether the paste view or the image beneath it gets control. The
 * event position is hit-tested with Q71PasteView.selectItemAt, and the result is written to the
 * view's controlMode field, which the rest of the view reads.
 */
package app.paste;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71pasteview.Q71PasteView;

import com.alexvasilkov.gestures.GestureController;

public final class PasteTouchHandler extends GestureController.SimpleOnGestureListener {

    // region [ CONSTRUCTOR ]

    public final int mode;
    public final Q71PasteView pasteView;

    // endregion


    // region [ CONFIG ]

    // endregion


    // region [ VARIABLES ]

    // endregion


    // region [ PUBLIC METHODS ]

    public PasteTouchHandler(final Q71PasteView pasteView, final int mode) {
        this.mode = mode;
        this.pasteView = pasteView;
    }

    // endregion


    // region [ OVERRIDES ]

    @Override
    public final void onDown(@NonNull final MotionEvent event) {
        // Mode 0 and every other mode run the same hit test.
        switch (mode) {
            case 0: {
                // getX and getY report the first pointer; the test runs once per gesture, on its
                // first press.
                final float ex = event.getX();
                final float ey = event.getY();

                // 依觸碰位置決定控制模式
                if (Q71PasteView.selectItemAt(pasteView, ex, ey)) {
                    pasteView.controlMode = TouchControl.PASTE_CONTROL;
                } else {
                    pasteView.controlMode = TouchControl.IMAGE_CONTROL;
                }
                return;
            }
            default: {
                final float ex = event.getX();
                final float ey = event.getY();

                // 依觸碰位置決定控制模式
                if (Q71PasteView.selectItemAt(pasteView, ex, ey)) {
                    pasteView.controlMode = TouchControl.PASTE_CONTROL;
                } else {
                    pasteView.controlMode = TouchControl.IMAGE_CONTROL;
                }
                return;
            }
        }
    }

    // endregion


    // region [ CALLBACKS ]

    // endregion


    // region [ GETTER & SETTER ]

    // endregion


    // region [ GUTS ]

    // endregion


    // region [ INNER CLASS ]

    // endregion

}
