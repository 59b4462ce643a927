/*
 * Shows a base image with text overlays on top, each either plain text lines or a drawable with
 * text laid over it, and sends touches either to the base image or to the selected overlay.
 * addItem drops any entries after currentIndex, builds a new overlay scaled and centered in the
 * view, loads it into itemController and makes it the last visible entry. selectItemAt picks the
 * topmost overlay under a point in the same way. onDraw clips to the mapped image and draws
 * overlays 0 through currentIndex; in image mode it first moves each overlay by the base image's
 * change since the previous frame and stores the matrix back.
 */
package com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71textview;

import app.panel.ModeSwitchListener;

import android.content.Context;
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
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.q71.q71imageshome.controlpanel.ControlPanelAtyText;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.Q71GestureImageView;

import com.alexvasilkov.gestures.GestureController;
import com.alexvasilkov.gestures.Settings;
import com.alexvasilkov.gestures.State;

import callbacks.ItemChangeListener;

import app.network.AppCallbackHandler;

import colors.ThemeColors;

import anim.AnimUtil;

import overlay.TextAttrs;
import overlay.TextOverlay;
import overlay.ControlTouchListener;
import overlay.ControlType;
import overlay.TextRefreshListener;
import overlay.UpdateListener;

import java.util.ArrayList;

public class Q71TextView extends Q71GestureImageView {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Overlays in drawing order; only entries 0 through currentIndex are drawn and hit-tested, and
     * addItem discards the entries after currentIndex before appending.
     */
    public final ArrayList<TextOverlay> items = new ArrayList<>();
    /**
     * Drawables keyed by resource id, filled by addItem and looked up by each overlay's id when
     * drawing non-text overlays.
     */
    public final SparseArray<Drawable> drawables = new SparseArray<>();
    /**
     * Second gesture controller that edits the selected overlay; addItem and selectItemAt load its
     * state, limits and size.
     */
    public final GestureController itemController = new GestureController(this);
    public final float[] touchPoint = new float[2];
    public final Paint borderPaint = new Paint();
    public TextOverlay selectedItem;
    public final RectF clipRect = new RectF();
    /**
     * Base image matrix as of the last image-mode draw, used to work out how far overlays must
     * move.
     */
    public final Matrix lastImageMatrix = new Matrix();
    public final Matrix inverseLastMatrix = new Matrix();
    public final Matrix currentImageMatrix = new Matrix();
    public final Matrix deltaMatrix = new Matrix();
    public final Matrix itemMatrix = new Matrix();
    /**
     * Divisor for each new overlay's lineOriginX in addItem; this class only reads it, so it must
     * be nonzero before addItem runs.
     */
    public float baseScale;
    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL in onTouchEvent.
     */
    public boolean touching = false;
    public UpdateListener selectedStatusChangeListener;
    public TextRefreshListener refreshListener;
    public final Context context;
    /**
     * Index of the topmost visible overlay; -1 means none are visible.
     */
    public int currentIndex;
    /**
     * Attributes passed to every overlay that addItem creates; getQ71TextAttrPre returns this same
     * object.
     */
    public final TextAttrs textAttrs;
    public final Q71TextView self;
    public ControlType controlMode;

    /**
     * 当前对象正在被触摸(处理)时处于 true.
     *
     * @return true or false.
     */
    public final boolean isBeingTouched() {
        return touching;
    }

