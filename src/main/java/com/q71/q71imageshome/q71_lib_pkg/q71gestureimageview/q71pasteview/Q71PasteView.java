/*
 * Shows a base image with pasted picture items layered on top, and sends touches either to the
 * base image or to the selected item. Each frame clips to the mapped image and then draws items 0
 * through currentIndex in list order. In image mode every item moves by the base image's change
 * since the previous frame, and the moved matrix is stored back; in paste mode items keep their
 * stored matrices and the selected one gets a border. selectItemAt picks the topmost item under a
 * point and loads its transform and zoom limits into itemController, whose gestures then drive it,
 * while selection changes and undo/redo tints go out through the two listeners.
 */
package com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71pasteview;

import app.panel.PasteToggleListener;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.q71.q71imageshome.controlpanel.ControlPanelAtyPaste;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.Q71GestureImageView;

import com.alexvasilkov.gestures.GestureController;
import com.alexvasilkov.gestures.Settings;
import com.alexvasilkov.gestures.State;

import callbacks.ItemChangeListener;

import callback.VipCallback;

import colors.ThemeColors;

import app.paste.PasteItem;
import app.paste.PasteRefreshListener;
import app.paste.PasteTouchHandler;
import app.paste.OnUpdateListener;
import app.paste.TouchControl;

import java.util.ArrayList;

public class Q71PasteView extends Q71GestureImageView {

    public static final int DEFAULT_FLAGS = 0;
    public float baseScale;
    /**
     * History of pasted items in drawing order; only entries 0 through currentIndex are drawn and
     * hit-tested, later entries stay in the list, and refreshNavigationButtons tints the redo
     * button by whether any exist.
     */
    public final ArrayList<PasteItem> items = new ArrayList<>();
    /**
     * Drawables keyed by each item's index field; both the hit area and the drawing of an item
     * come from the entry here, so every visible item needs one.
     */
    public final SparseArray<Drawable> drawables = new SparseArray<>();
    /**
     * Second gesture controller that acts on the selected item instead of the base image; its
     * state and limits are loaded from the item in selectItemAt.
     */
    public final GestureController itemController = new GestureController(this);
    /**
     * Scratch buffer reused by selectItemAt to map the touch point into an item's local space.
     */
    public final float[] touchPoint = new float[2];
    public final Paint borderPaint = new Paint();
    public PasteItem selectedItem;
    public final RectF clipRect = new RectF();
    /**
     * Base image matrix as of the last image-mode draw; onDraw compares the current matrix with it
     * to find how far items must move.
     */
    public final Matrix lastImageMatrix = new Matrix();
    public final Matrix inverseLastMatrix = new Matrix();
    public final Matrix currentImageMatrix = new Matrix();
    /**
     * Change of the base image since lastImageMatrix, applied to every item in image mode.
     */
    public final Matrix deltaMatrix = new Matrix();
    public final Matrix itemMatrix = new Matrix();
    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL in onTouchEvent.
     */
    public boolean touching = false;
    public OnUpdateListener selectedStatusChangeListener;
    public PasteRefreshListener refreshListener;
    public final Context context;
    /**
     * Index of the topmost visible item; starts at -1, so the draw and hit-test loops do nothing
     * until items exist.
     */
    public int currentIndex;
    /**
     * Chooses both where touches go and which onDraw branch runs.
     */
    public TouchControl controlMode;
    public final Q71PasteView self;

    /**
     * 当前对象正在被触摸(处理)时处于 true.
     *
     * @return true or false.
     */
    public final boolean isBeingTouched() {
        return touching;
    }

