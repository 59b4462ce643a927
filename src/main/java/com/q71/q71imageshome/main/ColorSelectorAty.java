/*
 * Color picker dialog: shows five saved custom swatches, a picker wheel and a pair of views
 * comparing the new color with the one passed in. The starting color comes from the "color" intent
 * extra and falls back to colorSecondary. Every button and swatch slot is routed to the shared
 * ColorSelectorClickListener or ColorSelectorLongClickListener, each carrying an integer code that
 * selects its action. Picker changes go to a ColorChangeListener. All view access goes through
 * getBinding, which sets the content view on its first call.
 */
package com.q71.q71imageshome.main;

import app.color.ColorChangeListener;

import app.theme.ThemeManager;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.PanelPairBinding;

import app.ui.ColorSelectorClickListener;
import app.ui.ColorSelectorLongClickListener;

import app.config.db.ConfigDefaults;

import com.q71.q71imageshome.R;

public class ColorSelectorAty extends AppCompatActivity {

    /**
     * Created on the first getBinding call and reused afterwards.
     */
    public PanelPairBinding binding;

    /**
     * The first call inflates color_selector_aty and installs it as the content view, so it must run
     * before findViewById is used.
     */
    public final PanelPairBinding getBinding() {
        if (binding == null) {
            binding = DataBindingUtil.setContentView(this, R.layout.color_selector_aty);
        }
        return binding;
    }

    /**
     * currentColor tracks the selection being edited, while previousColor keeps the color the
     * dialog was opened with; both start equal.
     */
    public int currentColor;
    public int previousColor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is applied before the decor background is replaced with the rounded shape and
        // before the layout is set.
        ThemeManager.getInstance().applyTheme(this, 1, true);
        getWindow().getDecorView().setBackgroundResource(R.drawable.round_corner_background);

        getBinding();

        // Each stored custom color is a string parsed with Color.parseColor, which throws
        // IllegalArgumentException on text it cannot parse, so a bad saved value stops onCreate
        // here.
        getBinding().colorSelector.colorPanel.savedColor1.setBackgroundColor(Color.parseColor(ConfigDefaults.getZdyColor1()));
        getBinding().colorSelector.colorPanel.savedColor2.setBackgroundColor(Color.parseColor(ConfigDefaults.getZdyColor2()));
        getBinding().colorSelector.colorPanel.savedColor3.setBackgroundColor(Color.parseColor(ConfigDefaults.getZdyColor3()));
        getBinding().colorSelector.colorPanel.savedColor4.setBackgroundColor(Color.parseColor(ConfigDefaults.getZdyColor4()));
        getBinding().colorSelector.colorPanel.savedColor5.setBackgroundColor(Color.parseColor(ConfigDefaults.getZdyColor5()));
        currentColor = getResources().getColor(R.color.colorSecondary);
        previousColor = getResources().getColor(R.color.colorSecondary);
        // Both fields read the same extra, so the new and old views start out the same color;
        // without the extra they keep colorSecondary.
        if (getIntent() != null) {
            currentColor = getIntent().getIntExtra("color", currentColor);
            previousColor = getIntent().getIntExtra("color", previousColor);
        }
        // Codes are unique per control: help 5, close 14, old color 15, the palette buttons 16 to
        // 18 and 3, 4, 6 to 11, and the custom slots 19, 20, 0, 1, 2 in slot order.
        getBinding().leftPanel.setOnClickListener(new ColorSelectorClickListener(this, 5));
        getBinding().rightPanel.setOnClickListener(new ColorSelectorClickListener(this, 14));
        getBinding().colorSelector.newColorView.setBackgroundColor(currentColor);
        getBinding().colorSelector.oldColorView.setBackgroundColor(previousColor);
        // Seeded with the same color shown in newColorView, so the picker and preview agree until
        // the first change.
        getBinding().colorSelector.colorPicker.setInitialColor(currentColor);
        getBinding().colorSelector.colorPicker.subscribe(new ColorChangeListener(this, 1));
        getBinding().colorSelector.oldColorView.setOnClickListener(new ColorSelectorClickListener(this, 15));
        getBinding().colorSelector.colorPanel.colorOption0.setOnClickListener(new ColorSelectorClickListener(this, 16));
        getBinding().colorSelector.colorPanel.colorOption2.setOnClickListener(new ColorSelectorClickListener(this, 17));
        getBinding().colorSelector.colorPanel.colorOption1.setOnClickListener(new ColorSelectorClickListener(this, 18));
        getBinding().colorSelector.colorPanel.colorOption3.setOnClickListener(new ColorSelectorClickListener(this, 19));
        getBinding().colorSelector.colorPanel.colorOption4.setOnClickListener(new ColorSelectorClickListener(this, 20));
        getBinding().colorSelector.colorPanel.colorOption5.setOnClickListener(new ColorSelectorClickListener(this, 0));
        getBinding().colorSelector.colorPanel.colorOption6.setOnClickListener(new ColorSelectorClickListener(this, 1));
        getBinding().colorSelector.colorPanel.colorOption7.setOnClickListener(new ColorSelectorClickListener(this, 2));
        // Long clicks on the five slots use their own listener class, with codes 0 to 4 following
        // slot order.
        getBinding().colorSelector.colorPanel.colorOption3.setOnLongClickListener(new ColorSelectorLongClickListener(this, 0));
        getBinding().colorSelector.colorPanel.colorOption4.setOnLongClickListener(new ColorSelectorLongClickListener(this, 1));
        getBinding().colorSelector.colorPanel.colorOption5.setOnLongClickListener(new ColorSelectorLongClickListener(this, 2));
        getBinding().colorSelector.colorPanel.colorOption6.setOnLongClickListener(new ColorSelectorLongClickListener(this, 3));
        getBinding().colorSelector.colorPanel.colorOption7.setOnLongClickListener(new ColorSelectorLongClickListener(this, 4));
        getBinding().colorSelector.colorPanel.colorOption8.setOnClickListener(new ColorSelectorClickListener(this, 3));
        getBinding().colorSelector.colorPanel.colorOption9.setOnClickListener(new ColorSelectorClickListener(this, 4));
        getBinding().colorSelector.colorPanel.colorOption10.setOnClickListener(new ColorSelectorClickListener(this, 6));
        getBinding().colorSelector.colorPanel.colorOption11.setOnClickListener(new ColorSelectorClickListener(this, 7));
        getBinding().colorSelector.colorPanel.colorOption12.setOnClickListener(new ColorSelectorClickListener(this, 8));
        getBinding().colorSelector.colorPanel.colorOption13.setOnClickListener(new ColorSelectorClickListener(this, 9));
        getBinding().colorSelector.colorPanel.colorOption14.setOnClickListener(new ColorSelectorClickListener(this, 10));
        getBinding().colorSelector.colorPanel.colorOption15.setOnClickListener(new ColorSelectorClickListener(this, 11));

        // These two views are found by id instead of through the binding; this works only because
        // getBinding has already set the content view.
        findViewById(R.id.widget_color_row).setOnClickListener(new ColorSelectorClickListener(this, 12));
        findViewById(R.id.widget_color2_row).setOnClickListener(new ColorSelectorClickListener(this, 13));
    }
}
