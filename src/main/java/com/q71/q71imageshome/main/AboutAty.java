/*
 * About screen: shows the installed version name, reveals a new-version row when a higher version
 * code is known, and attaches handlers for download, contact and six numbered action rows. The
 * binding is created lazily by getBinding, which also sets it as the content view. Every view
 * access goes through that method, after the theme has been applied. Version data comes from
 * Q71Application.primaryHelper and secondaryHelper.
 */
package com.q71.q71imageshome.main;

import app.common.ClickHandler;

import app.theme.ThemeManager;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.AboutBinding;

import app.ui.AboutActionTask;
import app.ui.ContactDialogTask;
import app.ui.MainMessageHandler;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.q71.q71imageshome.R;

import app.touch.ButtonTouchListener;

import app.ui.DownloadDialogTask;

public class AboutAty extends AppCompatActivity {

    public static final int DEFAULT_STATE = 0;

    /**
     * Bound to the looper of the thread that constructs the activity, with the activity passed in.
     */
    public final MainMessageHandler handler = new MainMessageHandler(Looper.myLooper(), this);
    public AboutBinding binding;
    public RoundCornerProgressBar progressBar;

    /**
     * The first call inflates the layout and makes it the content view; later calls return the
     * same binding, so calling it repeatedly is cheap.
     */
    public final AboutBinding getBinding() {
        if (binding == null) {
            binding = DataBindingUtil.setContentView(this, R.layout.aty___about_aty);
        }
        return binding;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ThemeManager.getInstance().applyTheme(this, 1, false);

        // Forces the content view to be set right after theming, before any view is touched.
        getBinding();

        // 版本
        getBinding().versionText.setText("版本：" + Q71Application.primaryHelper.versionName);
        // 更新
        if (Q71Application.primaryHelper.versionCode > 0 && Q71Application.secondaryHelper.versionCode > 0
                && Q71Application.primaryHelper.versionCode < Q71Application.secondaryHelper.versionCode) {
            // Reached only when both codes are positive and the primary one is lower, for example
            // 12 and 15. Equal codes or a zero from either helper leave the row as the layout
            // defines it.
            getBinding().newVersionLayout.setVisibility(View.VISIBLE);
            getBinding().newVersionText.setText("新版本：" + Q71Application.secondaryHelper.versionName);
        }
        // Both buttons share the static press listener for touch feedback and have separate click
        // tasks.
        getBinding().downloadButton.setOnTouchListener(ButtonTouchListener.pressListener);
        getBinding().downloadButton.setOnClickListener(new DownloadDialogTask(this));
        // The index passed to AboutActionTask tells the shared task class which row was tapped;
        // the extra row uses ClickHandler with code 3 instead.
        getBinding().firstActionItem.setOnClickListener(new AboutActionTask(this, 0));
        getBinding().secondActionItem.setOnClickListener(new AboutActionTask(this, 1));
        getBinding().contactButton.setOnTouchListener(ButtonTouchListener.pressListener);
        getBinding().contactButton.setOnClickListener(new ContactDialogTask(this));
        getBinding().thirdActionItem.setOnClickListener(new AboutActionTask(this, 2));
        getBinding().fourthActionItem.setOnClickListener(new AboutActionTask(this, 3));

        getBinding().extraActionItem.setOnClickListener(new ClickHandler(3, this));
        getBinding().fifthActionItem.setOnClickListener(new AboutActionTask(this, 4));
        getBinding().sixthActionItem.setOnClickListener(new AboutActionTask(this, 5));
    }
}
