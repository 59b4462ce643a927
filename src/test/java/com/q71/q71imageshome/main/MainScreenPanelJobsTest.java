/*
 * Drives the main screen's "mine" panel and what it leads to, plus the message badge, home covers,
 * update notice and phone-state permission draw, through an AppHost that offers a red 300x200 PNG
 * to pickers. start stamps the phone-state check with the current time, launches and taps past the
 * agreement; openMine and row then reach each panel entry from main. Server state such as users,
 * messages, versions and payments is set on host.server before start. stop closes the host and
 * resets process-wide static state: the fetched version, the notice dialog manager and the
 * AdInitializer flags.
 */
package com.q71.q71imageshome.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;
import static start.AppHost.bindingIn;
import static start.AppHost.shownBinding;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.q71.q71lib.covertools.ManageMyCoverZDYAty;
import com.q71.q71lib.lib_dr_pkg.swr.q71optionsdb.Q71DravaTo;
import com.q71.q71lib.lib_msg_pkg.MessageBoxAty;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.function.Function;

import app.ads.AdInitializer;
import app.binding.CzcgnoticeAlertdialogBinding;
import app.binding.DiscountItemBindingBase;
import app.binding.NoticeupdateAlertdialogBinding;
import app.binding.VipDghyAlertdialogBinding;
import app.binding.ZxtpMrytBinding;
import app.databinding.ContentCardBinding;
import app.databinding.FilterPanelBaseBinding;
import app.update.ui.NoticeDialogManager;
import gallery.GalleryState;
import gallery.GalleryStore;
import image.RequestManagerFactory;
import notice.TextItem;
import options.OptionKeys;
import start.AppHost;
import util.ActivityUtils;

