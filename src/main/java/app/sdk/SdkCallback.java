/*
 * Told how a download goes: the HTTP status, then failure or success.
 */
package app.sdk;

public interface SdkCallback {
    void onStatusCode(int status);

    void onFailed();

    void onSuccess();
}
