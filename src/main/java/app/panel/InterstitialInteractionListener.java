/*
 * Handles display events of the interstitial shown by InterstitialLoadListener. Every callback
 * does nothing except onPageDismiss, which logs under the ControlPanelAty_Finish tag that the
 * interstitial was closed.
 */
package app.panel;

import android.util.Log;

import com.kwad.sdk.api.KsInterstitialAd;

public final class InterstitialInteractionListener implements KsInterstitialAd.AdInteractionListener {

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdShow() {
    }

    @Override
    public final void onPageDismiss() {
        Log.i("ControlPanelAty_Finish", "插屏广告关闭");
    }

    @Override
    public final void onSkippedAd() {
    }

    @Override
    public final void onVideoPlayEnd() {
    }

    @Override
    public final void onVideoPlayError(int errorCode, int extra) {
    }

    @Override
    public final void onVideoPlayStart() {
    }
}
