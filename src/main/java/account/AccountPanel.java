/*
 * The "account" entry of the main screen's panel. Signed out, it opens the login screen. Signed in,
 * it shows the account (user name, membership and its end) with a button to sign out and one that
 * opens the account cancellation screen (ZxyhzhForImAty); signing out forgets the stored user and
 * tokens, resets the session and lets the screens refresh.
 */
package account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ads.AdInitializer;
import app.ads.AdManager;
import app.loader.ResultListener;
import app.ui.AppGlobals;

import com.q71.q71imageshome.main.LoginAty;
import com.q71.q71imageshome.main.ZxyhzhForImAty;

import image.ImageHost;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import options.OptionKeys;

public final class AccountPanel {
    private static AccountPanel instance;

    public static synchronized AccountPanel getInstance(Activity activity) {
        if (instance == null) {
            instance = new AccountPanel();
        }
        return instance;
    }

    public void show(final Activity activity, View anchor, AdManager adManager, final AdInitializer session, ImageHost host, ResultListener listener) {
        if (!session.loaded) {
            activity.startActivityForResult(new Intent(activity, LoginAty.class), 9070);
            return;
        }
        String membership = session.ready
                ? "会员，有效期至 " + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(session.timestamp))
                : "未开通会员";
        new AlertDialog.Builder(activity)
                .setTitle("账号")
                .setMessage("用户：" + session.cachedConfig + "\n" + membership)
                .setPositiveButton("退出登录", (d, which) -> signOut(activity, session))
                .setNegativeButton("取消", null)
                .setNeutralButton("注销账号", (d, which) -> activity.startActivity(new Intent(activity, ZxyhzhForImAty.class)))
                .show();
    }

    private static void signOut(Activity activity, AdInitializer session) {
        OptionKeys.setAccessToken(activity, "");
        OptionKeys.setRefreshToken(activity, "");
        OptionKeys.setUserName(activity, "");
        AppGlobals.clearCachedSettings();
        session.loaded = false;
        session.ready = false;
        session.timestamp = 0L;
        session.cachedConfig = "";
        AppGlobals.sendRefreshMessage();
    }
}
