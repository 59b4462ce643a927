/*
 * Shows a finished image in a pannable, zoomable view with its output path underneath, and wires
 * four action rows to FinishActionClickListener. onCreate inflates the layout and checks every
 * required child view in a fixed order. Only when all of them exist does it build
 * FinishPanelBinding and set it as content; otherwise it throws, naming the first view that is
 * missing. The image and its path come from the shared AppGlobals.pendingBitmap and
 * AppGlobals.pendingMessage, so those must be set before this activity is created. When an ad is
 * due, a channel is drawn by weight and a FinishRunnable is posted one second later; the class
 * also receives the qq.e interstitial and media callbacks.
 */
package com.q71.q71imageshome.controlpanel;

import app.theme.ThemeManager;

import app.panel.PanelLayoutListener;

import app.panel.InterstitialLoadListener;
import app.panel.FinishActionClickListener;
import app.panel.FinishRunnable;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;
import androidx.viewbinding.ViewBindings;

import app.ui.AppGlobals;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsScene;
import com.q71.q71imageshome.main.Q71Application;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.Q71GestureImageView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import com.alexvasilkov.gestures.Settings;

import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import app.ads.AdInitializer;
import app.ads.AdPresets;

import util.ActivityUtils;

import app.util.FinishPanelBinding;

public class ControlPanelAty_Finish extends AppCompatActivity implements UnifiedInterstitialADListener, UnifiedInterstitialMediaListener {

    /**
     * Kuaishou interstitial ad slot; loadInterstitialAd2 sets it to null before each new request.
     */
    public KsInterstitialAd interstitialAd;
    /**
     * Holds the views checked in onCreate; it is assigned only after every required view was
     * found, so it stays null if onCreate threw.
     */
    public FinishPanelBinding binding;
    /**
     * Full path shown under the image, built in onCreate from the output directory and the pending
     * message.
     */
    public String imagePath;

