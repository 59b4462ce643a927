package app.transition;

import target.ImageTarget;

/** An interface for performing transitions. */
public interface Transition {

  /**
   * Transition between previous resource in this adapter to given current resource.
   *
   * @param current resource to animate to.
   * @param adapter to a view container for <code>current</code>.
   * @return false if no animation is run.
   */
  boolean transition(Object current, ImageTarget adapter);
}
