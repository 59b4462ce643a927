/*
 * Process-wide helpers and the folders and device facts that several screens share. The folders
 * are filled by Q71Application (initDb at start, setExternalDir once external storage is
 * prepared); the memory facts by the main screen.
 */
package util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.main.ActionHolder;
import app.util.AppUtils;

import com.q71.q71imageshome.main.Q71MainAty;

import java.io.File;
import java.util.Calendar;

import opensdk.OpenSdkLog;

public final class ActivityUtils {
    /** Intent extra naming the document (an asset file name) that a document screen shows. */
    public static final String EXTRA_DOCUMENT = "document";

    public static int statusBarHeight;
    /** The same status bar height, under the names the editing screens read. */
    public static int topOffset;
    public static int topInset;

    /** Private data folder (agreement record, update notice record). */
    public static File dataDir;
    public static File noticeDir;
    public static File dbDir;

    /** The working image folder <external files>/imgstorage/process, under each name its users read. */
    public static File storageDir;
    public static File saveDir;
    public static File outputDir;

    public static ActivityManager activityManager;
    public static ActivityManager.MemoryInfo memoryInfo;
    public static boolean lowRamDevice;

    /** True while an update download is running. */
    public static boolean loginInProgress;

    private ActivityUtils() {
    }

    public static void initDb(File filesDir, File dbFolder) {
        dbDir = dbFolder;
        dataDir = filesDir;
        noticeDir = filesDir;
    }

    public static void setExternalDir(File externalDir) {
        File processDir = new File(new File(externalDir, "imgstorage"), "process");
        if (!processDir.exists()) {
            processDir.mkdirs();
        }
        storageDir = processDir;
        saveDir = processDir;
        outputDir = processDir;
    }

    /** Keeps the aliases of the status bar height in step with statusBarHeight. */
    public static void syncStatusBarHeight() {
        topOffset = statusBarHeight;
        topInset = statusBarHeight;
    }

    public static Calendar currentCalendar() {
        return Calendar.getInstance();
    }

    public static Calendar now() {
        return Calendar.getInstance();
    }

    public static boolean isSameDay(long first, long second) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** True when the first time lies after the second. */
    public static boolean isAfter(long time, long reference) {
        return time > reference;
    }

    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** The VIP page talks to the server, so it opens only with a network. */
    public static boolean isAllowed(Activity activity) {
        return isNetworkAvailable(activity);
    }

    /** Login goes to the server, so the login screen is offered only with a network. */
    public static boolean needsLogin(Activity activity) {
        return isNetworkAvailable(activity);
    }

    /** Opens a document screen on the named document. */
    public static void openDocument(Activity activity, Class<?> screen, String documentName) {
        Intent intent = new Intent(activity, screen);
        intent.putExtra(EXTRA_DOCUMENT, documentName);
        activity.startActivity(intent);
    }

    /** Offers the text to other apps through the system share sheet. */
    public static void shareText(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Downloads the file at url into the app's external download folder; progress and the end go
     * to the callback, and a finished file is opened.
     */
    public static void download(Q71MainAty activity, String url, OpenSdkLog callback) {
        File folder = activity.getExternalFilesDir("download");
        if (folder == null) {
            folder = activity.getFilesDir();
        }
        if (!folder.exists()) {
            folder.mkdirs();
        }
        String name = url.substring(url.lastIndexOf('/') + 1);
        if (name.isEmpty()) {
            name = "update.apk";
        }
        String path = new File(folder, name).getAbsolutePath();
        loginInProgress = true;
        AppUtils.httpGet(url, path, new ActionHolder(8, activity, path, callback));
    }
}
