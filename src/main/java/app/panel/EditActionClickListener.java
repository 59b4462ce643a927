/*
 * Handles every tool button of the crop edit panels, dispatching on the action code fixed by
 * EditViewHolder. Each action reaches the activity through owner.owner.activity. It then either
 * flips a CropController toggle, which is mirrored into a field of the image view's controller, or
 * acts on the GestureImageView directly through the AppUtils zoom and rotate helpers. Toggle
 * actions end with updateIcons, so the panel icons always match the new CropController flags.
 */
package app.panel;

import android.graphics.drawable.BitmapDrawable;

public final class EditActionClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final EditViewHolder owner;

    public EditActionClickListener(EditViewHolder owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (this.action) {
            case 0:
                EditViewHolder cropHandler = this.owner;
                com.q71.q71imageshome.controlpanel.ControlPanelAtyJiuge1 cropCtx = cropHandler.owner.activity;
                crop.CropController controller = cropCtx.toolController;
                // lockAspect is flipped and then copied into setRotationEnabled, so the controller flag and the
                // view's setting stay equal. updateIcons then reads the new lockAspect.
                controller.lockAspect = !controller.lockAspect;
                controller.imageView.getController().getSettings().setRotationEnabled(controller.lockAspect);
                cropHandler.updateIcons();
                return;
            case 1:
                com.alexvasilkov.gestures.views.GestureImageView zoomIn = this.owner.owner.activity.imageView;
                // Zoom steps are relative to getZoom(). At zoom 2.0, zoom in requests 2.4 and zoom
                // out requests 1.6. One step in followed by one step out gives 0.96 of the start,
                // not the exact start.
                app.util.AppUtils.zoomImage(zoomIn, zoomIn.getController().getState().getZoom() * 1.2f);
                return;
            case 2:
                com.alexvasilkov.gestures.views.GestureImageView zoomOut = this.owner.owner.activity.imageView;
                app.util.AppUtils.zoomImage(zoomOut, zoomOut.getController().getState().getZoom() * 0.8f);
                return;
            case 3:
                app.util.AppUtils.rotateImage(this.owner.owner.activity.imageView, 1);
                return;
            case 4:
                app.util.AppUtils.rotateImage(this.owner.owner.activity.imageView, 2);
                return;
            case 5:
                EditViewHolder swapHandler = this.owner;
                com.q71.q71imageshome.controlpanel.ControlPanelAtyJiuge1 swapCtx = swapHandler.owner.activity;
                // ready records which image is showing. When it is true, the plain pendingBitmap
                // is shown; when it is false, the transformed sourceDrawable is shown. It is
                // flipped afterwards, so each tap alternates the two.
                if (swapCtx.ready) {
                    swapCtx.imageView.setImageDrawable(new BitmapDrawable(swapHandler.owner.activity.getResources(), app.ui.AppGlobals.pendingBitmap));
                } else {
                    swapCtx.imageView.setImageDrawable(swapCtx.sourceDrawable);
                }
                swapHandler.owner.activity.ready = !swapHandler.owner.activity.ready;
                return;
            case 6:
                crop.CropController colorCtx = this.owner.owner.activity.toolController;
                // colorMode cycles 0, 1, 0. From 1, next is 2, which is greater than 1, so it
                // resets to 0. Any value already above 1 also resets to 0.
                int next = colorCtx.colorMode + 1;
                colorCtx.colorMode = next;
                if (next > 1) {
                    colorCtx.colorMode = 0;
                }
                colorCtx.applyColors();
                return;
            case 7:
                EditViewHolder handleHandler = this.owner;
                com.q71.q71imageshome.controlpanel.ControlPanelAtyJiuge1 handleCtx = handleHandler.owner.activity;
                crop.CropController handleControllerF = handleCtx.toolController;
                // showHandles has no mirror in the view controller; updateHandleVisibility is what
                // applies it to the views.
                handleControllerF.showHandles = !handleControllerF.showHandles;
                handleControllerF.updateHandleVisibility();
                handleHandler.updateIcons();
                return;
            case 8:
                EditViewHolder widthHandler = this.owner;
                com.q71.q71imageshome.controlpanel.ControlPanelAtyJiuge1 widthCtx = widthHandler.owner.activity;
                crop.CropController widthController = widthCtx.toolController;
                widthController.lockWidth = !widthController.lockWidth;
                // lockWidth is mirrored into setPanEnabled.
                widthController.imageView.getController().getSettings().setPanEnabled(widthController.lockWidth);
                widthHandler.updateIcons();
                return;
            default:
                EditViewHolder heightHandler = this.owner;
                com.q71.q71imageshome.controlpanel.ControlPanelAtyJiuge1 heightCtx = heightHandler.owner.activity;
                crop.CropController heightController = heightCtx.toolController;
                heightController.lockHeight = !heightController.lockHeight;
                // This is reached for action 9 and any unknown code. lockHeight is mirrored into
                // both setZoomEnabled and setDoubleTapEnabled, unlike the other toggles, which each
                // set one field.
                heightController.imageView.getController().getSettings().setZoomEnabled(heightController.lockHeight);
                heightController.imageView.getController().getSettings().setDoubleTapEnabled(heightController.lockHeight);
                heightHandler.updateIcons();
                return;
        }
    }
}
