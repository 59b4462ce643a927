/*
 * Drives the app's start path on Robolectric through a fresh AppHost per test. The tests cover the
 * consent screen's text and links, agreeing or refusing, the splash on the way to the main screen,
 * and a second launch. Each test launches the manifest's launcher activity and taps views by id
 * name, and each tap follows the app until no screen starts and no request is open. The local
 * server's recorded request paths and its splash weights connect what the app asked for with which
 * screens appeared.
 */
package com.q71.q71imageshome.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.text.style.ClickableSpan;
import android.view.View;

import com.q71.q71lib.agreement_and_policy.PrivacyPolicyAty;
import com.q71.q71lib.agreement_and_policy.UserServiceAgreementAty;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

import start.AppHost;
import util.ActivityUtils;

@RunWith(RobolectricTestRunner.class)
public class StartChainTest {
    /**
     * With no screenshot folder and no image, the host saves no PNGs and cancels any image pick or
     * camera request.
     */
    private final AppHost host = new AppHost(null, null);

    @After
    public void stop() {
        host.close();
    }

    @Test
    public void launcherShowsConsentTextWithAgreeAndRefuse() {
        RequestPermissionAty aty = (RequestPermissionAty) host.launch();
        assertEquals(View.VISIBLE, aty.binding.agreeButton.getVisibility());
        assertEquals(View.VISIBLE, aty.binding.refuseButton.getVisibility());
        String text = aty.binding.content.getText().toString();
        assertTrue(text.contains("《用户服务协议》") && text.contains("《隐私政策》"));
    }

    @Test
    public void theConsentLinksOpenTheTwoDocuments() {
        RequestPermissionAty aty = (RequestPermissionAty) host.launch();
        // The spans come back in text order, so the first opens the service agreement and the
        // second the privacy policy; follow() after each click starts the screen the span asked
        // for.
        ClickableSpan[] links = aty.agreementText.getSpans(0, aty.agreementText.length(), ClickableSpan.class);
        links[0].onClick(aty.binding.content);
        assertEquals("file:///android_asset/user_service_agreement_20250118.html",
                shadowOf(((UserServiceAgreementAty) host.follow()).binding.webView).getLastLoadedUrl());
        links[1].onClick(aty.binding.content);
        assertEquals("file:///android_asset/privacy_policy_20250118.html",
                shadowOf(((PrivacyPolicyAty) host.follow()).binding.webView).getLastLoadedUrl());
    }

    @Test
    public void agreeGoesThroughTheSplashToTheMainScreen() {
        // This server message is what later makes the main screen's badge visible.
        host.server.addMessage(null, "通知", "欢迎", System.currentTimeMillis());
        host.launch();
        Q71MainAty main = (Q71MainAty) host.tap("agree_button");
        assertTrue(new File(ActivityUtils.dataDir, "yonghuqianshuxieyihezhengce.json").isFile());
        assertTrue(host.server.requests().contains("/tongyong/huoqukpbl"));
        // Index 0 is the consent screen; the splash's class name carries a suffix that depends on
        // the drawn weight, so only its prefix is checked.
        assertTrue(host.screens.get(1).startsWith("SplashAdsAty"));
        for (View entry : Arrays.asList(main.getBinding().firstEntry, main.getBinding().secondEntry,
                main.getBinding().thirdEntry, main.getBinding().fourthEntry)) {
            assertEquals(View.VISIBLE, entry.getVisibility());
            assertTrue(entry.hasOnClickListeners());
        }
        assertTrue(host.server.requests().contains("/tongyong/wxdldxyzyw/huoquxxhz"));
        assertTrue(host.server.requests().contains("/tongyong/huoqubbxx"));
        assertEquals(View.VISIBLE, main.getBinding().messageBadge.getVisibility());
    }

    @Test
    public void eachTapWaitsForTheServersAnswersOnASlowNetwork() {
        // tap() keeps following while a request is open, so one tap still reaches the main screen
        // despite the delay.
        host.server.answerDelayMs = 1500;
        host.launch();
        assertTrue(host.tap("agree_button") instanceof Q71MainAty);
    }

    @Test
    public void refuseClosesTheApp() {
        host.launch();
        host.tap("refuse_button");
        assertTrue(host.current.isFinishing());
        assertEquals(Arrays.asList("RequestPermissionAty"), host.screens);
    }

    @Test
    public void returningUserSkipsTheConsentScreen() {
        host.launch();
        host.tap("agree_button");
        host.screens.clear();
        host.launch();
        RequestPermissionAty consent = (RequestPermissionAty) host.findStarted(RequestPermissionAty.class);
        // The consent activity is created on the second launch but never gets a binding, and the
        // chain ends on the main screen.
        assertNull(consent.binding);
        assertTrue(host.current instanceof Q71MainAty);
    }

    @Test
    public void theSplashIsDrawnByTheServersWeights() {
        // With the other weights zero, only one splash can be drawn: the second weight gives KSLM
        // and the first gives GDT.
        host.server.setSplashWeights(0, 1, 0);
        host.launch();
        host.tap("agree_button");
        assertEquals("SplashAdsAtyKSLM", host.screens.get(1));
        host.server.setSplashWeights(1, 0, 0);
        host.screens.clear();
        host.launch();
        assertEquals("SplashAdsAtyGDT", host.screens.get(1));
    }
}
