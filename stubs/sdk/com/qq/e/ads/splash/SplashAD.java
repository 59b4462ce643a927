// Stand-in for the GDT ad SDK (com.qq.e): no ad service, so no ad is ever delivered.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

/** A fetch always ends in the listener's onNoAD, on the main thread. */
public class SplashAD {
    public static final int ERROR_NO_AD = -1;

    private final String posId;
    private final SplashADListener listener;
    private final int fetchDelay;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.posId = posId;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
    }

    public void fetchAndShowIn(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(ERROR_NO_AD, "no ad available"));
            }
        });
    }

    /** No ad was loaded, so there is no price level. */
    public int getECPMLevel() {
        return -1;
    }
}
