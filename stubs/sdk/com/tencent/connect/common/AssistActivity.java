// Stand-in for the QQ open SDK's sign-in screen (com.tencent.connect.common.AssistActivity). The QQ
// app is not there to ask, so the sign-in completes at once: the open id is derived from the app id
// and this device's id (the same user each time), the access token is new for each sign-in.
package com.tencent.connect.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

public class AssistActivity extends Activity {
    public static final String KEY_APP_ID = "key_appid";
    public static final String KEY_SCOPE = "key_scope";
    public static final String KEY_RESPONSE = "key_response";
    /** Lifetime of a token in seconds. */
    static final long TOKEN_LIFETIME = 90L * 24 * 3600;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String device = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = getIntent().getStringExtra(KEY_APP_ID) + ":" + device;
        JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
            response.put("openid", hex(UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8))));
            response.put("access_token", hex(UUID.randomUUID()));
            response.put("expires_in", TOKEN_LIFETIME);
        } catch (JSONException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("key_action", "action_login").putExtra(KEY_RESPONSE, response.toString()));
        finish();
    }

    private static String hex(UUID id) {
        return id.toString().replace("-", "").toUpperCase(Locale.ROOT);
    }
}
