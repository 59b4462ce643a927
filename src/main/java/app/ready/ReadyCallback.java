/*
 * Told when the thing it waits on is torn down.
 */
package app.ready;

public interface ReadyCallback {
    void onDestroy();
}
