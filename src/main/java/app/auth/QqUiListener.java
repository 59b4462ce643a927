/*
 * Hands the QQ SDK's sign-in result on to the app's AuthListener: a result object becomes a JSON
 * result, an error a LoginError, a cancel a cancel.
 */
package app.auth;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import errors.LoginError;

import org.json.JSONObject;

public final class QqUiListener implements IUiListener {
    public final AuthListener listener;

    public QqUiListener(AuthListener listener) {
        this.listener = listener;
    }

    @Override
    public void onComplete(Object response) {
        if (response instanceof JSONObject) {
            listener.onJsonResult((JSONObject) response);
        } else {
            listener.onJsonResult(new JSONObject());
        }
    }

    @Override
    public void onError(UiError error) {
        listener.onComplete(new LoginError(error.errorCode, error.errorMessage, error.errorDetail));
    }

    @Override
    public void onCancel() {
        listener.onCancel();
    }
}
