// Stand-in for the Weibo app's sign-in screen that the Weibo SDK's single sign-on opens. The Weibo
// app is not there to ask, so the sign-in completes at once: the uid is derived from the app's
// package and this device's id (the same user each time), the tokens are new for each sign-in.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class SsoActivity extends Activity {
    /** Lifetime of a token in seconds. */
    static final long TOKEN_LIFETIME = 30L * 24 * 3600;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String device = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        UUID seed = UUID.nameUUIDFromBytes((getPackageName() + ":" + device).getBytes(StandardCharsets.UTF_8));
        // Weibo uids are numbers of ten digits.
        long uid = 1_000_000_000L + Math.floorMod(seed.getMostSignificantBits(), 9_000_000_000L);
        setResult(RESULT_OK, new Intent()
                .putExtra("uid", String.valueOf(uid))
                .putExtra("access_token", UUID.randomUUID().toString().replace("-", ""))
                .putExtra("refresh_token", UUID.randomUUID().toString().replace("-", ""))
                .putExtra("expires_in", String.valueOf(TOKEN_LIFETIME)));
        finish();
    }
}
