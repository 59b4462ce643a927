/*
 * Shows a screen with three canvas options, handled by DelayedCanvasTask with index 0, 1 or 2, and
 * loads two drawables into the second and third options through the b_2 chain. It adds itself to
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

import com.bumptech.glide.b_2;

import com.q71.q71imageshome.R;

public class NewCanvasAtyCanvasColor extends AppCompatActivity {
    public ImageCardBinding binding;

    public final ImageCardBinding getBinding() {
        // Inflates imiges_card on the first call; later calls return the same binding.
        if (binding == null) {
            binding = DataBindingUtil.setContentView(this, R.layout.imiges_card);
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

        // Each drawable request is wrapped by androidx.constraintlayout.core.a.e before t puts it
        // into the view; the first option gets no image here.
        androidx.constraintlayout.core.a.e(b_2.c(this).f(this).k(R.drawable.custom_mold)).t(
                getBinding().secondOption);

        androidx.constraintlayout.core.a.e(b_2.c(this).f(this).k(R.drawable.change_ratio)).t(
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