    public Q71TextView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        new RectF();
        this.context = context;
        borderPaint.setColor(0xffcccccc);
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        currentIndex = -1;
        textAttrs = new TextAttrs(context.getResources().getColor(2131034527), 16, 1, false, false, false, false);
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
        // Both controllers get a ControlTouchListener, told apart by the second argument: 0 for
        // the base image, 1 for the overlay controller.
        getController().setOnGesturesListener(new ControlTouchListener(this, 0));
        itemController.setOnGesturesListener(new ControlTouchListener(this, 1));
        itemController.addOnStateChangeListener(new ItemChangeListener(5, this));
        self = this;
        controlMode = ControlType.IMAGE_CONTROL;


    }

    /**
     * 从最上层的条目开始查找包含该点的条目, 找到则选中它.
     *
     * @return 是否选中了某个条目.
     */
    public static boolean selectItemAt(Q71TextView view, float x, float y) {
        ArrayList<TextOverlay> items = view.items;
        float[] touchPoint = view.touchPoint;
        GestureController itemController = view.itemController;
        // Animations and pending gestures are stopped so neither controller changes state after
        // the overlay is loaded.
        itemController.stopAllAnimations();
        view.getController().stopAllAnimations();
        view.getController().stopFlingAnimation();
        Matrix matrix = new Matrix();
        Matrix inverse = new Matrix();
        // Walks down from currentIndex so the overlay drawn on top is found first.
        for (int i = view.currentIndex; i >= 0; i--) {
            matrix.reset();
            inverse.reset();
            items.get(i).scratch.get(matrix);
            matrix.invert(inverse);
            touchPoint[0] = x;
            touchPoint[1] = y;
            // The hit area is the overlay's own bounds rather than a drawable's, tested in the
            // overlay's local space through the inverse matrix.
            Rect rect = new Rect(items.get(i).bounds);
            inverse.mapPoints(touchPoint);
            if (rect.contains(Math.round(touchPoint[0]), Math.round(touchPoint[1]))) {
                view.selectedItem = items.get(i);
                float maxZoom;
                float zoom;
                float itemScale;
                if (view.selectedItem.autoBounds) {
                    maxZoom = view.getController().getState().getZoom() * view.selectedItem.lineOriginX * 4.0F;
                    zoom = view.getController().getState().getZoom();
                    itemScale = view.selectedItem.lineOriginX;
                } else {
                    maxZoom = view.getController().getState().getZoom() * view.selectedItem.lineOriginX * 4.0F;
                    zoom = view.getController().getState().getZoom();
                    itemScale = view.selectedItem.lineOriginX;
                }
                // Limits follow the image zoom and lineOriginX: zoom 2 and lineOriginX 0.5 give
                // max 2 × 0.5 × 4 = 4 and min 2 × 0.5 × 0.4 = 0.4.
                float minZoom = zoom * itemScale * 0.4F;
                Rect bounds = new Rect(view.selectedItem.bounds);
                // Loading the overlay's transform makes the next gestures start from where it is
                // drawn.
                itemController.getState().set(view.selectedItem.scratch);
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
        // Nothing under the point: the selection is cleared and the listener told so.
        view.selectedItem = null;
        view.notifySelectedStatusChanged(false);
        view.invalidate();
        return false;
    }

    public final void notifySelectedStatusChanged(final boolean ifEnable) {
        // The listener is cast to ModeSwitchListener, so any other UpdateListener set here throws
        // ClassCastException.
        if (selectedStatusChangeListener != null) ((ModeSwitchListener) selectedStatusChangeListener).update(ifEnable);
    }

    public final void refreshNavigationButtons() {
        if (refreshListener != null) {
            // The listener must be an AppCallbackHandler whose tag is a ControlPanelAtyText;
            // state is read through its textView.
            ControlPanelAtyText activity = (ControlPanelAtyText) ((AppCallbackHandler) refreshListener).tag;
            // Nothing visible to undo gives undo the fixed color resource; otherwise it gets the
            // theme's resolved color.
            if (activity.textView.currentIndex <= -1) {
                AnimUtil.setBackgroundTint(activity, 2131034502, activity.iconViewT);
            } else {
                ImageView button = activity.iconViewT;
                AnimUtil.setBackgroundTint(activity, ThemeColors.getInstance().resolveColorAttr(activity).resourceId, button);
            }
            Q71TextView textView = activity.textView;
            // Redo gets the fixed color when currentIndex is the last entry; for example, 4 items
            // with currentIndex 3.
            if (textView.currentIndex >= textView.items.size() - 1) {
                AnimUtil.setBackgroundTint(activity, 2131034502, activity.iconViewU);
                return;
            }
            ImageView button = activity.iconViewU;
            AnimUtil.setBackgroundTint(activity, ThemeColors.getInstance().resolveColorAttr(activity).resourceId, button);
        }
    }

    public final void addItem(final int arrayId, final boolean ifText, final float layout_ratio, final float x, final float y) {
        // Removes the entries after currentIndex so the new overlay replaces them: with 5 entries
        // and currentIndex 2 the loop removes the last 2. The drawables map keeps its entries.
        for (int i = 0, l = items.size() - currentIndex - 1; i < l; i++) {
            items.remove(items.size() - 1);
        }
        itemController.stopAllAnimations();
        getController().stopAllAnimations();
        getController().stopFlingAnimation();
        // Switches to text mode so the next touches edit the new overlay through itemController.
        controlMode = ControlType.TEXT_CONTROL;
        if (!ifText) {
            final Drawable de0 = ContextCompat.getDrawable(context, arrayId);
            // The drawable's bounds are set to its intrinsic size, and those bounds become the
            // overlay's bounds.
            de0.setBounds(0, 0, de0.getIntrinsicWidth(), de0.getIntrinsicHeight());
            drawables.put(arrayId, de0);
            final Rect ort_br0 = new Rect(drawables.get(arrayId).getBounds());
            selectedItem = new TextOverlay(context, arrayId, ort_br0, textAttrs, x, y);
            // lineOriginY is the scale that makes the drawable span layout_ratio of the view
            // width, and lineOriginX divides it by baseScale: view width 1080, ratio 0.5 and
            // intrinsic width 270 give 2, and baseScale 2 then gives 1.
            selectedItem.lineOriginX = (selectedItem.lineOriginY = self.getWidth() * layout_ratio / de0.getIntrinsicWidth()) / baseScale;
        } else {
            // Text overlays get no bounds rect and start at scale 1, so lineOriginX is 1 /
            // baseScale.
            selectedItem = new TextOverlay(context, arrayId, null, textAttrs, 0, 0);
            selectedItem.lineOriginY = 1;
            selectedItem.lineOriginX = selectedItem.lineOriginY / baseScale;
        }
        // lineOriginY is clamped into limits built from the image zoom and lineOriginX; with zoom
        // 1 and lineOriginX 1 they are 0.4 and 4, so a scale of 2 stays as is.
        float max0 = getController().getState().getZoom() * selectedItem.lineOriginX * 4.0F;
        float min0 = getController().getState().getZoom() * selectedItem.lineOriginX * 0.4f;
        if (selectedItem.lineOriginY < min0) {
            selectedItem.lineOriginY = min0;
        }
        if (selectedItem.lineOriginY > max0) {
            selectedItem.lineOriginY = max0;
        }
        float ptx = 0, pty = 0;
        // Text is placed with its origin at the view center, while a drawable is shifted left and
        // up by its scaled bounds' center so its middle lands there: its bounds start 40 px before
        // the drawable, so in a 1080-wide view a 190-wide drawable (bounds -40 to 230) at scale 2
        // gives x = 540 - 95 * 2 = 350.
        if (ifText) {
            ptx = self.getWidth() * 0.5f;
            pty = self.getHeight() * 0.5f;
        } else {
            ptx = self.getWidth() * 0.5f - selectedItem.bounds.exactCenterX() * selectedItem.lineOriginY;
            pty = self.getHeight() * 0.5f - selectedItem.bounds.exactCenterY() * selectedItem.lineOriginY;
        }
        // The start transform is built from this position and lineOriginY, then copied into
        // itemController along with the limits and bounds size.
        selectedItem.scratch.set(ptx, pty, selectedItem.lineOriginY, 0);
        itemController.getState().set(selectedItem.scratch);
        itemController.getSettings().setMaxZoom(max0);
        itemController.getSettings().setMinZoom(min0);
        int wid = selectedItem.bounds.width();
        int ht = selectedItem.bounds.height();
        itemController.getSettings().setImage(wid, ht);
        // The new overlay becomes the last, topmost visible entry, so refreshNavigationButtons
        // gives redo the fixed color.
        items.add(selectedItem);
        currentIndex = items.size() - 1;
        notifySelectedStatusChanged(true);
        invalidate();
        refreshNavigationButtons();
    }

    /**
     * Removes the selected overlay from the list. Overlays above it move down one place, so
     * currentIndex drops by one when the overlay was visible; its drawable is dropped too unless
     * another overlay still uses the same one. The selection is cleared and touches go back to the
     * image.
     */
    public void deleteSelectedItem() {
        if (selectedItem == null) return;
        itemController.stopAllAnimations();
        int position = items.indexOf(selectedItem);
        if (position >= 0) {
            items.remove(position);
            if (position <= currentIndex) currentIndex--;
        }
        if (!selectedItem.autoBounds) {
            boolean drawableInUse = false;
            for (TextOverlay item : items) {
                if (!item.autoBounds && item.id == selectedItem.id) {
                    drawableInUse = true;
                    break;
                }
            }
            if (!drawableInUse) drawables.remove(selectedItem.id);
        }
        selectedItem = null;
        controlMode = ControlType.IMAGE_CONTROL;
        notifySelectedStatusChanged(false);
        invalidate();
        refreshNavigationButtons();
    }

    public ControlType getCurrentControlMode() {
        return controlMode;
    }

    public GestureController getItemController() {
        return itemController;
    }

    public void setTextItemSelectedStatusChangeListener(final UpdateListener listener) {
        selectedStatusChangeListener = listener;
    }

    public RectF getCurrentItemRectF() {
        // Only in text mode with a selection; the bounds go through itemController's live matrix,
        // so the result follows an ongoing gesture.
        if (selectedItem != null && controlMode == ControlType.TEXT_CONTROL) {
            final Matrix m0 = new Matrix();
            itemController.getState().get(m0);
            final RectF rf0 = new RectF(selectedItem.bounds);
            m0.mapRect(rf0);
            return rf0;
        }
        return null;
    }

    public TextAttrs getQ71TextAttrPre() {
        return textAttrs;
    }

    /**
     * Returns the currently selected text item.
     *
     * @return The selected TextOverlay item, or null if none is selected.
     */
    public TextOverlay getTheSelectedItem() {
        return selectedItem;
    }

    public void setTextItemRefreshListener(final TextRefreshListener listener)
    {
        refreshListener = listener;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        Matrix m0 = null;
        Matrix m1 = null;
        Matrix m2 = null;
        final Matrix m9 = currentImageMatrix;
        m9.reset();
        getController().getState().get(m9);
        final float width = getController().getSettings().getImageW();
        final float height = getController().getSettings().getImageH();
        final RectF cr0 = clipRect;
        cr0.set(0, 0, width, height);
        m9.mapRect(cr0);
        // Clipping to the base image's mapped rectangle hides any part of an overlay outside the
        // image.
        canvas.clipRect(cr0);
        switch (controlMode) {
            case IMAGE_CONTROL:
                m0 = inverseLastMatrix;
                m0.reset();
                m1 = deltaMatrix;
                m1.reset();
                m2 = lastImageMatrix;
                m2.invert(m0);
                // delta = current × inverse(last) is the image's change since the last image-mode
                // draw; a 10 px pan right gives translate(10, 0).
                m1.setConcat(m9, m0);
                for (int i = 0; i <= currentIndex; i++) {
                    canvas.save();
                    itemMatrix.reset();
                    items.get(i).scratch.get(itemMatrix);
                    // The change is applied after the overlay's transform and written back into
                    // scratch, so the next frame starts from the moved position.
                    itemMatrix.postConcat(m1);
                    canvas.concat(itemMatrix);
                    final State it0 = items.get(i).scratch;
                    it0.set(itemMatrix);
                    // Text-only overlays draw their lines straight in item space, mirrored around
                    // the bounds center when dirty is set.
                    if (items.get(i).autoBounds)
                    {
                        if (items.get(i).dirty) {
                            canvas.scale(-1.0f, 1.0f, items.get(i).bounds.centerX(), items.get(i).bounds.centerY());
                        }
                        for (int j = 0, l = items.get(i).lines.size(); j < l; j++) {
                            canvas.drawText(items.get(i).lines.get(j).text, items.get(i).lines.get(j).x, items.get(i).lines.get(j).y, items.get(i).paint);
                        }
                    }
                    else
                    {
                        // The drawable gets its own save/restore, so mirroring for dirty affects
                        // the drawable but not the text drawn after it.
                        canvas.save();
                        if (items.get(i).dirty) {
                            canvas.scale(-1.0f, 1.0f, items.get(i).bounds.centerX(), items.get(i).bounds.centerY());
                        }
                        drawables.get(items.get(i).id).draw(canvas);
                        canvas.restore();
                        // Scaling by 1 / lineOriginY around the bounds center draws the text at
                        // that fraction of the overlay's scale; padding is multiplied by
                        // lineOriginY first, so after the scale the offset is exactly paddingX and
                        // paddingY in item units.
                        canvas.scale(1 / items.get(i).lineOriginY, 1 / items.get(i).lineOriginY, items.get(i).bounds.centerX(), items.get(i).bounds.centerY());
                        for (int j = 0, l = items.get(i).lines.size(); j < l; j++) {
                            canvas.drawText(items.get(i).lines.get(j).text, items.get(i).lines.get(j).x + items.get(i).paddingX * items.get(i).lineOriginY, items.get(i).lines.get(j).y + items.get(i).paddingY * items.get(i).lineOriginY, items.get(i).paint);
                        }
                    }
                    canvas.restore();
                }
                // Hidden overlays are not drawn but still follow the image, so redo shows them in
                // place.
                for (int i = currentIndex + 1; i < items.size(); i++) {
                    itemMatrix.reset();
                    items.get(i).scratch.get(itemMatrix);
                    itemMatrix.postConcat(m1);
                    items.get(i).scratch.set(itemMatrix);
                }
                m2.reset();
                // Recording the current matrix after the loop makes the next delta identity unless
                // the image moves again.
                m2.set(m9);
                break;
            case TEXT_CONTROL:
                for (int i = 0; i <= currentIndex; i++) {
                    canvas.save();
                    itemMatrix.reset();
                    items.get(i).scratch.get(itemMatrix);
                    // Text mode applies no base-image delta; overlays use their stored matrices.
                    canvas.concat(itemMatrix);
                    if (items.get(i).autoBounds)
                    {
                        if (items.get(i).dirty) {
                            canvas.scale(-1.0f, 1.0f, items.get(i).bounds.centerX(), items.get(i).bounds.centerY());
                        }
                        for (int j = 0, l = items.get(i).lines.size(); j < l; j++) {
                            canvas.drawText(items.get(i).lines.get(j).text, items.get(i).lines.get(j).x, items.get(i).lines.get(j).y, items.get(i).paint);
                        }
                    }
                    else
                    {
                        canvas.save();
                        if (items.get(i).dirty) canvas.scale(-1.0f, 1.0f, items.get(i).bounds.centerX(), items.get(i).bounds.centerY());
                        drawables.get(items.get(i).id).draw(canvas);
                        canvas.restore();
                        canvas.scale(1 / items.get(i).lineOriginY, 1 / items.get(i).lineOriginY, items.get(i).bounds.centerX(), items.get(i).bounds.centerY());
                        for (int j = 0, l = items.get(i).lines.size(); j < l; j++) {
                            canvas.drawText(items.get(i).lines.get(j).text, items.get(i).lines.get(j).x + items.get(i).paddingX * items.get(i).lineOriginY, items.get(i).lines.get(j).y + items.get(i).paddingY * items.get(i).lineOriginY, items.get(i).paint);
                        }
                    }
                    canvas.restore();
                }
                if (selectedItem != null) {
                    canvas.save();
                    // The canvas is scaled by the overlay matrix, so the stroke is divided by its
                    // zoom: zoom 2 and density 3 give 1.5 item units, about 3 screen pixels.
                    final float strokeWidth = 1.0f / selectedItem.scratch.getZoom() * 1f * getResources().getDisplayMetrics().density;
                    borderPaint.setStrokeWidth(strokeWidth);
                    itemMatrix.reset();
                    selectedItem.scratch.get(itemMatrix);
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
            final ControlType before = controlMode;
            if (before == ControlType.IMAGE_CONTROL) super.onTouchEvent(event); else itemController.onTouch(this, event);
            if (controlMode == before) return true;
        }
        // Image mode hands the event to the base image's gesture handling, and text mode sends it
        // to itemController, so the image stays still while an overlay is edited.
        switch (controlMode) {
            case IMAGE_CONTROL:
                return super.onTouchEvent(event);
            case TEXT_CONTROL:
                return itemController.onTouch(this, event);
        }
        return true;
    }
}
