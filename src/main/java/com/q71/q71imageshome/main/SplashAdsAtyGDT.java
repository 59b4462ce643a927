/*
 * Splash screen that fetches a SplashAD into a container and then moves on to Q71MainAty. The
 * canJump flag, shared by jumpToMain, onPause and onResume, lets the jump happen only while the
 * screen is in the foreground. A dismissal in the background arms the flag, and the next onResume
 * performs the jump. When no ad arrives, onNoAD posts a UiTaskRunnable on the main-thread handler
 * so that at least timeoutMillis passes after the fetch started. onDestroy drops anything still
 * queued.
 */
package com.q71.q71imageshome.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.ui.UiTaskRunnable;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.q71.q71imageshome.R;

public class SplashAdsAtyGDT extends Activity implements SplashADListener {

    public SplashAD splashAd;
    public ViewGroup adContainer;

    // 是否可跳转到主页面
    public boolean canJump = false;
    /**
     * Minimum time, in milliseconds from startTime, that the screen stays up when no ad is
     * returned.
     */
    public final int timeoutMillis = 2000;
    public long startTime = 0;

    public final Handler handler = new Handler(Looper.getMainLooper());

    // 第二次调用时跳转到主页面
    public final void jumpToMain() {
        if (canJump) {
            Intent mainIntent = new Intent(SplashAdsAtyGDT.this, Q71MainAty.class);
            startActivity(mainIntent);

            overridePendingTransition(R.anim.animator_fade_in_300ms, R.anim.animator_fade_out_300ms);
            finish();
        } else {
            canJump = true;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492893);

        // 设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, 2131034495));
        }

        adContainer = findViewById(2131298518);

        Animation alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.animator_fade_in_500ms);
        adContainer.setAnimation(alphaAnimation);

        ImageView iconImageView = findViewById(2131298521);
        ViewGroup container = adContainer;

        String posId = "YOUR_GDT_SPLASH_POS_ID";

        // Recorded just before the fetch so onNoAD can measure how long loading took.
        startTime = System.currentTimeMillis();
        splashAd = new SplashAD(this, posId, this, 3000);
        splashAd.fetchAndShowIn(container);
    }

    @Override
    public final void onADClicked() {
        Log.i("AD_DEMO", "SplashADClicked clickUrl: ");
    }

    @Override
    public final void onADDismissed() {
        Log.i("AD_DEMO", "SplashADDismissed");
        jumpToMain();
    }


    /**
     * 加载广告失败回调
     */
    @Override
    public final void onNoAD(AdError adError) {
        Log.i("AD_DEMO", "");
        // 距开始加载不足timeoutMillis时，补足剩余时间后再跳转
        long elapsed = System.currentTimeMillis() - startTime;
        // Example: no ad after 500 ms gives a 1500 ms delay. After 2500 ms, elapsed exceeds 2000
        // and the delay is 0.
        long delayMillis = elapsed > timeoutMillis ? 0 : timeoutMillis - elapsed;
        handler.postDelayed(new UiTaskRunnable(17, this), delayMillis);
    }


    /**
     * 开屏广告展示
     */
    @Override
    public final void onADPresent() {
        Log.i("AD_DEMO", "SplashADPresent");
    }

    @Override
    public final void onADTick(long l) {
        Log.i("AD_DEMO", "SplashADTick " + l + "ms");
    }

    @Override
    public final void onADLoaded(long l) {
        Log.i("AD_DEMO", "SplashADFetch expireTimestamp: " + l + ", eCPMLevel = " + splashAd.getECPMLevel());
    }

    @Override
    public final void onADExposure() {
        Log.i("AD_DEMO", "SplashADExposure");
    }

    // 屏蔽返回键和Home键
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these key codes instead of passing them on, so back does not
        // close the splash while the ad is pending.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the delayed task posted by onNoAD so it cannot run after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onPause() {
        super.onPause();

        // 暂停期间不跳转
        canJump = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (canJump) {
            jumpToMain();
        }
        // The flag is set after the check, so the first resume only arms it. A later resume jumps
        // only if a dismissal re-armed the flag while the screen was paused.
        canJump = true;
    }
}
