/*
 * A shared, stateless no-op transformation: transform hands back the same resource whatever size
 * is asked, and updateDiskCacheKey adds no bytes, so cache keys are unaffected.
 */
package app.transform;

import load.Transformation;

import app.task.Resource;

import android.content.Context;

import java.security.MessageDigest;

public final class IdentityTransform implements Transformation {
    public static final IdentityTransform INSTANCE;

    static {
        INSTANCE = new IdentityTransform();
    }

    @Override
    public final Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
    }
}
