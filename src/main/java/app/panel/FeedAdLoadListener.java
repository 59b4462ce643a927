/*
 * Receives the result of a feed ad load for the control panel. The first ad in the list is muted,
 * its view placed in adFrame, adPanel shown and a FeedAdInteractionListener attached. Load errors
 * are ignored.
 */
package app.panel;

import android.view.View;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.q71.q71imageshome.controlpanel.ControlPanelAty;

import java.util.List;

public final class FeedAdLoadListener implements KsLoadManager.FeedAdListener {
    public final ControlPanelAty panel;

    public FeedAdLoadListener(ControlPanelAty panel) {
        this.panel = panel;
    }

    @Override
    public final void onError(int i, String s) {}

    @Override
    public final void onFeedAdLoad(List ads) {
        ControlPanelAty aty = panel;
        try {
            // An empty list throws here and is caught below, leaving the ad views as they were.
            KsFeedAd feedAd = (KsFeedAd) ads.get(0);
            feedAd.setVideoSoundEnable(false);
            View feedView = feedAd.getFeedView(aty);
            // A view can have only one parent, so a view already attached elsewhere is not added;
            // adPanel is still shown in that case.
            if (feedView != null && feedView.getParent() == null) {
                if (aty.adFrame.getVisibility() != View.VISIBLE) {
                    aty.adFrame.setVisibility(View.VISIBLE);
                }
                aty.adFrame.removeAllViews();
                aty.adFrame.addView(feedView);
            }
            aty.adPanel.setVisibility(View.VISIBLE);
            feedAd.setAdInteractionListener(new FeedAdInteractionListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
