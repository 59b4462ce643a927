/*
 * Receives the outcome of an auth flow through AuthListener and reacts on the login activity. A
 * JSON result is parsed with Gson, copied into a request body under category "QQ" and posted as
 * message 5100. LoginRequestSender uses the same code, so both flows end in the same handler. An
 * error result, a cancel and a parse failure all just hide the status view.
 */
package app.ui;

import android.os.Message;

import app.auth.AuthListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.q71.q71imageshome.main.LoginAty;
import com.q71.q71lib.lib_servicelake_client.bean.dsf_login.QQLoginData;
import com.q71.q71lib.lib_servicelake_client.bean.request.RequestBodyDSFDL;

import errors.LoginError;
import app.ads.AdManager;
import org.json.JSONObject;

public final class QqLoginCallback implements AuthListener {

    private final LoginAty activity;

    public QqLoginCallback(LoginAty activity) {
        this.activity=activity;
    }

    @Override
    public final void onJsonResult(JSONObject jsonObject) {
        try {
            // The object is round-tripped through its string form so Gson can map the fields onto
            // QQLoginData. A malformed payload throws JsonSyntaxException and lands in the catch
            // below.
            QQLoginData qqLoginData = new Gson().fromJson(jsonObject.toString(), QQLoginData.class);
            RequestBodyDSFDL requestBodyDsfdl = new RequestBodyDSFDL(activity);
            requestBodyDsfdl.setQ71_category("QQ");
            requestBodyDsfdl.setQ71_oid(qqLoginData.getqOid());
            requestBodyDsfdl.setQ71_tk(qqLoginData.getqTk());
            Message msg = new Message();
            msg.what = 5100;
            msg.obj = requestBodyDsfdl;
            activity.messageHandler.sendMessage(msg);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            AdManager.getInstance().hideLoading(activity.getBinding().progressBar.container);
        }
    }

    @Override
    public final void onComplete(LoginError loginError) {
        // The LoginError is never read; the only effect is hiding the status view.
        AdManager.getInstance().hideLoading(activity.getBinding().progressBar.container);
    }

    @Override
    public final void onCancel() {
        AdManager.getInstance().hideLoading(activity.getBinding().progressBar.container);
    }

}
