/*
 * Runs the doodle editor. It loads the shared pending bitmap into a gesture-enabled Q71DoodleView
 * and seeds the view's getDoodleSettingsPre() values from ConfigDefaults. It also wires the tabs,
 * the settings pager and the click listeners, all of which receive this activity. Every touch
 * passes through dispatchTouchEvent. On the second event of a gesture it either sends the rest of
 * that gesture into canvasContainer or lets it reach the normal view hierarchy, where multi-touch
 * or a controller limit cancels it. onActivityResult refreshes the colour swatches and applies a
 * picked colour either to the selected path or to the pre-stroke settings.
 */
package com.q71.q71imageshome.controlpanel;

import app.ads.init.CompositeHandler;

import tabs.PanelChangeListener;

import app.theme.ThemeManager;

import app.panel.DoodleClickListener;
import app.panel.PanelLayoutListener;
import app.panel.DoodleSettingsAdapter;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.AppGlobals;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.q71.q71imageshome.R;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71doodleview.Q71DoodleView;

import app.config.db.ConfigDefaults;

import mode.CanvasSizeMode;
import com.alexvasilkov.gestures.Settings;

import app.account.MultiTypeHolder;

import anim.AnimUtil;

import util.ActivityUtils;

public class ControlPanelAtyDoodle extends AppCompatActivity {

    /**
     * touchCount, mode and touchCancelled describe only the current gesture: every ACTION_DOWN
     * resets the count and the cancel flag, and mode is chosen again on that gesture's second
     * event.
     */
    public int touchCount = 0;
    public int mode;
    public boolean touchCancelled = false;

    public Q71DoodleView doodleView;
    public FrameLayout canvasContainer;

    public ImageView tintPreview, colorSwatch1, colorSwatch2, colorSwatch3, colorSwatch4, colorSwatch5;
    public Drawable tintIcon, undoIcon, redoIcon, eraserIcon, clearIcon, brushIcon;

