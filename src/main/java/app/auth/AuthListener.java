/*
 * Callbacks for one login attempt: cancellation, completion with an error, or a JSON result.
 */
package app.auth;

import errors.LoginError;

import org.json.JSONObject;

public interface AuthListener {
    void onCancel();

    void onComplete(LoginError loginError);

    void onJsonResult(JSONObject jSONObject);
}
