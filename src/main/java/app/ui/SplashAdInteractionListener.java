/*
 * Interaction callback for the splash ad. Ending, failing to show, or being skipped all go to the
 * main screen. A click only copies goToMainExtra into jumpPending, the start of display hides
 * adContainer, and the download-tip callbacks do nothing.
 */
package app.ui;

import com.kwad.sdk.api.KsSplashScreenAd;
import com.q71.q71imageshome.main.SplashAdsAtyKSLM;

public final class SplashAdInteractionListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {
    public final SplashAdsAtyKSLM activity;

    public SplashAdInteractionListener(SplashAdsAtyKSLM activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        this.activity.jumpPending = this.activity.goToMainExtra;
    }

    @Override
    public final void onAdShowEnd() {
        int n = SplashAdsAtyKSLM.splashCount;
        this.activity.jumpToMain();
    }

    @Override
    public final void onAdShowError(int code, String extra) {
        int n = SplashAdsAtyKSLM.splashCount;
        this.activity.jumpToMain();
    }

    @Override
    public final void onAdShowStart() {
        // 8 is View.GONE, so adContainer is hidden but the rest of the layout stays.
        this.activity.adContainer.setVisibility(8);
    }

    @Override
    public final void onDownloadTipsDialogCancel() {
    }

    @Override
    public final void onDownloadTipsDialogDismiss() {
    }

    @Override
    public final void onDownloadTipsDialogShow() {
    }

    @Override
    public final void onSkippedAd() {
        int n = SplashAdsAtyKSLM.splashCount;
        this.activity.jumpToMain();
    }
}
