/*
 * Turns clicks on the paste editor's controls into actions on its Q71PasteView and the surrounding
 * views. Each control gets its own listener, and the action int fixed at construction picks the
 * branch. Step navigation moves pasteView.currentIndex through pasteView.items. Zoom and rotate act
 * on the current pasted item when isPasteLayerMode is set, and zoom otherwise acts on the whole
 * image. Other actions toggle bars, switch panels, finish with a result or start a delayed task.
 * Any action outside 0 to 10 steps back.
 */
package app.panel;

import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.q71.q71imageshome.controlpanel.ControlPanelAtyPaste;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71pasteview.Q71PasteView;

import app.paste.PasteItem;
import app.task.BackgroundTask;
import app.util.AppUtils;

import java.util.ArrayList;

public final class PasteActionListener implements View.OnClickListener {
    public final int action;
    public final ControlPanelAtyPaste panel;

    public PasteActionListener(ControlPanelAtyPaste panel, int action) {
        this.action = action;
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // Step forward, clamped to the last recorded step
                ControlPanelAtyPaste aty = panel;
                Q71PasteView pasteView = aty.pasteView;
                // The selection is dropped and editing ended before the index moves, so no item
                // stays selected across a step change.
                pasteView.selectedItem = null;
                pasteView.notifySelectedStatusChanged(false);
                int index = pasteView.currentIndex;
                ArrayList list = pasteView.items;
                // With three steps and currentIndex 1, the index becomes 2 and the view redraws; at 2
                // it is rewritten to 2 with no redraw. An empty list gives a limit of -1, so the
                // index is set to -1.
                if (index >= list.size() - 1) {
                    pasteView.currentIndex = list.size() - 1;
                } else {
                    pasteView.currentIndex++;
                    pasteView.invalidate();
                }
                pasteView.refreshNavigationButtons();
                return;
            }
            case 1: {
                ControlPanelAtyPaste aty = panel;
                if (aty.isPasteLayerMode) {
                    // In layer mode the item controller is zoomed about the centre of the current
                    // item's rectangle; one tap multiplies the zoom by 1.2, so 1.0 becomes 1.2.
                    RectF rect = aty.pasteView.getCurrentItemRectF();
                    AppUtils.zoomTo(aty.pasteView.getItemController(), aty.pasteView.getItemController().getState().getZoom() * 1.2f, rect.centerX(), rect.centerY());
                    return;
                }
                AppUtils.zoomImage(aty.pasteView, aty.pasteView.getController().getState().getZoom() * 1.2f);
                return;
            }
            case 2: {
                // Same as zoom-in but with factor 0.8; the two are not inverses, since 1.2 then
                // 0.8 leaves 0.96 of the starting zoom.
                ControlPanelAtyPaste aty = panel;
                if (aty.isPasteLayerMode) {
                    RectF rect = aty.pasteView.getCurrentItemRectF();
                    AppUtils.zoomTo(aty.pasteView.getItemController(), aty.pasteView.getItemController().getState().getZoom() * 0.8f, rect.centerX(), rect.centerY());
                    return;
                }
                AppUtils.zoomImage(aty.pasteView, aty.pasteView.getController().getState().getZoom() * 0.8f);
                return;
            }
            case 3: {
                ControlPanelAtyPaste aty = panel;
                // Rotation step 1 (case 4 uses 2) about the current item's centre; outside layer
                // mode the click does nothing.
                if (aty.isPasteLayerMode) {
                    RectF rect = aty.pasteView.getCurrentItemRectF();
                    AppUtils.rotateStep(aty.pasteView.getItemController(), 1, rect.centerX(), rect.centerY());
                    return;
                }
                return;
            }
            case 4: {
                ControlPanelAtyPaste aty = panel;
                if (aty.isPasteLayerMode) {
                    RectF rect = aty.pasteView.getCurrentItemRectF();
                    AppUtils.rotateStep(aty.pasteView.getItemController(), 2, rect.centerX(), rect.centerY());
                    return;
                }
                return;
            }
            case 5: {
                ControlPanelAtyPaste aty = panel;
                if (aty.isPasteLayerMode) {
                    Q71PasteView pasteView = aty.pasteView;
                    // Flips the selected item's mirror flag and redraws; with no current item, or
                    // outside layer mode, nothing happens.
                    PasteItem item = pasteView.selectedItem;
                    if (item != null) {
                        item.mirrored = !item.mirrored;
                        pasteView.invalidate();
                        return;
                    }
                    return;
                }
                return;
            }
            case 6: {
                ControlPanelAtyPaste aty = panel;
                // Hides both bars and shows the restore button; case 7 reverses exactly these
                // three changes.
                aty.toolButtonN.setVisibility(View.GONE);
                aty.toolButtonO.setVisibility(View.GONE);
                aty.toolButtonR.setVisibility(View.VISIBLE);
                return;
            }
            case 7: {
                ControlPanelAtyPaste aty = panel;
                aty.toolButtonR.setVisibility(View.GONE);
                aty.toolButtonN.setVisibility(View.VISIBLE);
                aty.toolButtonO.setVisibility(View.VISIBLE);
                return;
            }
            case 8: {
                ControlPanelAtyPaste aty = panel;
                // The indicator colour comes from one of two colour resources, depending on
                // whether the device runs below API 21.
                if (Build.VERSION.SDK_INT < 21) {
                    aty.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(aty, 2131034502));
                } else {
                    aty.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(aty, 2131035316));
                }
                aty.viewPager.setVisibility(View.GONE);
                ControlPanelAtyPaste.refreshIconColors(aty);
                aty.scrollView.setVisibility(View.VISIBLE);
                aty.toolbarLayout.setVisibility(View.VISIBLE);
                return;
            }
            case 9: {
                ControlPanelAtyPaste aty = panel;
                // Result code 1002 is set and the pasted items are emptied before finishing, so
                // the caller receives that code.
                aty.setResult(1002);
                aty.pasteView.items.clear();
                aty.finish();
                return;
            }
            case 10: {
                ControlPanelAtyPaste aty = panel;
                aty.toolButtonN.setVisibility(View.GONE);
                aty.toolButtonQ.setVisibility(View.VISIBLE);
                // The task runs on the main thread at least 200 ms later, after this handler has
                // returned with the progress layer already made visible.
                new Handler(Looper.getMainLooper()).postDelayed(new BackgroundTask(19, this), 200L);
                return;
            }
            default: {
                // Step back, clamped to -1 (no step applied)
                ControlPanelAtyPaste aty = panel;
                Q71PasteView pasteView = aty.pasteView;
                pasteView.selectedItem = null;
                pasteView.notifySelectedStatusChanged(false);
                int index = pasteView.currentIndex;
                // Stepping back from 0 gives -1 and a redraw; at -1 the index stays put with no
                // redraw, and any lower value is raised to -1.
                if (index <= -1) {
                    pasteView.currentIndex = -1;
                } else {
                    pasteView.currentIndex = index - 1;
                    pasteView.invalidate();
                }
                pasteView.refreshNavigationButtons();
                return;
            }
        }
    }
}
