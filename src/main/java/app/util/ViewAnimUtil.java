/*
 * Small view animations, the user-state load, and two request helpers (cipher IV bytes, request
 * headers for the legacy HTTP client).
 */
package app.util;

import app.network.ServerApi;

import android.content.Context;
import android.view.View;

import app.event.ResultEvent;

import callback.ResponseHandler;

import com.loopj.android.http.AsyncHttpClient;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

import options.OptionKeys;

public final class ViewAnimUtil {
    private ViewAnimUtil() {
    }

    /** Makes the view visible and fades it in over the given milliseconds. */
    public static void showAnimated(View view, int duration) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(duration).start();
    }

    public static void animateIn(View view, int duration) {
        showAnimated(view, duration);
    }

    public static void animateView(View view, int duration) {
        showAnimated(view, duration);
    }

    /**
     * Loads the signed-in user's state for a user-state event (kind 23): the user-info request
     * goes to the server (ServerApi) with the stored tokens, and its answer fills the session
     * (ResponseHandler kind 5). A signed-out user ends the load at once as cleared.
     */
    public static void start(Context context, ResultEvent event) {
        String accessToken = OptionKeys.accessToken(context);
        String url = ServerApi.url(context, ServerApi.PATH_USERINFO);
        if (accessToken.isEmpty()) {
            event.onFailure();
            return;
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Q71-Actoken", accessToken);
        headers.put("Q71-Rftoken", OptionKeys.refreshToken(context));
        AppUtils.httpPost(url, headers, new HashMap<String, Object>(), new ResponseHandler(5, context, event));
    }

    /** The IV for the cipher: the string's bytes, cut or zero-padded to the cipher's block size. */
    public static byte[] toIvBytes(Cipher cipher, String iv) {
        byte[] source = iv.getBytes();
        byte[] result = new byte[cipher.getBlockSize()];
        System.arraycopy(source, 0, result, 0, Math.min(source.length, result.length));
        return result;
    }

    public static void addHeaders(Map<String, String> headers, AsyncHttpClient client) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            client.addHeader(entry.getKey(), entry.getValue());
        }
    }
}
