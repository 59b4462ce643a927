/*
 * Does nothing and returns false to signal that no animation ran; also holds shared no-op and
 * cross-fade instances.
 */
package app.transition;

import target.ImageTarget;

/** A transition implementation that does nothing. */
public final class NoTransition implements Transition {
  public static final NoTransition INSTANCE = new NoTransition();
  public static final CrossFadeTransition crossFade = new CrossFadeTransition();

  @Override
  public final boolean transition(final Object current, final ImageTarget adapter) {
    return false;
  }
}
