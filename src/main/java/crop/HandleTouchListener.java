/*
 * Turns touches on the eight crop handles into live changes of the crop rectangle held by
 * CropController. Each handle gets its own instance, built in CropController.initViews with an
 * index from 0 to 7. All instances act on the same controller state: handleMode, the touch start
 * point and cropRect. A press records which handle is active and where the finger started, and
 * each move asks the controller for a new rectangle and pushes a copy to the crop area view. The
 * release hands control to CropController.recenter, and the branches differ only in the handleMode
 * value they store.
 */
package crop;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

public final class HandleTouchListener implements View.OnTouchListener {
    /**
     * Index given by CropController.initViews: 0 to 3 are the corner handles and 4 to 7 the edge
     * handles.
     */
    public final int handleIndex;

    /**
     * Shared with every other handle's listener, and all of them write the same fields on it, so
     * two handles dragged at once would overwrite each other's start point and mode.
     */
    public final CropController controller;

    public HandleTouchListener(CropController controller, int handleIndex) {
        this.handleIndex = handleIndex;
        this.controller = controller;
    }

    // Down selects the handle, move resizes the crop rect, up recenters the image.
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Each branch points this at controller.cropRect, which holds the last accepted rectangle
        // and also receives the output of computeDragRect.
        Rect cropRect;
        // For indexes 0 to 6 the stored handleMode is always handleIndex plus 1; index 7, or any
        // index outside 0 to 6, takes the default branch and stores 8.
        switch(handleIndex) {
            case 0:
                cropRect = controller.cropRect;
                // Action codes are the MotionEvent constants: 0 is ACTION_DOWN, 1 is ACTION_UP and
                // 2 is ACTION_MOVE. Any other action, such as ACTION_CANCEL, changes nothing here
                // but is still consumed.
                switch(event.getAction()) {
                    case 0:
                        // Stored before anything else on the press, because computeDragRect and
                        // recenter both branch on handleMode.
                        controller.handleMode = 1;
                        // reset hides the overlay and copies the refreshed imageRect into
                        // cropRect, so every drag starts from the image rectangle and not from a
                        // previous drag's result.
                        CropController.reset(controller);
                        // Recorded after reset, which zeroes both values. Raw screen coordinates
                        // are used because the handle view moves as the rectangle changes, so
                        // coordinates local to it would shift under the finger.
                        controller.touchStartX = event.getRawX();
                        controller.touchStartY = event.getRawY();
                        break;
                    case 1:
                        CropController.recenter(controller);
                        break;
                    case 2:
                        // The rectangle is worked out from imageRect plus the total travel since
                        // the press, not from the previous move, so truncation does not pile up
                        // from step to step; the result lands in cropRect.
                        CropController.computeDragRect(controller, event.getRawX(), event.getRawY(), cropRect);
                        // A new RectF built from cropRect is passed, so the view gets float bounds
                        // and not the controller's own Rect object.
                        controller.cropArea.setCropRect(new RectF(cropRect), 0.0F);
                }

                // Returning true on the press is what keeps the following move and release events
                // coming to this listener.
                return true;
            // Top-right corner: same flow, storing handleMode 2.
            case 1:
                cropRect = controller.cropRect;
                switch(event.getAction()) {
                    case 0:
                        controller.handleMode = 2;
                        CropController.reset(controller);
                        controller.touchStartX = event.getRawX();
                        controller.touchStartY = event.getRawY();
                        break;
                    case 1:
                        CropController.recenter(controller);
                        break;
                    case 2:
                        CropController.computeDragRect(controller, event.getRawX(), event.getRawY(), cropRect);
                        controller.cropArea.setCropRect(new RectF(cropRect), 0.0F);
                }

                return true;
            // Bottom-left corner: same flow, storing handleMode 3.
            case 2:
                cropRect = controller.cropRect;
                switch(event.getAction()) {
                    case 0:
                        controller.handleMode = 3;
                        CropController.reset(controller);
                        controller.touchStartX = event.getRawX();
                        controller.touchStartY = event.getRawY();
                        break;
                    case 1:
                        CropController.recenter(controller);
                        break;
                    case 2:
                        CropController.computeDragRect(controller, event.getRawX(), event.getRawY(), cropRect);
                        controller.cropArea.setCropRect(new RectF(cropRect), 0.0F);
                }

                return true;
            // Bottom-right corner: same flow, storing handleMode 4.
            case 3:
                cropRect = controller.cropRect;
                switch(event.getAction()) {
                    case 0:
                        controller.handleMode = 4;
                        CropController.reset(controller);
                        controller.touchStartX = event.getRawX();
                        controller.touchStartY = event.getRawY();
                        break;
                    case 1:
                        CropController.recenter(controller);
                        break;
                    case 2:
                        CropController.computeDragRect(controller, event.getRawX(), event.getRawY(), cropRect);
                        controller.cropArea.setCropRect(new RectF(cropRect), 0.0F);
                }

                return true;
            // Left edge: same flow, storing handleMode 5.
            case 4:
                cropRect = controller.cropRect;
                switch(event.getAction()) {
                    case 0:
                        controller.handleMode = 5;
                        CropController.reset(controller);
                        controller.touchStartX = event.getRawX();
                        controller.touchStartY = event.getRawY();
                        break;
                    case 1:
                        CropController.recenter(controller);
                        break;
                    case 2:
                        CropController.computeDragRect(controller, event.getRawX(), event.getRawY(), cropRect);
                        controller.cropArea.setCropRect(new RectF(cropRect), 0.0F);
                }

                return true;
            // Top edge: same flow, storing handleMode 6.
            case 5:
                cropRect = controller.cropRect;
                switch(event.getAction()) {
                    case 0:
                        controller.handleMode = 6;
                        CropController.reset(controller);
                        controller.touchStartX = event.getRawX();
                        controller.touchStartY = event.getRawY();
                        break;
                    case 1:
                        CropController.recenter(controller);
                        break;
                    case 2:
                        CropController.computeDragRect(controller, event.getRawX(), event.getRawY(), cropRect);
                        controller.cropArea.setCropRect(new RectF(cropRect), 0.0F);
                }

                return true;
            // Right edge: same flow, storing handleMode 7.
            case 6:
                cropRect = controller.cropRect;
                switch(event.getAction()) {
                    case 0:
                        controller.handleMode = 7;
                        CropController.reset(controller);
                        controller.touchStartX = event.getRawX();
                        controller.touchStartY = event.getRawY();
                        break;
                    case 1:
                        CropController.recenter(controller);
                        break;
                    case 2:
                        CropController.computeDragRect(controller, event.getRawX(), event.getRawY(), cropRect);
                        controller.cropArea.setCropRect(new RectF(cropRect), 0.0F);
                }

                return true;
            // Reached for index 7, the bottom edge, and for any index outside 0 to 6; it stores
            // handleMode 8.
            default:
                cropRect = controller.cropRect;
                switch(event.getAction()) {
                    case 0:
                        controller.handleMode = 8;
                        CropController.reset(controller);
                        controller.touchStartX = event.getRawX();
                        controller.touchStartY = event.getRawY();
                        break;
                    case 1:
                        CropController.recenter(controller);
                        break;
                    case 2:
                        CropController.computeDragRect(controller, event.getRawX(), event.getRawY(), cropRect);
                        controller.cropArea.setCropRect(new RectF(cropRect), 0.0F);
                }

                return true;
        }
    }
}
