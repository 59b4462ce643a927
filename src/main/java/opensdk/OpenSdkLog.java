/*
 * The open SDK's log (static debug/info/warn/error calls) and its listener registry, and a small
 * callback whose kind picks its role:
 *  - 4: update download, told its progress and end (target: the update task);
 *  - 10: result of the system photo picker, handed on like a gallery pick (target: main screen);
 *  - 11: end of the start-up user-state load (target: the consent screen); records the accepted
 *    agreement on first run and moves on to choosing the splash;
 *  - 16: time query result (target: the task that asked);
 *  - 8: strength bar of the filter screen (target: the FilterAdapter); the label follows the bar
 *    and the filter is applied when the finger is lifted.
 */
package opensdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.ads.UserStateRefresher;
import app.bridge.SdkBridge;
import app.network.ServerApi;
import app.util.AppUtils;
import app.auth.AuthListener;
import app.download.DownloadCallback;
import app.panel.FilterAdapter;
import app.task.TaskRunner;
import app.ui.ImagePickResultCallback;
import app.update.ui.NoticeDialogManager;

import com.google.gson.Gson;
import com.q71.q71imageshome.main.Q71MainAty;
import com.q71.q71imageshome.main.RequestPermissionAty;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;

import model.UserAgreement;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import util.ActivityUtils;

public final class OpenSdkLog implements UserStateRefresher, DownloadCallback, ActivityResultCallback<ActivityResult>, DiscreteSeekBar.OnProgressChangeListener {
    private static OpenSdkLog instance;

    public final int kind;
    public final Object target;
    /** Listeners waiting for an SDK screen's result, by action. */
    public final HashMap<String, AuthListener> listeners = new HashMap<>();

    public OpenSdkLog(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public static synchronized OpenSdkLog getInstance() {
        if (instance == null) {
            instance = new OpenSdkLog(0, null);
        }
        return instance;
    }

    public AuthListener getListener(String action) {
        synchronized (listeners) {
            return listeners.get(action);
        }
    }

    public void setListener(String action, AuthListener listener) {
        synchronized (listeners) {
            listeners.put(action, listener);
        }
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void exception(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    // kind 11: the user-state load has ended either way; the splash comes next.
    @Override
    public void refresh() {
        onUserStateLoaded();
    }

    @Override
    public void onCleared() {
        onUserStateLoaded();
    }

    private void onUserStateLoaded() {
        if (kind != 11) {
            return;
        }
        RequestPermissionAty activity = (RequestPermissionAty) target;
        if (activity.agreed) {
            saveAgreement();
        }
        // The splash weights come from the server; SdkBridge hands them (or the default weights,
        // when the request fails) to the consent screen's handler as message 1002.
        AppUtils.httpPost(ServerApi.url(activity, ServerApi.PATH_KPBL), new HashMap<String, String>(),
                new HashMap<String, Object>(), new SdkBridge(0, activity));
    }

    private static void saveAgreement() {
        try {
            File file = new File(ActivityUtils.dataDir, "yonghuqianshuxieyihezhengce.json");
            try (FileWriter writer = new FileWriter(file)) {
                writer.write(new Gson().toJson(new UserAgreement("20250118", "20250118", System.currentTimeMillis())));
                writer.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // kind 4: the update download; the update dialog's bar follows it (NoticeDialogManager's
    // dispatcher: 1006 with the percent, 1007 full), and the dialog closes when it is done.
    @Override
    public void onSuccess() {
        if (kind == 4) {
            NoticeDialogManager.getInstance().handler.sendEmptyMessage(1007);
            new Handler(Looper.getMainLooper()).post(new TaskRunner(25, this));
        }
    }

    @Override
    public void onProgress(int percent) {
        if (kind == 4) {
            Message message = new Message();
            message.what = 1006;
            message.obj = percent;
            NoticeDialogManager.getInstance().handler.sendMessage(message);
        }
    }

    // kind 10: the photo picker's result.
    @Override
    public void onActivityResult(ActivityResult result) {
        if (kind == 10) {
            new ImagePickResultCallback((Q71MainAty) target, 1).onActivityResult(result);
        }
    }

    /** Kind 8: shows the bar's value in the filter screen's hint. */
    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        ((FilterAdapter) target).panel.hintText.setText(String.valueOf(value));
    }

    /** Kind 8: the drag ended, so the filter is applied at the bar's final value. */
    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
        FilterAdapter adapter = (FilterAdapter) target;
        adapter.panel.hintText.setText(String.valueOf(seekBar.getProgress()));
        adapter.applyAdjustment(seekBar.getProgress());
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
    }
}
