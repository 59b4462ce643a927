/*
 * Requests of the VIP screen to the account server that carry the user's tokens: the reward-VIP
 * claim, whose reply goes to ResponseHandler kind 3.
 */
package app.api;

import app.network.ServerApi;
import app.util.AppUtils;
import app.vip.VipBaseActivity;

import callback.ResponseHandler;
import callback.VipCallback;

import com.google.gson.Gson;
import com.q71.q71lib.lib_servicelake_client.bean.request.RequestBodyJLHY;

import java.util.HashMap;

import options.OptionKeys;

public final class VipApi {
    private VipApi() {
    }

    public static void requestReward(VipBaseActivity activity, RequestBodyJLHY body, VipCallback callback) {
        HashMap<String, String> headerParams = new HashMap<>(0);
        headerParams.put("Q71-Actoken", OptionKeys.accessToken(activity));
        headerParams.put("Q71-Rftoken", OptionKeys.refreshToken(activity));
        HashMap<String, Object> formParams = new HashMap<>(0);
        formParams.put("q71mcj", new Gson().toJson(body));
        AppUtils.httpPost(ServerApi.url(activity, ServerApi.PATH_JLHY), headerParams, formParams,
                new ResponseHandler(3, activity, callback));
    }
}
