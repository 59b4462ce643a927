// Stand-in for the Weibo SDK's single sign-on (com.sina.weibo.sdk), which no registry serves. It
// opens the stand-in sign-in screen (SsoActivity) for request 32973; the caller reads the result
// (uid, access_token, refresh_token, expires_in) in its onActivityResult.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

public class SsoHandler {
    public static final int REQUEST_CODE_SSO_AUTH = 32973;

    private final Activity activity;

    public SsoHandler(Activity activity) {
        this.activity = activity;
    }

    public void authorize() {
        activity.startActivityForResult(new Intent(activity, SsoActivity.class), REQUEST_CODE_SSO_AUTH);
    }
}
