/*
 * Load callback for the splash ad. On failure it goes straight to the main screen. On success it
 * places the ad's view in the showAd container, unless the activity is finishing or the ad returns
 * no view.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.q71.q71imageshome.R;
import com.q71.q71imageshome.main.SplashAdsAtyKSLM;

public final class SplashAdLoadListener implements KsLoadManager.SplashScreenAdListener {
    public final SplashAdsAtyKSLM activity;

    public SplashAdLoadListener(SplashAdsAtyKSLM activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(int code, String msg) {
        // 8 and 0 are View.GONE and View.VISIBLE.
        this.activity.loadingContainer.setVisibility(8);
        this.activity.adContainer.setVisibility(0);
        this.activity.jumpToMain();
    }

    @Override
    public final void onRequestResult(int adNumber) {
    }

    @Override
    public final void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd) {
        this.activity.loadingContainer.setVisibility(0);

        if (this.activity.isFinishing()) return;

        View view = splashScreenAd.getView(this.activity.viewContext, this.activity.interactionListener);
        if (view == null) {
            this.activity.jumpToMain();
            return;
        }

        final ViewGroup container = (ViewGroup) this.activity.findViewById(R.id.showAd);
        // Clearing the container first stops a repeated load from stacking a second ad view. -1
        // for both sizes is MATCH_PARENT, so the ad fills the container.
        container.removeAllViews();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
        view.setLayoutParams(params);
        container.addView(view);
    }
}
