/*
 * The WeChat login button: hands itself to BackgroundTask kind 4, which checks the
 * agreement box and then runs startAction: with WeChat installed, WeChat is asked for a sign-in
 * (SendAuth); without it the user is told so.
 */
package login;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.ads.AdManager;
import app.dialog.DialogHelper;
import app.task.BackgroundTask;

import callback.VipCallback;

import com.q71.q71imageshome.main.LoginAty;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class LoginEntryClickListener implements View.OnClickListener {
    public final AgreementState state;
    public final View view;
    public final LoginAty activity;
    public final Object extra1;
    public final Object extra2;
    public final Object extra3;

    public LoginEntryClickListener(AgreementState state, View view, LoginAty activity, Object extra1, Object extra2, VipCallback extra3) {
        this.state = state;
        this.view = view;
        this.activity = activity;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
    }

    @Override
    public void onClick(View v) {
        new Handler(Looper.getMainLooper()).post(new BackgroundTask(4, this));
    }

    /** Called with the agreement ticked and the loading indicator showing. */
    public static void startAction(AgreementState state, LoginAty activity, Object extra1, Object extra2, Object extra3) {
        View loadingView = activity.getBinding().progressBar.container;
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
        if (!api.isWXAppInstalled()) {
            AdManager.getInstance().hideLoading(loadingView);
            DialogHelper.show(activity, "请检查是否安装了微信");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "q71_login";
        if (!api.sendReq(req)) {
            AdManager.getInstance().hideLoading(loadingView);
        }
    }
}
