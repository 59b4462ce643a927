/*
 * Keeps the Weibo account of the last sign-in (uid, name, tokens, expiry) in preferences.
 */
package token;

import android.content.Context;
import android.content.SharedPreferences;

import app.account.UserAccount;

/**
 * Writes one account's five values in a single editor to a preferences file of its own, apart from
 * the user values kept by OptionKeys.
 */
public final class TokenStore {
    private static final String PREFS_NAME = "q71_weibo_token";

    private TokenStore() {
    }

    public static void save(Context context, UserAccount account) {
        // A null context or account writes nothing, so the last stored account stays as it was.
        if (context == null || account == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString("uid", account.uid);
        editor.putString("userName", account.userName);
        editor.putString("access_token", account.accessToken);
        editor.putString("refresh_token", account.refreshToken);
        editor.putLong("expires_in", account.expiresInMillis);
        // apply writes the batch without blocking the caller.
        editor.apply();
    }
}