    /**
     * Toggles orientation: only a current request of exactly landscape switches to portrait, while
     * any other value, including unspecified, switches to landscape.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public void changeLandscape(View v) {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Drops any earlier ad reference before asking the Kuaishou load manager for a new one; the
     * outcome is delivered to an InterstitialLoadListener that is given this activity.
     */
    public final void loadInterstitialAd2() {
        interstitialAd = null;
        // Kuaishou interstitial position id (placeholder)
        KsScene interstitialScene = new KsScene.Builder(0L)
                .build();
        KsAdSDK.getLoadManager().loadInterstitialAd(interstitialScene, new InterstitialLoadListener(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the layout is inflated, so views created below see whatever it sets on the
        // activity.
        ThemeManager.getInstance().applyTheme(this, 2, false);

        // Inflated without a parent; the root must be a LinearLayout because it is cast to one
        // when the binding is built.
        View view = LayoutInflater.from(this).inflate(2131492959, null, false);
        // missingId is always set to the id about to be checked, so when a lookup returns null the
        // error at the end names exactly that view.
        int missingId = 2131296592;
        Q71GestureImageView gestureImageView = ViewBindings.findChildViewById(view, 2131296592);
        if (gestureImageView != null) {
            // The view found here is not kept, but it must still exist for the chain to continue.
            missingId = 2131296721;
            if (ViewBindings.findChildViewById(view, 2131296721) != null) {
                missingId = 2131296842;
                if (ViewBindings.findChildViewById(view, 2131296842) != null) {
                    missingId = 2131296920;
                    if (ViewBindings.findChildViewById(view, 2131296920) != null) {
                        missingId = 2131296936;
                        if (ViewBindings.findChildViewById(view, 2131296936) != null) {
                            missingId = 2131297849;
                            LinearLayout firstLayout = ViewBindings.findChildViewById(view, 2131297849);
                            if (firstLayout != null) {
                                missingId = 2131297864;
                                LinearLayout secondLayout = ViewBindings.findChildViewById(view, 2131297864);
                                if (secondLayout != null) {
                                    missingId = 2131297987;
                                    LinearLayout thirdLayout = ViewBindings.findChildViewById(view, 2131297987);
                                    if (thirdLayout != null) {
                                        missingId = 2131297988;
                                        LinearLayout fourthLayout = ViewBindings.findChildViewById(view, 2131297988);
                                        if (fourthLayout != null) {
                                            missingId = 2131298155;
                                            LinearLayout fifthLayout = ViewBindings.findChildViewById(view, 2131298155);
                                            if (fifthLayout != null) {
                                                missingId = 2131298167;
                                                LinearLayout sixthLayout = ViewBindings.findChildViewById(view, 2131298167);
                                                if (sixthLayout != null) {
                                                    missingId = 2131298168;
                                                    LinearLayout seventhLayout = ViewBindings.findChildViewById(view, 2131298168);
                                                    if (seventhLayout != null) {
                                                        missingId = 2131298214;
                                                        LinearLayout eighthLayout = ViewBindings.findChildViewById(view, 2131298214);
                                                        if (eighthLayout != null) {
                                                            missingId = 2131298725;
                                                            TextView pathText = ViewBindings.findChildViewById(view, 2131298725);
                                                            if (pathText != null) {
                                                                // Reached only when all eleven lookups succeeded, so
                                                                // every view passed to the binding is non-null.
                                                                LinearLayout root = (LinearLayout) view;
                                                                binding = new FinishPanelBinding(root, gestureImageView, firstLayout,
                                                                        secondLayout, thirdLayout, fourthLayout, fifthLayout, sixthLayout,
                                                                        seventhLayout, eighthLayout, pathText);
                                                                setContentView(root);

                                                                // For an output directory of /d and a pending
                                                                // message of abc, this gives /d/q71_abc_50.png.
                                                                imagePath = "" + ActivityUtils.outputDir.getAbsolutePath() + "/q71_" + AppGlobals.pendingMessage + "_50.png";
                                                                binding.pathText.setText(imagePath);
                                                                // The gesture settings allow panning, zooming and
                                                                // double-tap but not rotation, and they cap zoom at
                                                                // 2.0.
                                                                Settings settings = binding.gestureImageView.getController().getSettings();
                                                                settings.setPanEnabled(true);
                                                                settings.setZoomEnabled(true);
                                                                settings.setDoubleTapEnabled(true);
                                                                settings.setRotationEnabled(false);
                                                                settings.setRestrictRotation(false);
                                                                binding.gestureImageView.getController().updateState();
                                                                settings.setMaxZoom(2.0f);
                                                                settings.setFillViewport(true);
                                                                settings.setFitMethod(Settings.Fit.INSIDE);
                                                                settings.setGravity(17);
                                                                binding.gestureImageView.setImageDrawable(new BitmapDrawable(getResources(), AppGlobals.pendingBitmap));
                                                                binding.gestureImageView.getViewTreeObserver().addOnGlobalLayoutListener(new PanelLayoutListener(7, this));

                                                                binding.thirdLayout.setOnClickListener(new FinishActionClickListener(this, 0));
                                                                binding.seventhLayout.setOnClickListener(new FinishActionClickListener(this, 1));
                                                                binding.secondLayout.setOnClickListener(new FinishActionClickListener(this, 2));
                                                                binding.fifthLayout.setOnClickListener(new FinishActionClickListener(this, 3));

                                                                // AD
                                                                String adChannel = null;
                                                                // Channel selection and the delayed runnable happen
                                                                // only when canShow returns false for the default
                                                                // option; otherwise nothing is scheduled here.
                                                                if (!AdInitializer.getInstance(null).canShow(AdPresets.defaultOption)) {
                                                                    try {
                                                                        // Each pair holds a channel name and an integer
                                                                        // weight.
                                                                        List<Pair<String, Integer>> adsListSplash = Q71Application.chapingAds.getList();
                                                                        TreeMap<Double, String> treeMap = new TreeMap<>();
                                                                        for (Pair<String, Integer> ad : adsListSplash) {
                                                                            // Keys are running totals: weights GDT 3 and KSLM 2
                                                                            // give keys 3.0 to GDT and 5.0 to KSLM. A zero
                                                                            // weight repeats the previous key, so put replaces
                                                                            // that earlier entry.
                                                                            double lastKey = (treeMap.size() == 0) ? 0 : treeMap.lastKey();
                                                                            treeMap.put((double) ad.second + lastKey, ad.first);
                                                                        }

                                                                        // Throws on an empty list, which lands in the catch
                                                                        // below.
                                                                        double lastKey = treeMap.lastKey();
                                                                        // Math.random is in [0, 1), so the draw lies in [0,
                                                                        // total) and is always below the last key.
                                                                        Double randomNumber = Math.random() * lastKey;

                                                                        // Takes the first key strictly above the draw. With
                                                                        // keys 3.0 and 5.0, a draw of 2.4 picks GDT and a
                                                                        // draw of exactly 3.0 picks KSLM, so each channel's
                                                                        // chance matches its weight.
                                                                        adChannel = treeMap.get(treeMap.tailMap(randomNumber, false).firstKey());
                                                                    } catch (Exception e) {
                                                                        // Any failure here, such as a null list, a null
                                                                        // weight or an empty map, falls back to KSLM.
                                                                        e.printStackTrace();
                                                                        adChannel = "KSLM";
                                                                    }

                                                                    // Maps the channel name to a FinishRunnable index:
                                                                    // GDT 0, KSLM 1, CSJ 2.
                                                                    if ("GDT".equals(adChannel)) {
                                                                        // Posted to the main looper with a 1000 ms delay, so
                                                                        // it runs after onCreate has returned and the layout
                                                                        // is shown.
                                                                        new Handler(Looper.getMainLooper()).postDelayed(new FinishRunnable(this, 0), 1000);
                                                                    } else if ("KSLM".equals(adChannel)) {
                                                                        new Handler(Looper.getMainLooper()).postDelayed(new FinishRunnable(this, 1), 1000);
                                                                    } else if ("CSJ".equals(adChannel)) {
                                                                        new Handler(Looper.getMainLooper()).postDelayed(new FinishRunnable(this, 2), 1000);
                                                                    } else {
                                                                        // Any other name, including null, uses index 3.
                                                                        new Handler(Looper.getMainLooper()).postDelayed(new FinishRunnable(this, 3), 1000);
                                                                    }
                                                                }
                                                                // Returning here skips the error path, which is
                                                                // reached only when a required view was missing.
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Looks up the resource name of the first missing id so the exception message names the
        // view rather than a raw number.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onNoAD(AdError error) {
        String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                error.getErrorCode(), error.getErrorMsg());
    }

    @Override
    public final void onADReceive() {
        throw null;
    }

    /**
     * This callback and the remaining interstitial and video callbacks only write the event name,
     * plus any duration or error details, to the log under the class name tag.
     */
    @Override
    public final void onADOpened() {
        Log.i("ControlPanelAty_Finish", "onADOpened");
    }

    @Override
    public final void onADExposure() {
        Log.i("ControlPanelAty_Finish", "onADExposure");
    }

    @Override
    public final void onADClicked() {
        Log.i("ControlPanelAty_Finish", "onADClicked");
    }

    @Override
    public final void onADLeftApplication() {
        Log.i("ControlPanelAty_Finish", "onADLeftApplication");
    }

    @Override
    public final void onADClosed() {
        Log.i("ControlPanelAty_Finish", "onADClosed");
    }

    @Override
    public final void onRenderSuccess() {
        Log.i("ControlPanelAty_Finish", "onRenderSuccess，建议在此回调后再调用展示方法");
    }

    @Override
    public final void onRenderFail() {
        Log.i("ControlPanelAty_Finish", "onRenderFail");
    }

    @Override
    public final void onVideoCached() {
        Log.i("ControlPanelAty_Finish", "onVideoCached");
    }

    @Override
    public final void onVideoInit() {
        Log.i("ControlPanelAty_Finish", "onVideoInit");
    }

    @Override
    public final void onVideoLoading() {
        Log.i("ControlPanelAty_Finish", "onVideoLoading");
    }

    @Override
    public final void onVideoReady(long l) {
        Log.i("ControlPanelAty_Finish", "onVideoReady, duration = " + l);
    }

    @Override
    public final void onVideoStart() {
        Log.i("ControlPanelAty_Finish", "onVideoStart");
    }

    @Override
    public final void onVideoPause() {
        Log.i("ControlPanelAty_Finish", "onVideoPause");
    }

    @Override
    public final void onVideoComplete() {
        Log.i("ControlPanelAty_Finish", "onVideoComplete");
    }

    @Override
    public final void onVideoError(AdError adError) {
        Log.i("ControlPanelAty_Finish", "onVideoError, code = " + adError.getErrorCode() + ", msg = " + adError.getErrorMsg());
    }

    @Override
    public final void onVideoPageOpen() {
        Log.i("ControlPanelAty_Finish", "onVideoPageOpen");
    }

    @Override
    public final void onVideoPageClose() {
        Log.i("ControlPanelAty_Finish", "onVideoPageClose");
    }
}
