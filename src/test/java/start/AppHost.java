package start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.ads.AdInitializer;
import app.network.HttpClientHolder;
import app.network.ServerApi;
import app.ui.AppGlobals;
import com.q71.q71imageshome.controlpanel.ControlPanelAty;
import network.NetworkManager;
import localserver.LocalNtpServer;
import localserver.LocalServer;

/**
 * Robolectric as the phone: launches the manifest's launcher activity, runs the main looper,
 * follows each activity that the app starts, taps views by id name, answers the system's
 * image-pick and camera intents with a given image file, and saves a PNG of each screen shown.
 * The app's server is the local replacement (stubs/server), which the app's server setting
 * points at.
 */
public final class AppHost implements AutoCloseable {
    public final Application app = RuntimeEnvironment.getApplication();
    public final LocalServer server;
    /** The time server replacement (SNTP), whose clock is the local server's. */
    public final LocalNtpServer ntp;
    private final File shots;
    private final File image;
    private int shotCount;
    public Activity current;
    private ShadowActivity.PermissionsRequest answered;
    /** The screens started, in order, by simple class name. */
    public final java.util.List<String> screens = new java.util.ArrayList<>();
    private final java.util.Map<String, Activity> started = new java.util.HashMap<>();
    /** The intents for other apps (market, share sheet, settings), in order; the host answers none. */
    public final java.util.List<Intent> outside = new java.util.ArrayList<>();
    /** The screens still open, oldest first, each with the screen that started it and its intent. */
    private final java.util.List<Object[]> stack = new java.util.ArrayList<>();

    public AppHost(File shots, File image) {
        this.shots = shots;
        this.image = image;
        // each screen gets its own context with a display, as on a phone (views ask it for the display size)
        System.setProperty("robolectric.createActivityContexts", "true");
        if (shots != null) shots.mkdirs();
        PhoneMediaStore.install(app);
        try {
            server = LocalServer.start();
        } catch (Exception e) {
            throw new IllegalStateException("the local server did not start", e);
        }
        ntp = LocalNtpServer.start(() -> server.clock.millis());
        app.getSharedPreferences(ServerApi.PREFS_NAME, 0).edit()
                .putString(ServerApi.KEY_BASE_URL, server.baseUrl())
                .putString(ServerApi.KEY_BASE_URL_2, server.baseUrl())
                .putString(ServerApi.KEY_NTP_HOST, ntp.host())
                .putInt(ServerApi.KEY_NTP_PORT, ntp.port()).commit();
    }

    /** Lets the app's network work end first (10 s at most), then stops the local servers. */
    @Override
    public void close() {
        NetworkManager network = NetworkManager.getInstance(app);
        if (network.executor != null) {
            try {
                network.executor.submit(() -> { }).get(10, java.util.concurrent.TimeUnit.SECONDS);
            } catch (Exception e) {
                throw new IllegalStateException("the app's network work did not end", e);
            }
        }
        server.stop();
        ntp.stop();
    }

