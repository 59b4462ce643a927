/*
 * Gesture callback of the doodle view's two controllers (kind 0: the image, kind 1: the selected
 * item). When a finger goes down, the item under it becomes the selection: in image control a hit
 * hands the gesture to the item controller, and in item control a miss hands it back to the image.
 */
package doodle;

import android.view.MotionEvent;

import com.alexvasilkov.gestures.GestureController;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71doodleview.Q71DoodleView;

public final class DoodleCallback extends GestureController.SimpleOnGestureListener {
    public final Q71DoodleView view;
    public final int kind;

    public DoodleCallback(Q71DoodleView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onDown(MotionEvent event) {
        switch (kind) {
            case 0:
                if (view.mode == DoodleMode.CONTROL_IMAGE
                        && Q71DoodleView.selectItemAt(view, event.getX(), event.getY())) {
                    view.mode = DoodleMode.CONTROL_ITEM;
                    view.itemController.onTouch(view, event);
                }
                return;
            default:
                if (view.mode == DoodleMode.CONTROL_ITEM
                        && !Q71DoodleView.selectItemAt(view, event.getX(), event.getY())) {
                    view.mode = DoodleMode.CONTROL_IMAGE;
                    view.getController().onTouch(view, event);
                }
        }
    }
}
