// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk): no ad service, so no ad is ever delivered.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

/** A splash load always ends in the listener's onError, on the main thread. */
public final class TTAdNative {
    public static final int ERROR_NO_AD = -1;

    public void loadSplashAd(AdSlot slot, final SplashAdListener listener, int timeoutMillis) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(ERROR_NO_AD, "no ad available");
            }
        });
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();
    }
}
