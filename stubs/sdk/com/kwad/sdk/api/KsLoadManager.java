// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): no ad service; feed and interstitial loads get
// plain placeholder ads (KsPlainAd), the others no ad.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Every load answers on the main thread: splash and reward loads through onError (no ad). */
public final class KsLoadManager {
    public static final int ERROR_NO_AD = -1;
    public static final String MESSAGE_NO_AD = "no ad available";

    /**
     * Null: reward loads have no ad. Nothing in the app sets it; only a test may, to an ad of its
     * own that plays a reward (a verified one or not).
     */
    public static KsRewardVideoAd rewardAd;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void loadSplashScreenAd(KsScene scene, final SplashScreenAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(ERROR_NO_AD, MESSAGE_NO_AD);
            }
        });
    }

    /** Answers with scene.adNum plain feed ads (KsPlainAd). */
    public void loadConfigFeedAd(final KsScene scene, final FeedAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<KsFeedAd> ads = new ArrayList<>();
                for (int i = 0; i < Math.max(1, scene.adNum); i++) ads.add(new KsPlainAd.Feed());
                listener.onFeedAdLoad(ads);
            }
        });
    }

    /** Answers with one plain interstitial (KsPlainAd). */
    public void loadInterstitialAd(KsScene scene, final InterstitialAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestResult(1);
                List<KsInterstitialAd> ads = new ArrayList<>();
                ads.add(new KsPlainAd.Interstitial());
                listener.onInterstitialAdLoad(ads);
            }
        });
    }

    public void loadRewardVideoAd(KsScene scene, final RewardVideoAdListener listener) {
        final KsRewardVideoAd ad = rewardAd;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (ad != null) {
                    List<KsRewardVideoAd> ads = new ArrayList<>();
                    ads.add(ad);
                    listener.onRewardVideoAdLoad(ads);
                    return;
                }
                listener.onError(ERROR_NO_AD, MESSAGE_NO_AD);
            }
        });
    }

    public interface SplashScreenAdListener {
        void onError(int code, String message);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String message);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);

        void onRequestResult(int adNumber);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);
    }
}
