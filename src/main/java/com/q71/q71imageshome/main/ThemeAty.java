/*
 * Theme-picker screen that styles itself from ThemeManager's current index and lists the choices
 * in a three-column grid. Order matters in onCreate: applyTheme calls setTheme and must run before
 * getBinding first inflates the layout, because a theme set after inflation does not restyle
 * existing views. getBinding lazily inflates and caches the data binding, and applyThemeColors
 * re-reads theme attributes into views already on screen. When a child screen returns request 9070
 * with result 1001, onActivityResult restarts the activity with its own intent so onCreate runs
 * again under the current index.
 */
package com.q71.q71imageshome.main;

import android.content.Intent;
import android.content.res.Resources.Theme;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import mode.CanvasSizeMode;
import app.databinding.CardBaseBinding;
import app.ads.init.CompositeHandler;
import app.ads.AdManager;
import colors.ThemeColors;
import app.theme.ThemeManager;
import touch.TouchListeners;
import app.ui.ThemeListAdapter;
import app.ui.ThemeTask;
import app.util.AppUtils;

public class ThemeAty extends AppCompatActivity {

    public CardBaseBinding binding;
    public GridLayoutManager layoutManager;
    public ThemeListAdapter themeAdapter;

    /**
     * The first call inflates and installs the layout, and later calls return the cached binding.
     * Whichever code calls this first decides when the content view is set.
     */
    public final CardBaseBinding getBinding() {
        if (this.binding == null) {
            this.binding = DataBindingUtil.setContentView(this, 2131492925);
        }

        return this.binding;
    }

