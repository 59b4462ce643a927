/*
 * Shows the shared AppGlobals.pendingBitmap in a gesture image view and wires every tool button to
 * a ControlPanelClickListener by an integer code, with the OK button going to an
 * ExitConfirmClickListener. When a tool screen returns with request code 2001 to 2009, it reloads
 * the image from that same shared bitmap. dispatchTouchEvent routes each gesture on its own:
 * gestures that start outside the image go to the ad frame container, while multi-touch or
 * animating gestures are swallowed. The class also listens for native express ads, keeping one ad
 * view in adContainer, and loadFeedAd requests feed ads through a separate listener. Pressing back
 * opens an exit confirmation dialog.
 */
package com.q71.q71imageshome.controlpanel;

import imaging.BitmapTransform;

import app.panel.AtyLayoutListener;
import app.panel.ControlPanelClickListener;
import app.panel.DelayedDialogTask;
import app.panel.ExitConfirmClickListener;
import app.panel.FeedAdLoadListener;
import app.panel.NativeAdVideoListener;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import app.ui.AppGlobals;
import app.theme.ThemeManager;
import app.binding.AlertConfirmBindingBase;
import touch.TouchListeners;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.q71.q71imageshome.R;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.Q71GestureImageView;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import com.alexvasilkov.gestures.Settings;

import java.util.List;

import util.ActivityUtils;

public class ControlPanelAty extends AppCompatActivity implements NativeExpressAD.NativeExpressADListener {

    public Q71GestureImageView gestureImageView;

    public LinearLayout bottomPanel, toolPanel, loadingLayer, rotateButton, flipButton, cropButton, emptyLayer, retryLayer;
    public FrameLayout adFrameContainer;
    /**
     * Per-gesture state kept by dispatchTouchEvent: touchCount counts events since the last
     * ACTION_DOWN, and touchMode is decided on the second event (1 sends the gesture to
     * adFrameContainer, 2 keeps it here). Once gestureActive is set, the rest of the gesture is
     * consumed.
     */
    public int touchCount = 0; public boolean gestureActive = false; public int touchMode;
    public ProgressBar progressBar, secondProgressBar;

    public LinearLayout adPanel;
    public ViewGroup adContainer;
    public FrameLayout adFrame;
    /**
     * Built with this activity, and attached in onADLoaded only to ads whose pattern is native
     * video.
     */
    public final NativeAdVideoListener mediaListener = new NativeAdVideoListener(this);
    /**
     * The ad view currently shown in adContainer; it is destroyed before a new one replaces it and
     * again in onDestroy.
     */
    public NativeExpressADView adView;

