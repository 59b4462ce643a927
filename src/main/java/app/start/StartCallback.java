/*
 * Told when a started job stops.
 */
package app.start;

public interface StartCallback {
    void onStop();
}