    /** Starts the launcher activity, as the home screen does, and follows the chain. */
    public Activity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launcher == null) throw new IllegalStateException("the manifest names no launcher activity");
        start(launcher);
        return follow();
    }

    /** Saves the picture as a PNG file, for the host to hand to the app's image pick or camera. */
    public static File png(Bitmap picture, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** From the start: agrees, picks the image on the main screen's album entry and returns the editor it opens. */
    public ControlPanelAty openEditor() {
        grant(AppGlobals.storagePermissions);
        launch();
        tap("agree_button");
        AdInitializer.getInstance(null).ready = false;
        AppGlobals.pendingBitmap = null;
        AppGlobals.pendingMessage = "";
        return (ControlPanelAty) tap("id_7f090138");
    }

    /** What the user answers in the system's permission dialog from now on: allow. */
    public void grant(String... permissions) {
        shadowOf(app).grantPermissions(permissions);
    }

    /** What the user answers in the system's permission dialog from now on: deny. */
    public void deny(String... permissions) {
        shadowOf(app).denyPermissions(permissions);
    }

    /**
     * Whether the user, not holding a permission yet, taps "allow" when the system's permission
     * dialog asks for it (the asked permissions are then granted); otherwise the dialog answers
     * with what is held.
     */
    public boolean allowWhenAsked;

    /** Presses the back key, as the phone's back button does. */
    public Activity back() {
        log("back");
        current.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        current.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return follow();
    }

    /** The last started screen of this class. */
    public Activity findStarted(Class<? extends Activity> cls) {
        return started.get(cls.getSimpleName());
    }

    /** Taps a view by its id name, as tap(String) does. */
    public Activity tap(View view) {
        return tap(app.getResources().getResourceEntryName(view.getId()));
    }

    /** Follows the app until the condition holds, and fails if it doesn't within 40 rounds. */
    public void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 40 && !condition.getAsBoolean(); i++) {
            follow();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The binding of the dialog showing now (its topmost bound view), null when none shows. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T shownBinding() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : (T) bindingIn(dialog.getWindow().getDecorView());
    }

    /** The binding of this view or of the first bound view under it, depth first; null when none. */
    public static ViewDataBinding bindingIn(View view) {
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (binding == null && view instanceof ViewGroup) {
            for (int i = 0; binding == null && i < ((ViewGroup) view).getChildCount(); i++) {
                binding = bindingIn(((ViewGroup) view).getChildAt(i));
            }
        }
        return binding;
    }

    /** Taps the view with this id name on the showing dialog, or else on the current screen. */
    public Activity tap(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) throw new IllegalArgumentException("no view id named " + idName);
        View view = null;
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) view = dialog.getWindow().getDecorView().findViewById(id);
        if (view == null && current != null) view = current.findViewById(id);
        if (view == null) throw new IllegalStateException("no view " + idName + " on " + describe());
        log("tap " + idName);
        view.performClick();
        return follow();
    }

    /**
     * Runs the main looper until the app is idle (no new screen for 8 rounds of 50 ms while none
     * of its requests to the local servers is open), at most a minute, then starts or answers
     * what it asked for.
     */
    public Activity follow() {
        long end = System.nanoTime() + Duration.ofMinutes(1).toNanos();
        for (int quiet = 0; quiet < 8 && System.nanoTime() < end; ) {
            idle();
            answerPermissions();
            returnResults();
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent == null) {
                quiet = waiting() ? 0 : quiet + 1;
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                continue;
            }
            quiet = 0;
            if (!answer(intent)) start(intent);
        }
        screenshot();
        return current;
    }

    /**
     * Whether a request of the app is still open: one that the local server answers now, or a call
     * of its HTTP client.
     */
    private boolean waiting() {
        HttpClientHolder holder = HttpClientHolder.instance;
        if (server.answering()) return true;
        if (holder == null) return false;
        return holder.client.dispatcher().runningCallsCount() + holder.client.dispatcher().queuedCallsCount() > 0;
    }

    /** Advances the main looper's clock, so that delayed posts run too. */
    public void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    private void start(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) component = intent.resolveActivity(app.getPackageManager());
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            outside.add(intent);
            log("outside intent, not handled by the host: " + intent);
            return;
        }
        if (current != null) screenshot();
        try {
            Class<? extends Activity> cls = Class.forName(component.getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            Activity caller = current;
            current = controller.setup().get();
            stack.add(new Object[]{current, caller, intent});
            screens.add(cls.getSimpleName());
            started.put(cls.getSimpleName(), current);
            log("screen " + cls.getSimpleName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("activity class missing: " + component.getClassName(), e);
        }
    }

    /**
     * A screen that finished is closed: its result goes to the screen that started it for a
     * result (as onActivityResult), and the screen below it shows again.
     */
    private void returnResults() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Object[] entry = stack.get(i);
            Activity done = (Activity) entry[0], caller = (Activity) entry[1];
            if (!done.isFinishing()) continue;
            stack.remove(i);
            if (caller != null && !caller.isFinishing() && requestCode((Intent) entry[2]) >= 0) {
                shadowOf(caller).receiveResult((Intent) entry[2], shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                log("result " + shadowOf(done).getResultCode() + " from " + done.getClass().getSimpleName() + " to " + caller.getClass().getSimpleName());
            }
        }
        if (current != null && current.isFinishing() && !stack.isEmpty()) {
            current = (Activity) stack.get(stack.size() - 1)[0];
            log("back to " + current.getClass().getSimpleName());
        }
    }

    /** The request code the intent was started with; -1 when started without one (or unknown). */
    private static int requestCode(Intent intent) {
        try {
            Object instrumentation = org.robolectric.shadow.api.Shadow.extract(((android.app.ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
            Object target = org.robolectric.util.ReflectionHelpers.callInstanceMethod(instrumentation, "getTargetAndRequestCodeForIntent",
                    org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent.class, intent));
            return org.robolectric.util.ReflectionHelpers.<Integer>getField(target, "requestCode");
        } catch (RuntimeException unknown) {
            return -1;
        }
    }

    /** The system's permission dialog: answers the app's last request with what is granted. */
    private void answerPermissions() {
        if (current == null) return;
        ShadowActivity.PermissionsRequest request = shadowOf(current).getLastRequestedPermission();
        if (request == null || request == answered) return;
        answered = request;
        if (allowWhenAsked) grant(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) results[i] = app.checkSelfPermission(request.requestedPermissions[i]);
        log("permissions " + java.util.Arrays.toString(request.requestedPermissions) + " answered " + java.util.Arrays.toString(results));
        current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** The gallery and the camera: hands back the image file, as a phone's would. */
    private boolean answer(Intent intent) {
        String action = intent.getAction();
        boolean pick = Intent.ACTION_PICK.equals(action) || Intent.ACTION_GET_CONTENT.equals(action)
                || "android.provider.action.PICK_IMAGES".equals(action);
        boolean camera = MediaStore.ACTION_IMAGE_CAPTURE.equals(action);
        if (!pick && !camera) return false;
        if (image == null) {
            log((pick ? "image pick" : "camera") + " asked for, but no image was given: cancelled");
            shadowOf(current).receiveResult(intent, Activity.RESULT_CANCELED, null);
            return true;
        }
        try {
            Intent data = new Intent();
            if (camera) {
                Uri out = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                if (out != null) {
                    try (OutputStream os = app.getContentResolver().openOutputStream(out)) {
                        Files.copy(image.toPath(), os);
                    }
                }
            } else {
                data.setData(Uri.fromFile(image));
            }
            log((pick ? "image picked: " : "photo taken: ") + image);
            shadowOf(current).receiveResult(intent, Activity.RESULT_OK, data);
        } catch (Exception e) {
            throw new IllegalStateException("could not hand back " + image, e);
        }
        return true;
    }

    /** Saves what shows now: the current screen, and a showing dialog on top of it. */
    public File screenshot() {
        if (shots == null || current == null) return null;
        File last = save(current.getWindow().getDecorView(), current.getClass().getSimpleName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) last = save(dialog.getWindow().getDecorView(), current.getClass().getSimpleName() + "-dialog");
        return last;
    }

    private File save(View view, String name) {
        int w = view.getWidth(), h = view.getHeight();
        if (w <= 0 || h <= 0) {
            w = app.getResources().getDisplayMetrics().widthPixels;
            h = app.getResources().getDisplayMetrics().heightPixels;
            view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        view.draw(new Canvas(bitmap));
        File file = new File(shots, String.format("%02d-%s.png", ++shotCount, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        log("saved " + file);
        return file;
    }

    public String describe() {
        return current == null ? "no screen" : current.getClass().getSimpleName() + (current.isFinishing() ? " (finishing)" : "");
    }

    static void log(String line) {
        System.out.println("[start] " + line);
    }
}
