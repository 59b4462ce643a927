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
     * The first call inflates panel_pair and installs it as the content view, so it must run
     * before findViewById is used.
     */
    public final PanelPairBinding getBinding() {
        if (binding == null) {
            binding = DataBindingUtil.setContentView(this, R.layout.panel_pair);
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
        getBinding().colorPanel.palette.customColorSwatch1.setBackgroundColor(Color.parseColor(ConfigDefaults.getZdyColor1()));
        getBinding().colorPanel.palette.customColorSwatch2.setBackgroundColor(Color.parseColor(ConfigDefaults.getZdyColor2()));
        getBinding().colorPanel.palette.customColorSwatch3.setBackgroundColor(Color.parseColor(ConfigDefaults.getZdyColor3()));
        getBinding().colorPanel.palette.customColorSwatch4.setBackgroundColor(Color.parseColor(ConfigDefaults.getZdyColor4()));
        getBinding().colorPanel.palette.customColorSwatch5.setBackgroundColor(Color.parseColor(ConfigDefaults.getZdyColor5()));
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
        getBinding().helpButton.setOnClickListener(new ColorSelectorClickListener(this, 5));
        getBinding().closeButton.setOnClickListener(new ColorSelectorClickListener(this, 14));
        getBinding().colorPanel.newColorView.setBackgroundColor(currentColor);
        getBinding().colorPanel.oldColorView.setBackgroundColor(previousColor);
        // Seeded with the same color shown in newColorView, so the picker and preview agree until
        // the first change.
        getBinding().colorPanel.colorPicker.setInitialColor(currentColor);
        getBinding().colorPanel.colorPicker.addColorListener(new ColorChangeListener(this, 1));
        getBinding().colorPanel.oldColorView.setOnClickListener(new ColorSelectorClickListener(this, 15));
        getBinding().colorPanel.palette.pickColorButton.setOnClickListener(new ColorSelectorClickListener(this, 16));
        getBinding().colorPanel.palette.addCustomColorButton.setOnClickListener(new ColorSelectorClickListener(this, 17));
        getBinding().colorPanel.palette.removeCustomColorButton.setOnClickListener(new ColorSelectorClickListener(this, 18));
        getBinding().colorPanel.palette.customColorSlot1.setOnClickListener(new ColorSelectorClickListener(this, 19));
        getBinding().colorPanel.palette.customColorSlot2.setOnClickListener(new ColorSelectorClickListener(this, 20));
        getBinding().colorPanel.palette.customColorSlot3.setOnClickListener(new ColorSelectorClickListener(this, 0));
        getBinding().colorPanel.palette.customColorSlot4.setOnClickListener(new ColorSelectorClickListener(this, 1));
        getBinding().colorPanel.palette.customColorSlot5.setOnClickListener(new ColorSelectorClickListener(this, 2));
        // Long clicks on the five slots use their own listener class, with codes 0 to 4 following
        // slot order.
        getBinding().colorPanel.palette.customColorSlot1.setOnLongClickListener(new ColorSelectorLongClickListener(this, 0));
        getBinding().colorPanel.palette.customColorSlot2.setOnLongClickListener(new ColorSelectorLongClickListener(this, 1));
        getBinding().colorPanel.palette.customColorSlot3.setOnLongClickListener(new ColorSelectorLongClickListener(this, 2));
        getBinding().colorPanel.palette.customColorSlot4.setOnLongClickListener(new ColorSelectorLongClickListener(this, 3));
        getBinding().colorPanel.palette.customColorSlot5.setOnLongClickListener(new ColorSelectorLongClickListener(this, 4));
        getBinding().colorPanel.palette.saveButton.setOnClickListener(new ColorSelectorClickListener(this, 3));
        getBinding().colorPanel.palette.clearButton.setOnClickListener(new ColorSelectorClickListener(this, 4));
        getBinding().colorPanel.palette.transparentButton.setOnClickListener(new ColorSelectorClickListener(this, 6));
        getBinding().colorPanel.palette.blackButton.setOnClickListener(new ColorSelectorClickListener(this, 7));
        getBinding().colorPanel.palette.whiteButton.setOnClickListener(new ColorSelectorClickListener(this, 8));
        getBinding().colorPanel.palette.themeColorButton.setOnClickListener(new ColorSelectorClickListener(this, 9));
        getBinding().colorPanel.palette.accentColorButton.setOnClickListener(new ColorSelectorClickListener(this, 10));
        getBinding().colorPanel.palette.disabledColorButton.setOnClickListener(new ColorSelectorClickListener(this, 11));

        // These two views are found by id instead of through the binding; this works only because
        // getBinding has already set the content view.
        findViewById(R.id.ccc1).setOnClickListener(new ColorSelectorClickListener(this, 12));
        findViewById(R.id.ccc2).setOnClickListener(new ColorSelectorClickListener(this, 13));
    }
}
