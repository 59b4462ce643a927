/*
 * Called by SynchronizedFactoryPool on every release, before the object goes back into the pool.
 */
package app.pool;

/**
 * Resets the state of an object before it's made available again.
 */
public interface Resetter {
  void reset(Object object);
}
