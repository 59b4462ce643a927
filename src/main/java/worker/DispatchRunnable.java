/*
 * A start-up job run on the NetworkManager's worker thread. Kind 2 (main screen start) asks the
 * server for the newest app version (Q71Application.secondaryHelper, which the update notice
 * compares with the installed one), then sets up the ad weights the editing screens read: the
 * interstitial (Q71Application.chapingAds) and feed (Q71Application.xxlAds) ratios, which take the
 * defaults that a failed ratio request gives.
 */
package worker;

import android.content.Context;

import com.google.gson.Gson;
import com.q71.q71imageshome.main.Q71Application;
import com.q71.q71imageshome.q71_ad_pkg.XXLAdsForCPRatio;

import app.ads.AdManager;
import app.network.HttpClientHolder;
import app.network.ServerApi;
import network.NetworkManager;
import notice.TextItem;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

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
        Context context = (Context) host;
        Request request = new Request.Builder().url(ServerApi.url(context, ServerApi.PATH_BBXX))
                .post(new FormBody.Builder().add("q71mcj", "{\"q71_yw\":\"" + context.getPackageName() + "\"}").build()).build();
        try (Response response = HttpClientHolder.getInstance().client.newCall(request).execute()) {
            TextItem latest = new Gson().fromJson(response.body().string(), TextItem.class);
            if (response.isSuccessful() && latest != null) {
                Q71Application.secondaryHelper = latest;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdManager.getInstance().onLoadFailed();
        if (Q71Application.xxlAds == null) {
            Q71Application.xxlAds = new XXLAdsForCPRatio();
        }
    }
}