    public Q71PasteView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        borderPaint.setColor(0xffcccccc);
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        currentIndex = -1;
        // These settings apply to itemController only, letting the selected item be panned, zoomed
        // and rotated freely.
        itemController.getSettings().setPanEnabled(true);
        itemController.getSettings().setRestrictRotation(false);
        itemController.getSettings().setZoomEnabled(true);
        itemController.getSettings().setRotationEnabled(true);
        itemController.getSettings().setOverscrollDistance(5, 5);
        itemController.getSettings().setFillViewport(false);
        itemController.getSettings().setFitMethod(Settings.Fit.INSIDE);
        itemController.getSettings().setGravity(Gravity.CENTER);
        // The layer is moved freely over the image: the library's default bounds would keep an item
        // smaller than the view centred in it.
        itemController.getSettings().setBoundsType(Settings.Bounds.NONE);
        // Both controllers get a PasteTouchHandler, told apart by the second argument: 0 for the
        // base image controller, 1 for the item controller.
        getController().setOnGesturesListener(new PasteTouchHandler(this, 0));
        itemController.setOnGesturesListener(new PasteTouchHandler(this, 1));
        itemController.addOnStateChangeListener(new ItemChangeListener(2, this));
        self = this;
        // Starts in image mode, so the first touches drive the base image.
        controlMode = TouchControl.IMAGE_CONTROL;
    }

    /**
     * 从最上层的条目开始查找包含该点的条目, 找到则选中它.
     *
     * @return 是否选中了某个条目.
     */
    public static boolean selectItemAt(Q71PasteView view, float x, float y) {
        SparseArray<Drawable> drawables = view.drawables;
        ArrayList<PasteItem> items = view.items;
        float[] touchPoint = view.touchPoint;
        GestureController itemController = view.itemController;
        // Animations and pending gestures are stopped first so neither controller keeps changing
        // state after the item is loaded.
        itemController.stopAllAnimations();
        view.getController().stopAllAnimations();
        view.getController().stopFlingAnimation();
        Matrix matrix = new Matrix();
        Matrix inverse = new Matrix();
        // Walks down from currentIndex because later items are drawn over earlier ones, so the
        // first hit is the one on top; entries past currentIndex are skipped.
        for (int i = view.currentIndex; i >= 0; i--) {
            matrix.reset();
            inverse.reset();
            items.get(i).transform.get(matrix);
            // The inverse maps the screen point into the drawable's own coordinates, where a plain
            // bounds test works even for rotated or scaled items.
            matrix.invert(inverse);
            touchPoint[0] = x;
            touchPoint[1] = y;
            Rect rect = new Rect(drawables.get(items.get(i).index).getBounds());
            inverse.mapPoints(touchPoint);
            if (rect.contains(Math.round(touchPoint[0]), Math.round(touchPoint[1]))) {
                view.selectedItem = items.get(i);
                // Zoom limits scale with the image zoom and the item's scale: image zoom 1.5
                // and scale 0.5 give max 1.5 × 0.5 × 4 = 3 and min 1.5 × 0.5 × 0.16 = 0.12.
                float maxZoom = view.getController().getState().getZoom() * view.selectedItem.scale * 4.0F;
                float minZoom = view.getController().getState().getZoom() * view.selectedItem.scale * 0.4F * 0.4F;
                Rect bounds = new Rect(drawables.get(view.selectedItem.index).getBounds());
                // Copying the item's transform into itemController makes later item gestures start
                // from where the item is drawn; imageWidth and imageHeight give the controller the
                // drawable's size.
                itemController.getState().set(view.selectedItem.transform);
                Settings settings = itemController.getSettings();
                settings.setMaxZoom(maxZoom);
                settings.setMinZoom(minZoom);
                int width = bounds.width();
                int height = bounds.height();
                settings.setImage(width, height);
                view.notifySelectedStatusChanged(true);
                view.invalidate();
                return true;
            }
        }
        // No item under the point: the selection is cleared and the listener told so.
        view.selectedItem = null;
        view.notifySelectedStatusChanged(false);
        view.invalidate();
        return false;
    }

    public final void notifySelectedStatusChanged(boolean ifEnable) {
        // The listener is cast to PasteToggleListener, so any other OnUpdateListener set here
        // throws ClassCastException.
        if (selectedStatusChangeListener != null) ((PasteToggleListener) selectedStatusChangeListener).update(ifEnable);
    }

    public final void refreshNavigationButtons() {
        if (refreshListener != null) {
            // State is read through the activity's pasteView; the listener must be a
            // VipCallback whose target is a ControlPanelAtyPaste.
            ControlPanelAtyPaste activity = (ControlPanelAtyPaste) ((VipCallback) refreshListener).target;
            // Nothing visible to undo: undo gets the fixed color resource; otherwise it gets the
            // theme's resolved color.
            if (activity.pasteView.currentIndex <= -1) {
                ViewCompat.setBackgroundTintList(activity.backgroundButtonLeft,
                        ColorStateList.valueOf(ContextCompat.getColor(activity, 2131034502)));
            } else {
                ViewCompat.setBackgroundTintList(activity.backgroundButtonLeft, ColorStateList.valueOf(
                        ContextCompat.getColor(activity, ThemeColors.getInstance().resolveColorAttr(activity).resourceId)));
            }
            Q71PasteView pasteView = activity.pasteView;
            // Redo has nothing ahead when currentIndex is the last entry: with 3 items,
            // currentIndex 2 gives redo the fixed color and currentIndex 1 gives the theme color.
            if (pasteView.currentIndex >= pasteView.items.size() - 1) {
                ViewCompat.setBackgroundTintList(activity.backgroundButtonRight,
                        ColorStateList.valueOf(ContextCompat.getColor(activity, 2131034502)));
                return;
            }
            ViewCompat.setBackgroundTintList(activity.backgroundButtonRight, ColorStateList.valueOf(
                    ContextCompat.getColor(activity, ThemeColors.getInstance().resolveColorAttr(activity).resourceId)));
        }
    }

    public void setPasteItemSelectedStatusChangeListener(final OnUpdateListener listener) {
        selectedStatusChangeListener = listener;
    }

    public RectF getCurrentItemRectF() {
        // Only in paste mode with a selection; the bounds go through itemController's live matrix,
        // so during a drag the result follows the gesture rather than the item's stored transform.
        if (selectedItem != null && controlMode == TouchControl.PASTE_CONTROL) {
            final Matrix m0 = new Matrix();
            itemController.getState().get(m0);
            final RectF rf0 = new RectF(selectedItem.bounds);
            m0.mapRect(rf0);
            return rf0;
        }
        return null;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        Matrix m0 = null;
        Matrix m1 = null;
        Matrix m2 = null;
        final Matrix m9 = this.currentImageMatrix;
        m9.reset();
        getController().getState().get(m9);
        final float width = getController().getSettings().getImageW();
        final float height = getController().getSettings().getImageH();
        final RectF cr0 = clipRect;
        // Clipping to the base image's mapped rectangle hides any part of an item outside the
        // image.
        cr0.set(0, 0, width, height);
        m9.mapRect(cr0);
        canvas.clipRect(cr0);
        switch (controlMode) {
            case IMAGE_CONTROL:
                m0 = inverseLastMatrix;
                m0.reset();
                m1 = deltaMatrix;
                m1.reset();
                m2 = lastImageMatrix;
                m2.invert(m0);
                // delta = current × inverse(last) is the base image's change since the last
                // image-mode draw; a pan of 10 px to the right gives translate(10, 0).
                m1.setConcat(m9, m0);
                for (int i = 0; i <= currentIndex; i++) {
                    canvas.save();
                    itemMatrix.reset();
                    items.get(i).transform.get(itemMatrix);
                    // postConcat applies the image's change after the item's own transform; the
                    // result is written back into the item so the same change is not applied again
                    // next frame.
                    itemMatrix.postConcat(m1);
                    canvas.concat(itemMatrix);
                    if (items.get(i).mirrored) {
                        // An item whose mirrored flag is set is drawn mirrored horizontally around
                        // its bounds' center.
                        canvas.scale(-1.0f, 1.0f, items.get(i).bounds.centerX(), items.get(i).bounds.centerY());
                    }
                    final State it0 = items.get(i).transform;
                    it0.set(itemMatrix);
                    drawables.get(items.get(i).index).draw(canvas);
                    canvas.restore();
                }
                // Hidden items are not drawn but still follow the image, so redo shows them in
                // place.
                for (int i = currentIndex + 1; i < items.size(); i++) {
                    itemMatrix.reset();
                    items.get(i).transform.get(itemMatrix);
                    itemMatrix.postConcat(m1);
                    items.get(i).transform.set(itemMatrix);
                }
                m2.reset();
                // Recording the current matrix after the loop makes the next delta identity unless
                // the image moves again; doing it before the loop would stop items from following
                // the image.
                m2.set(m9);
                break;
            case PASTE_CONTROL:
                for (int i = 0; i <= currentIndex; i++) {
                    canvas.save();
                    itemMatrix.reset();
                    items.get(i).transform.get(itemMatrix);
                    // Paste mode applies no base-image delta; items use their stored matrices as
                    // they are.
                    canvas.concat(itemMatrix);
                    if (items.get(i).mirrored) {
                        canvas.scale(-1.0f, 1.0f, items.get(i).bounds.centerX(), items.get(i).bounds.centerY());
                    }
                    drawables.get(items.get(i).index).draw(canvas);
                    canvas.restore();
                }
                if (selectedItem != null) {
                    canvas.save();
                    // The canvas is scaled by the item matrix, so the stroke is divided by the
                    // item's zoom: zoom 2 and density 3 give 1.5 item units, about 3 screen
                    // pixels.
                    final float strokeWidth = 1.0f / selectedItem.transform.getZoom() * 1f * getResources().getDisplayMetrics().density;
                    borderPaint.setStrokeWidth(strokeWidth);
                    itemMatrix.reset();
                    selectedItem.transform.get(itemMatrix);
                    canvas.concat(itemMatrix);
                    canvas.drawRect(selectedItem.bounds, borderPaint);
                    canvas.restore();
                }
                break;
        }
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) touching = true;
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL)
            touching = false;
        // The press picks the layer (or none) and so the controller; when that changes it, the
        // newly chosen controller gets the press too, so it has a start for the moves that follow.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            final TouchControl before = controlMode;
            if (before == TouchControl.IMAGE_CONTROL) super.onTouchEvent(event); else itemController.onTouch(this, event);
            if (controlMode == before) return true;
        }
        // Image mode hands the event to the base image's gesture handling, and paste mode sends it
        // to itemController, so the base image stays still while an item is edited.
        switch (controlMode) {
            case IMAGE_CONTROL:
                return super.onTouchEvent(event);
            case PASTE_CONTROL:
                return itemController.onTouch(this, event);
        }
        return true;
    }

    /**
     * Removes the selected item from the list. Items above it move down one place, so currentIndex
     * drops by one when the item was visible; its drawable is dropped too unless another item
     * still shows the same one. The selection is cleared and touches go back to the image.
     */
    public void deleteSelectedItem() {
        if (selectedItem == null) return;
        itemController.stopAllAnimations();
        int position = items.indexOf(selectedItem);
        if (position >= 0) {
            items.remove(position);
            if (position <= currentIndex) currentIndex--;
        }
        boolean drawableInUse = false;
        for (PasteItem item : items) {
            if (item.index == selectedItem.index) {
                drawableInUse = true;
                break;
            }
        }
        if (!drawableInUse) drawables.remove(selectedItem.index);
        selectedItem = null;
        controlMode = TouchControl.IMAGE_CONTROL;
        notifySelectedStatusChanged(false);
        invalidate();
        refreshNavigationButtons();
    }

    public TouchControl getCurrentControlMode() {
        return controlMode;
    }

    public void setCurrentControlMode(final TouchControl mode) {
        controlMode = mode;
    }

    public GestureController getItemController() {
        return itemController;
    }

    public void setPasteItemRefreshListener(final PasteRefreshListener listener)
    {
        refreshListener = listener;
    }
}
