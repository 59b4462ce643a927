package com.q71.q71imageshome.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static start.AppHost.bindingIn;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.kwad.sdk.api.KsInnerAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import app.ads.AdInitializer;
import app.ads.AdPresets;
import app.databinding.FilterPanelBaseBinding;
import app.bridge.SdkBridge;
import options.OptionKeys;
import start.AppHost;

/**
 * The free-VIP reward of the VIP page: a watched, verified reward ad makes the user VIP, once a
 * day by the trusted time that the time server (here the SNTP replacement) gives.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyRewardTest {
    private static final String USER = "yhsj_1381234567811";
    private static final String REWARD = "/tongyong/jlhy";
    private final AppHost host = new AppHost(null, null);
    private Q71MainAty main;

    /** A reward ad of this test's own (the stand-in SDK has none): it plays to the end, verified or skipped. */
    private static final class TestRewardAd implements KsRewardVideoAd {
        boolean verified;
        int shown;
        private RewardAdInteractionListener listener;

        TestRewardAd(boolean verified) {
            this.verified = verified;
        }

        @Override
        public void setInnerAdInteractionListener(KsInnerAd.KsInnerAdInteractionListener innerListener) {
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener rewardListener) {
            listener = rewardListener;
        }

        @Override
        public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
            shown++;
            listener.onVideoPlayStart();
            if (verified) {
                listener.onVideoPlayEnd();
                listener.onRewardVerify(new HashMap<>());
            } else {
                listener.onVideoSkipToEnd(3000L);
            }
            listener.onPageDismiss();
        }
    }

    @After
    public void stop() throws Exception {
        KsLoadManager.rewardAd = null;
        host.close();
        AdInitializer state = AdInitializer.getInstance(null);
        state.loaded = false;
        state.ready = false;
        state.timestamp = 0L;
        state.cachedConfig = null;
    }

    /** A signed-in user, not VIP, on the main screen. */
    private void signIn() {
        OptionKeys.setUserName(host.app, USER);
        OptionKeys.setAccessToken(host.app, host.server.addUser(USER));
        host.app.getSharedPreferences("q71dzy_global_the_sp", 0).edit()
                .putLong("SP_RPS_PERMI_TIMESTAMP", System.currentTimeMillis()).commit();
        host.launch();
        main = (Q71MainAty) host.tap("agree_button");
    }

    /**
     * Opens the VIP page from the "mine" panel of the main screen and waits until the page's
     * trusted-time query has ended (answered or not).
     */
    private VIPAty openVipPage() throws Exception {
        while (host.current != main) {
            host.back();
        }
        host.tap(main.getBinding().fourthEntry);
        host.tap(((FilterPanelBaseBinding) bindingIn(ShadowDialog.getLatestDialog().getWindow().getDecorView())).vipEntry);
        VIPAty page = (VIPAty) host.current;
        ((ExecutorService) SdkBridge.getInstance().target).submit(() -> { }).get(10, TimeUnit.SECONDS);
        host.follow();
        return page;
    }

    private static boolean rewardShows(VIPAty page) {
        return page.getBinding().includeJlhy.getRoot().getVisibility() == View.VISIBLE;
    }

    private String dialogText(String idName) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(host.app.getResources().getIdentifier(idName, "id", host.app.getPackageName()))).getText().toString();
    }

    /** Opens the free-VIP dialog and taps its claim button; answers "label duration" as the dialog showed them. */
    private String claim() {
        host.tap("flJlhy");
        String shown = dialogText("tv_label") + dialogText("tv_duration");
        host.tap("btn_claim");
        return shown;
    }

    /** Claims the reward with a verified ad and waits for the server's answer; answers what the dialog showed. */
    private String claimVerified(TestRewardAd ad) {
        int shown = ad.shown;
        long asked = rewardRequests();
        String dialog = claim();
        assertEquals(shown + 1, ad.shown);
        host.waitFor(() -> rewardRequests() > asked);
        host.follow();
        return dialog;
    }

    private long rewardRequests() {
        return host.server.requests().stream().filter(REWARD::equals).count();
    }

    /** Moves the servers' clock (and so the trusted time) to the time of day, days from today. */
    private void setClock(int days, LocalTime time) {
        ZoneId zone = ZoneId.systemDefault();
        host.server.clock = Clock.fixed(LocalDate.now().plusDays(days).atTime(time).atZone(zone).toInstant(), zone);
    }

    @Test
    public void theFreeVipDialogMakesTheUserVipOnlyForAVerifiedReward() throws Exception {
        signIn();
        AdInitializer state = AdInitializer.getInstance(null);
        VIPAty page = openVipPage();
        assertTrue(rewardShows(page));
        // The stand-in SDK has no ad to play.
        assertEquals("今日可获得：1小时", claim());
        assertEquals("暂无今日推广内容，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rewardRequests());
        // An ad skipped before its reward is verified gives nothing either.
        TestRewardAd ad = new TestRewardAd(false);
        KsLoadManager.rewardAd = ad;
        page = openVipPage();
        claim();
        assertEquals(1, ad.shown);
        assertEquals(0, rewardRequests());
        assertFalse(state.ready);
        assertFalse(state.canShow(AdPresets.defaultOption));
        assertEquals("尚未开通会员", page.getBinding().includeUserCard.expireText.getText().toString());
        // Watched to the end and verified: the server makes the user VIP for the day's reward time.
        ad.verified = true;
        long before = System.currentTimeMillis();
        claim();
        host.waitFor(() -> state.ready);
        assertTrue(state.canShow(AdPresets.defaultOption));
        assertTrue(state.timestamp >= before + 3_600_000L && state.timestamp <= System.currentTimeMillis() + 3_600_000L);
        assertEquals("已获得免费会员", ShadowToast.getTextOfLatestToast());
        assertTrue(page.getBinding().includeUserCard.expireText.getText().toString().startsWith("会员有效期至 "));
    }

    @Test
    public void aSecondRewardTheSameDayIsRefused() throws Exception {
        TestRewardAd ad = new TestRewardAd(true);
        KsLoadManager.rewardAd = ad;
        signIn();
        openVipPage();
        claimVerified(ad);
        host.waitFor(() -> "已获得免费会员".equals(ShadowToast.getTextOfLatestToast()));
        // The page knows today's reward is taken: no ad plays.
        assertEquals("明日可获得：2小时", claim());
        assertEquals("今日免费会员已领取", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ad.shown);
        // With the app's own record gone (its files cleared), the server still refuses today.
        for (File file : host.app.getFilesDir().listFiles()) {
            file.delete();
        }
        openVipPage();
        ShadowToast.reset();
        claimVerified(ad);
        assertEquals(2, rewardRequests());
        host.waitFor(() -> "领取失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theRewardOpensAgainWithTheNextDayAndGrowsOnlyOnConsecutiveDays() throws Exception {
        TestRewardAd ad = new TestRewardAd(true);
        KsLoadManager.rewardAd = ad;
        setClock(0, LocalTime.of(23, 59, 30));
        signIn();
        AdInitializer state = AdInitializer.getInstance(null);
        openVipPage();
        assertEquals("今日可获得：1小时", claimVerified(ad));
        host.waitFor(() -> state.timestamp != 0L);
        long firstExpiry = state.timestamp;
        assertEquals(host.server.clock.millis() + 3_600_000L, firstExpiry);
        // A minute later it is the next day by the trusted time: the reward is open again, an
        // hour longer, and adds to the VIP time left.
        setClock(1, LocalTime.of(0, 0, 30));
        openVipPage();
        assertEquals("今日可获得：2小时", claimVerified(ad));
        host.waitFor(() -> state.timestamp != firstExpiry);
        assertEquals("已获得免费会员", ShadowToast.getTextOfLatestToast());
        assertTrue(state.ready);
        assertEquals(firstExpiry + 2 * 3_600_000L, state.timestamp);
        // A day left out starts the run again.
        setClock(3, LocalTime.of(12, 0));
        openVipPage();
        host.tap("flJlhy");
        assertEquals("今日可获得：1小时", dialogText("tv_label") + dialogText("tv_duration"));
    }

    @Test
    public void withoutAnAnswerFromTheTimeServerTheRewardStaysHidden() throws Exception {
        KsLoadManager.rewardAd = new TestRewardAd(true);
        signIn();
        host.ntp.stop();
        VIPAty page = openVipPage();
        assertFalse(rewardShows(page));
        assertEquals(0, rewardRequests());
    }
}
