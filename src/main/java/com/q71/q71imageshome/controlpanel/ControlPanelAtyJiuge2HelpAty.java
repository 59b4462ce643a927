/*
 * Shows four help images with rounded corners and a close button. getBinding inflates the layout
 * through data binding on its first call and caches the result, so onCreate calls it before using
 * any binding view or findViewById.
 */
package com.q71.q71imageshome.controlpanel;

import app.common.ClickHandler;

import app.theme.ThemeManager;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.databinding.BaseImageBinding;

import com.bumptech.glide.Glide;
import com.q71.q71imageshome.R;

import com.bumptech.glide.request.RequestOptions;

public class ControlPanelAtyJiuge2HelpAty extends AppCompatActivity {

    public BaseImageBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeManager.getInstance().applyTheme(this, 1, false);
        // Must run before the loads below: it sets the content view, and without it binding is
        // null and btnClose cannot be found.
        getBinding();
        // Each image loads asynchronously with a rounded-corner transform of 20, and its request
        // is tied to this activity's lifecycle through Glide.with(this).
        Glide.with(this).load(R.drawable.help_f1).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(binding.firstImage);
        Glide.with(this).load(R.drawable.help_f2).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(binding.secondImage);
        Glide.with(this).load(R.drawable.help_f3).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(binding.thirdImage);
        Glide.with(this).load(R.drawable.help_f4).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(binding.fourthImage);

        findViewById(R.id.btnClose).setOnClickListener(new ClickHandler(2, this));
    }

    // Inflates the layout on first access.
    public final BaseImageBinding getBinding() {
        if (this.binding == null) {
            this.binding = (BaseImageBinding) DataBindingUtil.setContentView(this, R.layout.control_panel_aty_jiuge2_help_aty);
        }
        return this.binding;
    }
}
