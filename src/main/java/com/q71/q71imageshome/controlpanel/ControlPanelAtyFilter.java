/*
 * Runs the filter screen. It copies the shared pending bitmap into an original and a working
 * ARGB_8888 bitmap and gives the original to the GPUImage effect processor. It also builds a
 * non-swipeable tabbed pager plus click, touch and layout listeners, all of which receive this
 * activity. dispatchTouchEvent uses a per-gesture scheme: the second event of a gesture decides
 * whether the rest goes to grainPanel or to normal dispatch. In normal dispatch, multi-touch or a
 * a running zoom animation cancels the remainder of the gesture.
 */
package com.q71.q71imageshome.controlpanel;

import task.TaskHandler;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import app.panel.ColorTouchListener;
import app.panel.FilterPageAdapter;
import panel.FilterLayoutListener;
import panel.FilterClickListener;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.AppGlobals;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.q71.q71imageshome.R;

import filter.FilterSettings;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import app.painting.PaintingTabStrategy;

import app.theme.ThemeManager;

import util.ActivityUtils;
import colors.ThemeColors;

import zoom.ZoomImageView;

public class ControlPanelAtyFilter extends AppCompatActivity {

    public LinearLayout contrastPanel, brightnessPanel, saturationPanel, sharpenPanel, blurPanel, vignettePanel, grainPanel, tintPanel, warmthPanel, fadePanel, curvePanel, splitPanel, levelsPanel;
    public LinearLayout seekBarPanel;
    public ImageView previewImage;
    public TextView valueText, nameText, labelText, hintText;
    public DiscreteSeekBar intensitySeekBar;
    public FrameLayout previewFrame;
    public ZoomImageView filterEngine;
    public GPUImage effectProcessor;
    public final FilterSettings filterState = new FilterSettings();
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public ImageView leftImage = null;
    public ImageView rightImage = null;
    public Bitmap originalBitmap, workingBitmap;
    public Drawable tintIcon;
    public BitmapDrawable previewDrawable;
    /**
     * touchCounter, touchCancelled and touchMode belong to the current gesture: ACTION_DOWN resets
     * the first two, and touchMode is picked again on the gesture's second event.
     */
    public int touchCounter = 0;
    public boolean touchCancelled = false;
    public int touchMode;
    public final TaskHandler gestureListener = new TaskHandler(this, 3);

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchCounter = 1;
            touchCancelled = false;
            return super.dispatchTouchEvent(event);
        }
        touchCounter++;
        // On the second event of a gesture, decide where the rest of it is sent
        if (touchCounter == 2) {
            // touchOutside is sampled only once per gesture. For example, with DOWN, MOVE, MOVE and
            // touchOutside true at the first MOVE, both MOVEs go to grainPanel even if it changes
            // in between.
            if (filterEngine.touchOutside) {
                touchMode = 1;
            } else {
                touchMode = 2;
            }
        }
        if (touchMode == 1) {
            // Y is shifted by ActivityUtils.topOffset before the event is passed straight to
            // grainPanel, which also skips the cancel checks below.
            event.setLocation(event.getX(), event.getY() - ActivityUtils.topOffset);
            return grainPanel.dispatchTouchEvent(event);
        }

        // Either of these two conditions sets touchCancelled for the rest of the gesture; from
        // then on, events return true and are not delivered anywhere.
        if (filterEngine.getController().isAnimating()) {
            touchCancelled = true;
        }

        if (event.getPointerCount() > 1) {
            touchCancelled = true;
        }

        if (touchCancelled) {
            return true;
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ThemeManager.getInstance().applyTheme(this, 2, false);
        setContentView(R.layout.cptl_filter);

        grainPanel = findViewById(R.id.filter_overlay_btn);
        contrastPanel = findViewById(R.id.filter_contrast_btn);
        brightnessPanel = findViewById(R.id.filter_brightness_btn);
        vignettePanel = findViewById(R.id.filter_vignette_btn);
        rightImage = findViewById(R.id.filter_effect_preview);
        valueText = findViewById(R.id.filter_value_text);
        nameText = findViewById(R.id.filter_effect_name);
        labelText = findViewById(R.id.filter_section_title);
        saturationPanel = findViewById(R.id.filter_saturation_btn);
        sharpenPanel = findViewById(R.id.filter_sharpness_btn);
        hintText = findViewById(R.id.filter_hint_text);
        intensitySeekBar = findViewById(R.id.filter_intensity_bar);
        blurPanel = findViewById(R.id.filter_blur_btn);
        tintPanel = findViewById(R.id.filter_color_btn);
        previewFrame = findViewById(R.id.filter_viewport_frame);
        warmthPanel = findViewById(R.id.filter_temperature_btn);
        fadePanel = findViewById(R.id.filter_lut_btn);
        curvePanel = findViewById(R.id.filter_hsl_btn);
        splitPanel = findViewById(R.id.filter_split_tone_btn);
        levelsPanel = findViewById(R.id.filter_levels_btn);
        ProgressBar sizeBar = findViewById(R.id.filter_progress_bar);
        ImageView sizeIcon = findViewById(R.id.filter_size_icon);
        ImageView opacityIcon = findViewById(R.id.filter_opacity_icon);
        ImageView undoIcon = findViewById(R.id.filter_undo_icon);
        ImageView redoIcon = findViewById(R.id.filter_redo_icon);
        seekBarPanel = findViewById(R.id.filter_seekbar);
        effectProcessor = new GPUImage(this);

        // Both bitmaps are mutable ARGB_8888 copies, so changes to workingBitmap leave
        // originalBitmap and AppGlobals.pendingBitmap untouched.
        originalBitmap = AppGlobals.pendingBitmap.copy(Bitmap.Config.ARGB_8888, true);
        workingBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);

        // The processor renders every filter from originalBitmap.
        GPUImage pipeline = effectProcessor;
        pipeline.setImage(originalBitmap);

        tintIcon = ContextCompat.getDrawable(this, R.drawable.filter_preview);
        // ContextCompat.getDrawable can return null, so the theme-tinted icon is set on
        // rightImage only when it loaded.
        if (tintIcon != null) {
            DrawableCompat.setTint(tintIcon, ContextCompat.getColor(this, ThemeColors.getInstance().resolveColorAttr(this).resourceId));
            rightImage.setImageDrawable(tintIcon);
        }

        viewPager = findViewById(R.id.filter_tab_pager);
        tabLayout = findViewById(R.id.filter_tab_layout);
        FilterPageAdapter adapter = new FilterPageAdapter(this);
        viewPager.setAdapter(adapter);
        // Swiping is disabled, so pages change only through the tabs that TabLayoutMediator builds
        // with PaintingTabStrategy(7).
        viewPager.setUserInputEnabled(false);
        new TabLayoutMediator(tabLayout, viewPager, new PaintingTabStrategy(7)).attach();

        // Two FilterLayoutListener instances, 0 on viewPager and 1 on grainPanel, each run on
        // their view's global layout passes, when sizes are known.
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new FilterLayoutListener(this, 0));
        grainPanel.getViewTreeObserver().addOnGlobalLayoutListener(new FilterLayoutListener(this, 1));

        // performClick runs only a click listener already attached to vignettePanel and never
        // passes through an OnTouchListener, so ColorTouchListener, attached next, does not see
        // this click.
        vignettePanel.performClick();
        vignettePanel.setOnTouchListener(new ColorTouchListener(this, 1));
        // Four panels share FilterClickListener and are told apart by 0 to 3.
        contrastPanel.setOnClickListener(new FilterClickListener(this, 0));
        brightnessPanel.setOnClickListener(new FilterClickListener(this, 1));
        fadePanel.setOnClickListener(new FilterClickListener(this, 2));
        splitPanel.setOnClickListener(new FilterClickListener(this, 3));
    }
}
