/*
 * Shows a ViewPager2 backed by a CanvasPagerAdapter, which also receives the pager itself. The
 * theme is applied before the layout is set. Swiping is turned off and the pager starts on page 0,
 * so any later page change has to come from code calling setCurrentItem.
 */
package com.q71.q71imageshome.main;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.q71.q71imageshome.R;

import app.shared.core.ui.CanvasPagerAdapter;
import app.shared.core.ui.ThemeUtils;

public class NewCanvasAty extends AppCompatActivity {
    public ViewPager2 viewPager;
    public CanvasPagerAdapter adapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); }
        ThemeUtils.applyTheme(this);
        setContentView(R.layout.activity_canvas);
        viewPager = findViewById(R.id.view_pager_new);
        adapter = new CanvasPagerAdapter(this, viewPager);
        viewPager.setAdapter(adapter);
        viewPager.setUserInputEnabled(false); viewPager.setCurrentItem(0);
    }
}