    public static void loadFeedAd(ControlPanelAty aty) {
        // Asks for three ads for the fixed scene id. Results go to a FeedAdLoadListener holding
        // aty, not to this class's NativeExpressAD callbacks.
        KsScene scene = new KsScene.Builder(6189000009L)
                .adNum(3).build();
        final KsLoadManager mLoadManager = KsAdSDK.getLoadManager();
        mLoadManager.loadConfigFeedAd(scene, new FeedAdLoadListener(aty));
    }
    /**
     * Formats a video player's state, duration and current position for logging. A null player
     * yields null, which onADLoaded's StringBuilder appends as the text null.
     */
    public static String describeVideoPlayer(AdData.VideoPlayer player) {
        if (player != null) {
            return "{state:" + player.getVideoState() + ",duration:" +
                    player.getDuration() + ",position:" + player.getCurrentPosition() + "}";
        }
        return null;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent){
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture starts: the count restarts at 1 and swallowing left over from the
                // previous gesture is cleared. The down event always reaches the normal view
                // hierarchy, and touchMode keeps its old value until the next event.
                touchCount = 1; gestureActive = false;
                return super.dispatchTouchEvent(motionEvent);
            default:
                touchCount = touchCount + 1;
                // The route is chosen once, on the second event, from whether the image view
                // reports the touch as outside the image, and later events reuse it. For example,
                // DOWN gives count 1, the first MOVE gives 2 and fixes touchMode, and the next
                // MOVE gives 3 and leaves it unchanged.
                if(touchCount == 2){
                    if(gestureImageView.isTouchOutside()){
                        touchMode = 1;
                    }else{
                        touchMode = 2;
                    }
                }
        }
        if(touchMode == 1) {
            // Before handing the event to adFrameContainer, the y coordinate is reduced by
            // ActivityUtils.statusBarHeight, so the container receives it offset by that amount.
            motionEvent.setLocation(motionEvent.getX(),motionEvent.getY()-ActivityUtils.statusBarHeight);
            return adFrameContainer.dispatchTouchEvent(motionEvent);
        }
        // Once the image is animating or a second finger is down, gestureActive stays true until
        // the next ACTION_DOWN. Every later event is then consumed here and child views get
        // nothing.
        if(gestureImageView.getController().isAnimating()){
            gestureActive = true;
        }
        if (motionEvent.getPointerCount() > 1) {
            gestureActive = true;
        }
        if(gestureActive) {
            return true;
        }else{
            return super.dispatchTouchEvent(motionEvent);
        }
    }
    // Waits until the gesture animation has stopped, then applies the current state to the bitmap
    public final void waitAndSaveBitmap(){
        // Polls every 500 ms on the calling thread and blocks it until the controller stops
        // animating. An interrupt is only printed, and the loop keeps waiting.
        while (gestureImageView.getController().isAnimating()){
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Bakes the controller state's matrix into the shared bitmap and stores the result back in
        // AppGlobals.pendingBitmap, the field onCreate and onActivityResult read to display the
        // image.
        android.graphics.Matrix stateMatrix = new android.graphics.Matrix();
        gestureImageView.getController().getState().get(stateMatrix);
        AppGlobals.pendingBitmap = BitmapTransform.transform(stateMatrix,AppGlobals.pendingBitmap);
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The loading layer is shown and the empty and retry layers hidden before the request code
        // is checked.
        emptyLayer.setVisibility(View.GONE); retryLayer.setVisibility(View.GONE);
        loadingLayer.setVisibility(View.VISIBLE);
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request codes 2001 to 2009 reload the display from AppGlobals.pendingBitmap with the
            // gesture state reset. They then register an AtyLayoutListener with code 0 to react to
            // the image view's next layout pass.
            case 2001: case 2002: case 2003: case 2004: case 2005: case 2006:
            case 2007: case 2008: case 2009:
                gestureImageView.setImageDrawableWithResetingState(new BitmapDrawable(getResources(),AppGlobals.pendingBitmap));
                gestureImageView.getViewTreeObserver().addOnGlobalLayoutListener(new AtyLayoutListener(this,0));
                break;
        }
    }
    public final void showPlaceholder(){
        // INVISIBLE rather than GONE, so the loading layer keeps its space in the layout while the
        // empty layer shows.
        loadingLayer.setVisibility(View.INVISIBLE);
        emptyLayer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated layout picks up its
        // attributes.
        ThemeManager.getInstance().applyTheme(this,2,false);
        setContentView(R.layout.activity_control_panel);

        bottomPanel = findViewById(R.id.bottomPanel); adFrameContainer = findViewById(R.id.adFrameContainer);
        ImageView cp_flipHorizontal = findViewById(R.id.cp_flipHorizontal); ImageView cp_rotatePicture = findViewById(R.id.cp_rotatePicture); ImageView cp_crop = findViewById(R.id.cp_crop);
        ImageView cp_changeSize = findViewById(R.id.cp_changeSize); ImageView cp_stretch = findViewById(R.id.cp_stretch); ImageView cp_autoFill = findViewById(R.id.cp_autoFill);
        ImageView cp_color = findViewById(R.id.cp_color); ImageView cp_enhance = findViewById(R.id.cp_enhance); ImageView cp_watermark = findViewById(R.id.cp_watermark);
        ImageView cp_collage = findViewById(R.id.cp_collage); ImageView cp_gif = findViewById(R.id.cp_gif); ImageView cp_pip = findViewById(R.id.cp_pip);
        ImageView cp_font = findViewById(R.id.cp_font); ImageView cp_store = findViewById(R.id.cp_store); ImageView cp_more = findViewById(R.id.cp_more);
        toolPanel = findViewById(R.id.toolPanel); loadingLayer = findViewById(R.id.loadingLayer); rotateButton = findViewById(R.id.rotateButton);
        flipButton = findViewById(R.id.flipButton); cropButton = findViewById(R.id.cropButton); emptyLayer = findViewById(R.id.emptyLayer); retryLayer = findViewById(R.id.retryLayer);
        progressBar   = findViewById(R.id.progressBar); secondProgressBar = findViewById(R.id.secondProgressBar);
        adPanel = findViewById(R.id.adPanel); adContainer= findViewById(R.id.ad_container); adFrame = findViewById(R.id.ad_frame);
        // The integer given to each ControlPanelClickListener selects its action. This panel uses
        // 8, and the tool buttons below use the other values from 0 to 14.
        adPanel.setOnClickListener(new ControlPanelClickListener(ControlPanelAty.this, 8));

        ViewTreeObserver vto_bannerContainer = bottomPanel.getViewTreeObserver();
        // AtyLayoutListener receives a code for the view that triggered it: 1 for the bottom panel
        // here, 2 for the image view, and 0 after a returned result.
        vto_bannerContainer.addOnGlobalLayoutListener(new AtyLayoutListener(ControlPanelAty.this,1));
        // Below API 21 both progress bars get a black background tint through ViewCompat; newer
        // versions keep the layout's styling.
        if(Build.VERSION.SDK_INT<21){ViewCompat.setBackgroundTintList(progressBar, ColorStateList.valueOf(this.getResources().getColor(R.color.black)));
            ViewCompat.setBackgroundTintList(secondProgressBar, ColorStateList.valueOf(this.getResources().getColor(R.color.black)));
        }
        gestureImageView = findViewById(R.id.imageView);
        final Settings settings = gestureImageView.getController().getSettings();
        // The image can be panned but not zoomed or double-tapped, with fillViewport on and
        // the image fitted inside the viewport.
        settings.setFillViewport(true);settings.setPanEnabled(true);settings.setZoomEnabled(false);settings.setDoubleTapEnabled(false);gestureImageView.getController().updateState();
        settings.setMaxZoom(2f);settings.setFitMethod(Settings.Fit.INSIDE);settings.setGravity(Gravity.CENTER);
        // The view starts from whatever AppGlobals.pendingBitmap holds when the activity is
        // created.
        gestureImageView.setImageDrawable(new BitmapDrawable(getResources(),AppGlobals.pendingBitmap));ViewTreeObserver vto_imageView = gestureImageView.getViewTreeObserver();vto_imageView.addOnGlobalLayoutListener(new AtyLayoutListener(ControlPanelAty.this,2));
        findViewById(R.id.cp_changeSizeLayout).setOnClickListener(new ControlPanelClickListener(ControlPanelAty.this,9)); findViewById(R.id.cp_stretchLayout).setOnClickListener(new ControlPanelClickListener(ControlPanelAty.this,10));
        findViewById(R.id.cp_autoFillLayout).setOnClickListener(new ControlPanelClickListener(ControlPanelAty.this,11));findViewById(R.id.cp_colorLayout).setOnClickListener(new ControlPanelClickListener(ControlPanelAty.this,12));
        findViewById(R.id.cp_watermarkLayout).setOnClickListener(new ControlPanelClickListener(ControlPanelAty.this,13));findViewById(R.id.cp_fontLayout).setOnClickListener(new ControlPanelClickListener(ControlPanelAty.this,14));

        findViewById(R.id.cp_flipHorizontalLayout).setOnClickListener(new ControlPanelClickListener(ControlPanelAty.this,0));findViewById(R.id.cp_rotatePictureLayout).setOnClickListener(new ControlPanelClickListener(ControlPanelAty.this,1));findViewById(R.id.cp_cropLayout).setOnClickListener(new ControlPanelClickListener(ControlPanelAty.this,2));
        rotateButton.setOnClickListener(new ControlPanelClickListener(ControlPanelAty.this,3));cropButton.setOnClickListener(new ControlPanelClickListener(ControlPanelAty.this,4));findViewById(R.id.okButton).setOnClickListener(new ExitConfirmClickListener(ControlPanelAty.this));
        findViewById(R.id.cp_filterLayout).setOnClickListener(new ControlPanelClickListener(ControlPanelAty.this,5));findViewById(R.id.cp_adjustLayout).setOnClickListener(new ControlPanelClickListener(ControlPanelAty.this,6));findViewById(R.id.cp_calligraphyLayout).setOnClickListener(new ControlPanelClickListener(ControlPanelAty.this,7));
    }
    @Override
    public final void onADLoaded(List<NativeExpressADView> ads) {
        Log.i("ControlPanelAty", "onADLoaded: " + ads.size());
        // The previous ad view is destroyed, then the container is made visible and emptied, so it
        // ends up holding only the new ad.
        if (adView != null) {
            adView.destroy();
        }
        if (adContainer.getVisibility() != View.VISIBLE) {
            adContainer.setVisibility(View.VISIBLE);
        }
        if (adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }
        // Only the first delivered view is used, so the list has to hold at least one.
        adView = ads.get(0);
        StringBuilder stringBuilder = new StringBuilder("onADLoaded, video info: ");
        AdData adData = adView.getBoundData();
        String info;
        if (adData != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("title:").append(adData.getTitle()).append(",").append("desc:").append(adData.getDesc()).append(",")
                    .append("patternType:").append(adData.getAdPatternType());
            if (adData.getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
                sb.append(", video info: ").append(describeVideoPlayer(adData.getProperty(AdData.VideoPlayer.class)));
            }
            Log.d("ControlPanelAty", "eCPMLevel = " + adData.getECPMLevel() + " , videoDuration = " + adData.getVideoDuration());
            info = sb.toString();
        } else {
            info = null;
        }
        Log.i("ControlPanelAty", stringBuilder.append(info).toString());
        // The media listener is attached only for native-video ads, before the view is added and
        // rendered. adPanel becomes visible right after render() is called rather than waiting for
        // onRenderSuccess.
        if (adData != null && adData.getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
            adView.setMediaListener(mediaListener);
        }
        adContainer.addView(adView);
        adView.render();
        adPanel.setVisibility(View.VISIBLE);
    }
    @Override
    public final void onRenderSuccess(NativeExpressADView adView) {
        Log.i("ControlPanelAty", "onRenderSuccess");
    }
    @Override
    public final void onADExposure(NativeExpressADView adView) {
        Log.i("ControlPanelAty", "onADExposure");
    }
    @Override
    public final void onADClicked(NativeExpressADView adView) {
        Log.i("ControlPanelAty", "onADClicked");
    }
    @Override
    public final void onADClosed(NativeExpressADView adView) {
        Log.i("ControlPanelAty", "onADClosed");
        // Closing an ad empties and hides adContainer only when it still holds a view.
        if (adContainer != null && adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
            adContainer.setVisibility(View.GONE);
        }
    }
    @Override   // NativeExpressADListener接口的实现方法
    public final void onADLeftApplication(NativeExpressADView adView) {
        Log.i("ControlPanelAty", "onADLeftApplication");
    }
    @Override   // NativeExpressADListener接口的实现方法
    public final void onNoAD(AdError e) {
        Log.i("ControlPanelAty", String.format("onNoAD, error code: %d, error msg: %s", e.getErrorCode(), e.getErrorMsg()));
    }
    @Override   // NativeExpressADListener接口的实现方法
    public final void onRenderFail(NativeExpressADView adView) {
        Log.i("ControlPanelAty", "onRenderFail");
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the current ad view when the activity ends; apart from onADLoaded, this is the
        // only place it is destroyed.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) { // 按了返回键，则执行退出确认
            case KeyEvent.KEYCODE_BACK:
                // Each back press builds a new dialog from the alert_confirm binding. Its window
                // animation and background are set after show().
                AlertDialog photoedit_exit_dialog = new AlertDialog.Builder(this).create();
                AlertConfirmBindingBase exitBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.alertdialog_confirm_general, null, false);
                View rootView = exitBinding.getRoot();
                View photoedit_exit_no = exitBinding.llNo;
                View photoedit_exit_yes = exitBinding.llYes;
                photoedit_exit_dialog.setView(rootView);
                photoedit_exit_dialog.show();
                Window window_pe_exit = photoedit_exit_dialog.getWindow();
                window_pe_exit.setWindowAnimations(R.style.dialog_anim_slide_from_bottom);
                window_pe_exit.setBackgroundDrawableResource(R.color.transparent);
                // The message says the picture is not yet saved and asks whether to leave the
                // current progress.
                exitBinding.tvInfo.setText("图片还未保存，确认要退出当前进度吗？");
                photoedit_exit_yes.setOnTouchListener(TouchListeners.pressEffect);
                // DelayedDialogTask gets code 0 for the yes button and 1 for no, together with the
                // dialog it acts on.
                photoedit_exit_yes.setOnClickListener(new DelayedDialogTask(this,photoedit_exit_dialog,0));
                photoedit_exit_no.setOnTouchListener(TouchListeners.pressEffect);
                photoedit_exit_no.setOnClickListener(new DelayedDialogTask(this,photoedit_exit_dialog,1));
                // For the back key this returns false without calling super.onKeyDown, leaving the
                // choice to the dialog buttons; other keys keep the default handling.
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
