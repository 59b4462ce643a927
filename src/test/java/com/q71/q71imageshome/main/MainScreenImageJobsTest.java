/*
 * Drives the main screen through an AppHost under Robolectric with native graphics, tapping views
 * by resource-id name and following the activities each tap starts. Each test builds its own host
 * through mainScreen, which denies camera, storage and phone-state permissions, clears
 * AppGlobals.pendingBitmap and taps past the agreement. Setting allowWhenAsked later lets the next
 * permission request succeed. The image tests feed a sideways, EXIF-tagged JPEG from stripes and
 * check with assertShowsStripesUpright that the control panel shows it upright and scaled.
 */
package com.q71.q71imageshome.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.q71.q71imageshome.controlpanel.ControlPanelAty;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import app.ui.AppGlobals;
import start.AppHost;

/** The main screen's image jobs: pick an image, take a photo, new canvas, and back twice to leave. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenImageJobsTest {
    /**
     * Resource-id names looked up by host.tap; OK is the button tapped to go on from the rationale
     * dialogs that the other three open.
     */
    private static final String OK = "id_7f0905bc";
    private static final String NEW_CANVAS = "id_7f090133", TAKE_PHOTO = "id_7f090135", PICK_IMAGE = "id_7f090138";

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private AppHost host;

    @After
    public void stop() {
        // The null check covers a test that fails before mainScreen has made the host.
        if (host != null) host.close();
    }

    /** The main screen, reached from the start with nothing granted yet. */
    private Q71MainAty mainScreen(File image) {
        host = new AppHost(null, image);
        host.deny(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // pendingBitmap is static and outlives a test, so it is cleared to keep
        // assertShowsStripesUpright from matching a bitmap left by an earlier test.
        AppGlobals.pendingBitmap = null;
        host.launch();
        return (Q71MainAty) host.tap("agree_button");
    }

    /**
     * A JPEG taken turned by 90° (EXIF orientation 6), as phone cameras write them: 2880x240,
     * red, green and blue thirds, wider than the 1920 pixels that the pick callbacks keep to.
     */
    private File stripes() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(2880, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 2880; x++) {
            int color = x < 960 ? Color.RED : x < 1920 ? Color.GREEN : Color.BLUE;
            for (int y = 0; y < 240; y++) bitmap.setPixel(x, y, color);
        }
        File file = temp.newFile("stripes.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // The orientation tag is written after compression, so the stored pixels stay 2880 wide
        // while the tag says to turn them 90° clockwise; if the tag were ignored, scaling to 1920
        // would give 1920x160 instead of 160x1920.
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        return file;
    }

    /** The strongest channel of a colour, as R, G or B. */
    private static char channel(int color) {
        int r = Color.red(color), g = Color.green(color), b = Color.blue(color);
        // Taking the largest channel rather than an exact colour lets JPEG compression shift the
        // values without failing the checks.
        return r > g && r > b ? 'R' : g > b ? 'G' : 'B';
    }

    /**
     * The control panel shows pendingBitmap, and that is the turned picture upright and brought
     * within 1920 pixels: 2880x240 turned is 240x2880, scaled 160x1920, red on top.
     */
    private static void assertShowsStripesUpright(ControlPanelAty panel) {
        Bitmap shown = ((BitmapDrawable) panel.gestureImageView.getDrawable()).getBitmap();
        assertEquals(AppGlobals.pendingBitmap, shown);
        assertEquals(160, shown.getWidth());
        assertEquals(1920, shown.getHeight());
        // At x 80, the middle of the 160 width, rows 300, 960 and 1600 fall in the thirds 0–640,
        // 640–1280 and 1280–1920, one per band.
        assertEquals('R', channel(shown.getPixel(80, 300)));
        assertEquals('G', channel(shown.getPixel(80, 960)));
        assertEquals('B', channel(shown.getPixel(80, 1600)));
    }

    /** Whether the showing dialog shows this text. */
    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog counts, and only while it shows, so a dismissed dialog with the
        // same text does not match.
        return dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        // Depth-first search; isShown skips text inside hidden views, and contentEquals lets
        // styled text match as well.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void pickedImageOpensUprightAndScaledInTheControlPanel() throws Exception {
        mainScreen(stripes());
        host.tap(PICK_IMAGE);
        assertTrue(dialogShows("打开和保存图片需要读写存储权限，请在接下来的系统弹窗中选择“允许”。"));
        // allowWhenAsked is set only after the rationale is seen, so the request made on tapping
        // OK is granted and the pick reaches the control panel.
        host.allowWhenAsked = true;
        assertShowsStripesUpright((ControlPanelAty) host.tap(OK));
    }

    @Test
    public void takingAPhotoAsksForCameraAndStorageThenOpensThePhotoInTheControlPanel() throws Exception {
        Q71MainAty main = mainScreen(stripes());
        host.tap(TAKE_PHOTO);
        assertTrue(dialogShows("相机和存储权限"));
        host.tap(OK);
        // allowWhenAsked is still false here, so the request made after OK is denied and the
        // refusal dialog follows.
        assertTrue(dialogShows("相机或存储权限已被拒绝，无法拍摄照片。请前往系统设置，在权限管理中开启相机和存储权限。"));
        host.tap("id_7f0905e7");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        host.allowWhenAsked = true;
        host.tap(TAKE_PHOTO);
        ControlPanelAty panel = (ControlPanelAty) host.tap(OK);
        assertTrue(main.captureUri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/"));
        assertShowsStripesUpright(panel);
    }

    @Test
    public void aPhotoTakenWhileTheMainScreenIsMadeAgainStillOpens() throws Exception {
        File photo = stripes();
        Q71MainAty main = mainScreen(photo);
        host.grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.launchCamera();
        // The camera intent is taken from the started-activity queue, and the photo is copied into
        // its EXTRA_OUTPUT uri in place of a camera app.
        Intent camera = shadowOf(host.app).getNextStartedActivity();
        try (OutputStream out = host.app.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Files.copy(photo.toPath(), out);
        }
        // The phone turns while the camera shows: the main screen is made again before the photo comes back.
        main.recreate();
        // Idling the main looper runs the recreation, so getMainAty then gives the new instance,
        // which must open a capture started by the old one.
        shadowOf(Looper.getMainLooper()).idle();
        Q71MainAty again = Q71Application.getMainAty();
        assertNotEquals(main, again);
        shadowOf(again).receiveResult(camera, Activity.RESULT_OK, new Intent());
        host.current = again;
        assertShowsStripesUpright((ControlPanelAty) host.follow());
    }

    @Test
    public void newCanvasAsksForStorageThenOpensTheCanvasSizeScreen() {
        Q71MainAty main = mainScreen(null);
        host.tap(NEW_CANVAS);
        assertTrue(dialogShows("存储权限"));
        host.tap(OK);
        assertTrue(dialogShows("存储权限已被拒绝，无法打开或保存图片。请前往系统设置，在权限管理中开启存储权限。"));
        host.tap("id_7f0905d1");
        // host.outside records the settings intent, and the main screen stays current.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", host.outside.get(host.outside.size() - 1).getAction());
        assertEquals(main, host.current);

        host.allowWhenAsked = true;
        host.tap(NEW_CANVAS);
        // pendingMessage is taken before OK to show that opening the canvas-size screen changes
        // it.
        String before = AppGlobals.pendingMessage;
        assertTrue(host.tap(OK) instanceof NewCanvasAtyCanvasSize);
        assertNotEquals(before, AppGlobals.pendingMessage);
    }

    @Test
    public void backTwiceLeaves() {
        Q71MainAty main = mainScreen(null);
        host.back();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        host.back();
        assertTrue(main.isFinishing());
    }
}
