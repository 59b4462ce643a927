/*
 * Splash-ad callbacks of the CSJ splash screen: when no ad comes (error or timeout) the screen
 * moves on to the main screen.
 */
package app.shared.core.ui;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.q71.q71imageshome.main.SplashAdsAtyCSJ;

public final class SplashAdListener implements TTAdNative.SplashAdListener {
    public final SplashAdsAtyCSJ activity;

    public SplashAdListener(SplashAdsAtyCSJ activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        SplashAdsAtyCSJ.openMain(activity);
    }

    @Override
    public void onTimeout() {
        SplashAdsAtyCSJ.openMain(activity);
    }
}
