/*
 * Runs one-time work after a layout pass of the main control panel. Action 0 and any action other
 * than 1 fit the pending bitmap between the loading layer and the tool panel, and set the zoom
 * limits from that fit. Action 1 waits for the bottom panel's layout. Only when
 * AdInitializer.canShow returns false does it pick an ad channel by weighted random choice from
 * Q71Application.xxlAds, falling back to KSLM if that fails.
 */
package app.panel;

import android.view.ViewTreeObserver;

import androidx.core.util.Pair;

import com.q71.q71imageshome.controlpanel.ControlPanelAty;
import com.q71.q71imageshome.main.Q71Application;

import app.ads.AdInitializer;
import app.ads.AdPresets;
import com.alexvasilkov.gestures.Settings;
import app.ui.AppGlobals;
import app.util.AppUtils;

import java.util.List;
import java.util.TreeMap;

public final class AtyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int action;
    public final ControlPanelAty panel;

    public AtyLayoutListener(ControlPanelAty panel, int action) {
        this.action = action;
        this.panel = panel;
    }

    @Override
    public final void onGlobalLayout() {
        switch (action) {
            case 0: {
                ControlPanelAty aty = panel;
                aty.gestureImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // For a 1000 by 2000 view with a 200 px loading layer, a 300 px tool panel and a
                // 500 by 1000 bitmap, the ratios are 2.0 and 1.5. Scale is therefore 1.5, and the
                // limits become 6.0, 0.6 and 3.0.
                float scale = Math.min((aty.gestureImageView.getWidth() * 1.0f) / (AppGlobals.pendingBitmap.getWidth() * 1.0f), ((aty.gestureImageView.getHeight() - aty.loadingLayer.getHeight()) - aty.toolPanel.getHeight()) * 1.0f / (AppGlobals.pendingBitmap.getHeight() * 1.0f));
                Settings settings = aty.gestureImageView.getController().getSettings();
                settings.setMaxZoom(scale * 4.0f);
                settings.setMinZoom(scale * 0.4f);
                settings.setDoubleTapZoom(scale * 2.0f);
                AppUtils.zoomImageSafely(aty.gestureImageView, scale);
                return;
            }
            case 1: {
                ControlPanelAty aty = panel;
                aty.bottomPanel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (!AdInitializer.getInstance(null).canShow(AdPresets.defaultOption)) {
                    String channel;
                    try {
                        // Pick an ad channel at random, weighted by the configured values
                        List<Pair<String, Integer>> list = Q71Application.xxlAds.getList();
                        TreeMap<Double, String> weights = new TreeMap<>();
                        for (Pair<String, Integer> pair : list) {
                            // Keys are running totals, so pairs (A, 3) and (B, 1) give the keys
                            // 3.0 → A and 4.0 → B.
                            double total = weights.isEmpty() ? 0.0 : weights.lastKey();
                            weights.put(pair.second.doubleValue() + total, pair.first);
                        }
                        double sum = weights.lastKey();
                        // The first key strictly above random times sum wins. With sum 4.0, a draw
                        // of 0.6 gives 2.4 and picks 3.0 → A, while 0.8 gives 3.2 and picks 4.0 →
                        // B. Because Math.random() stays below 1, the draw stays below the last
                        // key whenever sum is positive.
                        channel = weights.get(weights.tailMap(Math.random() * sum, false).firstKey());
                    } catch (Exception e) {
                        e.printStackTrace();
                        // An empty list makes lastKey throw, and a zero sum leaves no key above
                        // the draw so firstKey throws; in either case, as with any other exception
                        // here, channel becomes KSLM.
                        channel = "KSLM";
                    }
                    if ("GDT".equals(channel)) {
                        ControlPanelAty.loadFeedAd(aty);
                    } else if ("KSLM".equals(channel)) {
                        ControlPanelAty.loadFeedAd(aty);
                    } else if ("CSJ".equals(channel)) {
                        ControlPanelAty.loadFeedAd(aty);
                    } else {
                        ControlPanelAty.loadFeedAd(aty);
                    }
                }
                return;
            }
            default: {
                ControlPanelAty aty = panel;
                aty.gestureImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                float scale = Math.min((aty.gestureImageView.getWidth() * 1.0f) / (AppGlobals.pendingBitmap.getWidth() * 1.0f), ((aty.gestureImageView.getHeight() - aty.loadingLayer.getHeight()) - aty.toolPanel.getHeight()) * 1.0f / (AppGlobals.pendingBitmap.getHeight() * 1.0f));
                Settings settings = aty.gestureImageView.getController().getSettings();
                settings.setMaxZoom(scale * 4.0f);
                settings.setMinZoom(scale * 0.4f);
                settings.setDoubleTapZoom(scale * 2.0f);
                AppUtils.zoomImageSafely(aty.gestureImageView, scale);
                return;
            }
        }
    }
}
