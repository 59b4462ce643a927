// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk): no ad service, so no ad is ever delivered.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
