/*
 * Static helpers return the screen's short and long side in pixels, never below 1080 and 1920. For
 * example, a 720×1280 display yields 1080 and 1920.
 */
package app.ui;

import android.content.Context;

public final class ScreenSize {

    public static int getShortSide(Context context) {
        return Math.max(Math.min(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels),1080);
    }

    public static int getLongSide(Context context) {
        return  Math.max(Math.max(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels),1920);
    }

    public int spanCount = 2;
    public int selected = -1;

}
