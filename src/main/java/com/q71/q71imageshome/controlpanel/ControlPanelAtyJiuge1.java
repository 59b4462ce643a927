/*
 * Shows the shared pending bitmap in a Q71GestureImageView with a Q71CropAreaView bound to it. The
 * remaining work is left to JiugeLayoutListener and JiugeClickListener, both of which are given
 * this activity. toolController and sourceDrawable are not set in onCreate, and ready starts
 * false.
 */
package com.q71.q71imageshome.controlpanel;

import app.theme.ThemeManager;

import app.panel.JiugeClickListener;
import app.panel.JiugeLayoutListener;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.AppGlobals;

import com.google.android.material.tabs.TabLayout;
import com.q71.q71imageshome.R;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.Q71GestureImageView;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71cropareaview.Q71CropAreaView;

import com.alexvasilkov.gestures.Settings;

import crop.CropController;

public class ControlPanelAtyJiuge1 extends AppCompatActivity {


    public LinearLayout rightButton, bottomButton, aspectButton, flipButton, lockButton, resetButton, bottomPanel;
    public LinearLayout topButton, leftButton;
    public Q71GestureImageView imageView;
    public Q71CropAreaView cropView;
    public FrameLayout viewportFrame;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public CropController toolController;
    public boolean ready = false;
    public BitmapDrawable sourceDrawable = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeManager.getInstance().applyTheme(this, 2, false);
        setContentView(R.layout.cptl_crop);

        leftButton = findViewById(R.id.crop_left_button);
        topButton = findViewById(R.id.crop_top_button);
        viewportFrame = findViewById(R.id.crop_viewport);
        imageView = findViewById(R.id.crop_image_viewport);
        cropView = findViewById(R.id.crop_selection_area);
        bottomPanel = findViewById(R.id.crop_bottom_panel);
        rightButton = findViewById(R.id.crop_right_button);
        bottomButton = findViewById(R.id.crop_bottom_button);
        resetButton = findViewById(R.id.crop_reset_button);
        aspectButton = findViewById(R.id.crop_ratio_button);
        flipButton = findViewById(R.id.crop_flip_button);
        lockButton = findViewById(R.id.crop_lock_crop_button);
        ProgressBar sizeBar = findViewById(R.id.crop_progress_bar);
        ImageView sizeIcon = findViewById(R.id.crop_size_icon);
        ImageView opacityIcon = findViewById(R.id.crop_opacity_icon);
        ImageView undoIcon = findViewById(R.id.crop_undo_icon);
        ImageView redoIcon = findViewById(R.id.crop_redo_icon);

        // Only animation is turned off before apply(); maxScale 2.0F and gravity are assigned
        // after that call.
        Settings settings = imageView.getController().getSettings();
        settings.setExitEnabled(false);
        imageView.getController().updateState();

        settings.setMaxZoom(2.0F);
        settings.setGravity(Gravity.CENTER);
        // The bitmap is wrapped rather than copied, so AppGlobals.pendingBitmap must already be
        // set when this activity is created.
        imageView.setImageDrawable(new BitmapDrawable(getResources(), AppGlobals.pendingBitmap));

        // The crop view is attached to imageView before colorMode and maskType are set;
        // invalidate() then redraws it with both values.
        cropView.setImageView(imageView);
        cropView.colorMode = 2;

        cropView.maskType = 2;
        cropView.invalidate();

        // JiugeLayoutListener runs on viewportFrame's global layout passes. The top, left, reset
        // and flip buttons share JiugeClickListener and are told apart by 0 to 3, while the right,
        // bottom, ratio and lock buttons get no listener here.
        viewportFrame.getViewTreeObserver().addOnGlobalLayoutListener(new JiugeLayoutListener(this));
        topButton.setOnClickListener(new JiugeClickListener(this, 0));
        leftButton.setOnClickListener(new JiugeClickListener(this, 1));
        resetButton.setOnClickListener(new JiugeClickListener(this, 2));
        flipButton.setOnClickListener(new JiugeClickListener(this, 3));
    }
}
