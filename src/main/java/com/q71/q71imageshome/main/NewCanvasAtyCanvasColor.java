/*
 * Shows a screen with three canvas options, handled by DelayedCanvasTask with index 0, 1 or 2, and
 * loads two drawables into the second and third options through Glide. It adds itself to
 * Q71Application.pendingList, which NewCanvasAtyCanvasSize creates in its onCreate and sets to
 * null in its onDestroy, so this screen needs that one to be alive.
 */
package com.q71.q71imageshome.main;

import app.common.ClickHandler;

import app.theme.ThemeManager;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.ImageCardBinding;

import app.ui.DelayedCanvasTask;
import app.ui.FinishLastActivityListener;

import touch.TouchListeners;

import com.bumptech.glide.Glide;

import com.q71.q71imageshome.R;

public class NewCanvasAtyCanvasColor extends AppCompatActivity {
    public ImageCardBinding binding;

    public final ImageCardBinding getBinding() {
        // Inflates new_canvas_canvas_color_aty on the first call; later calls return the same binding.
        if (binding == null) {
            binding = DataBindingUtil.setContentView(this, R.layout.new_canvas_canvas_color_aty);
        }
        return binding;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeManager instance = ThemeManager.getInstance();
        instance.applyTheme(this, 1, false);
        getBinding();


        Q71Application.pendingList.add(this);

        // FinishLastActivityListener gets code 0 here; the custom color screen and its help screen
        // pass 1 and 2.
        getBinding().finishButton.setOnClickListener(new FinishLastActivityListener(0));

        // Each drawable is loaded into its option view; the first option gets no image here.
        Glide.with(this).load(R.drawable.custom_mold).into(
                getBinding().secondOption);

        Glide.with(this).load(R.drawable.change_ratio).into(
                getBinding().thirdOption);

        getBinding().firstOption.setOnTouchListener(TouchListeners.pressListener);
        getBinding().firstOption.setOnClickListener(new DelayedCanvasTask(this, 0));

        getBinding().secondOption.setOnTouchListener(TouchListeners.pressListener);
        getBinding().secondOption.setOnClickListener(new DelayedCanvasTask(this, 1));

        getBinding().thirdOption.setOnTouchListener(TouchListeners.pressListener);
        getBinding().thirdOption.setOnClickListener(new DelayedCanvasTask(this, 2));

        // The nav button goes to ClickHandler with code 5.
        getBinding().navButton.setOnClickListener(new ClickHandler(5, this));
    }
    
}