    public LinearLayout topPanel, brushPanel, colorPanel, sizePanel, opacityPanel, shapePanel, undoPanel, redoPanel, eraserPanel, clearPanel, rotatePanel, filterPanel, textPanel, stickerPanel, effectPanel, framePanel, borderPanel, cropPanel, flipPanel, resizePanel, lightPanel, historyPanel, savePanel, sharePanel, exportPanel;

    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public DoodleSettingsAdapter pagerAdapter;
    public ImageView previewImage, applyIcon, undoButton, redoButton;
    public FrameLayout previewFrame;

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchCount = 1;
            touchCancelled = false;
            return super.dispatchTouchEvent(event);
        }
        touchCount++;
        // On the second event of a gesture, decide where the rest of it is sent
        if (touchCount == 2) {
            // touchActive is read after ACTION_DOWN has already been dispatched. For example, with
            // DOWN then MOVE, the MOVE is count 2; if touchActive is true, mode becomes 1 and that
            // MOVE and every later event of the gesture go to canvasContainer.
            if (doodleView.touchActive) {
                mode = 1;
            } else {
                mode = 2;
            }
        }
        if (mode == 1) {
            // Y is shifted by ActivityUtils.statusBarHeight so the coordinate fits canvasContainer, and
            // the event skips the default dispatch and the cancel checks below. For example, y=500
            // with a statusBarHeight of 120 arrives as y=380.
            event.setLocation(event.getX(), event.getY() - ActivityUtils.statusBarHeight);
            return canvasContainer.dispatchTouchEvent(event);
        }

        // Once set, touchCancelled stays true until the next ACTION_DOWN. For example, with DOWN,
        // MOVE and then a second finger, the pointer event has a pointer count of 2, and it and
        // all later events of that gesture are swallowed.
        if (doodleView.getController().isAnimating()) {
            touchCancelled = true;
        }

        if (event.getPointerCount() > 1) {
            touchCancelled = true;
        }

        // Cancelled events are reported as consumed by returning true, without being delivered to
        // any view.
        if (touchCancelled) {
            return true;
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 4001 the swatches are reloaded from ConfigDefaults whatever the result code
        // is; the returned colour is applied only when resultCode is 1001.
        if (requestCode == 4001) {
            colorSwatch1.setImageDrawable(new ColorDrawable(Color.parseColor(ConfigDefaults.getZdyColor1())));
            colorSwatch2.setImageDrawable(new ColorDrawable(Color.parseColor(ConfigDefaults.getZdyColor2())));
            colorSwatch3.setImageDrawable(new ColorDrawable(Color.parseColor(ConfigDefaults.getZdyColor3())));
            colorSwatch4.setImageDrawable(new ColorDrawable(Color.parseColor(ConfigDefaults.getZdyColor4())));
            colorSwatch5.setImageDrawable(new ColorDrawable(Color.parseColor(ConfigDefaults.getZdyColor5())));

            if (resultCode == 1001) {
                // The colour falls back to R.color.doodle_tint_default both when no Intent comes
                // back and when the Intent lacks a "color" extra.
                int selectedColor = getResources().getColor(R.color.doodle_tint_default);
                if (data != null) {
                    selectedColor = data.getIntExtra("color", getResources().getColor(R.color.doodle_tint_default));
                }
                // When isDrawingLayer is true, the colour goes into the selected path's settings, and
                // applySettings() remakes its paint and redraws it. Otherwise only getDoodleSettingsPre() changes,
                // and no existing item is touched.
                if (pagerAdapter.isDrawingLayer) {
                    doodleView.getTheSelectedPath().settings.color = selectedColor;
                    doodleView.getTheSelectedPath().applySettings();
                } else {
                    doodleView.getDoodleSettingsPre().color = selectedColor;
                }
                // tintIcon is tinted in place and set on tintPreview again; the null check covers
                // ContextCompat.getDrawable having returned null in onCreate.
                if (tintIcon != null) {
                    DrawableCompat.setTint(tintIcon, selectedColor);
                    tintPreview.setImageDrawable(tintIcon);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView, so the layout is inflated with it.
        ThemeManager.getInstance().applyTheme(this, 2, false);
        setContentView(R.layout.cptl_doodle);

        doodleView = findViewById(R.id.doodle_main_canvas);
        canvasContainer = findViewById(R.id.doodle_canvas_root);

        topPanel = findViewById(R.id.doodle_upper_controls);
        tintPreview = findViewById(R.id.doodle_tint_btn);

        brushPanel = findViewById(R.id.doodle_style_panel);
        colorPanel = findViewById(R.id.doodle_color_panel);
        sizePanel = findViewById(R.id.doodle_thickness_panel);
        opacityPanel = findViewById(R.id.doodle_opacity_panel);
        shapePanel = findViewById(R.id.doodle_brush_panel);
        undoPanel = findViewById(R.id.doodle_undo_panel);
        redoPanel = findViewById(R.id.doodle_redo_panel);
        eraserPanel = findViewById(R.id.doodle_eraser_panel);
        clearPanel = findViewById(R.id.doodle_clear_panel);
        savePanel = findViewById(R.id.doodle_save_panel);
        sharePanel = findViewById(R.id.doodle_share_panel);
        rotatePanel = findViewById(R.id.doodle_rotate_panel);
        filterPanel = findViewById(R.id.doodle_filter_panel);
        textPanel = findViewById(R.id.doodle_text_panel);
        stickerPanel = findViewById(R.id.doodle_sticker_panel);
        effectPanel = findViewById(R.id.doodle_fx_panel);
        framePanel = findViewById(R.id.doodle_framed_panel);
        borderPanel = findViewById(R.id.doodle_border_panel);

        colorSwatch1 = findViewById(R.id.doodle_color_sw1);
        colorSwatch2 = findViewById(R.id.doodle_color_sw2);
        colorSwatch3 = findViewById(R.id.doodle_color_sw3);
        colorSwatch4 = findViewById(R.id.doodle_color_sw4);
        colorSwatch5 = findViewById(R.id.doodle_color_sw5);

        colorSwatch1.setImageDrawable(new ColorDrawable(Color.parseColor(ConfigDefaults.getZdyColor1())));
        colorSwatch2.setImageDrawable(new ColorDrawable(Color.parseColor(ConfigDefaults.getZdyColor2())));
        colorSwatch3.setImageDrawable(new ColorDrawable(Color.parseColor(ConfigDefaults.getZdyColor3())));
        colorSwatch4.setImageDrawable(new ColorDrawable(Color.parseColor(ConfigDefaults.getZdyColor4())));
        colorSwatch5.setImageDrawable(new ColorDrawable(Color.parseColor(ConfigDefaults.getZdyColor5())));

        cropPanel = findViewById(R.id.doodle_crop_panel);
        previewFrame = findViewById(R.id.doodle_preview_area);
        flipPanel = findViewById(R.id.doodle_flip_panel);
        resizePanel = findViewById(R.id.doodle_size_panel);
        lightPanel = findViewById(R.id.doodle_adjust_panel);
        exportPanel = findViewById(R.id.doodle_export_panel);
        historyPanel = findViewById(R.id.doodle_history_panel);

        ProgressBar sizeBar = findViewById(R.id.doodle_thickness_bar);
        ImageView sizeIcon = findViewById(R.id.doodle_size_icon);
        ImageView opacityIcon = findViewById(R.id.doodle_opacity_icon);
        applyIcon = findViewById(R.id.doodle_apply_icon);
        previewImage = findViewById(R.id.doodle_preview_image);
        undoButton = findViewById(R.id.doodle_undo_icon);
        redoButton = findViewById(R.id.doodle_redo_icon);
        ImageView eraserView = findViewById(R.id.doodle_eraser_icon);

        AnimUtil.setImageTint(this, R.color.doodle_overlay_tint, previewImage);
        ViewCompat.setBackgroundTintList(applyIcon, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.doodle_overlay_tint)));

        tintIcon = ContextCompat.getDrawable(this, R.drawable.doodle_color);
        this.undoIcon = ContextCompat.getDrawable(this, R.drawable.doodle_undo);
        this.redoIcon = ContextCompat.getDrawable(this, R.drawable.doodle_redo);
        this.eraserIcon = ContextCompat.getDrawable(this, R.drawable.doodle_eraser);
        clearIcon = ContextCompat.getDrawable(this, R.drawable.doodle_clear);
        brushIcon = ContextCompat.getDrawable(this, R.drawable.doodle_brush).mutate();

        // PanelLayoutListener runs on doodleView's global layout passes, once view sizes are
        // known.
        doodleView.getViewTreeObserver().addOnGlobalLayoutListener(new PanelLayoutListener(2, this));
        doodleView.setDoodleItemRefreshListener(new MultiTypeHolder(this));

        // The stored default item indexes the array from CanvasSizeMode.values(6), so it must be a
        // valid index or this line throws. Color.parseColor below throws on a malformed stored
        // colour string.
        doodleView.getDoodleSettingsPre().shape = CanvasSizeMode.values(6)[ConfigDefaults.getPreAttrDefaultItem()];
        doodleView.getDoodleSettingsPre().strokeWidth = ConfigDefaults.getPreAttrBichuDaxiao();
        doodleView.getDoodleSettingsPre().color = Color.parseColor(ConfigDefaults.getPreAttrDefaultColor());
        doodleView.getDoodleSettingsPre().dashed = ConfigDefaults.isPreAttrXuxian();
        doodleView.getDoodleSettingsPre().style = ConfigDefaults.getPreAttrKongxinShixin();
        doodleView.getDoodleSettingsPre().cap = ConfigDefaults.getPreAttrXianmao();
        doodleView.getDoodleSettingsPre().keepAspect = ConfigDefaults.isPreAttrFangzheng();

        // Pan, zoom and rotate are enabled, while fling and double tap are disabled before the
        // state is updated; max zoom, fill, fit and gravity are set after that call.
        Settings settings = doodleView.getController().getSettings();
        settings.setPanEnabled(true);
        settings.setZoomEnabled(true);
        settings.setRotationEnabled(true);
        settings.setFlingEnabled(false);
        settings.setDoubleTapEnabled(false);
        doodleView.getController().updateState();

        settings.setMaxZoom(2.0F);
        settings.setFillViewport(true);
        settings.setFitMethod(Settings.Fit.INSIDE);
        settings.setGravity(Gravity.CENTER);

        // AppGlobals.pendingBitmap must already be set when this activity is created;
        // BitmapDrawable wraps it rather than copying it, so the doodle view draws the shared
        // bitmap itself.
        doodleView.setImageDrawable(new BitmapDrawable(getResources(), AppGlobals.pendingBitmap));

        tabLayout = findViewById(R.id.doodle_settings_tabs);
        viewPager = findViewById(R.id.doodle_settings_viewpager);
        pagerAdapter = new DoodleSettingsAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        // With swiping disabled, the settings pager changes page only through tabLayout, whose
        // tabs TabLayoutMediator builds using CompositeHandler(6).
        viewPager.setUserInputEnabled(false);
        new TabLayoutMediator(tabLayout, viewPager, new CompositeHandler(6)).attach();
        tabLayout.addOnTabSelectedListener(new PanelChangeListener(2, this));

        // These six click targets share DoodleClickListener and are told apart by the integer
        // passed with this activity, 0 to 5.
        findViewById(R.id.doodle_text_button).setOnClickListener(new DoodleClickListener(this, 1));
        findViewById(R.id.doodle_preview_button).setOnClickListener(new DoodleClickListener(this, 2));
        findViewById(R.id.doodle_retry_button).setOnClickListener(new DoodleClickListener(this, 3));
        findViewById(R.id.doodle_clear_button).setOnClickListener(new DoodleClickListener(this, 4));
        resizePanel.setOnClickListener(new DoodleClickListener(this, 5));
        exportPanel.setOnClickListener(new DoodleClickListener(this, 0));
    }
}