    public final void applyTheme(final int sceneStyleId) {

        // The index is mapped through CanvasSizeMode.ordinal, and the resulting mode picks one
        // style. Any mode outside 1 to 31 falls through to the default style.
        int mode = CanvasSizeMode.ordinal(sceneStyleId);

        switch (mode) {
            case 1:
                setTheme(2131820900);
                break;
            case 2:
                setTheme(2131820906);
                break;
            case 3:
                setTheme(2131820907);
                break;
            case 4:
                setTheme(2131820909);
                break;
            case 5:
                setTheme(2131820883);
                break;
            case 6:
                setTheme(2131820880);
                break;
            case 7:
                setTheme(2131820903);
                break;
            case 8:
                setTheme(2131820884);
                break;
            case 9:
                setTheme(2131820901);
                break;
            case 10:
                setTheme(2131820905);
                break;
            case 11:
                setTheme(2131820882);
                break;
            case 12:
                setTheme(2131820904);
                break;
            case 13:
                setTheme(2131820908);
                break;
            case 14:
                setTheme(2131820910);
                break;
            case 15:
                setTheme(2131820881);
                break;
            case 16:
                setTheme(2131820906);
                break;
            case 17:
                setTheme(2131820885);
                break;
            case 18:
                setTheme(2131820886);
                break;
            case 19:
                setTheme(2131820887);
                break;
            case 20:
                setTheme(2131820888);
                break;
            case 21:
                setTheme(2131820889);
                break;
            case 22:
                setTheme(2131820890);
                break;
            case 23:
                setTheme(2131820891);
                break;
            case 24:
                setTheme(2131820892);
                break;
            case 25:
                setTheme(2131820893);
                break;
            case 26:
                setTheme(2131820894);
                break;
            case 27:
                setTheme(2131820895);
                break;
            case 28:
                setTheme(2131820896);
                break;
            case 29:
                setTheme(2131820897);
                break;
            case 30:
                setTheme(2131820898);
                break;
            case 31:
                setTheme(2131820899);
                break;
            default:
                setTheme(2131820902);
                break;
        }

        // 2. 动态获取主题属性（使用TypedValue）
        TypedValue container_background = new TypedValue();
        Theme theme = getTheme();
        // With resolveRefs true, references are followed so resourceId names the final resource.
        // If the attribute is absent, resourceId stays 0, and setBackgroundResource(0) clears the
        // background.
        theme.resolveAttribute(com.q71.q71imageshome.R.attr.ztscoloranddrawable, container_background, true);

        // 3. 在代码中动态设置背景色
        getWindow().getDecorView().setBackgroundResource(container_background.resourceId);

        // 4. 状态栏半透明
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * Requires binding to be set already: the direct field uses below throw NullPointerException
     * if getBinding has not run.
     */
    public final void applyThemeColors() {
        TypedValue containerBg = new TypedValue();
        this.getTheme().resolveAttribute(com.q71.q71imageshome.R.attr.ztscoloranddrawable, containerBg, true);

        TypedValue titleColor = new TypedValue();
        this.getTheme().resolveAttribute(com.q71.q71imageshome.R.attr.elementscolor_onfzs_2, titleColor, true);

        TypedValue cardBg = new TypedValue();
        this.getTheme().resolveAttribute(com.q71.q71imageshome.R.attr.fzscolor, cardBg, true);

        TypedValue subtitleColor = new TypedValue();
        this.getTheme().resolveAttribute(com.q71.q71imageshome.R.attr.elementscolor_onfzs, subtitleColor, true);

        this.binding.frame.setBackground(ContextCompat.getDrawable(this, containerBg.resourceId));
        this.binding.titleText.setTextColor(ContextCompat.getColor(this, titleColor.resourceId));
        this.binding.themeCard.setCardBackgroundColor(ContextCompat.getColor(this, cardBg.resourceId));
        this.binding.subtitleText.setTextColor(ContextCompat.getColor(this, subtitleColor.resourceId));

        // The fab tint reuses the title colour resource, loaded as a colour state list.
        ViewCompat.setBackgroundTintList(this.getBinding().fabButton, ContextCompat.getColorStateList(this, titleColor.resourceId));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9070 && resultCode == 1001) {
            final Intent intent = getIntent();
            // Calling finish before startActivity with the same intent recreates the screen, so
            // onCreate reruns and applies the current theme index.
            finish();
            startActivity(intent);

            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ThemeManager manager = ThemeManager.getInstance();
        // When themeIndex is 0, ThemeManager.applyTheme(this, 1, true) runs before the index is
        // read to choose this screen's style.
        if (manager.themeIndex == 0) {
            manager.applyTheme(this, 1, true);
        }

        // 更换皮肤
        this.applyTheme(manager.themeIndex);

        // Inflation happens here, after setTheme, so the layout picks up the chosen style.
        this.getBinding();

        this.layoutManager = new GridLayoutManager(this, 3);

        ThemeManager themeManager = ThemeManager.getInstance();
        if (themeManager.themeIndex == 0) {
            themeManager.applyTheme(this, 1, true);
        }

        // The adapter receives the index as read after the same zero check repeated above.
        this.themeAdapter = new ThemeListAdapter(this, themeManager.themeIndex);
        this.binding.recyclerView.setLayoutManager(layoutManager);
        this.binding.recyclerView.setAdapter(themeAdapter);

        // 取对应的颜色
        TypedValue primaryColorId = ThemeColors.getInstance().resolveColorAttr(this);

        // 设置颜色
        ViewCompat.setBackgroundTintList(this.getBinding().fabButton, ContextCompat.getColorStateList(this, primaryColorId.resourceId));

        // ThemeTask 0 serves the back button and 1 the theme card.
        this.getBinding().backButton.setOnClickListener(new ThemeTask(this, 0));
        this.binding.themeCard.setOnTouchListener(TouchListeners.buttonListener);
        this.binding.themeCard.setOnClickListener(new ThemeTask(this, 1));

        // Failures in fetchXxhzInfo are printed and swallowed, so onCreate still completes.
        try {
            CompositeHandler handler = new CompositeHandler(11);

            AppUtils.fetchXxhzInfo(this, handler);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        // The loading bar is taken down through AdManager every time the screen stops.
        AdManager.getInstance().hideLoading(this.getBinding().progressBar.container);
    }
}
