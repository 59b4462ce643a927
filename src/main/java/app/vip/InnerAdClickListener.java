/*
 * Receives the click and show events of an inner ad and ignores both.
 */
package app.vip;

import com.kwad.sdk.api.KsInnerAd;

public final class InnerAdClickListener implements KsInnerAd.KsInnerAdInteractionListener {

    @Override
    public final void onAdClicked(KsInnerAd ad) {
    }

    @Override
    public final void onAdShow(KsInnerAd ad) {
    }

}
