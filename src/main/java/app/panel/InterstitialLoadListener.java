/*
 * Receives the result of an interstitial ad request made through KsLoadManager. On success it
 * stores the first ad in the finish activity's interstitialAd, attaches an
 * InterstitialInteractionListener and shows the ad at once with video sound off. Errors and
 * request results are ignored.
 */
package app.panel;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.q71.q71imageshome.controlpanel.ControlPanelAty_Finish;

import java.util.List;

public final class InterstitialLoadListener implements KsLoadManager.InterstitialAdListener {
    public final ControlPanelAty_Finish activity;

    public InterstitialLoadListener(ControlPanelAty_Finish atyFinish) {
        this.activity = atyFinish;
    }

    @Override
    public final void onError(int errorCode, String errorMsg) {
    }

    @Override
    public final void onInterstitialAdLoad(List<KsInterstitialAd> ksInterstitialAds) {
        // A null or empty list ends here, so interstitialAd keeps its previous value and nothing
        // is shown.
        if (ksInterstitialAds == null || ksInterstitialAds.size() <= 0) {
            return;
        }
        KsInterstitialAd ggArrays = ksInterstitialAds.get(0);
        ControlPanelAty_Finish activity = this.activity;
        activity.interstitialAd = ggArrays;
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                .videoSoundEnable(false)
                .build();
        
        // The first list element could itself be null; this check catches that before any call is
        // made on it.
        if (activity.interstitialAd != null) {
            KsInterstitialAd adInterstitial = activity.interstitialAd;
            InterstitialInteractionListener listener = new InterstitialInteractionListener();
            adInterstitial.setAdInteractionListener(listener);
            activity.interstitialAd.showInterstitialAd(activity, config);
        }
    }

    @Override
    public final void onRequestResult(int returnCode) {
    }
}
