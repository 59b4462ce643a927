/*
 * Lets the user pick a custom canvas color on a color wheel or from a palette of preset colors and
 * five stored custom colors. On creation it sets Q71Application.sharedHelper.selected to
 * custom_middle and copies it into color, so the old and new swatches and the wheel all start on
 * that value. A ColorChangeListener follows the wheel; tap listeners carry codes 0 to 20, each
 * used once, and long presses on the five custom slots carry codes 0 to 4. Like the other canvas
 * screens it needs pendingList and sharedHelper from NewCanvasAtyCanvasSize.
 */
package com.q71.q71imageshome.main;

import color.ColorChangeListener;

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
        // Inflates color_picker_layout on the first call; later calls return the same binding.
        if (binding == null) {
            binding = DataBindingUtil.setContentView(this, R.layout.color_picker_layout);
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
        getBinding().picker.palette.customColor1.setBackgroundColor(
                Color.parseColor(ConfigDefaults.getZdyColor1()));
        getBinding().picker.palette.customColor2.setBackgroundColor(
                Color.parseColor(ConfigDefaults.getZdyColor2()));
        getBinding().picker.palette.customColor3.setBackgroundColor(
                Color.parseColor(ConfigDefaults.getZdyColor3()));
        getBinding().picker.palette.customColor4.setBackgroundColor(
                Color.parseColor(ConfigDefaults.getZdyColor4()));
        getBinding().picker.palette.customColor5.setBackgroundColor(
                Color.parseColor(ConfigDefaults.getZdyColor5()));

        // 完成按钮回调
        getBinding().finishButton.setOnClickListener(
                new FinishLastActivityListener(1));

        // 初始化色环
        getBinding().picker.oldColorView.setBackgroundColor(
                Q71Application.sharedHelper.selected);
        getBinding().picker.newColorView.setBackgroundColor(color);
        getBinding().picker.colorWheel.setInitialColor(
                Q71Application.sharedHelper.selected);
        // ColorChangeListener with code 2 receives this activity.
        getBinding().picker.colorWheel.addColorListener(new ColorChangeListener(this, 2));


        // 初始化调色板列表项点击事件
        getBinding().picker.newColorView.setOnClickListener(new CanvasColorClickListener(this,  14));

        getBinding().picker.palette.presetColor10.setOnClickListener(new CanvasColorClickListener(this,  15));

        getBinding().picker.palette.presetColor3.setOnClickListener(new CanvasColorClickListener(this,  16));

        getBinding().picker.palette.presetColor1.setOnClickListener(new CanvasColorClickListener(this,  17));

        getBinding().picker.palette.customSlot1.setOnClickListener(new CanvasColorClickListener(this,  18));

        getBinding().picker.palette.customSlot2.setOnClickListener(new CanvasColorClickListener(this,  19));

        getBinding().picker.palette.customSlot3.setOnClickListener(new CanvasColorClickListener(this,  20));

        getBinding().picker.palette.customSlot4.setOnClickListener(new CanvasColorClickListener(this,  0));

        getBinding().picker.palette.customSlot5.setOnClickListener(new CanvasColorClickListener(this,  1));


        // Long-press codes 0 to 4 follow custom slots 1 to 5 in order and are separate from the
        // tap codes on the same views.
        getBinding().picker.palette.customSlot1.setOnLongClickListener(new CustomColorLongClickListener(this, 0));

        getBinding().picker.palette.customSlot2.setOnLongClickListener(new CustomColorLongClickListener(this, 1));

        getBinding().picker.palette.customSlot3.setOnLongClickListener(new CustomColorLongClickListener(this, 2));

        getBinding().picker.palette.customSlot4.setOnLongClickListener(new CustomColorLongClickListener(this, 3));

        getBinding().picker.palette.customSlot5.setOnLongClickListener(new CustomColorLongClickListener(this, 4));

        getBinding().picker.palette.presetColor8.setOnClickListener(new CanvasColorClickListener(this,  2));

        getBinding().picker.palette.presetColor9.setOnClickListener(new CanvasColorClickListener(this,  3));

        getBinding().picker.palette.presetColor6.setOnClickListener(new CanvasColorClickListener(this,  4));

        getBinding().picker.palette.presetColor4.setOnClickListener(new CanvasColorClickListener(this,  5));

        getBinding().picker.palette.presetColor5.setOnClickListener(new CanvasColorClickListener(this,  6));

        getBinding().picker.palette.presetColor2.setOnClickListener(new CanvasColorClickListener(this,  7));

        getBinding().picker.palette.presetColor7.setOnClickListener(new CanvasColorClickListener(this,  8));

        getBinding().picker.palette.presetColor11.setOnClickListener(new CanvasColorClickListener(this,  9));

        // These four views are not in the binding, so they are looked up with findViewById, which
        // returns null if the id is missing from the inflated layout.
        findViewById(R.id.xiexiang).setOnClickListener(
                new CanvasColorClickListener(this,  10));

        findViewById(R.id.xieguang).setOnClickListener(
                new CanvasColorClickListener(this, 11));

        findViewById(R.id.pengzhuang).setOnClickListener(
                new CanvasColorClickListener(this, 12));

        findViewById(R.id.futaiguang).setOnClickListener(
                new CanvasColorClickListener(this, 13));


    }
}
