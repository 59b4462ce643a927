/*
 * A start-up job run on the NetworkManager's worker thread. Kind 2 (main screen start) sets up the
 * ad weights the editing screens read: the interstitial (Q71Application.chapingAds) and feed
 * (Q71Application.xxlAds) ratios. No ratio source is configured in this build, so both take the
 * defaults that a failed ratio request gives.
 */
package worker;

import com.q71.q71imageshome.main.Q71Application;
import com.q71.q71imageshome.q71_ad_pkg.XXLAdsForCPRatio;

import app.ads.AdManager;
import network.NetworkManager;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final NetworkManager manager;
    public final Object host;
    public final Object extra;

    public DispatchRunnable(int kind, NetworkManager manager, Object host, Object extra) {
        this.kind = kind;
        this.manager = manager;
        this.host = host;
        this.extra = extra;
    }

    @Override
    public void run() {
        if (kind != 2) {
            return;
        }
        AdManager.getInstance().onLoadFailed();
        if (Q71Application.xxlAds == null) {
            Q71Application.xxlAds = new XXLAdsForCPRatio();
        }
    }
}
