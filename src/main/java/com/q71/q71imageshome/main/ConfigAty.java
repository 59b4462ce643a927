/*
 * Settings screen where the user picks one of six themes, opens a defaults screen or an about
 * screen, or leaves with the back control. onCreate inflates and binds the layout, sizes a status
 * bar spacer, paints each theme swatch, marks the current theme and wires the clicks. Picking a
 * different theme writes it to AppSettings.store, moves the check mark, and then restartActivity
 * rebuilds both the main activity held in ThemeUtils and this screen. The defaults card shows a
 * loading state, and onActivityResult undoes it when the launched screen returns.
 */
package com.q71.q71imageshome.main;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import b.c.a.l.p.c.k;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.q71.q71imageshome.R;

import app.shared.core.databinding.ActivityConfigBinding;
import app.shared.core.ui.ThemeUtils;
import app.shared.core.touch.TouchFeedback;
import app.shared.core.data.settings.AppSettings;
import app.shared.core.data.settings.SettingEntry;
import app.shared.core.data.settings.ThemeMode;

public class ConfigAty extends AppCompatActivity {
    /**
     * Set once in onCreate and read by the click handlers, updateThemeIndicator and
     * onActivityResult, so none of them may run before it is assigned.
     */
    public ActivityConfigBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status flag lets content draw behind the status bar, which is why the
        // statusBar view further down is sized to the bar's height on the same versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); }
        ThemeUtils.applyTheme(this);
        // Inflated without a parent, and the root must be a LinearLayout because the binding
        // receives it through a cast.
        View root = LayoutInflater.from(this).inflate(2131492901, null, false);
        // Views are looked up in layout order; the first missing one aborts with its resource name
        binding = new ActivityConfigBinding((LinearLayout) root,
                requireView(root, 2131296402), requireView(root, 2131296403), requireView(root, 2131296406),
                requireView(root, 2131296407), requireView(root, 2131296409), requireView(root, 2131296410),
                requireView(root, 2131296412), requireView(root, 2131296418), requireView(root, 2131296527),
                requireView(root, 2131296528), requireView(root, 2131296558), requireView(root, 2131296683),
                requireView(root, 2131296684), requireView(root, 2131296693), requireView(root, 2131296694),
                requireView(root, 2131296699), requireView(root, 2131296700), requireView(root, 2131296701),
                requireView(root, 2131296702), requireView(root, 2131296871), requireView(root, 2131296872),
                requireView(root, 2131296965), requireView(root, 2131297131), requireView(root, 2131297184),
                requireView(root, 2131297194));
        setContentView(binding.root);
        // Looked up from the content view, so this must come after setContentView.
        LinearLayout statusBar = findViewById(R.id.statusBar);
        // The spacer takes the bar color and status bar height stored in ThemeUtils, while older
        // versions have no translucent bar, so the spacer is hidden there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { statusBar.setBackground(new ColorDrawable(getResources().getColor(ThemeUtils.barColor.resourceId))); ViewGroup.LayoutParams params = statusBar.getLayoutParams(); params.height = ThemeUtils.statusBarHeight; statusBar.setLayoutParams(params); }
        else { statusBar.setVisibility(View.GONE); }
        // Each swatch loads one fixed color through Glide with the same bitmap transform, one
        // color for each theme index from 0 to 5.
        Glide.with(this).load(new ColorDrawable(getResources().getColor(R.color.white))).apply(RequestOptions.bitmapTransform(new k())).into(binding.theme0Swatch);
        Glide.with(this).load(new ColorDrawable(getResources().getColor(R.color.chevronNav))).apply(RequestOptions.bitmapTransform(new k())).into(binding.theme1Swatch);
        Glide.with(this).load(new ColorDrawable(getResources().getColor(R.color.ultra_thin_DarkSlateGray))).apply(RequestOptions.bitmapTransform(new k())).into(binding.theme2Swatch);
        Glide.with(this).load(new ColorDrawable(getResources().getColor(R.color.ultra_thin_chevronNav))).apply(RequestOptions.bitmapTransform(new k())).into(binding.theme3Swatch);
        Glide.with(this).load(new ColorDrawable(getResources().getColor(R.color.blackPrimary))).apply(RequestOptions.bitmapTransform(new k())).into(binding.theme4Swatch);
        Glide.with(this).load(new ColorDrawable(getResources().getColor(R.color.ultra_thin_black))).apply(RequestOptions.bitmapTransform(new k())).into(binding.theme5Swatch);
        // Runs after binding is set so the check mark matches the stored theme on first show.
        updateThemeIndicator();
        // A card does nothing when its index is already stored. Otherwise it saves the index as a
        // string under "theme", refreshes AppSettings.themeKey, redraws the check mark and
        // restarts. For example, tapping card 2 while theme 0 is active stores "2".
        binding.theme0Card.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { if (AppSettings.getThemeIndex() != 0) { AppSettings.store.put(new SettingEntry("theme", String.valueOf(0))); AppSettings.store.refresh(AppSettings.themeKey); updateThemeIndicator(); restartActivity(); } } });
        binding.theme1Card.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { if (AppSettings.getThemeIndex() != 1) { AppSettings.store.put(new SettingEntry("theme", String.valueOf(1))); AppSettings.store.refresh(AppSettings.themeKey); updateThemeIndicator(); restartActivity(); } } });
        binding.theme2Card.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { if (AppSettings.getThemeIndex() != 2) { AppSettings.store.put(new SettingEntry("theme", String.valueOf(2))); AppSettings.store.refresh(AppSettings.themeKey); updateThemeIndicator(); restartActivity(); } } });
        binding.theme3Card.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { if (AppSettings.getThemeIndex() != 3) { AppSettings.store.put(new SettingEntry("theme", String.valueOf(3))); AppSettings.store.refresh(AppSettings.themeKey); updateThemeIndicator(); restartActivity(); } } });
        binding.theme4Card.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { if (AppSettings.getThemeIndex() != 4) { AppSettings.store.put(new SettingEntry("theme", String.valueOf(4))); AppSettings.store.refresh(AppSettings.themeKey); updateThemeIndicator(); restartActivity(); } } });
        binding.theme5Card.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { if (AppSettings.getThemeIndex() != 5) { AppSettings.store.put(new SettingEntry("theme", String.valueOf(5))); AppSettings.store.refresh(AppSettings.themeKey); updateThemeIndicator(); restartActivity(); } } });
        binding.defaultsCard.setOnTouchListener(TouchFeedback.PRESS_LISTENER);
        binding.defaultsCard.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Swaps the entry row for the loading views, and onActivityResult swaps them back.
                binding.defaultsEntryLayout.setVisibility(View.GONE);
                binding.defaultsLoadingLayout.setVisibility(View.VISIBLE);
                binding.defaultsLoadingHintLayout.setVisibility(View.VISIBLE);
                // The launch is posted 200 ms later, which gives the loading views a chance to
                // draw before ConfigMorenzhiAty opens with request code 1000.
                new Handler().postDelayed(new Runnable() {
                    public void run() { startActivityForResult(new Intent(ConfigAty.this, ConfigMorenzhiAty.class), 1000); }
                }, 200);
            }
        });
        binding.aboutCard.setOnTouchListener(TouchFeedback.PRESS_LISTENER);
        binding.aboutCard.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { startActivity(new Intent(ConfigAty.this, AboutAty.class)); } });
        binding.backLayout.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) { finish(); } });
    }

    /**
     * Every binding field goes through this lookup. It returns the view with that id under root,
     * or throws a NullPointerException naming the id's resource entry, so a layout that lacks any
     * bound view fails at creation.
     */
    private static <T extends View> T requireView(View root, int id) {
        T found = root.findViewById(id);
        if (found == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return found;
    }

    /**
     * Re-applies the theme and resolves four attributes into the shared TypedValue holders in
     * ThemeUtils. The stored main activity is then finished and relaunched with its own intent,
     * and this screen finishes, both with fades. ThemeUtils.mainActivity must be set before this
     * runs.
     */
    public void restartActivity() {
        ThemeUtils.applyTheme(this);
        this.getTheme().resolveAttribute(R.attr.attr_content_color, ThemeUtils.contentColor, true);
        this.getTheme().resolveAttribute(R.attr.attr_dialog_bg_color, ThemeUtils.dialogBgColor, true);
        this.getTheme().resolveAttribute(R.attr.attr_bar_color, ThemeUtils.barColor, true);
        this.getTheme().resolveAttribute(R.attr.attr_bar_bg_color, ThemeUtils.barBgColor, true);
        Intent intent = ThemeUtils.mainActivity.getIntent(); ThemeUtils.mainActivity.finish(); ThemeUtils.mainActivity.startActivity(intent); ThemeUtils.mainActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish(); overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
    /**
     * Hides all six marks and then shows the one for the stored index, since the ordinal of
     * ThemeMode.values()[i] is i. For example, index 3 shows theme3Check, and an index beyond
     * ThemeMode's range throws at the array access.
     */
    public void updateThemeIndicator() {
        binding.theme0Check.setVisibility(View.GONE);
        binding.theme1Check.setVisibility(View.GONE);
        binding.theme2Check.setVisibility(View.GONE);
        binding.theme3Check.setVisibility(View.GONE);
        binding.theme4Check.setVisibility(View.GONE);
        binding.theme5Check.setVisibility(View.GONE);
        switch (ThemeMode.values()[AppSettings.getThemeIndex()].ordinal()) {
            case 0: binding.theme0Check.setVisibility(View.VISIBLE); break;
            case 1: binding.theme1Check.setVisibility(View.VISIBLE); break;
            case 2: binding.theme2Check.setVisibility(View.VISIBLE); break;
            case 3: binding.theme3Check.setVisibility(View.VISIBLE); break;
            case 4: binding.theme4Check.setVisibility(View.VISIBLE); break;
            case 5: binding.theme5Check.setVisibility(View.VISIBLE); break;
        }
    }
    /**
     * Restores the entry row for any request code or result, including a cancelled one.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        binding.defaultsLoadingLayout.setVisibility(View.GONE);
        binding.defaultsLoadingHintLayout.setVisibility(View.GONE);
        binding.defaultsEntryLayout.setVisibility(View.VISIBLE);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
