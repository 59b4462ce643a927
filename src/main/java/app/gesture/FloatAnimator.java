/*
 * Animates one float over a fixed time. start sets the range and start time, update is then
 * polled, for example each frame, and currentValue is read; finished turns true once the duration
 * has passed.
 */
package app.gesture;

import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;

import anim.AnimUtil;

public final class FloatAnimator {

	// region [ CONSTRUCTOR ]

	// endregion


	// region [ CONFIG ]

	// endregion


	// region [ VARIABLES ]

	public long duration = 250L;

	public float currentValue;
	public float startValue;
	public float endValue;

	public final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
	public long startTime;

	public boolean finished = true;

	// endregion


	// region [ PUBLIC METHODS ]

	// endregion


	// region [ OVERRIDES ]

	// endregion


	// region [ CALLBACKS ]

	// endregion


	// region [ GETTER & SETTER ]

	// endregion


	// region [ GUTS ]

	public void update() {
		if (this.finished) {
			return;
		}

		// Uses the monotonic elapsed clock in milliseconds, and with duration 0 the first update
		// finishes at once without reaching the division.
		final long diff = SystemClock.elapsedRealtime() - startTime;
		if (diff >= duration) {
			this.finished = true;
			this.currentValue = endValue;

		} else {
			// For example, 125 ms into 250 gives 0.5, which the accelerate-decelerate curve maps
			// to 0.5; its slope flattens near both ends.
			final float progress = diff / (float)duration;

			currentValue = AnimUtil.interpolate(endValue, startValue, interpolator.getInterpolation(progress), startValue);
		}
	}

	public void start(final float from, final float to) {
		this.finished = false;
		this.startTime = SystemClock.elapsedRealtime();
		this.startValue = from;
		this.endValue = to;
		this.currentValue = from;
	}

	// endregion


	// region [ INNER CLASS ]

	// endregion

}
