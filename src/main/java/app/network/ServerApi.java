/*
 * Where the account servers are: two base addresses kept in the "q71_server" preferences (keys
 * "base_url" for the login and VIP host, "base_url_2" for the message and account host), so they
 * can be pointed at another machine, and the paths of the requests; likewise the time server
 * ("ntp_host", "ntp_port").
 */
package app.network;

import android.content.Context;
import android.content.SharedPreferences;

public final class ServerApi {
    public static final String PREFS_NAME = "q71_server";
    public static final String KEY_BASE_URL = "base_url";
    public static final String DEFAULT_BASE_URL = "http://203.0.113.1:15933";
    public static final String KEY_BASE_URL_2 = "base_url_2";
    public static final String DEFAULT_BASE_URL_2 = "http://203.0.113.10:15933";

    public static final String PATH_HUOQUYZM = "/tongyong/wxdldxyzyw/huoquyzm";
    public static final String PATH_ZHUXIAOYONGHU = "/tongyong/zhuxiaoyonghu";

    public static final String PATH_DSFDL = "/tongyong/wxdldxyzyw/dsfdl";
    public static final String PATH_YZYZM = "/tongyong/wxdldxyzyw/yzyzm";
    public static final String PATH_JLHY = "/tongyong/jlhy";
    public static final String PATH_HYGM = "/tongyong/hygm";
    public static final String PATH_HYJGB = "/tongyong/hyjgb";
    public static final String PATH_HYXX = "/tongyong/hyxx";
    public static final String PATH_USERINFO = "/tongyong/huoquyhxx";
    public static final String PATH_KPBL = "/tongyong/huoqukpbl";
    public static final String PATH_BBXX = "/tongyong/huoqubbxx";

    /** The time server the VIP screen's trusted time comes from (SNTP over UDP): host and port. */
    public static final String KEY_NTP_HOST = "ntp_host";
    public static final String DEFAULT_NTP_HOST = "ntp.aliyun.com";
    public static final String KEY_NTP_PORT = "ntp_port";
    public static final int DEFAULT_NTP_PORT = 123;

    private ServerApi() {
    }

    /** Address of a request to the login and VIP host. */
    public static String url(Context context, String path) {
        return prefs(context).getString(KEY_BASE_URL, DEFAULT_BASE_URL) + path;
    }

    public static String ntpHost(Context context) {
        return prefs(context).getString(KEY_NTP_HOST, DEFAULT_NTP_HOST);
    }

    public static int ntpPort(Context context) {
        return prefs(context).getInt(KEY_NTP_PORT, DEFAULT_NTP_PORT);
    }

    /** Address of a request to the message and account host. */
    public static String url2(Context context, String path) {
        return prefs(context).getString(KEY_BASE_URL_2, DEFAULT_BASE_URL_2) + path;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
