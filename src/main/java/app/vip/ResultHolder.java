/*
 * A click listener that holds what one button needs; kind picks the button:
 *  - 0, pay button of the VIP order dialog: host is the VIP screen, binding the dialog's binding,
 *    request the order (RequestBodyHygmTongyong), dialog the order dialog. Sends the order; the
 *    reply goes through ResponseHandler kind 1 to SdkBridge kind 2, which starts WeChat pay;
 *  - 1, start button of the update notice: manager is the NoticeDialogManager, binding the
 *    notice's binding, mainActivity the main screen, notice the DataPair; TaskRunner 26 starts
 *    the download;
 *  - 2, QQ login button: hands itself to BackgroundTask kind 3 (install check, agreement
 *    check, QQ sign-in with listener);
 *  - 3, account login button (Alipay): checks the agreement, asks Alipay for the sign-in and
 *    sends a signed-in account to the server like the other third-party logins (what 5100).
 */
package app.vip;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ads.AdManager;
import app.auth.AuthListener;
import app.bridge.SdkBridge;
import app.dialog.DialogHelper;
import app.network.ServerApi;
import app.task.TaskRunner;
import app.task.BackgroundTask;
import app.util.AppUtils;

import callback.ResponseHandler;
import callback.VipCallback;

import com.alipay.sdk.app.AuthTask;
import com.google.gson.Gson;
import com.q71.q71imageshome.main.LoginAty;
import com.q71.q71lib.lib_servicelake_client.bean.request.RequestBodyDSFDL;

import java.util.HashMap;

import login.AgreementState;
import options.OptionKeys;

public final class ResultHolder implements View.OnClickListener {
    public final int kind;
    public Object host;
    public Object binding;
    public Object request;
    public Object dialog;
    public Object manager;
    public Object mainActivity;
    public Object notice;
    public Object activity;
    public Object consent;
    public Object view;
    public Object listener;
    public Object callback;

    public ResultHolder(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        if (kind == 0) {
            this.host = first;
            this.binding = second;
            this.request = third;
            this.dialog = fourth;
        } else {
            this.manager = first;
            this.binding = second;
            this.mainActivity = third;
            this.notice = fourth;
        }
    }

    public ResultHolder(AgreementState consent, VipCallback callback, LoginAty activity, View view, AuthListener listener) {
        this.kind = 2;
        this.consent = consent;
        this.callback = callback;
        this.activity = activity;
        this.host = activity;
        this.view = view;
        this.listener = listener;
    }

    public ResultHolder(AgreementState consent, LoginAty activity, VipCallback callback, View view, LoginAty owner) {
        this.kind = 3;
        this.consent = consent;
        this.activity = activity;
        this.host = owner;
        this.callback = callback;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                VipBaseActivity vipActivity = (VipBaseActivity) host;
                AppUtils.dismissDialog((AlertDialog) dialog);
                vipActivity.getBinding().includeProgressBar.getRoot().setVisibility(View.VISIBLE);
                try {
                    HashMap<String, String> headerParams = new HashMap<>(0);
                    headerParams.put("Q71-Actoken", OptionKeys.accessToken(vipActivity));
                    headerParams.put("Q71-Rftoken", OptionKeys.refreshToken(vipActivity));
                    HashMap<String, Object> formParams = new HashMap<>(0);
                    formParams.put("q71mcj", new Gson().toJson(request));
                    AppUtils.httpPost(ServerApi.url(vipActivity, ServerApi.PATH_HYGM),
                            headerParams,
                            formParams,
                            new ResponseHandler(1, vipActivity, new SdkBridge(2, this)));
                } catch (Exception e) {
                    e.printStackTrace();
                    vipActivity.getLoadingSubject().onNext(Boolean.TRUE);
                }
                return;
            }
            case 1:
                new Handler(Looper.getMainLooper()).post(new TaskRunner(26, this));
                return;
            case 2:
                new Handler(Looper.getMainLooper()).post(new BackgroundTask(3, this));
                return;
            default: {
                LoginAty loginAty = (LoginAty) activity;
                if (!((AgreementState) consent).checked) {
                    DialogHelper.show(loginAty, "请阅读并勾选同意");
                    return;
                }
                View loadingView = (View) view;
                AdManager.getInstance().showLoading(loadingView);
                new Thread(() -> {
                    // The result map holds resultStatus "9000" when the user signed in, and then
                    // the auth code and user id in "result" (key=value pairs joined by &).
                    java.util.Map<String, String> result = new AuthTask(loginAty).authV2("", true);
                    loginAty.runOnUiThread(() -> {
                        if (result == null || !"9000".equals(result.get("resultStatus"))) {
                            AdManager.getInstance().hideLoading(loadingView);
                            return;
                        }
                        String userId = "";
                        String authCode = "";
                        String text = result.get("result");
                        if (text != null) {
                            for (String pair : text.split("&")) {
                                int eq = pair.indexOf('=');
                                if (eq <= 0) {
                                    continue;
                                }
                                String key = pair.substring(0, eq);
                                if ("user_id".equals(key)) {
                                    userId = pair.substring(eq + 1);
                                } else if ("auth_code".equals(key)) {
                                    authCode = pair.substring(eq + 1);
                                }
                            }
                        }
                        RequestBodyDSFDL requestBody = new RequestBodyDSFDL(loginAty);
                        requestBody.setQ71_category("ZFBA");
                        requestBody.setQ71_oid(userId);
                        requestBody.setQ71_tk(authCode);
                        Message msg = new Message();
                        msg.what = 5100;
                        msg.obj = requestBody;
                        loginAty.messageHandler.sendMessage(msg);
                    });
                }).start();
            }
        }
    }
}
