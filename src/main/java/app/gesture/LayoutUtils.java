/*
 * Computes where content sits inside the viewport from the GestureSettings gravity, using
 * Gravity.apply. All methods share the static temporary rects, so they must not run concurrently,
 * and an out rect must not be one of those temporaries.
 */
package app.gesture;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.alexvasilkov.gestures.Settings;

public abstract class LayoutUtils {

	// region [ CONSTRUCTOR ]

	// endregion


	// region [ CONFIG ]

	// endregion


	// region [ VARIABLES ]

	public static final Matrix tmpMatrix = new Matrix();
	public static final RectF tmpRectF = new RectF();

	public static final Rect tmpSrcRect = new Rect();
	public static final Rect tmpDstRect = new Rect();

	// endregion


	// region [ PUBLIC METHODS ]

	/**
	 * Compute image view position depending on gravity and viewport size.
	 */
	public static void gravityPosition(@NonNull final Settings settings, @NonNull final Point pos) {
		final Rect dstRect = tmpDstRect;
		final Rect srcRect = tmpSrcRect;

		// applyGravity uses tmpSrcRect only as its bounds and is done with it before the next line
		// reuses it as output. Placing a zero-size box gives the gravity anchor point: CENTER with
		// a 100x50 area in a 200x100 viewport gives the area (50,25,150,75) and the position
		// (100,50).
		LayoutUtils.applyGravity(settings, dstRect);
		Gravity.apply(settings.getGravity(), 0, 0, dstRect, srcRect);
		pos.set(srcRect.left, srcRect.top);
	}
/**
 * Sizes by the image's bounding box after the matrix, so a 100x50 image rotated 90 degrees is
 * placed as 50x100.
 */
public static void applyGravityWithMatrix(@NonNull final Matrix matrix, @NonNull final Settings settings, @NonNull final Rect out) {
	final float w = settings.getImageW();
	final float h = settings.getImageH();

	final RectF rect = LayoutUtils.tmpRectF;
	rect.set(0f, 0f, w, h);
	matrix.mapRect(rect);

	final int width = Math.round(rect.width());
	final int height = Math.round(rect.height());
	final int viewWidth = settings.getViewportW();
	final int viewHeight = settings.getViewportH();
	final Rect bounds = LayoutUtils.tmpSrcRect;
	bounds.set(0, 0, viewWidth, viewHeight);

	Gravity.apply(settings.getGravity(), width, height, bounds, out);
}
	/**
	 * Applies gravity to target rect and stores it in provided out rect.
	 */
	public static void applyGravity(final Settings settings, final Rect out) {
		// Unlike applyGravityWithMatrix, the size placed here is the area from settings, not the
		// image.
		final int width = settings.getMovementAreaW();
		final int height = settings.getMovementAreaH();

		final int viewWidth = settings.getViewportW();
		final int viewHeight = settings.getViewportH();
		final Rect bounds = LayoutUtils.tmpSrcRect;
		bounds.set(0, 0, viewWidth, viewHeight);

		Gravity.apply(settings.getGravity(), width, height, bounds, out);
	}

	// endregion


	// region [ OVERRIDES ]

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
