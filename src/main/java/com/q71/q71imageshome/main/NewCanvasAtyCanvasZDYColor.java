/*
 * Lets the user pick a custom canvas color on a color wheel or from a palette of preset colors and
 * five stored custom colors. On creation it sets Q71Application.sharedHelper.selected to
 * custom_middle and copies it into color, so the old and new swatches and the wheel all start on
 * that value. A ColorChangeListener follows the wheel; tap listeners carry codes 0 to 20, each
 * used once, and long presses on the five custom slots carry codes 0 to 4. Like the other canvas
 * screens it needs pendingList and sharedHelper from NewCanvasAtyCanvasSize.
 */
package com.q71.q71imageshome.main;

import app.color.ColorChangeListener;

import app.theme.ThemeManager;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.ColorPickerLayoutBinding;

import app.ui.CanvasColorClickListener;
import app.ui.CustomColorLongClickListener;
import app.ui.FinishLastActivityListener;

import app.config.db.ConfigDefaults;

import com.q71.q71imageshome.R;

public class NewCanvasAtyCanvasZDYColor extends AppCompatActivity {
    public ColorPickerLayoutBinding binding;

    // 选中的颜色
    public int color;

    public final ColorPickerLayoutBinding getBinding() {
        // Inflates new_canvas_canvas_zdycolor_aty on the first call; later calls return the same binding.
        if (binding == null) {
            binding = DataBindingUtil.setContentView(this, R.layout.new_canvas_canvas_zdycolor_aty);
        }
        return binding;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeManager instance = ThemeManager.getInstance();
        instance.applyTheme(this, 1, false);
        getBinding();

        getWindow().getDecorView().setBackgroundResource(
                R.color.bg_canvas_color);

        // Overwrites any earlier selection each time the screen opens, so a previous choice is not
        // carried over.
        Q71Application.sharedHelper.selected = ContextCompat.getColor(
                this, R.color.custom_middle);
        color = Q71Application.sharedHelper.selected;


        Q71Application.pendingList.add(this);

        // 初始化调色板
        getBinding().colorSelector.colorPanel.savedColor1.setBackgroundColor(
                Color.parseColor(ConfigDefaults.getZdyColor1()));
        getBinding().colorSelector.colorPanel.savedColor2.setBackgroundColor(
                Color.parseColor(ConfigDefaults.getZdyColor2()));
        getBinding().colorSelector.colorPanel.savedColor3.setBackgroundColor(
                Color.parseColor(ConfigDefaults.getZdyColor3()));
        getBinding().colorSelector.colorPanel.savedColor4.setBackgroundColor(
                Color.parseColor(ConfigDefaults.getZdyColor4()));
        getBinding().colorSelector.colorPanel.savedColor5.setBackgroundColor(
                Color.parseColor(ConfigDefaults.getZdyColor5()));

        // 完成按钮回调
        getBinding().container.setOnClickListener(
                new FinishLastActivityListener(1));

        // 初始化色环
        getBinding().colorSelector.oldColorView.setBackgroundColor(
                Q71Application.sharedHelper.selected);
        getBinding().colorSelector.newColorView.setBackgroundColor(color);
        getBinding().colorSelector.colorPicker.setInitialColor(
                Q71Application.sharedHelper.selected);
        // ColorChangeListener with code 2 receives this activity.
        getBinding().colorSelector.colorPicker.subscribe(new ColorChangeListener(this, 2));


        // 初始化调色板列表项点击事件
        getBinding().colorSelector.newColorView.setOnClickListener(new CanvasColorClickListener(this,  14));

        getBinding().colorSelector.colorPanel.colorOption0.setOnClickListener(new CanvasColorClickListener(this,  15));

        getBinding().colorSelector.colorPanel.colorOption2.setOnClickListener(new CanvasColorClickListener(this,  16));

        getBinding().colorSelector.colorPanel.colorOption1.setOnClickListener(new CanvasColorClickListener(this,  17));

        getBinding().colorSelector.colorPanel.colorOption3.setOnClickListener(new CanvasColorClickListener(this,  18));

        getBinding().colorSelector.colorPanel.colorOption4.setOnClickListener(new CanvasColorClickListener(this,  19));

        getBinding().colorSelector.colorPanel.colorOption5.setOnClickListener(new CanvasColorClickListener(this,  20));

        getBinding().colorSelector.colorPanel.colorOption6.setOnClickListener(new CanvasColorClickListener(this,  0));

        getBinding().colorSelector.colorPanel.colorOption7.setOnClickListener(new CanvasColorClickListener(this,  1));


        // Long-press codes 0 to 4 follow custom slots 1 to 5 in order and are separate from the
        // tap codes on the same views.
        getBinding().colorSelector.colorPanel.colorOption3.setOnLongClickListener(new CustomColorLongClickListener(this, 0));

        getBinding().colorSelector.colorPanel.colorOption4.setOnLongClickListener(new CustomColorLongClickListener(this, 1));

        getBinding().colorSelector.colorPanel.colorOption5.setOnLongClickListener(new CustomColorLongClickListener(this, 2));

        getBinding().colorSelector.colorPanel.colorOption6.setOnLongClickListener(new CustomColorLongClickListener(this, 3));

        getBinding().colorSelector.colorPanel.colorOption7.setOnLongClickListener(new CustomColorLongClickListener(this, 4));

        getBinding().colorSelector.colorPanel.colorOption8.setOnClickListener(new CanvasColorClickListener(this,  2));

        getBinding().colorSelector.colorPanel.colorOption9.setOnClickListener(new CanvasColorClickListener(this,  3));

        getBinding().colorSelector.colorPanel.colorOption10.setOnClickListener(new CanvasColorClickListener(this,  4));

        getBinding().colorSelector.colorPanel.colorOption11.setOnClickListener(new CanvasColorClickListener(this,  5));

        getBinding().colorSelector.colorPanel.colorOption12.setOnClickListener(new CanvasColorClickListener(this,  6));

        getBinding().colorSelector.colorPanel.colorOption13.setOnClickListener(new CanvasColorClickListener(this,  7));

        getBinding().colorSelector.colorPanel.colorOption14.setOnClickListener(new CanvasColorClickListener(this,  8));

        getBinding().colorSelector.colorPanel.colorOption15.setOnClickListener(new CanvasColorClickListener(this,  9));

        // These four views are not in the binding, so they are looked up with findViewById, which
        // returns null if the id is missing from the inflated layout.
        findViewById(R.id.id_7f0906cf).setOnClickListener(
                new CanvasColorClickListener(this,  10));

        findViewById(R.id.id_7f09060e).setOnClickListener(
                new CanvasColorClickListener(this, 11));

        findViewById(R.id.id_7f0906c0).setOnClickListener(
                new CanvasColorClickListener(this, 12));

        findViewById(R.id.id_7f090668).setOnClickListener(
                new CanvasColorClickListener(this, 13));


    }
}
