/*
 * Keeps an optional, possibly rotated clip rectangle for a GestureImageView and applies it while
 * the view draws. setClip stores or clears the clip and requests a redraw, and the view's drawing
 * code then passes its canvas to clipCanvas.
 */
package app.gesture;

import android.graphics.Canvas;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.alexvasilkov.gestures.views.GestureImageView;

import com.alexvasilkov.gestures.State;
import com.alexvasilkov.gestures.views.interfaces.ClipView;

public final class ClipLayer implements ClipView {

    // region [ CONSTRUCTOR ]

    // endregion


    // region [ CONFIG ]

    // endregion


    // region [ VARIABLES ]

    public final GestureImageView imageView;

    /**
     * Copied from the bounds passed to setClip, so later changes to the caller's rect have no
     * effect.
     */
    public final RectF clipRect = new RectF();
    public boolean clipActive;
    public float rotation;

    // endregion


    // region [ PUBLIC METHODS ]

    public ClipLayer(@NonNull final GestureImageView imageView) {
        this.imageView = imageView;
    }

    // endregion


    // region [ OVERRIDES ]

    @Override
    public final void clipView(final RectF bounds, final float rotation) {
        // A null bounds clears the clip, and a redraw is requested only when a clip was active, so
        // repeated clears cost nothing.
        if (bounds == null) {
            final boolean clipPrevious = clipActive;
            this.clipActive = false;
            if (clipPrevious) {
                imageView.invalidate();
            }

        } else {
            clipActive = true;
            clipRect.set(bounds);
            this.rotation = rotation;
            imageView.invalidate();
        }
    }

    public final void clipCanvas(final Canvas canvas) {
        if (clipActive) {
            // The canvas is saved only while a clip is active and is never restored here, so the
            // caller must call restore after drawing exactly when clipActive was true.
            canvas.save();

            if (State.equals(rotation, 0f)) {
                canvas.clipRect(clipRect);

            } else {
                // Rotating about the rect centre, clipping, then rotating back leaves a rotated
                // clip while later drawing keeps unrotated coordinates.
                canvas.rotate(rotation, clipRect.centerX(), clipRect.centerY());
                canvas.clipRect(clipRect);
                canvas.rotate(-rotation, clipRect.centerX(), clipRect.centerY());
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
