/*
 * Told how a file download goes: its progress in percent, then that it has ended.
 */
package app.download;

public interface DownloadCallback {
    void onSuccess();

    void onProgress(int percent);
}
