/*
 * Holds a message and its expiry time under a fixed key.
 */
package app.expiry;

public final class CacheEntry {
    public long expireTime;
    public String message;
    public final String key;

    public CacheEntry(String key) {
        this.key = key;
    }
}
