/*
 * Runs the login screen. onCreate builds the layout once through getBinding, styles the phone and
 * code inputs, builds the agreement text with two clickable titles, and gives every login button
 * its own listener object. All of those listeners share one AgreementState, so the checkbox state
 * set through agreementCheckArea is the one they all read. onActivityResult works in two stages:
 * request code 11101 is handed to the QQ SDK, which reports to codeListener as a JSON result, an
 * error or a cancel, and then phoneListener's Weibo result (code 32973) is handled or the
 * progress indicator is hidden.
 * The static currentActivity weak reference always holds the instance most recently created,
 * started, restarted or resumed.
 */
package com.q71.q71imageshome.main;

import app.auth.QqUiListener;

import app.vip.ClickDispatcher;
import app.vip.ResultHolder;
import app.vip.SmsCodeTask;

import app.event.ResultEvent;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.ui.ActivityCloseTask;
import app.ui.LoginRequestSender;
import app.ui.LoginTask;
import app.ui.MainMessageHandler;
import app.ui.QqLoginCallback;

import app.databinding.ItemBinding;

import app.account.UserAccount;

import callback.VipCallback;

import app.ads.AdManager;

import touch.TouchListeners;

import login.AgreementCallback;
import login.AgreementState;
import login.LoginClickListener;
import login.LoginEntryClickListener;

import app.ui.AgreementClickableSpan;

import app.theme.ThemeManager;

import token.TokenStore;

import com.q71.q71imageshome.R;
import com.tencent.tauth.Tencent;

import java.lang.ref.WeakReference;


public class LoginAty extends AppCompatActivity {
    /**
     * Reassigned in onCreate, onStart, onRestart and onResume, so it names whichever instance went
     * through one of those steps last; being weak, it does not keep a finished activity in memory,
     * and readers must handle get() returning null.
     */
    public static WeakReference<LoginAty> currentActivity = null;

    /**
     * Filled lazily by getBinding and null before the first call, so code should go through
     * getBinding rather than read this field.
     */
    public ItemBinding binding;

    public InputMethodManager inputMethodManager;
    public ResultEvent helper;

    /**
     * Both listeners are given this activity when built; phoneListener goes to the authLoginButton
     * listener, and codeListener goes to the qqLoginButton listener and is also the fallback
     * AuthListener in onActivityResult.
     */
    public final LoginRequestSender phoneListener;
    public final QqLoginCallback codeListener;

    /**
     * Both start as empty strings rather than null.
     */
    public String phoneText;
    public String codeText;

    public final MainMessageHandler messageHandler; // 消息处理

    public LoginAty() {
        phoneListener = new LoginRequestSender(this);
        codeListener = new QqLoginCallback(this);
        phoneText = "";
        codeText = "";
        // Looper.myLooper() returns the looper of the thread that builds the object; the framework
        // builds activities on the main thread, so messageHandler delivers its messages there.
        messageHandler = new MainMessageHandler(Looper.myLooper(), this);
    }

