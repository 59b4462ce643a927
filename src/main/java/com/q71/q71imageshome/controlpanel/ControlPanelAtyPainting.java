/*
 * Runs the painting editor: a zoomable Q71PaintingView over a tabbed bottom panel with undo, redo,
 * save, reset and two action buttons. onCreate reads the stroke width and size mode from
 * ConfigDefaults. It then crops five texture drawables to the exact size of
 * AppGlobals.pendingBitmap, stores them in the view's bitmaps, and shows that bitmap.
 * dispatchTouchEvent routes each gesture as the mosaic screen does: decided on the second event,
 * the gesture is either shifted into the bottom frame or kept in normal dispatch with zoom and
 * multi-finger input swallowed. AppGlobals.pendingBitmap must be set before launch, since its size
 * is read during creation.
 */
package com.q71.q71imageshome.controlpanel;

import app.auth.QQLoginHelper;

import tabs.PanelChangeListener;
import com.google.android.material.tabs.TabLayoutMediator;

import app.theme.ThemeManager;

import app.panel.PaintingPanelClickListener;
import app.panel.PaintingAdapter;
import app.panel.PanelLayoutListener;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

import app.painting.PaintingTabStrategy;

import com.google.android.material.tabs.TabLayout;
import com.q71.q71imageshome.R;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71paintingview.Q71PaintingView;

import app.config.db.ConfigDefaults;

import mode.CanvasSizeMode;
import com.alexvasilkov.gestures.Settings;

import painting.PaintingBitmaps;

import util.ActivityUtils;

public class ControlPanelAtyPainting extends AppCompatActivity {

