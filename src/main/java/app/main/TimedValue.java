/*
 * Pairs an arbitrary value with the long time given at construction.
 */
package app.main;

public final class TimedValue {
    public final Object value;

    public final long time;

    public TimedValue(long time, Object value) {
        this.time = time;
        this.value = value;
    }
}
