// Stand-in for the GDT ad SDK (com.qq.e): no ad service, so no ad is ever delivered.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeExpressMediaListener {
    void onVideoInit(NativeExpressADView ad);

    void onVideoLoading(NativeExpressADView ad);

    void onVideoCached(NativeExpressADView ad);

    void onVideoReady(NativeExpressADView ad, long duration);

    void onVideoStart(NativeExpressADView ad);

    void onVideoPause(NativeExpressADView ad);

    void onVideoComplete(NativeExpressADView ad);

    void onVideoError(NativeExpressADView ad, AdError error);

    void onVideoPageOpen(NativeExpressADView ad);

    void onVideoPageClose(NativeExpressADView ad);
}
