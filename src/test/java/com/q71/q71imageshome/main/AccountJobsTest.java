/*
 * Drives the app's account jobs end to end under Robolectric through an AppHost that launches
 * screens, taps views by binding or by resource name, and talks to an in-process fake server that
 * records request paths and holds users, SMS codes and messages. The helpers build on each other:
 * start() stamps the permission time and passes the agreement screen, openMine() and openLogin()
 * navigate from there, and sendCode() runs the whole phone-and-code step on top. The user name and
 * token in OptionKeys, the AdInitializer singleton's flags and the message database outlive a
 * test. For that reason the @After method resets the AdInitializer flags, and the message tests
 * clear the tables before they start.
 */
package com.q71.q71imageshome.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;
import static start.AppHost.shownBinding;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.q71.q71lib.lib_dr_pkg.swr.q71optionsdb.Q71DravaTo;
import com.q71.q71lib.lib_msg_pkg.MessageBoxAty;

import app.ads.AdInitializer;
import app.binding.LoginIncludeBinding;
import app.databinding.FilterPanelBaseBinding;
import options.OptionKeys;
import start.AppHost;

/** Login by phone and SMS code, the agreement box, the signed-in state, log out and cancel account. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Eleven digits starting with 13, so it passes the number check that the malformed numbers
     * below fail; the expected user names are built from it as "yhsj_" + PHONE + "11".
     */
    private static final String PHONE = "13812345678";
    /**
     * JUnit makes a new instance for each test method, so every test gets its own host and its own
     * fake server.
     */
    private final AppHost host = new AppHost(null, null);
    /**
     * Set only by start(); openMine() and the badge taps read it, so start() must run before them.
     */
    private Q71MainAty main;

    @After
    public void stop() throws Exception {
        // The host is shut down first, and only then are the shared sign-in flags cleared.
        host.close();
        // The user state is process-wide: leave nobody signed in for other tests.
        AdInitializer state = AdInitializer.getInstance(null);
        state.loaded = false;
        state.ready = false;
        state.cachedConfig = null;
    }

    /** Reaches the main screen, with the phone-state draw held off. */
    private Q71MainAty start() {
        // commit() writes synchronously, unlike apply(), so the timestamp is already stored when
        // launch() starts the app.
        host.app.getSharedPreferences("q71dzy_global_the_sp", 0).edit()
                .putLong("SP_RPS_PERMI_TIMESTAMP", System.currentTimeMillis()).commit();
        host.launch();
        // tap() hands back the screen that is in front after the tap, which is the main screen
        // once the agreement is accepted.
        main = (Q71MainAty) host.tap("agree_button");
        return main;
    }

    /** Clicks without running the clock on, so that a short message is still up afterwards. */
    private static void click(View view) {
        // Uses performClick instead of host.tap, so only the host's own stepping is left out.
        view.performClick();
        // idle() runs only the tasks due now and does not move the clock, so a delayed hide of the
        // short message has not fired yet when the caller checks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a text view showing exactly this text is in the tree. */
    private static boolean shows(View view, String text) {
        // The whole text must match exactly; a longer text that merely contains the wanted one
        // does not count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // Depth-first walk over the children that returns at the first hit; a view that is not a
        // ViewGroup ends its branch with false.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private FilterPanelBaseBinding openMine() {
        // Points the host back at the main screen, because an earlier step may have left another
        // screen in front.
        host.current = main;
        host.tap(main.getBinding().fourthEntry);
        // The panel opens in a dialog, so its binding is fetched from what is showing rather than
        // from main.
        return shownBinding();
    }

    /** Opens the login screen from the "mine" panel's account row. */
    private LoginIncludeBinding openLogin() {
        host.tap(openMine().accountEntry);
        // With nobody signed in, the account row leads to LoginAty; its selector binding holds the
        // inputs and every login route button.
        return ((LoginAty) host.current).getBinding().selector;
    }

    /** Puts these apps on the phone. */
    private void install(String... apps) {
        for (String app : apps) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            // Registers the package with Robolectric's shadow package manager, so the app's "is it
            // installed" lookups find it.
            shadowOf(host.app.getPackageManager()).installPackage(info);
        }
    }

    private boolean signedIn() {
        // "Signed in" means a non-empty stored user name; log-out must leave an empty string for
        // this to read false.
        return !OptionKeys.getUserName(host.app).isEmpty();
    }

    /** Opens the login screen, types the phone number, ticks the agreement and has the server send a code. */
    private LoginIncludeBinding sendCode() {
        start();
        LoginIncludeBinding login = openLogin();
        login.phoneInput.setText(PHONE);
        // The box is ticked before sending, because an unticked box blocks the request (see
        // anUntickedBoxBlocksEveryLoginRoute).
        host.tap(login.agreementCheckArea);
        host.tap(login.sendCodeButton);
        // The fake server makes the code when the request arrives, so the test polls until a code
        // exists for this number.
        host.waitFor(() -> host.server.smsCode(PHONE) != null);
        return login;
    }

    @Test
    public void aLoginWithTheCodeTheServerMadeStoresTheUser() {
        LoginIncludeBinding login = sendCode();
        LoginAty aty = (LoginAty) host.current;
        // The code is read back from the server, so the test never has to know its value.
        login.codeInput.setText(host.server.smsCode(PHONE));
        host.tap(login.loginButton);
        // A successful login closes the login screen, so isFinishing() marks the end of the
        // exchange.
        host.waitFor(aty::isFinishing);
        String user = OptionKeys.getUserName(host.app);
        // Expected name for PHONE: "yhsj_" + "13812345678" + "11" gives "yhsj_1381234567811".
        assertEquals("yhsj_" + PHONE + "11", user);
        assertTrue(host.server.hasUser(user));
        assertNotEquals("", OptionKeys.accessToken(host.app));
        // A login sets loaded but leaves ready false; the theme tests set ready by hand instead.
        assertTrue(AdInitializer.getInstance(null).loaded);
        assertFalse(AdInitializer.getInstance(null).ready);
        // Back on the main screen, the "mine" panel shows the signed-in user line.
        assertEquals("用户", openMine().userNameText.getText().toString());
    }

    @Test
    public void aWrongCodeIsRefusedAndTheUserCanTryAgainAtOnce() {
        // The reply comes on the HTTP client's thread: none of those may die.
        List<Throwable> died = new CopyOnWriteArrayList<>();
        // The previous handler is kept and put back in the finally block, so later tests see the
        // usual behaviour.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Any throwable that escapes any thread now lands in died instead of ending the run
        // unseen.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> died.add(e));
        try {
            LoginIncludeBinding login = sendCode();
            LoginAty aty = (LoginAty) host.current;
            String code = host.server.smsCode(PHONE);
            // Picks a code that cannot match: "000001" if the server's code is "000000", otherwise
            // "000000".
            login.codeInput.setText(code.equals("000000") ? "000001" : "000000");
            host.tap(login.loginButton);
            // The wait ends once the verify request has reached the server; follow() then runs the
            // reply's work posted to the main thread.
            host.waitFor(() -> host.server.requests().contains("/tongyong/wxdldxyzyw/yzyzm"));
            host.follow();
            assertFalse(signedIn());
            assertFalse(aty.isFinishing());
            // The loading overlay must be hidden again after a refusal, or the second attempt
            // could not be made right away.
            assertEquals(View.GONE, aty.getBinding().progressBar.container.getVisibility());
            assertEquals(List.of(), died);
            // The right code, at once, signs the user in.
            login.codeInput.setText(code);
            host.tap(login.loginButton);
            host.waitFor(aty::isFinishing);
            assertTrue(signedIn());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void aPhoneNumberOffThePatternGetsNoCode() {
        start();
        LoginIncludeBinding login = openLogin();
        host.tap(login.agreementCheckArea);
        // Each number breaks the pattern a different way: only ten digits, 0 as second digit, 2 as
        // first digit, and a letter at the end.
        for (String phone : new String[]{"1381234567", "10812345678", "23812345678", "1381234567a"}) {
            login.phoneInput.setText(phone);
            // click() rather than host.tap, so the error message is still showing when shows()
            // looks for it.
            click(login.sendCodeButton);
            assertTrue(phone, shows(host.current.getWindow().getDecorView(), "请输入正确的手机号"));
        }
        host.follow();
        // follow() first lets any queued send go out, so the absence of the code request proves
        // nothing was sent.
        assertFalse(host.server.requests().contains("/tongyong/wxdldxyzyw/huoquyzm"));
    }
    @Test
    public void anUntickedBoxBlocksEveryLoginRoute() {
        // With the QQ and Weibo apps there, only the box stands in the way.
        install("com.tencent.mobileqq", "com.sina.weibo");
        start();
        LoginIncludeBinding login = openLogin();
        login.phoneInput.setText(PHONE);
        login.codeInput.setText("123456");
        View root = host.current.getWindow().getDecorView();
        // All five routes, including the phone login with a filled-in number and code.
        for (View route : new View[]{login.loginButton, login.authLoginButton, login.qqLoginButton,
                login.quickLoginButton, login.accountLoginButton}) {
            click(route);
            // The button's resource name is the failure message, so a failure names the route that
            // got through.
            assertTrue(host.app.getResources().getResourceEntryName(route.getId()), shows(root, "请阅读并勾选同意"));
        }
        host.follow();
        // Neither the code check nor the third-party login endpoint may have been called.
        assertFalse(host.server.requests().contains("/tongyong/wxdldxyzyw/yzyzm"));
        assertFalse(host.server.requests().contains("/tongyong/wxdldxyzyw/dsfdl"));
        assertFalse(signedIn());
    }

    /** A signed-in user opens the VIP page from the "mine" panel, then the user dialog. */
    private void openUserDialog() {
        // addUser returns the token for that user; both are stored before start(), so the app
        // launches already signed in.
        String token = host.server.addUser("yhsj_" + PHONE + "11");
        OptionKeys.setUserName(host.app, "yhsj_" + PHONE + "11");
        OptionKeys.setAccessToken(host.app, token);
        start();
        host.tap(openMine().vipEntry);
        assertEquals("VIPAty", host.current.getClass().getSimpleName());
        host.tap("llUserInfo");
        // The dialog shows a fixed prefix followed by the last four digits of PHONE, "5678".
        assertEquals("手机用户5678", ((TextView) ShadowDialog.getLatestDialog().findViewById(
                host.app.getResources().getIdentifier("name_text", "id", host.app.getPackageName()))).getText().toString());
    }

    @Test
    public void logOutClearsTheStoredStateAndGoesBackToTheMainScreen() {
        openUserDialog();
        // On this dialog the cancel button logs out; the token must be cleared as well as the
        // name.
        host.tap("cancel_button");
        assertFalse(signedIn());
        assertEquals("", OptionKeys.accessToken(host.app));
        assertFalse(AdInitializer.getInstance(null).loaded);
        assertEquals("Q71MainAty", host.current.getClass().getSimpleName());
        assertEquals("请登录", openMine().userNameText.getText().toString());
    }

    @Test
    public void switchingAccountLogsOutAndOpensTheLoginScreen() {
        openUserDialog();
        // The confirm button logs out too, but then opens the login screen instead of the main
        // one.
        host.tap("confirm_button");
        assertFalse(signedIn());
        assertEquals("LoginAty", host.current.getClass().getSimpleName());
    }
    @Test
    public void cancellingTheAccountDeletesTheUserOnTheServerAndLogsOut() {
        // A name with the "yhqq_" prefix, the prefix the QQ button's route produces in
        // qqSignInGoesToTheServerAndSignsTheUserIn.
        String user = "yhqq_ABCDEF012345612";
        String token = host.server.addUser(user);
        OptionKeys.setUserName(host.app, user);
        OptionKeys.setAccessToken(host.app, token);
        start();
        // The signed-in user's account panel (the "mine" panel's account row) leads there.
        host.tap(openMine().accountEntry);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // The neutral button of the account dialog starts the account-cancel screen; follow()
        // brings it to the front.
        host.follow();
        assertEquals("ZxyhzhForImAty", host.current.getClass().getSimpleName());
        ZxyhzhForImAty screen = (ZxyhzhForImAty) host.current;
        // Cancelling takes two confirmations: the screen's own button, then the positive button of
        // the dialog it opens.
        host.tap("confirm_button");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.waitFor(screen::isFinishing);
        // Success means the user is gone on the server and the local sign-in state is cleared.
        assertFalse(host.server.hasUser(user));
        assertFalse(signedIn());
        assertFalse(AdInitializer.getInstance(null).loaded);
    }
    @Test
    public void deletedMessagesAreGoneAfterReopeningTheBox() {
        // The message database is process-wide: start from an empty box.
        Q71DravaTo.getInstance(host.app).clearAllTables();
        start();
        // Two messages one second apart; a null first argument is accepted by addMessage.
        host.server.addMessage(null, "通知", "新版本即将发布", System.currentTimeMillis() - 1000);
        host.server.addMessage(null, "活动", "周末特惠", System.currentTimeMillis());
        host.tap(main.getBinding().messageBadge);
        MessageBoxAty box = (MessageBoxAty) host.current;
        // Both server messages reach the box when it opens.
        assertEquals(2, box.adapter.getItemCount());
        host.tap("edit_button");
        host.tap("select_all_button");
        host.tap("btn_delete");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.follow();
        // Backs out of however many message-box screens are in front until another screen shows.
        while (host.current instanceof MessageBoxAty) {
            host.back();
        }
        assertEquals("Q71MainAty", host.current.getClass().getSimpleName());
        host.tap(main.getBinding().messageBadge);
        // Reopening the box reads the messages again, so zero here shows the deletion was stored
        // and not just hidden.
        assertEquals(0, ((MessageBoxAty) host.current).adapter.getItemCount());
    }
    @Test
    public void theBadgeCountsUnreadMessagesUntilAllAreMarkedRead() {
        Q71DravaTo.getInstance(host.app).clearAllTables();
        start();
        host.server.addMessage(null, "通知", "新版本即将发布", System.currentTimeMillis());
        host.tap(main.getBinding().messageBadge);
        // Opening the box and leaving without reading keeps the message unread, so the badge must
        // stay visible.
        host.back();
        assertEquals(View.VISIBLE, main.getBinding().messageBadge.getVisibility());
        host.tap(main.getBinding().messageBadge);
        // Mark-all-read asks for confirmation; the positive button applies it.
        host.tap("btn_mark_all_read");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.follow();
        while (host.current instanceof MessageBoxAty) {
            host.back();
        }
        // With nothing unread, the badge is hidden entirely, not just emptied.
        assertEquals(View.GONE, main.getBinding().messageBadge.getVisibility());
    }

    /** Signs in through one app's button (the app is on the phone, the box ticked). */
    private String signInThrough(String app, String button) {
        // The app is installed before start(), so it is already present when the login screen
        // checks for it.
        install(app);
        start();
        openLogin();
        LoginAty aty = (LoginAty) host.current;
        // Taps by resource name, since no binding is held here.
        host.tap("agreement_check_area");
        host.tap(button);
        host.waitFor(aty::isFinishing);
        // Both third-party routes go through this one server endpoint.
        assertTrue(host.server.requests().contains("/tongyong/wxdldxyzyw/dsfdl"));
        String user = OptionKeys.getUserName(host.app);
        assertTrue(host.server.hasUser(user));
        assertNotEquals("", OptionKeys.accessToken(host.app));
        assertTrue(AdInitializer.getInstance(null).loaded);
        return user;
    }

    @Test
    public void qqSignInGoesToTheServerAndSignsTheUserIn() {
        // Each route gives its users its own name prefix.
        assertTrue(signInThrough("com.tencent.mobileqq", "qq_login_button").startsWith("yhqq_"));
    }

    @Test
    public void weiboSignInGoesToTheServerAndSignsTheUserIn() {
        assertTrue(signInThrough("com.sina.weibo", "auth_login_button").startsWith("xlwb_"));
    }

    @Test
    public void anAppSignInWithoutTheAppOrCancelledSendsNothing() {
        start();
        LoginIncludeBinding login = openLogin();
        host.tap(login.agreementCheckArea);
        View root = host.current.getWindow().getDecorView();
        // Nothing is installed in this test, so each app route stops at its own "check it is
        // installed" message.
        click(login.qqLoginButton);
        assertTrue(shows(root, "请检查是否安装了QQ"));
        click(login.authLoginButton);
        assertTrue(shows(root, "请检查是否安装了新浪微博"));
        click(login.quickLoginButton);
        assertTrue(shows(root, "请检查是否安装了微信"));
        // Alipay's sign-in comes back cancelled: the loading bar goes down again.
        host.tap(login.accountLoginButton);
        assertEquals(View.GONE, ((LoginAty) host.current).getBinding().progressBar.container.getVisibility());
        assertFalse(host.server.requests().contains("/tongyong/wxdldxyzyw/dsfdl"));
        assertFalse(signedIn());
    }

    @Test
    public void theAgreementLinksOpenTheirDocuments() throws Exception {
        start();
        LoginIncludeBinding login = openLogin();
        // The agreement line is a Spanned whose document titles carry ClickableSpans.
        Spanned text = (Spanned) login.agreementText.getText();
        String[][] links = {{"《用户服务协议》", "UserServiceAgreementAty", "user_service_agreement_20250118.html"},
                {"《隐私政策》", "PrivacyPolicyAty", "privacy_policy_20250118.html"}};
        for (String[] link : links) {
            // The span is found over the title's range; a missing title gives -1, and the length
            // check below then fails.
            int start = text.toString().indexOf(link[0]);
            ClickableSpan[] spans = text.getSpans(start, start + link[0].length(), ClickableSpan.class);
            // Exactly one span may cover each title, so one tap opens one document.
            assertEquals(link[0], 1, spans.length);
            spans[0].onClick(login.agreementText);
            host.follow();
            assertEquals(link[1], host.current.getClass().getSimpleName());
            WebView page = host.current.findViewById(host.app.getResources().getIdentifier("web_view", "id", host.app.getPackageName()));
            assertEquals("file:///android_asset/" + link[2], shadowOf(page).getLastLoadedUrl());
            // Opening the asset proves the file is packaged; open() throws if it is not.
            host.app.getAssets().open(link[2]).close();
            host.back();
            assertEquals("LoginAty", host.current.getClass().getSimpleName());
        }
    }

    @Test
    public void theDailyCapOfCodesIsTold() {
        start();
        LoginIncludeBinding login = openLogin();
        login.phoneInput.setText(PHONE);
        host.tap(login.agreementCheckArea);
        int sent = 0;
        // Sends until the cap's toast shows, at most ten times.
        for (int i = 0; i < 10 && !ShadowToast.showedToast("今日获取验证码数量已超限"); i++) {
            host.tap(login.sendCodeButton);
            // The send button waits out its minute before the next code.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            sent = i + 1;
        }
        assertTrue(ShadowToast.showedToast("今日获取验证码数量已超限"));
        // More than one send means some codes went through before the cap was reached.
        assertTrue(sent > 1);
        // The toast is the screen's: no thread of the HTTP client is kept looping for it.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            // No looper may run on a thread named OkHttp..., so the toast was shown from the
            // screen's own thread.
            assertFalse(looper.getThread().getName().startsWith("OkHttp"));
        }
    }

    @Test
    public void openingAMessageShowsItAndMarksItRead() {
        Q71DravaTo.getInstance(host.app).clearAllTables();
        start();
        host.server.addMessage(null, "通知", "新版本即将发布", System.currentTimeMillis());
        host.tap(main.getBinding().messageBadge);
        // Before the message is opened, one unread message exists under the current user key.
        assertEquals(1, Q71DravaTo.getInstance(host.app).messageDao().countUnread(OptionKeys.currentKey(host.app)));
        host.tap("item_container");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(shows(dialog.getWindow().getDecorView(), "新版本即将发布"));
        // Opening the message in its dialog marks it read in the database at once.
        assertEquals(0, Q71DravaTo.getInstance(host.app).messageDao().countUnread(OptionKeys.currentKey(host.app)));
        dialog.dismiss();
        while (host.current instanceof MessageBoxAty) {
            host.back();
        }
        // Leaving the box with nothing unread hides the badge.
        assertEquals(View.GONE, main.getBinding().messageBadge.getVisibility());
    }

    @Test
    public void customerServiceOpensFromTheMinePanel() {
        start();
        // The row bound as cameraEntry is the one that opens the customer-service screen.
        host.tap(openMine().cameraEntry);
        assertEquals("KhfwAty", host.current.getClass().getSimpleName());
        assertTrue(shows(host.current.getWindow().getDecorView(), "联系客服"));
        // Its return row goes straight back to the main screen.
        host.tap("ll_return");
        assertEquals("Q71MainAty", host.current.getClass().getSimpleName());
    }
}
