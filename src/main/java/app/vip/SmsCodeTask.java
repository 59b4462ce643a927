/*
 * Does one of three jobs, fixed by the constructor used: the VIPAty constructor sets mode 0, the
 * login constructor sets mode 1, and the RetryTask constructor sets mode 2. Mode 0 posts
 * TaskRunner type 22 with this task to the main thread after 200 ms. Mode 1 checks a phone number
 * and requests a verification code. Mode 2 dismisses a dialog after 200 ms. The fields are typed
 * Object because their contents differ by mode, and execute casts them back.
 */
package app.vip;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.q71.q71imageshome.main.LoginAty;
import com.q71.q71imageshome.main.VIPAty;
import com.q71.q71lib.khfw_pkg.KhfwAty;
import com.q71.q71lib.lib_servicelake_client.bean.request.RequestBodyHuoQuYanZhengMa;

import java.util.HashMap;

import app.binding.LoginIncludeBinding;
import app.network.AppCallbackHandler;
import app.network.ServerApi;
import app.task.TaskRunner;
import app.util.AppUtils;

import app.dialog.DialogHelper;

import util.ActivityUtils;

import action.ActionTask;

import retry.RetryTask;

import login.AgreementState;

public final class SmsCodeTask extends ActionTask {
    public final Object holder;
    public final int mode;
    public final Object countdown;
    public final Object aty;
    
    public SmsCodeTask(AgreementState countdown, LoginAty aty, LoginIncludeBinding holder) {
        super();
        this.mode = 1;
        this.countdown = countdown;
        this.aty = aty;
        this.holder = holder;
    }
    
    public SmsCodeTask(VIPAty aty, AppCallbackHandler holder, AlertDialog countdown) {
        super();
        this.mode = 0;
        this.aty = aty;
        this.holder = holder;
        this.countdown = countdown;
    }

    public SmsCodeTask(RetryTask holder, String aty, AlertDialog countdown) {
        super();
        this.mode = 2;
        this.holder = holder;
        this.aty = aty;
        this.countdown = countdown;
    }

    @Override
    public final void execute() {
        switch (mode) {
            case 0:
                new Handler(Looper.getMainLooper()).postDelayed(new TaskRunner(22, this), 200L);
                return;
            case 1:
                LoginIncludeBinding loginIncludeBinding = (LoginIncludeBinding) holder;
                AgreementState counter = (AgreementState) countdown;
                LoginAty finalAty2 = (LoginAty) aty;

                // Without a network, only a message is shown and the gate is left as it was.
                if (ActivityUtils.isNetworkAvailable(finalAty2)) {
                    // While enabled is false, as it is after a request has gone out, a tap does
                    // nothing.
                    if (counter.enabled) {

                        String phoneNumber = loginIncludeBinding.phoneInput.getText().toString();
                        // The pattern needs exactly eleven digits: a 1, then a digit from 1 to 9.
                        // "13800000000" passes, while "10800000000" and any ten-digit number fail.
                        if (phoneNumber.trim().equals("") || !phoneNumber.matches("[1][123456789]\\d{9}")) {
                            DialogHelper.show(finalAty2, "请输入正确的手机号");
                        } else {
                            try {
                                // The gate closes before sending so that repeat taps send nothing
                                // more. Calling cancel before start restarts the callback even if
                                // it was already running.
                                counter.enabled = false;
                                counter.callback.cancel();
                                counter.callback.start();
                                RequestBodyHuoQuYanZhengMa requestBody = new RequestBodyHuoQuYanZhengMa(finalAty2, phoneNumber);
                                AppCallbackHandler callbackHandler = new AppCallbackHandler(4, this);
                                String body = new Gson().toJson(requestBody);
                                HashMap busParams = new HashMap<>(0);
                                HashMap headerParams = new HashMap<>(0);
                                // The serialized request travels in this header while the body
                                // parameter map stays empty. The reply goes to AppCallbackHandler
                                // type 4, which holds this task.
                                headerParams.put("q71mcj", body);
                                AppUtils.httpPost(ServerApi.url(finalAty2, ServerApi.PATH_HUOQUYZM), busParams, headerParams,
                                        callbackHandler);
                                loginIncludeBinding.codeInput.requestFocus();
                            } catch (Exception e) {
                                e.printStackTrace();
                                // A failure while building or sending reopens the gate and resets
                                // the button text, so the user can try again.
                                counter.enabled = true;
                                loginIncludeBinding.sendCodeButton.setText("获取");
                            }
                        }
                    }
                } else {
                    DialogHelper.show(finalAty2, "请检查网络连接");
                }
                return;
            default:
                RetryTask finalHolder = (RetryTask) holder;
                // The delay runs on the looper of the RetryTask holder's activity, so that
                // activity must be a KhfwAty or the cast throws.
                new Handler(((KhfwAty) finalHolder.holder.activity).getMainLooper()).postDelayed(() -> AppUtils.dismissDialog((AlertDialog) countdown), 200L);
        }
    }
}
