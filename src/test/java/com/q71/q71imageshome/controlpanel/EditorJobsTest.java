/*
 * Robolectric tests that drive the editor through AppHost as a user would: each one writes a red
 * photo to a temporary PNG, opens the editor from the main screen's pick entry, taps views by
 * their id names, and checks the outcome in AppGlobals.pendingBitmap, the file names built from
 * AppGlobals.pendingMessage, the activity in host.current, and the intents recorded in
 * host.outside. Each test sets the host field through openEditor, and stop closes it afterwards.
 */
package com.q71.q71imageshome.controlpanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;

import app.ads.AdInitializer;
import app.ui.AppGlobals;
import start.AppHost;
import util.ActivityUtils;

/** The editor's jobs, each driven from the main screen's pick entry as a user would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorJobsTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private AppHost host;

    /**
     * AdInitializer.instance is static, and the ad test sets its ready flag to true for its second
     * editor; clearing the flag here means the next test starts with the feed ad and interstitial
     * again.
     */
    @After
    public void stop() {
        if (host != null) host.close();
        if (AdInitializer.instance != null) AdInitializer.instance.ready = false;
    }

    private ControlPanelAty openEditor() throws Exception {
        return openEditor(400, 300);
    }

    /** Picks a photo of that size on the main screen (the album entry) and returns the editor it opens. */
    private ControlPanelAty openEditor(int width, int height) throws Exception {
        // A solid red fill lets the first test check one centre pixel, such as (200, 150), to
        // prove the shown bitmap is the picked photo.
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // The photo goes in as a PNG file in the rule's temporary folder, so each test picks a
        // fresh file of the size it asked for.
        host = new AppHost(null, AppHost.png(photo, temp.newFile("photo.png")));
        return host.openEditor();
    }

    @Test
    public void theEditorShowsThePickedImageFittedBetweenTheBars() throws Exception {
        ControlPanelAty editor = openEditor();
        assertEquals(400, AppGlobals.pendingBitmap.getWidth());
        assertEquals(Color.RED, AppGlobals.pendingBitmap.getPixel(200, 150));
        assertSame(AppGlobals.pendingBitmap, ((android.graphics.drawable.BitmapDrawable) editor.gestureImageView.getDrawable()).getBitmap());
        // The expected zoom fits the image into the view's width and into the height left between
        // the loading layer and the tool panel, taking the smaller factor; for example, a 480 wide
        // view with 360 pixels between the bars gives min(480/400, 360/300) = 1.2.
        float fit = Math.min(editor.gestureImageView.getWidth() / 400f,
                (editor.gestureImageView.getHeight() - editor.loadingLayer.getHeight() - editor.toolPanel.getHeight()) / 300f);
        assertTrue(fit > 0);
        assertEquals(fit, editor.gestureImageView.getController().getState().getZoom(), 0.01f);
    }

    @Test
    public void rotatingLeftTurnsTheImageUprightWhenAToolOpens() throws Exception {
        openEditor();
        // Opening the filter entry and then the size entry must leave the bitmap 300 by 400, so
        // the 400 by 300 photo has been turned a quarter turn.
        host.tap("cp_filterLayout");
        host.tap("cp_changeSizeLayout");
        assertEquals(300, AppGlobals.pendingBitmap.getWidth());
        assertEquals(400, AppGlobals.pendingBitmap.getHeight());
    }

    /** Crop, confirmed untouched, at 原图 and at 1:1: the picture's own ratio whole, then the largest square. */
    @Test
    public void cropKeepsThePicturesRatioAndARatioTakesItsLargestArea() throws Exception {
        // A 600 by 400 photo makes the two ratios differ: fill keeps the whole 600 by 400, while
        // the largest square is 400 by 400, so only the width changes.
        ControlPanelAty editor = openEditor(600, 400);
        host.tap("cp_changeSizeLayout");
        host.tap("edit_flip_button");
        assertSame(editor, host.current);
        assertEquals(600, AppGlobals.pendingBitmap.getWidth());
        assertEquals(400, AppGlobals.pendingBitmap.getHeight());
        String[] ratios = {"action_fill", "action_square"};
        int[] widths = {600, 400};
        for (int i = 0; i < ratios.length; i++) {
            // Each pass reopens crop, selects its third tab, picks one ratio and confirms; the
            // editor must be in front again before the size is read.
            ControlPanelAtyEdit crop = (ControlPanelAtyEdit) host.tap("cp_changeSizeLayout");
            crop.tabLayout.getTabAt(2).select();
            host.follow();
            host.tap(ratios[i]);
            host.tap("edit_flip_button");
            assertSame(editor, host.current);
            assertEquals(ratios[i], widths[i], AppGlobals.pendingBitmap.getWidth());
            assertEquals(ratios[i], 400, AppGlobals.pendingBitmap.getHeight());
        }
    }

    @Test
    public void nineGridWritesNineTilesAndTheViewerShowsThem() throws Exception {
        openEditor();
        // With %02d the names run from _03 to _11, which gives nine tiles; each must be square.
        String name = "q71_" + AppGlobals.pendingMessage + "_%02d.png";
        assertFalse(AppGlobals.pendingMessage.isEmpty());
        host.tap("cp_cropLayout");
        host.tap("crop_top_button");
        assertTrue(host.current instanceof ControlPanelAtyJiuge2);
        for (int i = 3; i <= 11; i++) {
            Bitmap tile = BitmapFactory.decodeFile(new File(ActivityUtils.storageDir, String.format(name, i)).getPath());
            assertEquals(tile.getWidth(), tile.getHeight());
        }
        ControlPanelAtyJiuge2 viewer = (ControlPanelAtyJiuge2) host.current;
        viewer.thumbView5.performClick();
        host.follow();
        assertEquals(View.VISIBLE, viewer.gestureImage.getVisibility());
        host.tap("btnLandscape");
        // The last recorded intent wraps the real share intent in EXTRA_INTENT, and that inner
        // intent must carry all nine tile Uris.
        Intent share = host.outside.get(host.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(9, share.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void saveWritesTheFileTheFinishScreenNames() throws Exception {
        openEditor();
        assertFalse(AppGlobals.pendingMessage.isEmpty());
        ControlPanelAty_Finish finish = (ControlPanelAty_Finish) host.tap("cp_calligraphyLayout");
        // The saved file lives in outputDir and ends in _50; the finish screen must show its
        // absolute path.
        File file = new File(ActivityUtils.outputDir, "q71_" + AppGlobals.pendingMessage + "_50.png");
        assertTrue(file.isFile());
        assertEquals(file.getAbsolutePath(), ((TextView) finish.binding.pathText).getText().toString());
        host.tap("id_7f09076b");
        Intent send = host.outside.get(host.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.q71.q71imageshome.q71fileprovider", shared.getAuthority());
        // Reading the shared Uri through the content resolver and matching its byte count to the
        // file proves the provider serves the saved file.
        try (InputStream in = host.app.getContentResolver().openInputStream(shared)) {
            assertEquals(file.length(), in.readAllBytes().length);
        }
        host.tap("id_7f090648");
        assertTrue(finish.isFinishing());
    }

    @Test
    public void aUserWithoutVipSeesTheFeedAdAndTheInterstitialAVipUserNoAd() throws Exception {
        ControlPanelAty editor = openEditor();
        assertEquals(View.VISIBLE, editor.adPanel.getVisibility());
        assertEquals(1, editor.adFrame.getChildCount());
        editor.adFrame.getChildAt(0).performClick();
        assertEquals(View.GONE, editor.adPanel.getVisibility());
        host.tap("cp_calligraphyLayout");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((ControlPanelAty_Finish) host.current).interstitialAd != null);

        // With the flag set to true, a new editor is started by intent, and follow returns that
        // activity.
        AdInitializer.getInstance(null).ready = true;
        host.current.startActivity(new Intent(host.current, ControlPanelAty.class));
        ControlPanelAty vipEditor = (ControlPanelAty) host.follow();
        assertEquals(View.GONE, vipEditor.adPanel.getVisibility());
        assertEquals(0, vipEditor.adFrame.getChildCount());
        // The dialog count is taken before the tap, so an equal count afterwards shows that no
        // interstitial opened.
        int dialogs = ShadowDialog.getShownDialogs().size();
        host.tap("cp_calligraphyLayout");
        assertTrue(host.current instanceof ControlPanelAty_Finish);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void exitConfirmNoStaysYesLeaves() throws Exception {
        ControlPanelAty editor = openEditor();
        host.back();
        host.tap("ll_no_alertdialog_confirm_general");
        assertFalse(editor.isFinishing());
        host.tap("okButton");
        host.tap("ll_yes_alertdialog_confirm_general");
        assertTrue(editor.isFinishing());
    }
}
