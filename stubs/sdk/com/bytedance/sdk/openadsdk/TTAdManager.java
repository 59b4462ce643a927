// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk): no ad service, so no ad is ever delivered.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
