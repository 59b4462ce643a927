/*
 * Turns a signed-in account into a login request for the activity. It fills a request body with
 * the fixed category "XLWB", the account's uid and its access token, then posts the body as
 * message 5100 to the activity's messageHandler, which takes it from there.
 */
package app.ui;

import android.os.Message;

import app.account.UserAccount;
import com.google.gson.JsonSyntaxException;
import com.q71.q71imageshome.main.LoginAty;
import com.q71.q71lib.lib_servicelake_client.bean.request.RequestBodyDSFDL;

import app.ads.AdManager;

public final class LoginRequestSender {

    public final LoginAty activity;

    public LoginRequestSender(LoginAty activity) {
        this.activity=activity;
    }

    public final void sendLoginRequest(UserAccount user) {
        try {
            RequestBodyDSFDL requestBodyDsfdl = new RequestBodyDSFDL(activity);
            requestBodyDsfdl.setQ71_category("XLWB");
            requestBodyDsfdl.setQ71_oid(user.uid);
            requestBodyDsfdl.setQ71_tk(user.accessToken);
            Message msg = new Message();
            msg.what = 5100;
            msg.obj=requestBodyDsfdl;
            // Sending through the handler queues the request on the handler's thread instead of
            // running it inside this call.
            activity.messageHandler.sendMessage(msg);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            AdManager.getInstance().hideLoading(activity.getBinding().progressBar.container);
        }
    }

}
