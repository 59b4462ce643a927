/*
 * Runs one-time setup after a layout pass in the paste editor. Action 0 fits the pending bitmap
 * into the paste view and derives the zoom limits from that fit. It then seeds the item
 * controller's viewport and the view's two matrices from the host view. Any other action selects
 * the default tab once the view pager has been laid out.
 */
package app.panel;

import android.graphics.Matrix;
import android.view.ViewTreeObserver;

import com.google.android.material.tabs.TabLayout;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyPaste;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71pasteview.Q71PasteView;

import app.config.db.ConfigDefaults;
import com.alexvasilkov.gestures.Settings;
import app.ui.AppGlobals;
import app.util.AppUtils;

public final class PasteLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int action;
    public final ControlPanelAtyPaste panel;

    public PasteLayoutListener(ControlPanelAtyPaste panel, int action) {
        this.action = action;
        this.panel = panel;
    }

    @Override
    public final void onGlobalLayout() {
        switch (action) {
            case 0: {
                ControlPanelAtyPaste aty = panel;
                // Removed first so the setup runs on the first layout pass only, not again on
                // every later one.
                aty.pasteView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Fit the bitmap into the space left between the bars
                float scale = Math.min((aty.pasteView.getWidth() * 1.0f) / (AppGlobals.pendingBitmap.getWidth() * 1.0f), (((aty.pasteView.getHeight() - (aty.getResources().getDisplayMetrics().density * 70.0f)) - aty.toolButtonO.getHeight()) - aty.toolButtonN.getHeight()) * 1.0f / (AppGlobals.pendingBitmap.getHeight() * 1.0f));
                Settings settings = aty.pasteView.getController().getSettings();
                // For a 1080 by 1920 view at density 3, bars of 150 and 160 px and a 2000 by 1000
                // bitmap, the height ratio is (1920 − 210 − 150 − 160) / 1000 = 1.4 and the width
                // ratio is 0.54. Scale is therefore 0.54, giving a max of 2.16, a min of 0.216 and
                // a double-tap zoom of 1.08.
                settings.setMaxZoom(scale * 4.0f);
                settings.setMinZoom(scale * 0.4f);
                settings.setDoubleTapZoom(scale * 2.0f);
                AppUtils.zoomImageSafely(aty.pasteView, scale);
                Q71PasteView pasteView = aty.pasteView;
                pasteView.baseScale = scale;
                Settings itemSettings = pasteView.itemController.getSettings();
                Q71PasteView hostView = pasteView.self;
                int width = hostView.getWidth();
                int height = hostView.getHeight();
                // The item controller's viewport takes the host view's size as measured in this
                // layout pass.
                itemSettings.setViewport(width, height);
                Matrix stateMatrix = pasteView.lastImageMatrix;
                stateMatrix.reset();
                Matrix savedMatrix = pasteView.currentImageMatrix;
                savedMatrix.reset();
                // stateMatrix is filled from the host controller's current state and then copied
                // into savedMatrix, so both start out equal.
                hostView.getController().getState().get(stateMatrix);
                savedMatrix.set(stateMatrix);
                hostView.getController().updateState();
                pasteView.refreshNavigationButtons();
                return;
            }
            default: {
                ControlPanelAtyPaste aty = panel;
                aty.viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                TabLayout tabLayout = aty.tabLayout;
                tabLayout.selectTab(tabLayout.getTabAt(ConfigDefaults.getExtendedDefaultItem()), true);
                return;
            }
        }
    }
}