    public Q71PaintingView paintingView;
    public ViewPager2 pager;
    public TabLayout tabs;
    public FrameLayout bottomFrame;
    public int touchMode;
    public int touchCount = 0;
    public boolean consumeTouch = false;
    public LinearLayout undoLayout, redoLayout;
    public LinearLayout headerLayout, footerLayout, saveLayout, confirmLayout, resetLayout, toolLayout;
    public ImageView topLeftIcon, topRightIcon;

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Action 0 is ACTION_DOWN. A new gesture resets the counter and the swallow flag and
        // always goes through normal dispatch before any routing decision is made.
        if (event.getActionMasked() == 0) {
            touchCount = 1;
            consumeTouch = false;
            return super.dispatchTouchEvent(event);
        }
        touchCount++;
        // On the second event decide whether this gesture goes to the bottom frame
        if (touchCount == 2) {
            // paintingView.touching is read only at the second event; the chosen mode then holds
            // until the next down.
            if (paintingView.touching) {
                touchMode = 1;
            } else {
                touchMode = 2;
            }
        }
        if (touchMode == 1) {
            // The event is shifted up by ActivityUtils.statusBarHeight and sent straight to bottomFrame:
            // with a statusBarHeight of 96, y 500 arrives as y 404.
            event.setLocation(event.getX(), event.getY() - ActivityUtils.statusBarHeight);
            return bottomFrame.dispatchTouchEvent(event);
        } else {
            // consumeTouch latches for the rest of the gesture once the controller is mid-gesture
            // or a second finger appears; only the next down clears it.
            if (paintingView.getController().isAnimating()) {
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
        setContentView(R.layout.control_panel_aty_painting);
        paintingView = findViewById(R.id.paintingView);
        bottomFrame = findViewById(R.id.paintingBottomFrame);
        undoLayout = findViewById(R.id.paintingUndoLayout);
        redoLayout = findViewById(R.id.paintingRedoLayout);
        tabs = findViewById(R.id.paintingTabs);
        headerLayout = findViewById(R.id.paintingHeaderLayout);
        footerLayout = findViewById(R.id.paintingFooterLayout);
        saveLayout = findViewById(R.id.paintingSaveLayout);
        confirmLayout = findViewById(R.id.paintingConfirmLayout);
        resetLayout = findViewById(R.id.paintingResetLayout);
        toolLayout = findViewById(R.id.paintingToolLayout);
        ProgressBar progressBar = findViewById(R.id.paintingProgressBar);
        ImageView iconUndo = findViewById(R.id.paintingIconUndo);
        ImageView iconRedo = findViewById(R.id.paintingIconRedo);
        topLeftIcon = findViewById(R.id.paintingTopLeftIcon);
        topRightIcon = findViewById(R.id.paintingTopRightIcon);
        ImageView iconReset = findViewById(R.id.paintingIconReset);
        ImageView iconSave = findViewById(R.id.paintingIconSave);
        ViewCompat.setBackgroundTintList(topRightIcon, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.accent_black)));
        ViewCompat.setBackgroundTintList(topLeftIcon, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.accent_black)));
        paintingView.getViewTreeObserver().addOnGlobalLayoutListener(new PanelLayoutListener(6, this));
        paintingView.setPaintingItemRefreshListener(new QQLoginHelper(this));
        paintingView.setStrokeWidth(ConfigDefaults.getBichuSize());
        // The stored default is used as an index into the array from getSizeModes(6), so an
        // out-of-range value throws here, before any texture is built.
        paintingView.getPaintingItem().mode = CanvasSizeMode.values(6)[ConfigDefaults.getDefaultItem()];
        Settings settings = paintingView.getController().getSettings();
        settings.setZoomEnabled(true);
        settings.setPanEnabled(true);
        settings.setDoubleTapEnabled(true);
        settings.setFlingEnabled(false);
        settings.setRotationEnabled(false);
        paintingView.getController().updateState();
        settings.setDoubleTapZoom(2.0f);
        settings.setFillViewport(true);
        settings.setFitMethod(Settings.Fit.INSIDE);
        settings.setGravity(17);
        Q71PaintingView painting = paintingView;
        // w and h are the target size of every texture; reading them throws if pendingBitmap is
        // null, and that happens outside the try below.
        int w = AppGlobals.pendingBitmap.getWidth();
        int h = AppGlobals.pendingBitmap.getHeight();
        PaintingBitmaps item = painting.paintingItem;
        // Each texture is scaled to cover the image, then cropped around its centre to the image size
        try {
            Bitmap temp = BitmapFactory.decodeResource(getResources(), R.drawable.aipenking_a);
            float factor1 = 1.0f;
            // scale is the larger of the two ratios, so the scaled texture covers the image on
            // both axes: for a 1080×1920 image and a 500×500 texture, the ratios are 2.16 and
            // 3.84, so scale is 3.84.
            float scale1 = Math.max((factor1 * w) / (temp.getWidth() * 1.0f), (factor1 * h) / (temp.getHeight() * 1.0f));
            // A 100 px margin is added to each dimension: 500 × 3.84 = 1920, plus 100 gives
            // 2020×2020, which keeps the crop window inside the bitmap even if the float-to-int
            // cast drops a pixel.
            Bitmap scaled1 = Bitmap.createScaledBitmap(temp, (int) ((temp.getWidth() * 1.0f * scale1) + (100 * 1)), (int) ((temp.getHeight() * 1.0f * scale1) + (100 * 1)), false);
            // The origin centres the window: x = 1010 − 540 = 470 and y = 1010 − 960 = 50, giving
            // a 1080×1920 piece with 470 px trimmed from each side and 50 px from the top and
            // bottom.
            item.firstBitmap = Bitmap.createBitmap(scaled1, (int) ((scaled1.getWidth() / 2.0f) - ((w * 1.0f) / 2.0f)), (int) ((scaled1.getHeight() / 2.0f) - ((h * 1.0f) / 2.0f)), w, h);
            // Both sources can be recycled because neither is the result: the scaled size always
            // differs from temp by the margin, and the w×h crop is always smaller than scaled, so
            // createBitmap returns a new bitmap.
            temp.recycle();
            scaled1.recycle();

            temp = BitmapFactory.decodeResource(getResources(), R.drawable.aipenking_c);
            float scale2 = Math.max((factor1 * w) / (temp.getWidth() * 1.0f), (factor1 * h) / (temp.getHeight() * 1.0f));
            Bitmap scaled2 = Bitmap.createScaledBitmap(temp, (int) ((temp.getWidth() * 1.0f * scale2) + (100 * 1)), (int) ((temp.getHeight() * 1.0f * scale2) + (100 * 1)), false);
            item.secondBitmap = Bitmap.createBitmap(scaled2, (int) ((scaled2.getWidth() / 2.0f) - ((w * 1.0f) / 2.0f)), (int) ((scaled2.getHeight() / 2.0f) - ((h * 1.0f) / 2.0f)), w, h);
            temp.recycle();
            scaled2.recycle();

            temp = BitmapFactory.decodeResource(getResources(), R.drawable.aipenking_e);
            float scale3 = Math.max((factor1 * w) / (temp.getWidth() * 1.0f), (factor1 * h) / (temp.getHeight() * 1.0f));
            Bitmap scaled3 = Bitmap.createScaledBitmap(temp, (int) ((temp.getWidth() * 1.0f * scale3) + (100 * 1)), (int) ((temp.getHeight() * 1.0f * scale3) + (100 * 1)), false);
            item.thirdBitmap = Bitmap.createBitmap(scaled3, (int) ((scaled3.getWidth() / 2.0f) - ((w * 1.0f) / 2.0f)), (int) ((scaled3.getHeight() / 2.0f) - ((h * 1.0f) / 2.0f)), w, h);
            temp.recycle();
            scaled3.recycle();

            temp = BitmapFactory.decodeResource(getResources(), R.drawable.aipenking_g);
            float scale4 = Math.max((factor1 * w) / (temp.getWidth() * 1.0f), (factor1 * h) / (temp.getHeight() * 1.0f));
            Bitmap scaled4 = Bitmap.createScaledBitmap(temp, (int) ((temp.getWidth() * 1.0f * scale4) + (100 * 1)), (int) ((temp.getHeight() * 1.0f * scale4) + (100 * 1)), false);
            item.fourthBitmap = Bitmap.createBitmap(scaled4, (int) ((scaled4.getWidth() / 2.0f) - ((w * 1.0f) / 2.0f)), (int) ((scaled4.getHeight() / 2.0f) - ((h * 1.0f) / 2.0f)), w, h);
            temp.recycle();
            scaled4.recycle();

            temp = BitmapFactory.decodeResource(getResources(), R.drawable.aipenking_i);
            float scale5 = Math.max((factor1 * w) / (temp.getWidth() * 1.0f), (factor1 * h) / (temp.getHeight() * 1.0f));
            Bitmap scaled5 = Bitmap.createScaledBitmap(temp, (int) ((temp.getWidth() * 1.0f * scale5) + (100 * 1)), (int) ((temp.getHeight() * 1.0f * scale5) + (100 * 1)), false);
            item.fifthBitmap = Bitmap.createBitmap(scaled5, (int) ((scaled5.getWidth() / 2.0f) - ((w * 1.0f) / 2.0f)), (int) ((scaled5.getHeight() / 2.0f) - ((h * 1.0f) / 2.0f)), w, h);
            temp.recycle();
            scaled5.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        paintingView.setImageDrawable(new BitmapDrawable(getResources(), AppGlobals.pendingBitmap));
        ViewPager2 pager2 = findViewById(R.id.paintingPager);
        pager = pager2;
        pager2.setAdapter(new PaintingAdapter(this));
        // Swiping is turned off, so pages change only through the linked tabs.
        pager.setUserInputEnabled(false);
        new TabLayoutMediator(tabs, pager, new PaintingTabStrategy(8)).attach();
        tabs.addOnTabSelectedListener(new PanelChangeListener(5, this));
        // Each PaintingPanelClickListener receives the activity and an index: 0 is reset, 1 undo,
        // 2 redo, 3 and 4 the two actions, and 5 save.
        undoLayout.setOnClickListener(new PaintingPanelClickListener(this, 1));
        redoLayout.setOnClickListener(new PaintingPanelClickListener(this, 2));
        findViewById(R.id.paintingPrimaryAction).setOnClickListener(new PaintingPanelClickListener(this, 3));
        findViewById(R.id.paintingSecondaryAction).setOnClickListener(new PaintingPanelClickListener(this, 4));
        saveLayout.setOnClickListener(new PaintingPanelClickListener(this, 5));
        resetLayout.setOnClickListener(new PaintingPanelClickListener(this, 0));
    }
}
