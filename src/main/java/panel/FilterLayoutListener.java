/*
 * One-shot layout listeners of the filter screen. Kind 0 (on the tab pager) selects the category
 * tab stored as the default in the filter settings. Kind 1 (on the preview layer) builds the
 * zoomable preview: a ZoomImageView holding a frame fitted to the image's aspect ratio, with the
 * preview image over a tiled transparency background, then fades it in.
 */
package panel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alexvasilkov.gestures.Settings;
import com.google.android.material.tabs.TabLayout;
import com.q71.q71imageshome.R;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyFilter;

import app.config.db.ConfigDefaults;
import app.task.BackgroundTask;
import app.ui.AppGlobals;
import zoom.ZoomImageView;

/**
 * Both kinds remove themselves on their first call, so each runs once per registration. Kind 1
 * reads the laid-out size of panel.grainPanel and the aspect ratio of AppGlobals.pendingBitmap. It
 * leaves what it builds on the panel's fields filterEngine, previewImage and previewDrawable,
 * where the rest of the screen reaches them. The views nest as grainPanel, then the zoom view,
 * then the fitted frame, then the preview image, and the fade-in is posted 200 ms later as
 * BackgroundTask 14.
 */
public final class FilterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ControlPanelAtyFilter panel;
    public final int kind;

    public FilterLayoutListener(ControlPanelAtyFilter panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        switch (kind) {
            case 0: {
                // Removing the listener first keeps kind 0 from selecting the tab again on every
                // later layout pass.
                panel.viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                TabLayout tabLayout = panel.tabLayout;
                // getTabAt gives null for an index outside the tabs, so a stored default with no
                // matching tab leaves the selection as it is.
                TabLayout.Tab tab = tabLayout.getTabAt(ConfigDefaults.getMapDefaultItem());
                if (tab != null) {
                    tabLayout.selectTab(tab);
                }
                return;
            }
            default: {
                // Kind 1 adds views to the layer, which brings on another layout pass; without
                // this removal the preview would be built again each time.
                panel.grainPanel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The preview frame is fitted to the layer along the image's limiting side.
                float w = panel.grainPanel.getWidth();
                float h = panel.grainPanel.getHeight();
                float ratio = (float) AppGlobals.pendingBitmap.getWidth() / AppGlobals.pendingBitmap.getHeight();
                int width;
                int height;
                // An image wider than the layer fills its width: a 1200x800 image (ratio 1.5) in a
                // 1000x1000 layer gives 1000 by 666, the cast dropping the fraction. A taller
                // image fills the height instead.
                if (ratio > w / h) {
                    width = (int) w;
                    height = (int) (w / ratio);
                } else {
                    width = (int) (ratio * h);
                    height = (int) h;
                }
                panel.filterEngine = new ZoomImageView(panel);
                // -1 is MATCH_PARENT, so the zoom view covers the whole layer.
                panel.filterEngine.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                Settings settings = panel.filterEngine.getController().getSettings();
                settings.setPanEnabled(true);
                settings.setZoomEnabled(true);
                settings.setDoubleTapEnabled(true);
                settings.setRotationEnabled(false);
                settings.setRestrictRotation(false);
                settings.setOverzoomFactor(2.0f);
                settings.setFillViewport(true);
                settings.setFitMethod(Settings.Fit.INSIDE);
                settings.setGravity(Gravity.CENTER);
                settings.setMaxZoom(4.0f);
                settings.setMinZoom(0.4f);
                settings.setDoubleTapZoom(2.0f);
                panel.filterEngine.getController().updateState();
                // Added fully transparent; BackgroundTask 14 fades it in.
                panel.filterEngine.setAlpha(0.0f);
                panel.grainPanel.addView(panel.filterEngine);
                FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(panel)
                        .inflate(R.layout.gesture_imageview_q71_view, null).findViewById(R.id.gesture_44_1);
                // The frame and the image take the fitted size, so the zoom view starts from
                // content in the image's own proportions.
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(width, height));
                panel.filterEngine.addView(frameLayout);
                panel.previewImage = (ImageView) LayoutInflater.from(panel)
                        .inflate(R.layout.imageview_withborder, null).findViewById(R.id.iv_1);
                panel.previewImage.setLayoutParams(new ViewGroup.LayoutParams(width, height));
                Bitmap tile = BitmapFactory.decodeResource(panel.getResources(), R.drawable.background_transparent);
                panel.previewDrawable = new BitmapDrawable(panel.getResources(), tile);
                panel.previewDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                // The tiled background is bounded to the same fitted size, so the pattern sits
                // only behind the image area.
                panel.previewDrawable.setBounds(0, 0, width, height);
                panel.previewImage.setBackground(panel.previewDrawable);
                // The preview shows workingBitmap, while the frame was fitted to pendingBitmap's
                // ratio.
                panel.previewImage.setImageBitmap(panel.workingBitmap);
                frameLayout.addView(panel.previewImage);
                new Handler(Looper.getMainLooper()).postDelayed(new BackgroundTask(14, this), 200L);
                return;
            }
        }
    }
}
