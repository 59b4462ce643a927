package app.vip;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.q71.q71imageshome.main.LoginAty;
import com.q71.q71imageshome.main.VIPAty;
import com.q71.q71lib.khfw_pkg.KhfwAty;
import com.q71.q71lib.lib_servicelake_client.bean.request.RequestBodyHuoQuYanZhengMa;

import java.util.ArrayList;
import java.util.HashMap;

import app.binding.LoginIncludeBinding;
import app.config.AppLists;
import app.countdown.SmsCountdown;
import app.countdown.SmsTimer;
import app.delay.DelayedTask;
import app.network.AppCallbackHandler;
import app.task.TaskRunner;
import app.util.AppUtils;

import app.message.DialogHelper;

import app.common.ActivityUtils;

import app.action.ActionTask;

import app.service.RetryTask;

public final class SmsCodeTask extends ActionTask {
    public final Object holder;
    public final int mode;
    public final Object countdown;
    public final Object aty;
    
    public SmsCodeTask(SmsCountdown countdown, LoginAty aty, LoginIncludeBinding holder) {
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
                SmsCountdown counter = (SmsCountdown) countdown;
                LoginAty finalAty2 = (LoginAty) aty;

                if (ActivityUtils.isNetworkAvailable(finalAty2)) {
                    if (counter.ready) {

                        String phoneNumber = loginIncludeBinding.phoneInput.getText().toString();
                        ArrayList randomSet1 = AppLists.values;
                        if (phoneNumber.trim().equals("") || !phoneNumber.matches("[1][123456789]\\d{9}")) {
                            DialogHelper.show(finalAty2, "请输入正确的手机号");
                        } else {
                            try {
                                counter.ready = false;
                                ((SmsTimer) counter.timer).cancel();
                                ((SmsTimer) counter.timer).start();
                                RequestBodyHuoQuYanZhengMa requestBody = new RequestBodyHuoQuYanZhengMa(finalAty2, phoneNumber);
                                AppCallbackHandler callbackHandler = new AppCallbackHandler(4, this);
                                String body = new Gson().toJson(requestBody);
                                HashMap busParams = new HashMap<>(0);
                                HashMap headerParams = new HashMap<>(0);
                                headerParams.put("q71mcj", body);
                                AppUtils.httpPost("http://203.0.113.1:15933/tongyong/wxdldxyzyw/huoquyzm", busParams, headerParams,
                                        callbackHandler);
                                loginIncludeBinding.codeInput.requestFocus();
                            } catch (Exception e) {
                                e.printStackTrace();
                                counter.ready = true;
                                loginIncludeBinding.getCodeButton.setText("获取");
                            }
                        }
                    }
                } else {
                    DialogHelper.show(finalAty2, "请检查网络连接");
                }
                return;
            default:
                RetryTask finalHolder = (RetryTask) holder;
                new Handler(((KhfwAty) finalHolder.host.activity).getMainLooper()).postDelayed(new DelayedTask(10, this), 200L);
        }
    }
}
