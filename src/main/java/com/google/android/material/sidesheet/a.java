/*
 * Shared static helpers of the app that were folded together under this name: the global
 * preferences and the Weibo-installed check. b() and c() are the hidden
 * umid-token key derivation, which is not reproduced here.
 */
package com.google.android.material.sidesheet;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

public final class a {
    private a() {
    }

    /** The app's global preferences. */
    public static SharedPreferences n(Context context) {
        return context.getSharedPreferences("q71dzy_global_the_sp", Context.MODE_PRIVATE);
    }

    /** True when the Weibo app is installed. */
    public static boolean e(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.sina.weibo", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Hidden key flag of the umid-token transform; not available in this build. */
    public static String b() {
        throw new UnsupportedOperationException("umid token key is not available");
    }

    /** Hidden umid-token transform; not available in this build. */
    public static String c(String flag, String token) {
        throw new UnsupportedOperationException("umid token key is not available");
    }
}
