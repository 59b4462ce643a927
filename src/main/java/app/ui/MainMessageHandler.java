/*
 * Main-thread handler of a screen; what each message means depends on the screen (owner):
 *  - consent screen: 1002 carries the splash weights (SplashAdsRatio); one splash source is drawn
 *    by weight and its splash screen opened;
 *  - main screen: 1001 the message box has been fetched (take the loading bar down, open the
 *    message box), 1002 refresh the unread badge, 1003 reload the home cover, 1004 the user state
 *    changed (refresh the badge);
 *  - login screen: 5100 a third-party sign-in (QQ, Weibo) is done; obj is the RequestBodyDSFDL to
 *    send to the server, whose reply goes to ResponseHandler kind 2. 1001 the server accepted the
 *    login; obj is a map holding the IMUserInfo under "USERINFO_KEY". The user state is filled in
 *    and the login screen closes with RESULT_OK;
 *  - any other screen that implements Handler.Callback handles its own messages.
 * (One class serves several screens: add a screen's case here rather than replacing the class.)
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.core.util.Pair;

import app.ads.AdInitializer;
import app.ads.AdManager;
import app.network.AppCallbackHandler;
import app.network.ServerApi;
import app.util.AppUtils;

import callback.ResponseHandler;

import com.google.gson.Gson;
import com.q71.q71imageshome.R;
import com.q71.q71imageshome.main.LoginAty;
import com.q71.q71imageshome.main.Q71MainAty;
import com.q71.q71imageshome.main.RequestPermissionAty;
import com.q71.q71imageshome.main.SplashAdsAtyCSJ;
import com.q71.q71imageshome.main.SplashAdsAtyGDT;
import com.q71.q71imageshome.q71_ad_pkg.SplashAdsRatio;
import com.q71.q71lib.lib_msg_pkg.MessageBoxAty;
import com.q71.q71lib.lib_servicelake_client.bean.response.IMUserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class MainMessageHandler extends Handler {
    public final Object owner;

    public MainMessageHandler(Looper looper, Object owner) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        if (owner instanceof RequestPermissionAty) {
            if (message.what == 1002) {
                openSplash((RequestPermissionAty) owner, (SplashAdsRatio) message.obj);
            }
        } else if (owner instanceof Q71MainAty) {
            handleMain((Q71MainAty) owner, message);
        } else if (owner instanceof LoginAty) {
            handleLogin((LoginAty) owner, message);
        } else if (owner instanceof Handler.Callback) {
            ((Handler.Callback) owner).handleMessage(message);
        }
    }

    private static void handleMain(Q71MainAty aty, Message message) {
        switch (message.what) {
            case 1001:
                try {
                    AdManager.getInstance().hideLoading(aty.getBinding().progressBar.container);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                aty.settingsLauncher.launch(new Intent(aty, MessageBoxAty.class));
                break;
            case 1002:
            case 1004:
                aty.updateBadgeVisibility();
                break;
            case 1003:
                aty.loadPreviewImage(true);
                break;
            default:
                break;
        }
    }

    private static void handleLogin(LoginAty activity, Message msg) {
        switch (msg.what) {
            case 5100: {
                HashMap<String, String> headerParams = new HashMap<>(0);
                HashMap<String, Object> formParams = new HashMap<>(0);
                formParams.put("q71mcj", new Gson().toJson(msg.obj));
                AppUtils.httpPost(ServerApi.url(activity, ServerApi.PATH_DSFDL),
                        headerParams,
                        formParams,
                        new ResponseHandler(2, new AppCallbackHandler(2, activity), activity));
                break;
            }
            case 1001: {
                AdManager.getInstance().hideLoading(activity.getBinding().progressBar.container);
                Object userInfo = msg.obj instanceof Map ? ((Map) msg.obj).get("USERINFO_KEY") : null;
                if (userInfo instanceof IMUserInfo) {
                    IMUserInfo info = (IMUserInfo) userInfo;
                    AdInitializer initializer = AdInitializer.getInstance(null);
                    initializer.loaded = true;
                    initializer.cachedConfig = info.getQ71_yhm();
                    initializer.ready = info.isQ71_isvip();
                    initializer.timestamp = info.getQ71_vip_dqsjc();
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Draws one source, weighted by the ratios: the keys are running totals, and the first key
     * above random * sum wins. With no usable weight the Kuaishou splash is taken.
     */
    private static void openSplash(RequestPermissionAty aty, SplashAdsRatio ratio) {
        String channel;
        try {
            List<Pair<String, Integer>> list = (ratio == null ? new SplashAdsRatio() : ratio).getList();
            TreeMap<Double, String> weights = new TreeMap<>();
            for (Pair<String, Integer> pair : list) {
                double total = weights.isEmpty() ? 0.0 : weights.lastKey();
                weights.put(pair.second.doubleValue() + total, pair.first);
            }
            double sum = weights.lastKey();
            channel = weights.get(weights.tailMap(Math.random() * sum, false).firstKey());
        } catch (Exception e) {
            e.printStackTrace();
            channel = "KSLM";
        }
        if ("GDT".equals(channel)) {
            aty.startActivity(new Intent(aty, SplashAdsAtyGDT.class));
        } else if ("CSJ".equals(channel)) {
            aty.startActivity(new Intent(aty, SplashAdsAtyCSJ.class));
        } else {
            aty.openSplash();
            return;
        }
        aty.overridePendingTransition(R.anim.animator_fade_in_400ms, R.anim.animator_fade_out_400ms);
        aty.finish();
    }
}
