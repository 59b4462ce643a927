/*
 * Callback that reports whether a sync finished, with no data in either case.
 */
package callback;

public interface SyncCallback {
    void onFailure2();

    void onSuccess2();
}