    public final ItemBinding getBinding() {
        // The first call inflates activity_login and sets it as the content view; every later call
        // returns the same binding, so the repeated getBinding calls in onCreate never inflate
        // again.
        if (binding == null) {
            binding = DataBindingUtil.setContentView(this, R.layout.aty___login_aty);
        }
        return binding;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A QQ sign-in result (request 11101) goes to codeListener through the SDK.
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, new QqUiListener(codeListener));
        }

        // The second stage runs for every request code, including 11101 after the block above has
        // dispatched it.
        super.onActivityResult(requestCode, resultCode, data);
        // The Weibo sign-in reports to phoneListener, the LoginRequestSender of this screen.
        LoginRequestSender sender = phoneListener;
        if (sender != null) {
            LoginAty activity = sender.activity;
            // Only request code 32973 with result -1 and a non-null Intent can lead to a login
            // request; every other code or result just hides the progress container. For example,
            // after code 11101 is handled above, control reaches the final else and the indicator
            // is hidden.
            if (32973 == requestCode) {
                if (resultCode == -1) {
                    if (data != null) {
                        String error = data.getStringExtra("error");
                        String error_type = data.getStringExtra("error_type");
                        String error_description = data.getStringExtra("error_description");
                        // Success means all three error extras are empty or absent; only then is
                        // an account built from the Intent extras.
                        if (TextUtils.isEmpty(error) && TextUtils.isEmpty(error_type)
                                                     && TextUtils.isEmpty(error_description)) {
                            UserAccount token = UserAccount.fromBundle(data.getExtras());
                            if (token != null) {
                                // The account is saved before the request is sent; when fromBundle
                                // returns null, no request is sent and only the loading indicator
                                // of the delegate's activity is hidden.
                                TokenStore.save(this, token);
                                sender.sendLoginRequest(token);
                            } else {
                                LoginRequestSender current = sender;
                                AdManager.getInstance().hideLoading(current.activity.getBinding().progressBar.container);
                            }
                        } else if (!"access_denied".equals(error)
                                   && !"OAuthAccessDeniedException".equals(error)) {
                            LoginRequestSender current = sender;
                            AdManager.getInstance().hideLoading(current.activity.getBinding().progressBar.container);
                        } else {
                            LoginRequestSender current = sender;
                            AdManager.getInstance().hideLoading(current.activity.getBinding().progressBar.container);
                        }
                    }
                } else if (resultCode == 0) {
                    // 0 is Activity.RESULT_CANCELED; it and any other result that is not OK hide
                    // the indicator of sender.activity, which can be a different instance from
                    // this one.
                    AdManager.getInstance().hideLoading(activity.getBinding().progressBar.container);
                } else {
                    AdManager.getInstance().hideLoading(activity.getBinding().progressBar.container);
                }
            } else {
                AdManager.getInstance().hideLoading(activity.getBinding().progressBar.container);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set first, so the weak reference is already valid while the rest of onCreate and the
        // delayed LoginTask run.
        currentActivity = new WeakReference<>(this);
        // 应用主题
        ThemeManager instanceTm = ThemeManager.getInstance();
        // Applied before getBinding inflates the layout.
        instanceTm.applyTheme(this, 1, false);

        getBinding();

        // 初始化输入法管理器
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        helper = new ResultEvent((Context) this);

        // One VipCallback, built with the loading string, is shared by the qqLoginButton,
        // quickLoginButton and accountLoginButton listeners.
        final VipCallback vipCallback = new VipCallback(4,
                getString(R.string.loading));

        // This single state is passed to every button listener below; its checked flag is read
        // right after construction to choose the first checkbox image.
        final AgreementState agreementState = new AgreementState(0);

        int colorWhite = com.q71.q71lib.R.color.colorWhite;
        // Hint text is white at alpha 170 of 255, about two thirds opacity.
        binding.selector.phoneInput.setHintTextColor(
                ColorStateList.valueOf(ContextCompat.getColor(this, colorWhite)).withAlpha(170));
        binding.selector.codeInput.setHintTextColor(
                ColorStateList.valueOf(ContextCompat.getColor(this, colorWhite)).withAlpha(170));
        // Length filters cap the phone input at 11 characters and the code input at 6; longer
        // typed or pasted text is cut to that length.
        binding.selector.phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        binding.selector.codeInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});

        // 协议文字中的两个链接
        TextView agreementText = binding.selector.agreementText;
        int linkColor = ContextCompat.getColor(this, colorWhite);
        // When the layout has no agreementText view, the whole span setup is skipped.
        if (agreementText != null) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("请阅读并同意《用户服务协议》及《隐私政策》");
            AgreementClickableSpan userAgreementSpan = new AgreementClickableSpan(this, 0);
            AgreementClickableSpan privacyPolicySpan = new AgreementClickableSpan(this, 1);
            // Span ranges come from indexOf plus each title's length with its brackets: 《用户服务协议》
            // starts at 6 and runs 8 characters to 14, and 《隐私政策》 starts at 15 and runs 6 to 21.
            // If the text changes, both lengths must change with it, and a title missing from the
            // text makes indexOf return -1 and setSpan throw.
            int userAgreementStart = builder.toString().indexOf("《用户服务协议》");
            int privacyPolicyStart = builder.toString().indexOf("《隐私政策》");
            // Each title gets a click span (argument 0 for the first title, 1 for the second) and
            // a white ForegroundColorSpan over the same range.
            builder.setSpan(userAgreementSpan, userAgreementStart,
                    userAgreementStart + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(privacyPolicySpan, privacyPolicyStart,
                    privacyPolicyStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(linkColor), userAgreementStart,
                    userAgreementStart + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(linkColor), privacyPolicyStart,
                    privacyPolicyStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod passes taps on the text to its click spans; without it the titles
            // would only be colored.
            agreementText.setMovementMethod(LinkMovementMethod.getInstance());
            agreementText.setText(builder);
        }

        // The callback is attached after enabled is set and receives both the state and the
        // selector binding.
        agreementState.enabled = true;
        agreementState.callback = new AgreementCallback(agreementState, binding.selector);

        if (agreementState.checked) {
            binding.selector.agreementCheckbox.setImageResource(
                    com.q71.q71lib.R.drawable.checkbox_true);
        } else {
            binding.selector.agreementCheckbox.setImageResource(
                    com.q71.q71lib.R.drawable.checkbox_false);
        }

        // ClickDispatcher with code 3 handles taps on the agreement area, using the same state and
        // selector binding as the other listeners.
        binding.selector.agreementCheckArea.setOnClickListener(
                new ClickDispatcher(3, agreementState, binding.selector));

        // Every button here shares the same TouchListeners.pressListener and gets its own click
        // listener.
        binding.selector.sendCodeButton.setOnTouchListener(TouchListeners.pressListener);
        binding.selector.sendCodeButton.setOnClickListener(
                new SmsCodeTask(agreementState, this, binding.selector));

        binding.selector.loginButton.setOnTouchListener(TouchListeners.pressListener);
        // The phone-and-code login listener receives this activity in two argument positions, plus
        // the progress container.
        binding.selector.loginButton.setOnClickListener(
                new LoginClickListener(
                        agreementState,
                        binding.selector,
                        this,
                        getBinding().progressBar.container,
                        this));

        binding.selector.authLoginButton.setOnTouchListener(TouchListeners.pressListener);
        // The authLoginButton listener receives helper and phoneListener, the sender built in the
        // constructor.
        binding.selector.authLoginButton.setOnClickListener(new LoginClickListener(agreementState,
                helper,
                getBinding().progressBar.container,
                this,
                phoneListener));

        binding.selector.qqLoginButton.setOnTouchListener(TouchListeners.pressListener);
        // ResultHolder serves two buttons with different argument orders: here with codeListener,
        // the same object onActivityResult falls back to.
        binding.selector.qqLoginButton.setOnClickListener(
                new ResultHolder(agreementState,
                        vipCallback,
                        this,
                        getBinding().progressBar.container,
                        codeListener));


        binding.selector.quickLoginButton.setOnTouchListener(TouchListeners.pressListener);
        binding.selector.quickLoginButton.setOnClickListener(new LoginEntryClickListener(
                agreementState,
                getBinding().progressBar.container,
                this,
                this,
                this,
                vipCallback));

        binding.selector.accountLoginButton.setOnTouchListener(TouchListeners.pressListener);
        binding.selector.accountLoginButton.setOnClickListener(
                new ResultHolder(agreementState,
                        this,
                        vipCallback,
                        getBinding().progressBar.container,
                        this));

        final Handler timerHandler = new Handler(
                getMainLooper());

        // LoginTask is posted to the main looper and runs 600 ms later, after onCreate has
        // returned.
        timerHandler.postDelayed(new LoginTask(this, 0), 600L);

        // Footer taps go to ActivityCloseTask with code 0.
        getBinding().footer.setOnClickListener(new ActivityCloseTask(this, 0));
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // onRestart, onStart and onResume each reassign the reference, so it follows whichever
        // instance came forward last.
        currentActivity = new WeakReference<>(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        currentActivity = new WeakReference<>(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        currentActivity = new WeakReference<>(this);
    }
    
}
