/*
 * Runs the mosaic editor: a zoomable Q71MosaicView over a bottom panel of tabbed pages, with undo,
 * redo, save, reset and two action buttons. onCreate finds the views, applies the stroke width and
 * bitmap mode from ConfigDefaults, and shows AppGlobals.pendingBitmap, which must be set before
 * launch. dispatchTouchEvent splits each gesture on its second event: the gesture is either
 * redirected to the bottom frame or kept in normal dispatch, where zooming and multi-finger input
 * are swallowed. touchMode, touchCount and consumeTouch carry that decision across the events of
 * one gesture.
 */
package com.q71.q71imageshome.controlpanel;

import tabs.PanelChangeListener;
import com.google.android.material.tabs.TabLayoutMediator;

import app.theme.ThemeManager;

import app.panel.MosaicClickListener;
import app.panel.MosaicAdapter;
import app.panel.PanelLayoutListener;

import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.AppGlobals;

import com.google.android.material.tabs.TabLayout;
import com.q71.q71imageshome.R;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71mosaicview.Q71MosaicView;

import app.config.db.ConfigDefaults;

import com.alexvasilkov.gestures.Settings;

import app.bridge.SdkBridge;

import handlers.MosaicTabStrategy;

import util.ActivityUtils;

import mosaic.MosaicBitmapMode;

public class ControlPanelAtyMosaic extends AppCompatActivity {

    public Q71MosaicView mosaicView;
    public ViewPager2 pager;
    public TabLayout tabs;
    public FrameLayout bottomFrame;
    public int touchMode;
    public int touchCount = 0;
    public boolean consumeTouch = false;
    public LinearLayout undoLayout, redoLayout;
    public LinearLayout headerLayout, footerLayout, confirmLayout, toolLayout;
    public LinearLayout saveLayout, resetLayout;
    public ImageView topLeftIcon, topRightIcon;

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Action 0 is ACTION_DOWN. A new gesture resets the counter and the swallow flag and
        // always goes through normal dispatch, so the views receive the down event before any
        // routing decision is made.
        if (event.getActionMasked() == 0) {
            touchCount = 1;
            consumeTouch = false;
            return super.dispatchTouchEvent(event);
        }
        touchCount++;
        // On the second event decide whether this gesture goes to the bottom frame
        if (touchCount == 2) {
            // mosaicView.touching is read only at the second event; the chosen mode then holds
            // until the next down, even if touching changes mid-gesture.
            if (mosaicView.touching) {
                touchMode = 1;
            } else {
                touchMode = 2;
            }
        }
        if (touchMode == 1) {
            // Coordinates are shifted up by ActivityUtils.statusBarHeight before the event goes straight
            // to bottomFrame, skipping this activity's usual dispatch: with a statusBarHeight of 120, a
            // move at y 800 arrives at y 680.
            event.setLocation(event.getX(), event.getY() - ActivityUtils.statusBarHeight);
            return bottomFrame.dispatchTouchEvent(event);
        } else {
            // consumeTouch latches: once the controller reports an active gesture or a second
            // pointer appears, every later event of this gesture returns true without being
            // dispatched, until the next down resets the flag.
            if (mosaicView.getController().isAnimating()) {
                consumeTouch = true;
            }
            if (event.getPointerCount() > 1) {
                consumeTouch = true;
            }
            if (consumeTouch) {
                return true;
            }
            return super.dispatchTouchEvent(event);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeManager.getInstance().applyTheme(this, 2, false);
        setContentView(R.layout.control_panel_aty_mosaic);
        mosaicView = findViewById(R.id.mosaicView);
        bottomFrame = findViewById(R.id.mosaicBottomFrame);
        undoLayout = findViewById(R.id.mosaicUndoLayout);
        redoLayout = findViewById(R.id.mosaicRedoLayout);
        tabs = findViewById(R.id.mosaicTabs);
        headerLayout = findViewById(R.id.mosaicHeaderLayout);
        footerLayout = findViewById(R.id.mosaicFooterLayout);
        saveLayout = findViewById(R.id.mosaicSaveLayout);
        confirmLayout = findViewById(R.id.mosaicConfirmLayout);
        resetLayout = findViewById(R.id.mosaicResetLayout);
        toolLayout = findViewById(R.id.mosaicToolLayout);
        ProgressBar progressBar = findViewById(R.id.mosaicProgressBar);
        ImageView iconUndo = findViewById(R.id.mosaicIconUndo);
        ImageView iconRedo = findViewById(R.id.mosaicIconRedo);
        topLeftIcon = findViewById(R.id.mosaicTopLeftIcon);
        topRightIcon = findViewById(R.id.mosaicTopRightIcon);
        ImageView iconReset = findViewById(R.id.mosaicIconReset);
        ImageView iconSave = findViewById(R.id.mosaicIconSave);
        ViewCompat.setBackgroundTintList(topRightIcon, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.accent_black)));
        ViewCompat.setBackgroundTintList(topLeftIcon, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.accent_black)));
        mosaicView.getViewTreeObserver().addOnGlobalLayoutListener(new PanelLayoutListener(5, this));
        mosaicView.setMosaicItemRefreshListener(new SdkBridge(7, this));
        mosaicView.setStrokeWidth(ConfigDefaults.getBichuSizeOverride());
        // The stored setting is used as an index into MosaicBitmapMode.values(), so it must lie
        // between 0 and the number of modes minus one; otherwise an ArrayIndexOutOfBoundsException
        // ends onCreate.
        mosaicView.setMosaicBitmapMode(MosaicBitmapMode.values()[ConfigDefaults.getDefaultItemOverride()]);
        // Only these fields are changed here; maxScale keeps whatever value the settings already
        // hold.
        Settings settings = mosaicView.getController().getSettings();
        settings.setZoomEnabled(true);
        settings.setPanEnabled(true);
        settings.setDoubleTapEnabled(true);
        settings.setFlingEnabled(false);
        settings.setRotationEnabled(false);
        mosaicView.getController().updateState();
        settings.setDoubleTapZoom(2.0f);
        settings.setFillViewport(true);
        settings.setFitMethod(Settings.Fit.INSIDE);
        settings.setGravity(17);
        mosaicView.setImageDrawable(new BitmapDrawable(getResources(), AppGlobals.pendingBitmap));
        undoLayout.setOnClickListener(new MosaicClickListener(this, 1));
        redoLayout.setOnClickListener(new MosaicClickListener(this, 2));
        ViewPager2 pager = findViewById(R.id.mosaicPager);
        this.pager = pager;
        pager.setAdapter(new MosaicAdapter(this));
        // Swiping is turned off, so pages change only through the tabs that the mediator links to
        // this pager.
        this.pager.setUserInputEnabled(false);
        new TabLayoutMediator(tabs, pager, new MosaicTabStrategy(7)).attach();
        tabs.addOnTabSelectedListener(new PanelChangeListener(4, this));
        // Each MosaicClickListener receives the activity and an index: 0 is reset, 1 undo, 2 redo,
        // 3 and 4 the two actions, and 5 save.
        findViewById(R.id.mosaicPrimaryAction).setOnClickListener(new MosaicClickListener(this, 3));
        findViewById(R.id.mosaicSecondaryAction).setOnClickListener(new MosaicClickListener(this, 4));
        saveLayout.setOnClickListener(new MosaicClickListener(this, 5));
        resetLayout.setOnClickListener(new MosaicClickListener(this, 0));
    }
}
