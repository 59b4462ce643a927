/*
 * Callback that receives a timestamp each time the observed time changes.
 */
package app.bridge;

public interface TimeListener {
    void onTimeChanged(long timestamp);
}
