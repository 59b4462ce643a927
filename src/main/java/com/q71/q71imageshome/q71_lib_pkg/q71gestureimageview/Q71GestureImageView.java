/*
 * Base view of the editor's image screens and of every tool view (doodle, mosaic, painting, paste,
 * text): the library's GestureImageView, plus a record of whether the current touch began outside
 * the drawn image, and a way to swap the drawable and start again from the fitted state.
 */
package com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.alexvasilkov.gestures.Settings;
import com.alexvasilkov.gestures.views.GestureImageView;

public class Q71GestureImageView extends GestureImageView {

    private boolean touchOutside = true;
    private final Matrix touchMatrix = new Matrix();
    private final RectF touchRect = new RectF();

    public Q71GestureImageView(Context context) {
        this(context, null, 0);
    }

    public Q71GestureImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Q71GestureImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Whether the touch under way went down outside the image as it is drawn now (or did not
     * reach this view at all).
     */
    public boolean isTouchOutside() {
        return touchOutside;
    }

    /** Shows the drawable and puts the gesture state back to its fitted start. */
    public void setImageDrawableWithResetingState(Drawable drawable) {
        setImageDrawable(drawable);
        getController().resetState();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Settings settings = getController().getSettings();
            touchRect.set(0f, 0f, settings.getImageW(), settings.getImageH());
            getController().getState().get(touchMatrix);
            touchMatrix.mapRect(touchRect);
            touchRect.offset(getPaddingLeft(), getPaddingTop());
            touchOutside = !touchRect.contains(event.getX(), event.getY());
        }
        boolean handled = super.dispatchTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // A touch that a view above takes never reaches this view, so until the next press
            // lands here the touch counts as outside the image.
            touchOutside = true;
        }
        return handled;
    }
}
