/*
 * Runs one of four jobs, picked by the type code given at construction, reading the three Object
 * slots in the way that type expects. Type 0 builds and shows a modal warning dialog on an
 * Activity. Type 1 scrolls a RecyclerView so its selected item is offset by half the list width.
 * Type 2 hands a logging job to a shared single-thread executor. Any other type copies a native
 * library from the app assets when needed, loads it at most once per process, and then posts a
 * startup task to the UI thread of an activity that is still alive.
 */
package app.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.open.web.security.JniInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.Reference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.bridge.SdkBridge;
import app.list.SelectableAdapter;
import app.log.OpenSdkLog;
import app.securelib.SecureLibLoader;
import app.startup.SdkGlobals;
import app.startup.StartupTask;
import app.task.TaskRunner;

public final class BackgroundTask implements Runnable {
    // Selects which of the tasks below this runnable performs
    public final int type;
    /**
     * Holds the SelectableAdapter for type 1 and the SecureLibLoader whose activityRef the default
     * type reads; the type 0 and 2 branches do not read it directly.
     */
    public final Object target;
    /**
     * Holds the Activity that hosts the dialog for type 0 and the RecyclerView whose width sets
     * the scroll offset for type 1.
     */
    public final Object arg;
    /**
     * Only type 1 reads this, where it holds the LinearLayoutManager that performs the scroll.
     */
    public final Object extra;

    /**
     * The caller must pass objects whose runtime types match the casts run makes for type n, or
     * run throws ClassCastException.
     */
    public BackgroundTask(int n, Object obj, Object obj2, Object obj3) {
        this.type = n;

        this.target = obj;

        this.arg = obj2;
        this.extra = obj3;
    }

