/*
 * Backs a screen with nine thumbnail views and a full-screen zoomable preview. onCreate builds
 * file paths under ActivityUtils.storageDir from a prefix made from AppGlobals.pendingMessage,
 * configures the gesture view, and attaches layout and share listeners. openPreview seeds the
 * preview from a tapped thumbnail and loads a pair of files into it. setPreviewAlpha fades the
 * overlay and hides it together with the preview. onBackPressed unwinds the nine page-flip
 * animators before leaving. Both static helpers take the activity as an argument and work on its
 * public fields, so onCreate must have filled those fields before either helper is called.
 */
package com.q71.q71imageshome.controlpanel;

import app.panel.PanelLayoutListener;
import app.panel.ShareClickListener;
import app.theme.ThemeManager;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.AppGlobals;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.q71.q71imageshome.R;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.Q71GestureImageView;

import com.alexvasilkov.gestures.Settings;
import com.alexvasilkov.gestures.transition.ViewsTransitionAnimator;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;


import java.io.File;


import util.ActivityUtils;

public class ControlPanelAtyJiuge2 extends AppCompatActivity {
    public Q71GestureImageView gestureImage;
    public View overlay;
    public RelativeLayout rootLayout;

    public ImageView thumbView1;
    public ImageView thumbView2;
    public ImageView thumbView3;
    public ImageView thumbView4;
    public ImageView thumbView5;
    public ImageView thumbView6;
    public ImageView thumbView7;
    public ImageView thumbView8;
    public ImageView thumbView9;

    public File file03, file04, file05, file06, file07, file08, file09, file10, file11;
    public File altFile03, altFile04, altFile05, altFile06, altFile07, altFile08, altFile09, altFile10, altFile11;

    public ViewsTransitionAnimator<Object> transition1, transition2, transition3, transition4, transition5, transition6, transition7, transition8, transition9;

    public String namePrefix;

