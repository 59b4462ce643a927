/*
 * Told how far a running job has got.
 */
package app.status;

public interface StatusCallback {
    void onProgress(int progress);
}
