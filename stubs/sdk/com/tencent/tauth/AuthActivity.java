// Stand-in for the QQ open SDK's AuthActivity (com.tencent.tauth), which in the SDK receives the
// browser's sign-in redirect. Nothing redirects to it here: it closes.
package com.tencent.tauth;

import android.app.Activity;
import android.os.Bundle;

public class AuthActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
