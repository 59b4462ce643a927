/*
 * Splash screen that loads a KsAdSDK splash ad and then opens Q71MainAty. onCreate shows the ad
 * container, initializes KsAdInitializer if needed and starts the load with a SplashAdLoadListener
 * holding this activity. jumpToMain cooperates with onPause and onResume: a jump requested while
 * paused is recorded in jumpPending and replayed on the next resume.
 */
package com.q71.q71imageshome.main;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import kuaishou.KsAdInitializer;
import app.ui.SplashAdInteractionListener;
import app.ui.SplashAdLoadListener;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.q71.q71imageshome.R;

public class SplashAdsAtyKSLM extends AppCompatActivity {

    // 广告容器
    public ViewGroup adContainer;

    public ViewGroup loadingContainer;

    /**
     * Set in onPause and cleared in onResume. jumpToMain checks it so that no activity is started
     * while this screen is in the background.
     */
    public boolean paused;

    /**
     * Records a jump that was deferred while paused; onResume replays it.
     */
    public boolean jumpPending;
    public boolean goToMainExtra;


    /** Number of splash ads shown in this process. */
    public static int splashCount;

    public SplashAdsAtyKSLM viewContext;
    public final SplashAdInteractionListener interactionListener;

    public static final int NONE = 0;

    public SplashAdsAtyKSLM() {
        interactionListener = new SplashAdInteractionListener(this);
    }

    public final void jumpToMain() {
        if (paused) {
            jumpPending = true;
            return;
        }

        Intent mainIntent = new Intent(SplashAdsAtyKSLM.this, Q71MainAty.class);
        startActivity(mainIntent);
        overridePendingTransition(R.anim.animator_fade_in_300ms, R.anim.animator_fade_out_300ms);
        // Finishing right after startActivity keeps back from the main screen from returning to
        // the splash.
        super.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 保存当前实例
        viewContext = this;

        setContentView(2131492894);
        // 设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, 2131034495));
        }

        // 读取是否跳转主页面的参数
        Intent intent = getIntent();
        goToMainExtra = intent.getBooleanExtra("KEY_GO_TO_MAIN", false);

        adContainer = findViewById(2131298517);

        loadingContainer = findViewById(2131298516);

        // The ad container is shown and the loading container hidden before the load begins.
        adContainer.setVisibility(View.VISIBLE);
        loadingContainer.setVisibility(View.GONE);

        // 未初始化时先初始化快手SDK，再加载开屏广告
        if (!KsAdInitializer.initialized) {
            // Initialization uses the application-wide Q71Application.instance as its context
            // rather than this activity.
            KsAdInitializer.initialize(Q71Application.instance);
        }
        KsScene.Builder builder = new KsScene.Builder(6189000007L);
        builder.setBackUrl("ksad://returnback");

        KsScene scene = builder.build();

        // The load listener is given this activity, so whatever follows the load is handled
        // through that reference.
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new SplashAdLoadListener(this));
    }

    @Override
    public final void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();

        paused = false;
        if (jumpPending) {
            this.jumpToMain();
        }
    }
}
