/*
 * Reacts to user interaction with a loaded feed ad. Only a dislike does anything: it hides the ad
 * panel and frame that FeedAdLoadListener made visible, and any exception from that is printed and
 * swallowed.
 */
package app.panel;

import android.view.View;

import com.kwad.sdk.api.KsFeedAd;

public final class FeedAdInteractionListener implements KsFeedAd.AdInteractionListener {
    public final FeedAdLoadListener owner;

    public FeedAdInteractionListener(FeedAdLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdClicked() {}

    @Override
    public final void onAdShow() {}

    @Override
    public final void onDislikeClicked() {
        FeedAdLoadListener loader = owner;
        try {
            loader.panel.adPanel.setVisibility(View.GONE);
            loader.panel.adFrame.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDownloadTipsDialogDismiss() {}

    @Override
    public final void onDownloadTipsDialogShow() {}
}
