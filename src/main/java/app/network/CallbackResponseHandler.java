/*
 * Adapts AsyncHttpClient results to a ResponseCallback. Failures call onLoadFailed, and successes
 * pass the body as text together with a header map. Every mode value follows the same path in both
 * methods.
 */
package app.network;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;

public final class CallbackResponseHandler extends AsyncHttpResponseHandler {
    public final ResponseCallback listener;
    public final int mode;

    /**
     * mode picks a branch in both callbacks, though each branch does the same work.
     */
    public CallbackResponseHandler(ResponseCallback responseCallback, int mode) {
        this.mode = mode;
        this.listener = responseCallback;
    }

    @Override // com.loopj.android.http.AsyncHttpResponseHandler
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Status, body and error are dropped, so the listener only learns that the request failed.
        switch (this.mode) {
            case 0:
                this.listener.onLoadFailed();
                return;
            case 1:
                this.listener.onLoadFailed();
                return;
            default:
                this.listener.onLoadFailed();
                return;
        }
    }

    @Override // com.loopj.android.http.AsyncHttpResponseHandler
    public final void onSuccess(int statusCode, Header[] headers, byte[] response) {
        switch (this.mode) {
            case 0:
                // Headers are keyed by name, so a repeated name keeps only its last value.
                HashMap hashMap = new HashMap();
                for (Header header : headers) {
                    hashMap.put(header.getName(), header.getValue());
                }
                String str = "";
                try {
                    // The body is decoded with the platform default charset. A null body makes the
                    // constructor throw, which is caught and leaves an empty string.
                    str = new String(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // When decoding throws, the listener gets an empty string rather than a failure.
                this.listener.onLoadSuccess(str, hashMap);
                return;
            case 1:
                HashMap hashMap2 = new HashMap();
                for (Header header2 : headers) {
                    hashMap2.put(header2.getName(), header2.getValue());
                }
                String str2 = "";
                try {
                    str2 = new String(response);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                this.listener.onLoadSuccess(str2, hashMap2);
                return;
            default:
                HashMap hashMap3 = new HashMap();
                for (Header header3 : headers) {
                    hashMap3.put(header3.getName(), header3.getValue());
                }
                String str3 = "";
                try {
                    str3 = new String(response);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                this.listener.onLoadSuccess(str3, hashMap3);
                return;
        }
    }
}
