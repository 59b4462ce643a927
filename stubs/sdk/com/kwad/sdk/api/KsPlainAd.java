// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): the plain ads that KsLoadManager hands out
// for feed and interstitial loads, so the app's show and close paths run. No ad service is asked.
package com.kwad.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

final class KsPlainAd {
    private KsPlainAd() {
    }

    /** A grey "广告 ✕" bar (ad, close); tapping it is the user's close (dislike). */
    static TextView adView(Context context) {
        TextView view = new TextView(context);
        view.setText("广告  ✕");
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.LTGRAY);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(120);
        return view;
    }

    static final class Feed implements KsFeedAd {
        private AdInteractionListener listener;

        @Override
        public void setVideoSoundEnable(boolean enable) {
        }

        @Override
        public View getFeedView(Context context) {
            TextView view = adView(context);
            view.setOnClickListener(v -> {
                if (listener != null) listener.onDislikeClicked();
            });
            view.post(() -> {
                if (listener != null) listener.onAdShow();
            });
            return view;
        }

        @Override
        public void setAdInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }
    }

    static final class Interstitial implements KsInterstitialAd {
        private AdInteractionListener listener;

        @Override
        public void setAdInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
            Dialog dialog = new Dialog(activity);
            TextView view = adView(activity);
            view.setOnClickListener(v -> dialog.dismiss());
            dialog.setContentView(view);
            dialog.setOnDismissListener(d -> {
                if (listener != null) {
                    listener.onAdClosed();
                    listener.onPageDismiss();
                }
            });
            dialog.show();
            if (listener != null) listener.onAdShow();
        }
    }
}