/** The main screen's "mine" panel, message box, home cover, update notice and phone-state jobs. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenPanelJobsTest {
    /**
     * Field initializers run in order, so the photo exists before the host takes it; JUnit makes a
     * new instance per test, so each test gets its own file and host.
     */
    private final File photo = photo();
    private final AppHost host = new AppHost(null, photo);
    private Q71MainAty main;

    @After
    public void stop() throws Exception {
        host.close();
        // The fetched version and the notice dialog are process-wide: leave none for other tests.
        Q71Application.secondaryHelper = new TextItem();
        NoticeDialogManager.instance = null;
        AdInitializer.getInstance(null).ready = false;
        AdInitializer.getInstance(null).loaded = false;
        AdInitializer.getInstance(null).cachedConfig = null;
    }

    private static File photo() {
        try {
            File file = File.createTempFile("cover", ".png");
            // deleteOnExit removes the file only when the JVM ends, so it stays readable by the
            // host for the whole test.
            file.deleteOnExit();
            Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.RED);
            return AppHost.png(bitmap, file);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reaches the main screen, with the phone-state draw held off (its own test runs it). */
    private Q71MainAty start() {
        // A stamp of now puts the last check inside the 72-hour window, so no phone-state
        // rationale appears over the panel dialogs.
        stampPhoneStateCheck(System.currentTimeMillis());
        host.launch();
        main = (Q71MainAty) host.tap("agree_button");
        return main;
    }

    private void stampPhoneStateCheck(long when) {
        host.app.getSharedPreferences("q71dzy_global_the_sp", 0).edit().putLong("SP_RPS_PERMI_TIMESTAMP", when).commit();
    }

    /** Opens the "mine" panel from the main screen (fourth entry). */
    private FilterPanelBaseBinding openMine() {
        // Pointing host.current back at main lets each row start from the main screen even when
        // the previous row left another screen on top.
        host.current = main;
        host.tap(main.getBinding().fourthEntry);
        return shownBinding();
    }

    /** Opens the "mine" panel, taps one row and gives the screen that is current afterwards. */
    private String row(Function<FilterPanelBaseBinding, View> row) {
        host.tap(row.apply(openMine()));
        // The simple class name lets a row be checked against a screen name; for a signed-out user
        // the VIP row gives "LoginAty".
        return host.current.getClass().getSimpleName();
    }

    @Test
    public void theMinePanelsRowsDoWhatTheirCodeSays() {
        start();
        // Signed out, the user line shows the sign-in prompt, and both the VIP and the account
        // rows lead to LoginAty.
        assertEquals("请登录", openMine().userNameText.getText().toString());
        assertEquals("LoginAty", row(b -> b.vipEntry));
        assertEquals("ConfigMorenzhiAty", row(b -> b.defaultsEntry));
        assertEquals("LoginAty", row(b -> b.accountEntry));
        assertEquals("ThemeAty", row(b -> b.themeEntry));
        assertEquals("KhfwAty", row(b -> b.cameraEntry));
        assertEquals("AboutAty", row(b -> b.aboutEntry));
        // The page row keeps the main screen current and opens the covers dialog, which
        // shownBinding then finds.
        assertEquals("Q71MainAty", row(b -> b.pageEntry));
        assertTrue(shownBinding() instanceof ZxtpMrytBinding);
        row(b -> b.rateEntry);
        // host.outside keeps the intents that leave the app, newest last.
        Intent market = host.outside.get(host.outside.size() - 1);
        assertEquals("market://details?id=" + main.getPackageName(), market.getDataString());
        row(b -> b.shareEntry);
        // The share intent is wrapped in a chooser, so the ACTION_SEND intent is read from its
        // EXTRA_INTENT extra.
        Intent share = host.outside.get(host.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(main.getString(com.q71.q71imageshome.R.string.app_name)));
        host.tap(openMine().closeButton);
        assertNull(shownBinding());
    }

    @Test
    public void aSignedInUserSeesTheUserLineAndGoesStraightToTheVipPage() {
        String token = host.server.addUser("u1");
        OptionKeys.setUserName(host.app, "u1");
        OptionKeys.setAccessToken(host.app, token);
        start();
        // With a user name and a token the server knows, the user line changes and the VIP row
        // opens VIPAty directly instead of LoginAty.
        assertEquals("用户", openMine().userNameText.getText().toString());
        assertEquals("VIPAty", row(b -> b.vipEntry));
    }

    @Test
    public void theBadgeFollowsTheUnreadMessagesAndOpensTheMessageBox() {
        // The message database is process-wide: start from an empty box.
        Q71DravaTo.getInstance(host.app).clearAllTables();
        start();
        // The message is added on the server after start, so the badge is hidden at first; opening
        // the box fetches it, and on return the badge shows.
        assertEquals(View.GONE, main.getBinding().messageBadge.getVisibility());
        host.server.addMessage(null, "通知", "新版本即将发布", System.currentTimeMillis());
        host.tap(main.getBinding().messageBadge);
        MessageBoxAty box = (MessageBoxAty) host.current;
        assertEquals(1, box.adapter.getItemCount());
        host.back();
        assertEquals(View.VISIBLE, main.getBinding().messageBadge.getVisibility());
    }

    @Test
    public void theCustomCoverEditorSetsTheHomeCoverAndGatedCoversAskForVip() {
        start();
        host.tap(openMine().pageEntry);
        ZxtpMrytBinding covers = shownBinding();
        // The cover type is read before the taps so that each gated tap can be shown to leave it
        // unchanged while a VIP offer appears instead.
        int typeBefore = GalleryStore.get(main).current().type;
        covers.localRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        host.follow();
        assertEquals(typeBefore, GalleryStore.get(main).current().type);
        Dialog vipOffer = ShadowDialog.getLatestDialog();
        assertTrue(vipOffer.isShowing());
        assertTrue(((TextView) vipOffer.findViewById(android.R.id.message)).getText().toString().contains("会员"));
        // The daily pictures shipped with the app are listed, and gated the same way.
        vipOffer.dismiss();
        covers.mrytRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        host.follow();
        assertEquals(typeBefore, GalleryStore.get(main).current().type);
        // The reference comparison with vipOffer proves that a second, new dialog opened for the
        // daily row.
        assertTrue(ShadowDialog.getLatestDialog() != vipOffer && ShadowDialog.getLatestDialog().isShowing());

        // What the own-image row does past its VIP check: pick an image for the cover editor.
        main.multiTypeLauncher.launch(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        // The launcher receives the host's red photo as the pick and opens the cover editor;
        // confirming sets the type to custom and writes customCoverFile.
        ManageMyCoverZDYAty editor = (ManageMyCoverZDYAty) host.follow();
        host.tap(editor.binding.confirmButton);
        assertEquals(GalleryState.TYPE_CUSTOM, GalleryStore.get(main).current().type);
        assertTrue(RequestManagerFactory.customCoverFile(main).isFile());
        // The main screen shows the chosen cover from then on.
        main = (Q71MainAty) host.launch();
        Bitmap shown = ((BitmapDrawable) main.getBinding().previewImage.getDrawable()).getBitmap();
        assertEquals(Color.RED, shown.getPixel(0, 0));
    }

    @Test
    public void aVipUserPicksADailyCoverAndTheHomeShowsIt() {
        // The user becomes VIP on the server by a paid order: only a test can have it paid.
        host.server.setPaymentsSucceed(true);
        OptionKeys.setUserName(host.app, "u1");
        OptionKeys.setAccessToken(host.app, host.server.addUser("u1"));
        start();
        host.tap(openMine().vipEntry);
        VIPAty vip = (VIPAty) host.current;
        // The price list comes from the server, so the test waits until the adapter has items
        // before tapping the first row.
        host.waitFor(() -> vip.pay != null && vip.pay.getItemCount() > 0);
        ((DiscountItemBindingBase) bindingIn(vip.getBinding().includeJgb.recyclerView.getChildAt(0))).itemLayout.performClick();
        host.follow();
        host.tap(((VipDghyAlertdialogBinding) shownBinding()).payButton);
        // The order is paid on the server; once AdInitializer reports ready, the success dialog's
        // OK is tapped and back leaves the VIP page.
        host.waitFor(() -> AdInitializer.getInstance(null).ready);
        host.tap(((CzcgnoticeAlertdialogBinding) shownBinding()).okButton);
        host.back();

        host.tap(openMine().pageEntry);
        ZxtpMrytBinding covers = shownBinding();
        covers.mrytRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        host.follow();
        assertEquals(GalleryState.TYPE_DAILY, GalleryStore.get(main).current().type);
        // The expected colour is read from the stored file, so the check follows whichever picture
        // the first daily row holds.
        int colour = BitmapFactory.decodeFile(GalleryStore.get(main).current().file.getPath()).getPixel(0, 0);
        // The main screen shows the chosen picture from then on.
        main = (Q71MainAty) host.launch();
        assertEquals(colour, ((BitmapDrawable) main.getBinding().previewImage.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void theUpdateNoticeSurvivesATurnOfThePhone() {
        // Not the version that the notice test below ends up ignoring (the ignore outlasts a test).
        host.server.setLatestVersion(9002, "9.0", "修复若干问题");
        start();
        assertTrue(shownBinding() instanceof NoticeupdateAlertdialogBinding);
        // Turning the phone creates the main screen again while the notice shows.
        main.recreate();
        host.follow();
        // The old instance is destroyed, yet the notice is still shown with the server's text.
        assertTrue(main.isDestroyed());
        NoticeupdateAlertdialogBinding notice = shownBinding();
        assertEquals("修复若干问题", notice.versionText.getText().toString());
    }

    @Test
    public void aNewerVersionOnTheServerBringsUpTheNoticeAndItsButtonsWork() {
        // A version set on the server before start brings up the notice at launch; it stays until
        // it is ignored.
        host.server.setLatestVersion(9001, "9.0", "修复若干问题");
        start();
        NoticeupdateAlertdialogBinding notice = shownBinding();
        assertEquals("修复若干问题", notice.versionText.getText().toString());
        host.tap(notice.closeView);
        assertNull(shownBinding());

        // Closed or put off, the notice comes again at the next start.
        main = (Q71MainAty) host.launch();
        host.tap(((NoticeupdateAlertdialogBinding) shownBinding()).delayView);
        assertNull(shownBinding());

        main = (Q71MainAty) host.launch();
        notice = shownBinding();
        host.tap(notice.startView);
        assertEquals("正在下载...", notice.statusText.getText().toString());
        // The start button begins the download: the server logs the apk path and the file appears
        // in the external download directory.
        assertTrue(host.server.requests().contains("/download/app.apk"));
        assertTrue(new File(main.getExternalFilesDir("download"), "app.apk").isFile());

        // Ignored, this version's notice does not come again.
        main = (Q71MainAty) host.launch();
        host.tap(((NoticeupdateAlertdialogBinding) shownBinding()).actionView);
        assertNull(shownBinding());
        // Ignoring writes noticeupdate.json under ActivityUtils.noticeDir; that record outlasts
        // the test, so the notice no longer shows for 9001.
        assertTrue(new File(ActivityUtils.noticeDir, "noticeupdate.json").isFile());
        host.launch();
        assertNull(shownBinding());
    }

    @Test
    public void everySeventyTwoHoursTheDrawMayAskForPhoneState() {
        start();
        android.content.SharedPreferences sp = main.getSharedPreferences("q71dzy_global_the_sp", 0);
        host.deny(Manifest.permission.READ_PHONE_STATE);
        // 73 hours ago is just past the 72-hour window, so each launch draws whether to run the
        // check.
        long stale = System.currentTimeMillis() - 73L * 3600 * 1000;
        // The draw is the code's own coin: start again until it chooses the check (2^-40 to miss).
        boolean asked = false;
        for (int i = 0; i < 40 && !asked; i++) {
            stampPhoneStateCheck(stale);
            host.launch();
            // The check rewrites the stamp, so a changed value means the draw chose it; after a
            // miss no dialog may show.
            asked = sp.getLong("SP_RPS_PERMI_TIMESTAMP", 0) != stale;
            if (!asked) {
                assertNull(shownBinding());
            }
        }
        assertTrue(asked);
        ContentCardBinding rationale = shownBinding();
        main = (Q71MainAty) host.current;
        host.tap(rationale.rationaleOkButton);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Only READ_PHONE_STATE is requested, with request code 1; the host denies it, so the card
        // then shows its settings panel.
        assertEquals(1, request.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE), Arrays.asList(request.requestedPermissions));
        assertEquals(View.VISIBLE, ((ContentCardBinding) shownBinding()).settingsPanel.getVisibility());

        // Within 72 hours of the stamp the rationale never comes.
        for (int i = 0; i < 6; i++) {
            // The stamp was just rewritten to now, so each of these launches falls within 72 hours
            // and must show nothing.
            ShadowDialog.getLatestDialog().dismiss();
            host.launch();
            assertNull(shownBinding());
        }
    }
}
