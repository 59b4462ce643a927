package app.transition;

/**
 * Provides transitions, or no transition, for transition requests.
 */
public interface TransitionFactory {
  /**
   * @param dataSource source of the requested data.
   * @return A transition to use, or {@link NoTransition} if no transition should be used.
   */
  public Transition getTransition(int dataSource);

}
