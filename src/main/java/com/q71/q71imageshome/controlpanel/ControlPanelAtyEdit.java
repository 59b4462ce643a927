/*
 * Sets up a crop-and-transform screen. The shared pending bitmap is shown in a
 * Q71GestureImageView, and a Q71CropAreaView is bound to that view so the selection is drawn over
 * the image. The four corner handles are tinted with the theme colour. Layout and click listeners,
 * each given this activity, handle the rest. toolController and sourceDrawable are not set in
 * onCreate, and ready starts false.
 */
package com.q71.q71imageshome.controlpanel;

import app.theme.ThemeManager;
import colors.ThemeColors;

import app.panel.EditLayoutListener;
import app.panel.EditPanelClickListener;

import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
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
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.Q71GestureImageView;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71cropareaview.Q71CropAreaView;

import com.alexvasilkov.gestures.Settings;

import crop.CropController;


public class ControlPanelAtyEdit extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public Q71GestureImageView imageView;
    public Q71CropAreaView cropView;
    public LinearLayout bottomPanel, cropButton, resizeButton, aspectButton, freeButton, lockButton, resetButton;
    public ImageView handle1, handle2, handle3, handle4;

    public LinearLayout flipButton, rotateButton;
    public FrameLayout viewportFrame;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView, so the layout is inflated with it.
        ThemeManager.getInstance().applyTheme(this, 2, false);
        setContentView(R.layout.cptl_edit);

        imageView = findViewById(R.id.edit_image_viewport);
        cropView = findViewById(R.id.edit_crop_selection);
        rotateButton = findViewById(R.id.edit_rotate_button);
        flipButton = findViewById(R.id.edit_flip_button);
        viewportFrame = findViewById(R.id.edit_viewport_frame);
        bottomPanel = findViewById(R.id.edit_bottom_panel);
        cropButton = findViewById(R.id.edit_shape_button);
        resizeButton = findViewById(R.id.edit_resize_button);
        aspectButton = findViewById(R.id.edit_ratio_button);
        freeButton = findViewById(R.id.edit_free_crop_button);
        lockButton = findViewById(R.id.edit_lock_crop_button);
        resetButton = findViewById(R.id.edit_reset_button);

        ProgressBar sizeBar = findViewById(R.id.edit_progress_bar);
        handle1 = findViewById(R.id.edit_handle_top_left);
        handle2 = findViewById(R.id.edit_handle_top_right);
        handle3 = findViewById(R.id.edit_handle_bottom_left);
        handle4 = findViewById(R.id.edit_handle_bottom_right);

        // View.setBackgroundTintList is only available from API 21, so older devices go through
        // ViewCompat. Both branches give all four handles the same colour, resolved from the
        // current theme through ThemeAttrs on each call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ViewCompat.setBackgroundTintList(handle1, ColorStateList.valueOf(ContextCompat.getColor(this, ThemeColors.getInstance().resolveColorAttr(this).resourceId)));
            ViewCompat.setBackgroundTintList(handle2, ColorStateList.valueOf(ContextCompat.getColor(this, ThemeColors.getInstance().resolveColorAttr(this).resourceId)));
            ViewCompat.setBackgroundTintList(handle3, ColorStateList.valueOf(ContextCompat.getColor(this, ThemeColors.getInstance().resolveColorAttr(this).resourceId)));
            ViewCompat.setBackgroundTintList(handle4, ColorStateList.valueOf(ContextCompat.getColor(this, ThemeColors.getInstance().resolveColorAttr(this).resourceId)));
        } else {
            handle1.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, ThemeColors.getInstance().resolveColorAttr(this).resourceId)));
            handle2.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, ThemeColors.getInstance().resolveColorAttr(this).resourceId)));
            handle3.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, ThemeColors.getInstance().resolveColorAttr(this).resourceId)));
            handle4.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, ThemeColors.getInstance().resolveColorAttr(this).resourceId)));
        }

        // Only animation is turned off before apply(); maxScale and gravity are assigned after
        // that call.
        Settings settings = imageView.getController().getSettings();
        settings.setExitEnabled(false);
        imageView.getController().updateState();

        settings.setMaxZoom(2.0F);
        settings.setGravity(Gravity.CENTER);
        // The bitmap is wrapped rather than copied, so AppGlobals.pendingBitmap must already be
        // set when this activity starts, and edits through the drawable reach the shared bitmap.
        imageView.setImageDrawable(new BitmapDrawable(getResources(), AppGlobals.pendingBitmap));

        // colorMode and maskType are both assigned before invalidate(), so a single redraw picks
        // up both values.
        cropView.colorMode = 2;

        cropView.maskType = 2;
        cropView.invalidate();

        cropView.setAspect(-1f);
        cropView.setImageView(imageView);
        // EditLayoutListener runs on viewportFrame's global layout passes, when sizes are known.
        // The rotate, flip, ratio and lock buttons share EditPanelClickListener and are told apart
        // by 0 to 3; the other buttons found above get no listener here.
        viewportFrame.getViewTreeObserver().addOnGlobalLayoutListener(new EditLayoutListener(this));

        rotateButton.setOnClickListener(new EditPanelClickListener(this, 0));
        flipButton.setOnClickListener(new EditPanelClickListener(this, 1));
        aspectButton.setOnClickListener(new EditPanelClickListener(this, 2));
        lockButton.setOnClickListener(new EditPanelClickListener(this, 3));
    }

    public CropController toolController;
    public boolean ready = false;
    public android.graphics.drawable.BitmapDrawable sourceDrawable = null;

}
