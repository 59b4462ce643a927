/*
 * Two login buttons of the login screen, each gated by the agreement box:
 *  - kind 0, phone + SMS code: checks the network, the phone number and the code, then sends the
 *    code check (RequestBodyYZYZM) whose reply goes to ResponseHandler's default path;
 *  - kind 1, Weibo: hands this request to BackgroundTask kind 2 (install check, then
 *    event.dispatch with the LoginRequestSender).
 */
package login;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.ads.AdManager;
import app.binding.LoginIncludeBinding;
import app.dialog.DialogHelper;
import app.network.AppCallbackHandler;
import app.event.ResultEvent;
import app.network.ServerApi;
import app.task.BackgroundTask;
import app.ui.LoginRequestSender;
import app.util.AppUtils;

import callback.ResponseHandler;

import com.google.gson.Gson;
import com.q71.q71imageshome.main.LoginAty;
import com.q71.q71lib.lib_servicelake_client.bean.request.RequestBodyYZYZM;

import java.util.HashMap;

import util.ActivityUtils;

public final class LoginClickListener implements View.OnClickListener {
    /**
     * 0 for the phone and code button, 1 for the Weibo button. The constructor used decides it,
     * and with it which fields are set and which stay null.
     */
    public final int kind;
    public final AgreementState consent;
    public final LoginIncludeBinding binding;
    public final LoginAty activity;
    public final View view;
    public final ResultEvent event;
    public final LoginRequestSender sender;

    public LoginClickListener(AgreementState consent, LoginIncludeBinding binding, LoginAty activity, View view, LoginAty owner) {
        this.kind = 0;
        this.consent = consent;
        this.binding = binding;
        this.activity = owner;
        this.view = view;
        this.event = null;
        this.sender = null;
    }

    public LoginClickListener(AgreementState consent, ResultEvent event, View view, LoginAty activity, LoginRequestSender sender) {
        this.kind = 1;
        this.consent = consent;
        this.binding = null;
        this.activity = activity;
        this.view = view;
        this.event = event;
        this.sender = sender;
    }

    @Override
    public void onClick(View v) {
        // The Weibo path runs none of the checks below; it only posts a BackgroundTask to the main
        // thread with this listener.
        if (kind == 1) {
            new Handler(Looper.getMainLooper()).post(new BackgroundTask(2, this));
            return;
        }
        // Without a network the user gets a dialog and nothing else happens.
        if (!ActivityUtils.isNetworkAvailable(activity)) {
            DialogHelper.show(activity, "请检查网络连接");
            return;
        }
        String phone = binding.phoneInput.getText().toString().trim();
        String code = binding.codeInput.getText().toString().trim();
        // The whole trimmed number must be 11 digits, a 1 then a non-zero digit: 13812345678
        // passes, while 10812345678 and 1381234567 fail.
        if (!phone.matches("[1][123456789]\\d{9}")) {
            DialogHelper.show(activity, "请输入正确的手机号");
            return;
        }
        if (code.isEmpty()) {
            DialogHelper.show(activity, "请输入验证码");
            return;
        }
        // The agreement is checked last, so the user sees network, number and code errors first.
        if (!consent.checked) {
            DialogHelper.show(activity, "请阅读并勾选同意");
            return;
        }
        // The loading indicator is shown before the request; in this method it is hidden only when
        // building or sending the request throws.
        AdManager.getInstance().showLoading(view);
        try {
            HashMap<String, String> headerParams = new HashMap<>(0);
            HashMap<String, Object> formParams = new HashMap<>(0);
            // The request body goes as a JSON string in the single form field q71mcj, with no
            // header values.
            formParams.put("q71mcj", new Gson().toJson(new RequestBodyYZYZM(activity, phone, code)));
            // ResponseHandler kind 6 receives the reply, with an AppCallbackHandler of kind 2 tied
            // to this screen.
            AppUtils.httpPost(ServerApi.url(activity, ServerApi.PATH_YZYZM),
                    headerParams,
                    formParams,
                    new ResponseHandler(6, new AppCallbackHandler(2, activity), activity));
        } catch (Exception e) {
            e.printStackTrace();
            AdManager.getInstance().hideLoading(view);
        }
    }
}