    /**
     * Builds a type 1 task; the view goes to arg, the manager to extra and the adapter to target,
     * so run's casts for that type line up.
     */
    public BackgroundTask(RecyclerView view, LinearLayoutManager manager, SelectableAdapter adapter) {
        this.type = 1;
        this.arg = view;
        this.extra = manager;
        this.target = adapter;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                Activity activity = (Activity) this.arg;
                // The listener is given this task, so the button handler can reach its fields.
                DialogButtonListener listener = new DialogButtonListener(0, this);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                TextUtils.isEmpty(null);
                // The button is added only when its label is non-empty; with this constant label
                // it is always added, as the dialog's only button.
                if (!TextUtils.isEmpty("\u786e\u5b9a")) {
                    builder.setNegativeButton("\u786e\u5b9a", listener);
                }
                builder.setTitle("\u5b89\u5168\u8b66\u544a");
                builder.setMessage("\u5b89\u5168\u8fde\u63a5\u8bc1\u4e66\u6821\u9a8c\u65e0\u6548\uff0c\u5c06\u65e0\u6cd5\u4fdd\u8bc1\u8bbf\u95ee\u6570\u636e\u7684\u5b89\u5168\u6027\uff0c\u8bf7\u5b89\u88c5\u652f\u4ed8\u5b9d\u540e\u91cd\u8bd5\u3002");
                Dialog dialog = builder.create();
                // Touching outside the dialog does not close it, so it can only be left through
                // the button or through whatever the key listener allows.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnKeyListener(new DialogKeyListener());
                // show can throw if the activity is finishing or its window is gone; catching
                // Throwable keeps the calling thread running, and the formatted trace is
                // discarded.
                try {
                    dialog.show();
                }
                catch (Throwable throwable) {
                    StringWriter stringWriter = new StringWriter();
                    PrintWriter printWriter = new PrintWriter(stringWriter);
                    throwable.printStackTrace(printWriter);
                    String string = stringWriter.toString();
                }
                return;
            case 2:
                SdkBridge sdkBridge = SdkBridge.getInstance();
                OpenSdkLog log = new OpenSdkLog(16, this);
                // The executor is created on first use and stored in the bridge singleton, so all
                // type 2 tasks share one worker thread and run one at a time in submission order.
                ExecutorService executorService = (ExecutorService) (sdkBridge.target == null ? (sdkBridge.target = Executors.newSingleThreadExecutor()) : sdkBridge.target);
                executorService.execute(new TaskRunner(8, log));
                return;
            case 1:
                // The offset is half the list width: in a RecyclerView 1080 px wide, the selected
                // item starts 540 px from the leading edge.
                int n = ((RecyclerView) this.arg).getWidth() / 2;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.extra;
                SelectableAdapter adapter = (SelectableAdapter) this.target;
                int n2 = adapter.selectedPosition;
                // An out-of-range selection, such as -1 or an index past a list that has shrunk,
                // falls back to position 0, so the layout manager never gets an invalid position.
                if (!(n2 >= 0 && n2 < adapter.getItemCount())) {
                    n2 = 0;
                }
                linearLayoutManager.scrollToPositionWithOffset(n2, n);
                return;
            default:
                String string = "openSDK_LOG.SystemUtils";
                String s = SecureLibLoader.libName;
                String j = SecureLibLoader.libFileName;
                OpenSdkLog.info(string, "-->extractSecureLib, libName: ".concat(s));
                Context b = SdkGlobals.appContext;
                if (b == null) {
                    b = null;
                }
                if (b != null) {
                    // The version of the extracted copy is kept in the private secure_lib
                    // preferences under version, and reads as 0 when it was never written.
                    final SharedPreferences sharedPreferences = b.getSharedPreferences("secure_lib", 0);
                    final File file = new File(b.getFilesDir(), j);
                    boolean upToDate = false;
                    // Only an existing file can count as up to date; a missing file is always
                    // copied again even if the stored version is 5.
                    if (file.exists()) {
                        final int int1 = sharedPreferences.getInt("version", 0);
                        OpenSdkLog.info("openSDK_LOG.SystemUtils", "-->extractSecureLib, libVersion: 5 | oldVersion: " + int1);
                        upToDate = 5 == int1;
                    }
                    else {
                        // Makes the parent directory and an empty placeholder file when the
                        // directory has to be created; the copy below writes the file either way.
                        final File parent = file.getParentFile();
                        if (parent != null && parent.mkdirs()) {
                            try {
                                file.createNewFile();
                            }
                            catch (IOException ex6) {
                                ex6.printStackTrace();
                            }
                        }
                    }
                    // The library is copied from the assets unless the stored version already matches
                    if (!upToDate) {
                        InputStream open = null;
                        FileOutputStream openFileOutput = null;
                        try {
                            // The asset libName is copied to libFileName in the private files
                            // directory; openFileOutput with mode 0 truncates any older copy.
                            open = b.getAssets().open(s);
                            openFileOutput = b.openFileOutput(j, 0);
                            SdkGlobals.copyStream(open, openFileOutput);
                            final SharedPreferences.Editor edit = sharedPreferences.edit();
                            // The version is written only after copyStream returns, so a failed
                            // copy keeps the old value and the next run tries again; commit writes
                            // synchronously before loading starts.
                            edit.putInt("version", 5);
                            edit.commit();
                        }
                        catch (Exception ex) {
                            OpenSdkLog.error("openSDK_LOG.SystemUtils", "-->extractSecureLib, when copy lib execption.", ex);
                        }
                        finally {
                            if (open != null) {
                                try {
                                    open.close();
                                }
                                catch (IOException ex4) {}
                            }
                            if (openFileOutput != null) {
                                try {
                                    openFileOutput.close();
                                }
                                catch (IOException ex5) {}
                            }
                        }
                    }
                }
                else {
                    OpenSdkLog.info("openSDK_LOG.SystemUtils", "-->extractSecureLib, global context is null. ");
                }
                // JniInterface.a records a successful load, so the library is loaded at most once
                // per process and later runs only extract and notify.
                if (!JniInterface.a) {
                    try {
                        Context context;
                        if ((context = SdkGlobals.appContext) == null) {
                            context = null;
                        }
                        if (context != null) {
                            final String j2 = SecureLibLoader.libFileName;
                            if (new File(context.getFilesDir().toString() + "/" + j2).exists()) {
                                // System.load needs an absolute path, built here from the files
                                // directory and libFileName, which is the place the extraction
                                // step wrote to.
                                System.load(context.getFilesDir().toString() + "/" + j2);
                                JniInterface.a = true;
                                OpenSdkLog.info("openSDK_LOG.JniInterface", "-->load lib success:" + j2);
                            }
                            else {
                                OpenSdkLog.info("openSDK_LOG.JniInterface", "-->fail, because so is not exists:" + j2);
                            }
                        }
                        else {
                            OpenSdkLog.info("openSDK_LOG.JniInterface", "-->load lib fail, because context is null:" + SecureLibLoader.libFileName);
                        }
                    }
                    catch (Throwable t) {
                        OpenSdkLog.error("openSDK_LOG.JniInterface", "-->load lib error:" + SecureLibLoader.libFileName, t);
                    }
                }
                // The activity is held through a Reference that may already be cleared; the
                // StartupTask is posted to its UI thread only while the activity can still be
                // reached.
                final Reference h = ((SecureLibLoader) this.target).activityRef;
                if (h != null) {
                    final Activity activity2 = (Activity) h.get();
                    if (activity2 != null) {
                        activity2.runOnUiThread(new StartupTask(13, this, activity2));
                    }
                }
        }
    }
}
