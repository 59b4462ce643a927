/*
 * Hands every WebView download to whichever app handles viewing its URL, and ignores the other
 * download details.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

public final class DownloadStartListener implements DownloadListener {
    public final Context context;

    public DownloadStartListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            Uri parse = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW", parse);
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, needed when the context is not an Activity; any
            // failure, such as no app for the URL, is swallowed.
            intent.setFlags(268435456);
            this.context.startActivity(intent);
        }
        catch (Throwable ignored) {
            // ignored
        }

    }
}
