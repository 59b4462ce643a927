/*
 * Shows a help screen with two images, each loaded through Glide with RoundedCorners of 20, a
 * close button using FinishLastActivityListener code 2, and a clear button using ClickHandler
 * code 7. It inflates with setContentView and findViewById instead of data binding, and adds
 * itself to Q71Application.pendingList, which must already exist.
 */
package com.q71.q71imageshome.main;

import app.common.ClickHandler;

import app.theme.ThemeManager;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.ui.FinishLastActivityListener;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import com.q71.q71imageshome.R;

public class NewCanvasAtyCanvasZDYColorHelp extends AppCompatActivity {
    public ImageView topImage;
    public ImageView bottomImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeManager instance = ThemeManager.getInstance();
        instance.applyTheme(this, 1, false);
        // The content view has to be set before the findViewById calls below; earlier they would
        // return null.
        setContentView(R.layout.color_picker_help_layout);

        getWindow().getDecorView().setBackgroundResource(
                R.color.bg_canvas_color);

        Q71Application.pendingList.add(this);

        topImage = findViewById(R.id.custom_color_image);
        bottomImage = findViewById(R.id.ring_color_image);

        // Both images use the same transform and radius, so they get matching corners.
        Glide.with(this).load(R.drawable.custom_color_setting)
                .apply(RequestOptions.bitmapTransform(
                        new RoundedCorners(20)))
                .into(topImage);

        Glide.with(this).load(R.drawable.color_setting)
                .apply(RequestOptions.bitmapTransform(
                        new RoundedCorners(20)))
                .into(bottomImage);

        View closeButton = findViewById(R.id.close_canvas);
        closeButton.setOnClickListener(new FinishLastActivityListener(2));

        View clearButton = findViewById(R.id.clear);
        clearButton.setOnClickListener(
                new ClickHandler(7, this));

    }
}
