/*
 * Static holders shared across screens: one component leaves a pending callback, permission
 * request, message or bitmap here for another to pick up. The class also holds fixed permission
 * lists and two helpers. Nothing here clears the pending fields, so each value stays until it is
 * overwritten.
 */
package app.ui;

import android.graphics.Bitmap;
import android.os.Message;

import com.q71.q71imageshome.main.Q71Application;

import app.event.ResultEvent;
import app.main.ActionHolder;
import options.OptionKeys;

public abstract class AppGlobals {
    public static ResultEvent pendingCallback;
    public static ActionHolder pendingPermissionRequest;
    public static String pendingMessage = "";
    public static Bitmap pendingBitmap;

    public static final String[] storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Writes empty strings for the latest content, title and id, and stores 0 under
     * XXHZ_LATEST_FROMSERVER_TIMESTAMP. apply() persists that last write in the background.
     */
    public static void clearCachedSettings() {
        OptionKeys.saveLatestContent(Q71Application.instance, "");
        OptionKeys.saveLatestTitle(Q71Application.instance, "");
        OptionKeys.saveLatestId(Q71Application.instance, "");
        com.google.android.material.sidesheet.a.n(Q71Application.instance).edit().putLong("XXHZ_LATEST_FROMSERVER_TIMESTAMP", 0L).apply();
    }

    public static final String[] phonePermissions = new String[]{"android.permission.READ_PHONE_STATE"};

    public static final String[] mediaPermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static final String[] storageRequestPermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static final String[] cameraPermissions = new String[]{"android.permission.CAMERA"};

    public static final String[] cameraStoragePermissions = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Posts message 1004 to the main activity's uiHandler. Any exception while getting the
     * activity or sending is printed and swallowed, so callers never see a failure.
     */
    public static void sendRefreshMessage() {
        try {
            Message message = new Message();
            message.what = 1004;
            Q71Application.getMainAty().uiHandler.sendMessage(message);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
