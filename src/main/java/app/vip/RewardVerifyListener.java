/*
 * Reacts to reward video events but acts only in the reward verification callback that carries a
 * map; every other callback is empty. On verification it walks from the stored ResultEvent to its
 * handler's TaskRunner target, a VipHolder, and on to that holder's activity. When the activity is
 * loaded and isExpired is true, it asks VipRewards for an amount. A positive amount goes to VipApi
 * with a type 3 VipCallback wrapping the same ResultEvent.
 */
package app.vip;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.q71.q71lib.lib_servicelake_client.bean.request.RequestBodyJLHY;

import app.event.ResultEvent;

import app.network.AppCallbackHandler;
import app.task.TaskRunner;

import app.api.VipApi;
import callback.VipCallback;

import java.util.Map;

public final class RewardVerifyListener implements KsRewardVideoAd.RewardAdInteractionListener {
    public final ResultEvent rewardCallback;

    public RewardVerifyListener(ResultEvent callback) {
        rewardCallback = callback;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onExtraRewardVerify(int PageStayTime) {
    }

    @Override
    public final void onPageDismiss() {
    }

    @Override
    public final void onRewardStepVerify(int taskType, int currentTaskStatus) {
    }

    @Override
    public final void onRewardVerify(Map map) {

        ResultEvent finalRewardCallback = rewardCallback;
        AppCallbackHandler finalAppCallbackHandler = (AppCallbackHandler) finalRewardCallback.handler;

        // A wrong type or a null anywhere along this chain throws, is only printed, and no request
        // is sent.
        try {
            Object finalInstance = ((TaskRunner) finalAppCallbackHandler.tag).target;
            VipHolder rewardContext = (VipHolder) finalInstance;
            if ( !  ((VipHolder)((TaskRunner) finalAppCallbackHandler.tag).target).activity.isLoaded() )
                return;
            if (rewardContext.activity.isExpired()) {

                int addNum = VipRewards.rewardAmount(rewardContext.activity);
                // Zero or negative amounts send nothing.
                if (addNum > 0){
                    RequestBodyJLHY requestBody = new RequestBodyJLHY(String.valueOf(addNum));
                    VipApi.requestReward(rewardContext.activity, requestBody, new VipCallback(3, finalRewardCallback));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public final void onRewardVerify() {
    }

    @Override
    public final void onVideoPlayEnd() {
    }

    @Override
    public final void onVideoPlayError(int i, int j) {
    }

    @Override
    public final void onVideoPlayStart() {
    }

    @Override
    public final void onVideoSkipToEnd(long SkippedVideoTime) {
    }
}
