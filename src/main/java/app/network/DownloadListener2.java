/*
 * Receives download progress percentages, then a completion or failure signal.
 */
package app.network;

public interface DownloadListener2 {
    void onDownloadComplete();

    void onDownloadFailed();

    void onProgress(int i);
}
