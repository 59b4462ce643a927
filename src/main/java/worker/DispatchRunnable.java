/*
 * A start-up job run on the NetworkManager's worker thread. Kind 2 (main screen start) asks the
 * server for the newest app version (Q71Application.secondaryHelper, which the update notice
 * compares with the installed one; news of a newer one brings up the notice on the main screen),
 * then sets up the ad weights the editing screens read: the interstitial (Q71Application.chapingAds)
 * and feed (Q71Application.xxlAds) ratios, which take the defaults that a failed ratio request gives.
 */
package worker;

import android.content.Context;

import com.google.gson.Gson;
import com.q71.q71imageshome.main.Q71Application;
import com.q71.q71imageshome.main.Q71MainAty;
import com.q71.q71imageshome.q71_ad_pkg.XXLAdsForCPRatio;

import app.ads.AdManager;
import app.network.HttpClientHolder;
import app.network.ServerApi;
import app.update.ui.DataPair;
import app.update.ui.NoticeDialogManager;
import network.NetworkManager;
import notice.NoticeStore;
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
                boolean news = latest.versionCode != Q71Application.secondaryHelper.versionCode;
                Q71Application.secondaryHelper = latest;
                if (news && host instanceof Q71MainAty) {
                    showNotice((Q71MainAty) host);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdManager.getInstance().onLoadFailed();
        if (Q71Application.xxlAds == null) {
            Q71Application.xxlAds = new XXLAdsForCPRatio();
        }
    }

    /**
     * The main screen checks for a newer version in onCreate, mostly before this answer is there:
     * when the answer is new, the same check runs again on the main thread, unless onCreate's check
     * already saw the answer and shows the notice.
     */
    private static void showNotice(Q71MainAty main) {
        main.runOnUiThread(() -> {
            TextItem installed = Q71Application.primaryHelper;
            TextItem latest = Q71Application.secondaryHelper;
            NoticeDialogManager notices = NoticeDialogManager.getInstance();
            if (!main.isFinishing() && !main.isDestroyed() && (notices.dialog == null || !notices.dialog.isShowing())
                    && (NoticeStore.getInstance().showPending || NoticeStore.getInstance().lastVersionCode != latest.versionCode)
                    && installed.versionCode > 0 && latest.versionCode > 0 && installed.versionCode < latest.versionCode) {
                notices.showNotice(main, new DataPair(installed, latest));
            }
        });
    }
}
