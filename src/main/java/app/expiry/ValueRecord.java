/*
 * Holds a string value and an integer code, defaulting to null and 0, with an absolute expiry
 * timestamp.
 */
package app.expiry;

public final class ValueRecord {
    public long expiry;
    public String value = null;
    public int code = 0;

    public ValueRecord() {
        // entries expire one day after creation
        expiry = System.currentTimeMillis() + 86400000L;
    }


    @Override
    public final String toString() {
        // The "expired" label prints the raw millisecond timestamp, not a flag.
        return "ValueData{value='" + this.value + "', code=" + this.code + ", expired=" + this.expiry + '}';
    }
}
