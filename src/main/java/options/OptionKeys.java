/*
 * The signed-in user's stored values (user id and name, access and refresh tokens), kept in the
 * app's user preferences.
 */
package options;

import android.content.Context;
import android.content.SharedPreferences;

public final class OptionKeys {
    public static final String PREFS_NAME = "q71_user_sp";
    public static final String KEY_USER_ID = "SP_USER_ID";
    public static final String KEY_USER_NAME = "SP_USER_NAME";
    public static final String KEY_ACCESS_TOKEN = "SP_ACCESS_TOKEN";
    public static final String KEY_REFRESH_TOKEN = "SP_REFRESH_TOKEN";

    private OptionKeys() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static String get(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    private static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** The signed-in user's name, "" when nobody is signed in. */
    public static String getUserName(Context context) {
        return get(context, KEY_USER_NAME);
    }

    public static void setUserName(Context context, String userName) {
        put(context, KEY_USER_NAME, userName);
    }

    /** The user id sent with message-box requests: the stored id, else the user name. */
    public static String getUserId(Context context) {
        String id = get(context, KEY_USER_ID);
        return id.isEmpty() ? getUserName(context) : id;
    }

    /** The key under which the current user's messages are stored (the user name). */
    public static String currentKey(Context context) {
        return getUserName(context);
    }

    public static String getKey(Context context) {
        return currentKey(context);
    }

    public static String accessToken(Context context) {
        return get(context, KEY_ACCESS_TOKEN);
    }

    public static void setAccessToken(Context context, String token) {
        put(context, KEY_ACCESS_TOKEN, token);
    }

    public static String refreshToken(Context context) {
        return get(context, KEY_REFRESH_TOKEN);
    }

    public static void setRefreshToken(Context context, String token) {
        put(context, KEY_REFRESH_TOKEN, token);
    }

    // The three values that AppGlobals.clearCachedSettings empties at log-out are the signed-in
    // user's stored values: the access token, the refresh token and the user name.
    public static void saveLatestContent(Context context, String value) {
        put(context, KEY_ACCESS_TOKEN, value);
    }

    public static void saveLatestTitle(Context context, String value) {
        put(context, KEY_REFRESH_TOKEN, value);
    }

    public static void saveLatestId(Context context, String value) {
        put(context, KEY_USER_NAME, value);
    }
}
