/*
 * Wraps another cache key with an integer version so that keys differing only in version hash,
 * digest and compare as different. Equality requires both the version and the inner key to match.
 */
package cachekey;

import keys.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import hashing.ItemClickListener;

public final class SignatureKey implements Key {
    public final Key key;
    public final int version;

    public SignatureKey(int version, Key key) {
        this.version = version;
        this.key = key;
    }

    @Override
    public void update(MessageDigest messageDigest) {
        key.update(messageDigest);
        // The inner key's bytes go first, then the version as four big-endian bytes, e.g. version
        // 1 appends 00 00 00 01.
        messageDigest.update(ByteBuffer.allocate(4).putInt(version).array());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof SignatureKey) {
            SignatureKey other = (SignatureKey) o;
            return version == other.version && key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return ItemClickListener.combineHash(version, key);
    }
}
