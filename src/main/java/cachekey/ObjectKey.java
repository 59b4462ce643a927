/*
 * Turns any non-null object into a cache key. Equality and hash delegate to the object itself,
 * while the digest is fed the bytes of its toString() in the CHARSET encoding.
 */
package cachekey;

import keys.Key;

import java.security.MessageDigest;

import gesture.TouchListener;

public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object object) {
        TouchListener.checkNotNull(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public void update(MessageDigest messageDigest) {
        // Two unequal objects that share a toString() produce identical digest input.
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + object + '}';
    }
}
