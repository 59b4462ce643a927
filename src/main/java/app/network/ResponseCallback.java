/*
 * Receives a response body with its header map, or a failure.
 */
package app.network;

import java.util.HashMap;

public interface ResponseCallback {
    void onLoadFailed();

    void onLoadSuccess(String str, HashMap hashMap);
}
