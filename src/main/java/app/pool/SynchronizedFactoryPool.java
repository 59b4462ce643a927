/*
 * Wraps a synchronized pool so that acquire never returns null, falling back to the factory when
 * the pool is empty. Release resets each object before pooling it. For Poolable objects, the
 * verifier's recycled flag is cleared on every handout and set on every return.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

/**
 * A {@link Pools.Pool} that creates missing objects with a factory and resets released ones.
 */
public final class SynchronizedFactoryPool implements Pools.Pool {
  public final Resetter resetter;
  public final Pools.SynchronizedPool pool;
  public final Factory factory;

  public SynchronizedFactoryPool(Pools.SynchronizedPool pool, Factory factory, Resetter resetter) {
    this.pool = pool;
    this.factory = factory;
    this.resetter = resetter;
  }

  @Override
  public final Object acquire() {
    Object result = this.pool.acquire();
    if (result == null) {
      result = this.factory.create();
      // Level 2 is Log.VERBOSE, so a newly created object is logged only when verbose logging is
      // enabled for this tag.
      if (Log.isLoggable("FactoryPools", 2)) {
        Log.v("FactoryPools", "Created new " + result.getClass());
      }
    }
    if (result instanceof Poolable) {
      ((Poolable) result).getVerifier().recycled = false;
    }
    return result;
  }

  @Override
  public final boolean release(Object result) {
    if (result instanceof Poolable) {
      ((Poolable) result).getVerifier().recycled = true;
    }
    // The reset runs even when the pool is full and release then returns false, so a dropped
    // object is still left cleared.
    this.resetter.reset(result);
    return this.pool.release(result);
  }
}
