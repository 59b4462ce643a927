/*
 * Builds synchronized pools that all share one static resetter, so every pool from buildPool
 * clears released objects in the same way.
 */
package app.pool;

import app.ads.init.CompositeHandler;

import androidx.core.util.Pools;

/**
 * Provides factory methods for creating {@link Pools.Pool} implementations
 */
public abstract class FactoryPools {
    public static final CompositeHandler resetter = new CompositeHandler(19);

    public static SynchronizedFactoryPool buildPool(int maxSize, Factory factory) {
        // Pools.SynchronizedPool rejects a maxSize of zero or less with IllegalArgumentException.
        Pools.SynchronizedPool pool = new Pools.SynchronizedPool(maxSize);
        Resetter reset = resetter;
        SynchronizedFactoryPool builedPool = new SynchronizedFactoryPool(pool, factory, reset);
        return builedPool;
    }


}
