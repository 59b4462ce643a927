/*
 * Stores reward video ads delivered by the ad SDK on the given activity's rewardAds and
 * rewardResults fields. Load errors are ignored, so those fields keep their earlier values, which
 * are null at first.
 */
package app.vip;

import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

public final class RewardLoadListener implements KsLoadManager.RewardVideoAdListener {
    public final VipBaseActivity vipActivity;

    public RewardLoadListener(VipBaseActivity activity) {
        vipActivity = activity;
    }

    @Override
    public final void onError(int code,String message){}

    @Override
    public final void onRewardVideoAdLoad(List ads){
        vipActivity.rewardAds = ads;
    }

    @Override
    public final void onRewardVideoResult(List results){
        vipActivity.rewardResults = results;
    }
}
