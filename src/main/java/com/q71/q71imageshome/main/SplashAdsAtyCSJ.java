/*
 * Shows a splash ad from the ad SDK and then moves on to Q71MainAty. onCreate fades in the
 * container, builds an ad slot from the optional "splash_rit" extra and loads the ad, handing this
 * activity to a SplashAdListener, which can reach goToMain through the static openMain. onResume
 * also calls goToMain once the activity has been stopped.
 */
package com.q71.q71imageshome.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import app.shared.core.ui.SplashAdListener;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.q71.q71imageshome.R;

/**
 * Loads a splash ad into splashContainer, then opens Q71MainAty.
 */
public class SplashAdsAtyCSJ extends Activity {
    /**
     * Set in onStop, so that when the screen returns to the front after being hidden, onResume
     * goes straight to the main screen instead of waiting on the ad.
     */
    public boolean stopped;
    public FrameLayout splashContainer;
    public TTAdNative adNative;
    public String codeId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_aty_csj);
        splashContainer = findViewById(R.id.splash_container);
        splashContainer.setAnimation(AnimationUtils.loadAnimation(this, R.anim.animator_fade_in_500ms));
        adNative = TTAdSdk.getAdManager().createAdNative(this); // 创建 TTAdNative 对象
        Intent intent = getIntent();
        if (null != intent) {
            String codeId = intent.getStringExtra("splash_rit");
            // Only a non-empty extra replaces the field's preset code id.
            if (!TextUtils.isEmpty(codeId)) { this.codeId = codeId; }
            intent.getBooleanExtra("is_express", false);
        }
        AdSlot adSlot = new AdSlot.Builder()
            .setCodeId(codeId)
            .setSupportDeepLink(true)
            .setImageAcceptedSize(1080, 1920)
            .build();
        // The third argument is the load time limit in milliseconds that is handed to the SDK.
        adNative.loadSplashAd(adSlot, new SplashAdListener(this), 3000);
    }

    public static void openMain(SplashAdsAtyCSJ activity) {
        activity.goToMain();
    }

    public final void goToMain() {
        Intent intent = new Intent(this, Q71MainAty.class);
        startActivity(intent); overridePendingTransition(R.anim.animator_fade_in_300ms, R.anim.animator_fade_out_300ms);
        // The ad views are cleared before finishing, so the container holds nothing once the main
        // screen has started.
        splashContainer.removeAllViews(); finish();
    }
    @Override public void onResume() { if (stopped) { goToMain(); } super.onResume(); }
    @Override public void onStop() { super.onStop(); stopped = true; }
}
