/*
 * Blends transform state for animations. lerp and lerpRect mix plain values, lerpTransform
 * rebuilds a transform from the start state toward the end state, and mapRect maps an integer rect
 * through a matrix. The shared static temporaries make these methods unsuitable for concurrent
 * use.
 */
package app.gesture;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import anim.AnimUtil;
import com.alexvasilkov.gestures.State;

public abstract class TransformUtils {

	// region [ CONSTRUCTOR ]

	// endregion


	// region [ CONFIG ]

	// endregion


	// region [ VARIABLES ]

	public static final Matrix tmpMatrix = new Matrix();
	public static final Matrix tmpMatrix2 = new Matrix();
	public static final RectF tmpRectF = new RectF();

	// endregion


	// region [ PUBLIC METHODS ]

	/**
	 * Linearly interpolates between fromValue and toValue depending on progress position.
	 */
	public static float lerp(final float fromValue, final float toValue, final float progress) {
		// Passes its arguments in the order (to, from, progress, from), the same pattern
		// FloatAnimator uses with this helper.
		return AnimUtil.interpolate(toValue, fromValue, progress, fromValue);
	}

	/**
	 * Linearly interpolates between fromValue and toValue depending on progress position.
	 */
	public static void lerpRect(@NonNull final RectF out, @NonNull final RectF fromValue, @NonNull final RectF toValue, final float progress) {
		out.left = lerp(fromValue.left, toValue.left, progress);
		out.top = lerp(fromValue.top, toValue.top, progress);
		out.right = lerp(fromValue.right, toValue.right, progress);
		out.bottom = lerp(fromValue.bottom, toValue.bottom, progress);
	}

	public static void lerpTransform(@NonNull final State out,
							  @NonNull final State fromTransform,
							  final float fromX, final float fromY,
							  @NonNull final State toTransform,
							  final float toX, final float toY,
							  final float progress) {
		// Transform is only changed when x, y, scale or rotation are changed

		out.set(fromTransform);

		// Scaling and rotating about (fromX, fromY) happen before the translation, so that point
		// still marks the start position when it is used as the pivot.
		if (!State.equals(fromTransform.getZoom(), toTransform.getZoom())) {
			final float scale = lerp(fromTransform.getZoom(), toTransform.getZoom(), progress);
			out.zoomTo(scale, fromX, fromY);
		}

		// A difference over 180 degrees takes the else branch: from -170 to 170 becomes 190 to
		// 170, so the animation turns 20 degrees instead of 340.
		if (Math.abs(fromTransform.getRotation() - toTransform.getRotation()) <= 180f) {
			if (!State.equals(fromTransform.getRotation(), toTransform.getRotation())) {
				final float rotation = lerp(fromTransform.getRotation(), toTransform.getRotation(), progress);
				// A NaN result is skipped, which leaves the rotation copied from the start
				// transform.
				if (!Float.isNaN(rotation)) {
					out.rotateTo(rotation, fromX, fromY);
				}
			}

		} else {
			// Using progressive angle values so interpolation will be smooth even when crossing 0/360
			final float fromAngle = fromTransform.getRotation() < 0f ? (fromTransform.getRotation() + 360f) : fromTransform.getRotation();
			final float toAngle = toTransform.getRotation() < 0f ? (toTransform.getRotation() + 360f) : toTransform.getRotation();

			if (!State.equals(fromAngle, toAngle)) {
				final float rotation = lerp(fromAngle, toAngle, progress);
				if (!Float.isNaN(rotation)) {
					out.rotateTo(rotation, fromX, fromY);
				}
			}
		}

		// The translation is interpolated from zero toward the offset between the two points,
		// which carries the start point toward the end point.
		out.translateBy(lerp(0f, toX - fromX, progress), lerp(0f, toY - fromY, progress));
	}

	public static void mapRect(@NonNull final Matrix matrix, @NonNull final Rect rect) {
		final RectF rectF = tmpRectF;
		rectF.set(rect);
		matrix.mapRect(rectF);
		// The mapped float rect is a bounding box. Each edge is rounded to the nearest integer,
		// so 10.7 becomes 11 and -0.4 becomes 0.
		rect.set(Math.round(rectF.left), Math.round(rectF.top), Math.round(rectF.right), Math.round(rectF.bottom));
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
