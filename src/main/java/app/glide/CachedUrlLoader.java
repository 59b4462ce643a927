/*
 * Builds load data for URL models, pairing each with a fetcher that uses a configurable timeout.
 * When a bridge is present, buildLoadData first swaps the model for an equal one held in its
 * key-value cache, or stores it there on a miss, so repeated requests share one instance.
 */
package app.glide;

import load.Option;
import load.Options;

import fetch.UrlFetcher;

import model.LoadData;
import model.Loader;
import model.ModelCache;
import model.ModelKey;
import model.UrlModel;

import cache.KeyValueCache;

import app.bridge.SdkBridge;

import java.util.ArrayDeque;

public final class CachedUrlLoader implements Loader {

    public static final Option TIMEOUT = Option.create(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

    public final SdkBridge modelCache;

    public CachedUrlLoader(SdkBridge modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public final boolean canHandle(Object model) {
        // Accepts any model; buildLoadData casts it to UrlModel.
        return true;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        UrlModel urlModel = (UrlModel) model;
        if(this.modelCache != null) {
            KeyValueCache cache = (ModelCache) modelCache.cache;
            ModelKey key = ModelKey.create(urlModel);
            Object cached = cache.get(key);
            // return the lookup key to the shared pool
            ArrayDeque keyPool = ModelKey.POOL;
            synchronized(keyPool) {
                keyPool.offer(key);
            }
            UrlModel cachedModel = (UrlModel) cached;
            if(cachedModel == null) {
                // A new key is made here because the lookup key has already gone back to the pool
                // and may be in use elsewhere.
                cache.put(ModelKey.create(urlModel), urlModel);
            }
            else {
                urlModel = cachedModel;
            }
        }

        int timeout = (int)options.get(TIMEOUT);
        return new LoadData(urlModel, new UrlFetcher(urlModel, timeout));
    }
}
