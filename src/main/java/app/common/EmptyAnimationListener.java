/*
 * Makes the start and repeat callbacks final no-ops, so subclasses only implement onAnimationEnd.
 */
package app.common;

import android.view.animation.Animation;

public abstract class EmptyAnimationListener implements Animation.AnimationListener {
    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
