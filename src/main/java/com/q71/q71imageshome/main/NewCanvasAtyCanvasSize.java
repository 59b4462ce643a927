/*
 * Opens the canvas flow. Each onCreate replaces Q71Application.pendingList with a new empty list
 * and sharedHelper with a new ScreenSize, then adds itself as the first entry. It shows the
 * screen's long and short side in pixels and hands the three options to DelayedTask with indices 0
 * to 2. onDestroy empties and nulls both statics, so the other canvas screens, which add
 * themselves to pendingList and read sharedHelper, only work while this one is alive.
 */
package com.q71.q71imageshome.main;

import touch.TouchListeners;

import app.common.ClickHandler;

import app.theme.ThemeManager;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.TripleFrameBinding;

import app.ui.DelayedTask;
import app.ui.ScreenSize;

import com.q71.q71imageshome.R;

import java.util.ArrayList;

public class NewCanvasAtyCanvasSize extends AppCompatActivity {
    public TripleFrameBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeManager instance = ThemeManager.getInstance();
        instance.applyTheme(this, 1, false);
        // binding is still null on a new instance, so this always inflates triple_frame here.
        if (binding == null) {
            binding = DataBindingUtil.setContentView(this, R.layout.new_canvas_canvas_size_aty);
        }

        // 初始化静态变量
        Q71Application.pendingList = new ArrayList<>();
        Q71Application.sharedHelper = new ScreenSize();

        Q71Application.pendingList.add(this);

        int longSide = ScreenSize.getLongSide(this);
        int shortSide = ScreenSize.getShortSide(this);
        // For a long side of 2400 and a short side of 1080 this shows 2400x1080px, long side
        // first.
        String size = longSide + "x" + shortSide + "px";
        binding.sizeText.setText(size);

        // The nav button goes to ClickHandler with code 6.
        binding.navButton.setOnClickListener(new ClickHandler(6, this));

        binding.firstOption.setOnTouchListener(TouchListeners.pressListener);
        binding.firstOption.setOnClickListener(new DelayedTask(this, 0));

        binding.secondOption.setOnTouchListener(TouchListeners.pressListener);
        binding.secondOption.setOnClickListener(new DelayedTask(this, 1));

        binding.thirdOption.setOnTouchListener(TouchListeners.pressListener);
        binding.thirdOption.setOnClickListener(new DelayedTask(this, 2));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // 清理静态数据
        if (null != Q71Application.pendingList) {
            Q71Application.pendingList.clear();
        }
        Q71Application.pendingList = null;
        Q71Application.sharedHelper = null;
    }
    
}
