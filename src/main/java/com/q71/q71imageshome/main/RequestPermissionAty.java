/*
 * Entry screen that decides between starting ad initialization and showing the consent text.
 * onCreate first tries to read the agreement record JSON from ActivityUtils.dataDir. A readable,
 * non-null record hands control to AdInitializer through an OpenSdkLog callback, and onCreate
 * returns without inflating any layout. Any failure instead builds the welcome text with two
 * clickable, coloured titles and wires the agree and refuse buttons to RequestPermissionTask.
 * openSplash is the exit path that replaces this screen with SplashAdsAtyKSLM.
 */
package com.q71.q71imageshome.main;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import helper.AdHelper;
import app.ads.AdInitializer;
import app.binding.RequestPermissionXieyihezhengceBinding;
import opensdk.OpenSdkLog;
import model.UserAgreement;
import util.ActivityUtils;
import touch.TouchListeners;
import app.ui.AgreementClickableSpan;
import app.ui.MainMessageHandler;
import app.ui.RequestPermissionTask;

import com.google.gson.Gson;
import com.q71.q71imageshome.R;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Objects;

public class RequestPermissionAty extends AppCompatActivity {

    /**
     * Filled once in onCreate. Spans are attached by character offsets into this builder, so all
     * text must be appended before any setSpan call.
     */
    public final SpannableStringBuilder agreementText = new SpannableStringBuilder();
    public boolean agreed = false;
    public final MainMessageHandler handler;

    public static final int DEFAULT_CODE = 0;

    public RequestPermissionXieyihezhengceBinding binding;
    public AdHelper adHelper;


    public RequestPermissionAty() {
        // Looper.myLooper() returns the looper of the constructing thread, which for an activity
        // created by the framework is the main thread.
        handler = new MainMessageHandler(Looper.myLooper(), this);
    }

    public final void openSplash() {
        // 页面跳转
        Intent intent = new Intent(RequestPermissionAty.this, SplashAdsAtyKSLM.class);
        startActivity(intent);
        // finish() runs after startActivity so this screen leaves the back stack and back from the
        // splash does not return here.
        overridePendingTransition(R.anim.animator_fade_in_400ms, R.anim.animator_fade_out_400ms);

        // 结束当前页面
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, 2131034527));
        }

        adHelper = new AdHelper(this);

        // 已有协议签署记录时直接初始化，否则展示用户协议和隐私政策
        Gson gson = new GsonBuilder().create();

        try {

            // Any failure here throws and is caught below, which routes to the consent UI: a
            // missing file, an I/O error or bad JSON. Gson returns null for an empty file, and the
            // next check turns that into an exception too.
            UserAgreement userAgreement;
            try (BufferedReader reader = new BufferedReader(new FileReader(new File(ActivityUtils.dataDir, "yonghuqianshuxieyihezhengce.json")))) {
                userAgreement = gson.fromJson(reader, UserAgreement.class);
            }

            // 记录为空时同样视为未签署
            Objects.requireNonNull(userAgreement);

            // adHelper was assigned just above, so this check always passes at this point.
            if (adHelper != null) {
                OpenSdkLog callback = new OpenSdkLog(11, (RequestPermissionAty) adHelper.activity);
                // The static instance is cleared before getInstance receives the callback, so
                // getInstance does not see an instance left from an earlier run.
                AdInitializer.instance = null;
                AdInitializer.getInstance(callback);
            }

            // Returning here skips the layout entirely: once a record exists, none of the consent
            // setup below runs.
            return;

        } catch (Exception ex) {

            ex.printStackTrace();
        }

        if (binding == null) {
            binding = DataBindingUtil.setContentView(this, 2131492924);
        }

        int logoResId = 2131165305;
        binding.logo.setImageResource(logoResId);

        String appName = getResources().getString(2131755047);
        String holeText = "欢迎使用" + appName + "！" + appName + "非常重视您的隐私和个人信息保护。在您使用" + appName + "前，请认真阅读《用户服务协议》及《隐私政策》，您同意并接受全部条款后方可开始使用" + appName + "。";
        agreementText.append(holeText);

        AgreementClickableSpan userAgreementSpan = new AgreementClickableSpan(this, 0);
        AgreementClickableSpan privacySpan = new AgreementClickableSpan(this, 1);

        // Offsets come from the first indexOf match in the final text. If a title string were
        // absent, indexOf would give -1 and setSpan would throw IndexOutOfBoundsException. Index 0
        // goes to the service-agreement title and 1 to the privacy title.
        agreementText.setSpan(userAgreementSpan, agreementText.toString().indexOf("《用户服务协议》"), agreementText.toString().indexOf("《用户服务协议》") + "《用户服务协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setSpan(privacySpan, agreementText.toString().indexOf("《隐私政策》"), agreementText.toString().indexOf("《隐私政策》") + "《隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan userAgreementForegroundSpan = new ForegroundColorSpan(getResources().getColor(2131034519));
        ForegroundColorSpan privacyForegroundSpan = new ForegroundColorSpan(getResources().getColor(2131034519));

        // The colour spans cover exactly the same ranges as the clickable spans, so the tappable
        // titles stand out.
        agreementText.setSpan(userAgreementForegroundSpan, agreementText.toString().indexOf("《用户服务协议》"), agreementText.toString().indexOf("《用户服务协议》") + "《用户服务协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setSpan(privacyForegroundSpan, agreementText.toString().indexOf("《隐私政策》"), agreementText.toString().indexOf("《隐私政策》") + "《隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what routes taps to ClickableSpan instances; without it the two
        // titles would not react.
        binding.content.setMovementMethod(LinkMovementMethod.getInstance());
        binding.content.setText(agreementText);

        binding.agreeButton.setOnTouchListener(TouchListeners.buttonListener);
        // Agree and refuse share one listener type: 1 accepts and goes on, 0 leaves the app.
        binding.agreeButton.setOnClickListener(new RequestPermissionTask(this, 1));

        binding.refuseButton.setOnTouchListener(TouchListeners.buttonListener);
        binding.refuseButton.setOnClickListener(new RequestPermissionTask(this, 0));
    }
}