    // Shows the gesture preview: the thumbnail file loads first, then the full file replaces it.
    public static void openPreview(ControlPanelAtyJiuge2 activity, ImageView thumbView, File thumbFile, File fullFile, ViewsTransitionAnimator<Object> animator) {
        // When the preview is empty, the thumbnail's current drawable is shown at once, so the
        // view has content while the file requests are still pending.
        if (activity.gestureImage.getDrawable() == null) {
            activity.gestureImage.setImageDrawable(thumbView.getDrawable());
        }
        // maxScale is taken relative to the zoom the controller holds right now, so the cap
        // follows the current fit: for a zoom of 1.5 the cap becomes 4.5.
        float zoom = activity.gestureImage.getController().getState().getZoom();
        Settings settings = activity.gestureImage.getController().getSettings();
        settings.setZoomEnabled(true);
        settings.setPanEnabled(true);
        settings.setMaxZoom(zoom * 3.0f);
        settings.setDoubleTapEnabled(true);
        settings.setFlingEnabled(false);
        settings.setRotationEnabled(false);
        settings.setDoubleTapZoom(2.0f);
        settings.setFillViewport(true);
        settings.setFitMethod(Settings.Fit.INSIDE);
        settings.setGravity(17);
        // Runs only after every setting has been written, so the controller picks them all up in
        // one step.
        activity.gestureImage.getController().updateState();
        animator.enterSingle(true);
        Q71GestureImageView imageView = activity.gestureImage;
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE).dontAnimate();
        RequestBuilder<Drawable> thumbnailRequest = Glide.with(imageView).load(thumbFile).apply(options);
        RequestBuilder<Drawable> fullRequest = Glide.with(imageView).load(fullFile).apply(options);
        // Only the full request is started: Glide starts the attached thumbnail request itself and
        // clears any earlier request on the same view, so opening a second preview replaces the
        // first load.
        fullRequest.thumbnail(thumbnailRequest).into(imageView);
    }

    // Fades the overlay; when fully transparent and requested, hides the overlay and the preview.
    public static void setPreviewAlpha(ControlPanelAtyJiuge2 activity, float alpha, boolean hideWhenTransparent) {
        // Views are hidden only when alpha is exactly 0.0f and the flag is set. At 0.01f both stay
        // visible, and at 0.0f with the flag false the overlay is transparent but still visible
        // and can still take touches. The gesture image's alpha is never changed; only its
        // visibility follows.
        activity.overlay.setAlpha(alpha);
        activity.overlay.setVisibility(alpha == 0.0f && hideWhenTransparent ? View.INVISIBLE : View.VISIBLE);
        activity.gestureImage.setVisibility(alpha == 0.0f && hideWhenTransparent ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public final void onBackPressed() {
        // Each press undoes at most one flip: the first of transition1 to transition9 that is not
        // at its start is flipped back. With transitions 2 and 5 open, two presses come before the
        // default back handling. All nine must be assigned before the first press, because each is
        // dereferenced in order.
        if (!transition1.isLeaving()) {
            transition1.exit(true);
        } else if (!transition2.isLeaving()) {
            transition2.exit(true);
        } else if (!transition3.isLeaving()) {
            transition3.exit(true);
        } else if (!transition4.isLeaving()) {
            transition4.exit(true);
        } else if (!transition5.isLeaving()) {
            transition5.exit(true);
        } else if (!transition6.isLeaving()) {
            transition6.exit(true);
        } else if (!transition7.isLeaving()) {
            transition7.exit(true);
        } else if (!transition8.isLeaving()) {
            transition8.exit(true);
        } else if (!transition9.isLeaving()) {
            transition9.exit(true);
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeManager.getInstance().applyTheme(this, 2, false);
        setContentView(R.layout.control_panel_aty_jiuge2);
        ImageView firstThumb = findViewById(R.id.thumbView1);
        ImageView secondThumb = findViewById(R.id.thumbView2);
        ImageView thirdThumb = findViewById(R.id.thumbView3);


        // Every path below shares this prefix, so AppGlobals.pendingMessage must be set before the
        // activity starts; if it is null, Java string concatenation makes the prefix "q71_null".
        namePrefix = "q71_" + AppGlobals.pendingMessage;

        // Files _03 to _11 are kept in fields for use after onCreate; constructing a File only
        // names a path, and nothing here checks that the file exists.
        file03 = new File(ActivityUtils.storageDir, namePrefix + "_03.png");
        file04 = new File(ActivityUtils.storageDir, namePrefix + "_04.png");
        file05 = new File(ActivityUtils.storageDir, namePrefix + "_05.png");
        file06 = new File(ActivityUtils.storageDir, namePrefix + "_06.png");
        file07 = new File(ActivityUtils.storageDir, namePrefix + "_07.png");
        file08 = new File(ActivityUtils.storageDir, namePrefix + "_08.png");
        file09 = new File(ActivityUtils.storageDir, namePrefix + "_09.png");
        file10 = new File(ActivityUtils.storageDir, namePrefix + "_10.png");
        file11 = new File(ActivityUtils.storageDir, namePrefix + "_11.png");

        try{
            File file00 = new File(ActivityUtils.storageDir, namePrefix + "_00.png");
        }catch (Exception e) {
            e.printStackTrace();
        }
        File file01 = new File(ActivityUtils.storageDir, namePrefix + "_01.png");
        File file02 = new File(ActivityUtils.storageDir, namePrefix + "_02.png");

        // altFile03 to altFile11 resolve to exactly the same paths as file03 to file11, since both
        // the prefix and the suffixes are identical.
        altFile03 = new File(ActivityUtils.storageDir, namePrefix + "_03.png");
        altFile04 = new File(ActivityUtils.storageDir, namePrefix + "_04.png");
        altFile05 = new File(ActivityUtils.storageDir, namePrefix + "_05.png");
        altFile06 = new File(ActivityUtils.storageDir, namePrefix + "_06.png");
        altFile07 = new File(ActivityUtils.storageDir, namePrefix + "_07.png");
        altFile08 = new File(ActivityUtils.storageDir, namePrefix + "_08.png");
        altFile09 = new File(ActivityUtils.storageDir, namePrefix + "_09.png");
        altFile10 = new File(ActivityUtils.storageDir, namePrefix + "_10.png");
        altFile11 = new File(ActivityUtils.storageDir, namePrefix + "_11.png");

        File altFile12 = new File(ActivityUtils.storageDir, namePrefix + "_12.png");

        gestureImage = findViewById(R.id.gestureImage);
        overlay = findViewById(R.id.overlay);
        rootLayout = findViewById(R.id.rootLayout);

        // These are the same settings that openPreview applies, set once here; the zoom read here
        // is whatever the controller holds before any image has been set.
        float zoom = gestureImage.getController().getState().getZoom();
        Settings settings = gestureImage.getController().getSettings();
        settings.setZoomEnabled(true);
        settings.setPanEnabled(true);
        settings.setMaxZoom(zoom * 3.0f);
        settings.setDoubleTapEnabled(true);
        settings.setFlingEnabled(false);
        settings.setRotationEnabled(false);
        settings.setDoubleTapZoom(2.0f);
        settings.setFillViewport(true);
        settings.setFitMethod(Settings.Fit.INSIDE);
        settings.setGravity(17);

        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new PanelLayoutListener(4, this));

        View btnLandscape = findViewById(R.id.btnLandscape);
        // The three buttons share one listener type and differ only in the index passed with the
        // activity: 0, 1 and 2.
        btnLandscape.setOnClickListener(new ShareClickListener(this, 0));
        View btnPortrait = findViewById(R.id.btnPortrait);
        btnPortrait.setOnClickListener(new ShareClickListener(this, 1));
        View btnSquare = findViewById(R.id.btnSquare);
        btnSquare.setOnClickListener(new ShareClickListener(this, 2));


    }
}
