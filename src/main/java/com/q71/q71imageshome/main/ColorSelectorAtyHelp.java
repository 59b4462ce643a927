/*
 * Help dialog for the color selector: it checks the four views its layout needs and builds
 * ColorHelpBinding from them, or throws naming the first missing one. It then gives the window the
 * rounded background, loads two drawables into the two image views through a shared image-loading
 * call chain, and makes the button row dismiss or act through ClickHandler code 4.
 */
package com.q71.q71imageshome.main;

import app.common.ClickHandler;

import app.databinding.ColorHelpBinding;

import app.theme.ThemeManager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.q71.q71imageshome.R;

public class ColorSelectorAtyHelp extends AppCompatActivity {

    /**
     * Assigned only after every required view was found.
     */
    public ColorHelpBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Applied before the layout is inflated so the inflated views see the theme.
        ThemeManager.getInstance().applyTheme(this, 1, true);

        View view = LayoutInflater.from(this).inflate(2131492945, null, false);
        // Each id is stored before its lookup, so a null result leaves the failing id here for the
        // error message.
        int missingId = 2131296740;
        // This view is only checked for existence and is not kept in the binding.
        if (ViewBindings.findChildViewById(view, 2131296740) != null) {
            missingId = 2131296830;
            ImageView firstImage = ViewBindings.findChildViewById(view, 2131296830);
            if (firstImage != null) {
                missingId = 2131296832;
                ImageView secondImage = ViewBindings.findChildViewById(view, 2131296832);
                if (secondImage != null) {
                    missingId = 2131297861;
                    LinearLayout buttonLayout = ViewBindings.findChildViewById(view, 2131297861);
                    if (buttonLayout != null) {
                        // The layout root must be a LinearLayout for this cast to succeed.
                        LinearLayout root = (LinearLayout) view;
                        binding = new ColorHelpBinding(root, firstImage, secondImage, buttonLayout);
                        setContentView(root);

                        // Set after setContentView, matching the order the color selector uses for
                        // its rounded window background.
                        getWindow().getDecorView().setBackgroundResource(R.drawable.round_corner_background);

                        // Both images use the same call chain with the same argument of 20 and
                        // differ only in the drawable and the target view.
                        Glide.with(this)
                                .load(R.drawable.s_nr)
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                                .into(binding.firstImage);
                        Glide.with(this)
                                .load(R.drawable.s_activitycolor)
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                                .into(binding.secondImage);

                        binding.buttonLayout.setOnClickListener(new ClickHandler(4, this));
                        // Returning here skips the missing-view exception below.
                        return;
                    }
                }
            }
        }
        // Turns the failing id into its resource name so the exception shows a readable view name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
