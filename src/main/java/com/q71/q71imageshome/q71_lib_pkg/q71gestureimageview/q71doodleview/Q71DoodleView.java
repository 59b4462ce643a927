/*
 * Draws user doodles over a gesture-controlled image and lets them be moved, undone and redone.
 * `items` holds every stroke or shape as a path with its own paint and transform, and
 * `selectedIndex` is a cursor: only items 0..selectedIndex are drawn or hit-tested, which gives
 * undo and redo. In doodle mode, touch moves build the newest item's path, clamped to the image
 * area. The other modes hand touches to the image controller or the item controller. `onDraw`
 * clips to the image on screen; in the mode with ordinal 1 it also folds each image pan or zoom
 * into every item's stored matrix, with `savedMatrix` holding the previous image matrix. Listeners
 * hear of selection changes, and the undo and redo buttons are tinted from the cursor.
 */
package com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71doodleview;

import app.panel.DoodleSelectionListener;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;

import callbacks.ItemChangeListener;

import com.q71.q71imageshome.controlpanel.ControlPanelAtyDoodle;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.Q71GestureImageView;

import com.alexvasilkov.gestures.GestureController;
import com.alexvasilkov.gestures.Settings;
import com.alexvasilkov.gestures.State;

import mode.CanvasSizeMode;

import doodle.DoodleCallback;
import app.doodle.DoodleItem;
import doodle.DoodleItemRefreshListener;
import doodle.DoodleMode;
import app.doodle.DoodleSelectedStatusListener;

import app.account.MultiTypeHolder;

import colors.ThemeColors;

import anim.AnimUtil;

import java.util.ArrayList;

/**
 * Gesture image view that draws doodle items on top of the image.
 */
public class Q71DoodleView extends Q71GestureImageView {
    public static final int SHAPE_FREE_DRAW = 0;

    /** divisor applied to stroke widths in {@link #createPaint} */
    public float zoomScale;

    /**
     * Items drawn on this image. Each is drawn independently of any others.
     * However, only one can be selected at a time.
     */
    public final ArrayList<DoodleItem> items = new ArrayList<>();

    /**
     * item controller allows movement adjustments of one
     * of the elements in {@link #items}
     */
    public final GestureController itemController;

    /** temporary buffer */
    public final float[] pointBuffer = new float[2];

    /** The DoodleItem currently being moved/edited */
    public DoodleItem selectedItem;

    /** paint object used for drawing the border of the selected item */
    public final Paint outlinePaint;

    /** paint object used for drawing existing items */
    public final Paint itemPaint;

    /** The last index in {@link #items} that can be drawn from.
     * (All elements after it are ignored). Any value below 0 skips drawing. */
    public int selectedIndex;

    /** The image's matrix as of before the most recent change */
    public final Matrix savedMatrix = new Matrix();

    /** temporary matrix */
    public final Matrix invertedMatrix = new Matrix();

    /** temporary matrix */
    public final Matrix viewMatrix = new Matrix();

    /** temporary matrix */
    public final Matrix concatMatrix = new Matrix();

    /** temporary matrix */
    public final Matrix itemMatrix = new Matrix();

    /** bounds on viewing the canvas */
    public RectF clipBounds = null;

    /** temporary rect */
    public final RectF clipRect = new RectF();

    /** flag to indicate if a drawing gesture is in process */
    public boolean drawing = false;

    /** flag to indicate that a new location needs to be added to the path, without
     * continuing the line */
    public boolean needsMoveTo = false;

    /** starting point of a toolbox shape */
    public float touchDownX;

    /** starting point of a toolbox shape */
    public float touchDownY;

    /** ending point of a toolbox shape */
    public float touchX;

    /** ending point of a toolbox shape */
    public float touchY;

    /** flag to indicate whether the user currently has a finger on the screen */
    public boolean touchActive = false;

    /**
     * Passed to every new DoodleItem when a stroke starts; its shape and constrained flag are also
     * read while a shape is dragged out.
     */
    public final DoodleSettings doodleSettings;

    /** reference to this view */
    public final Q71DoodleView self;

    /**
     * Read only by updateNavigationButtons, which casts it to MultiTypeHolder and its value to
     * ControlPanelAtyDoodle, so any other listener type makes that method throw
     * ClassCastException.
     */
    public DoodleItemRefreshListener refreshListener;

    /**
     * notifySelectionChanged casts this to DoodleSelectionListener, so a listener that does not
     * also implement that interface throws ClassCastException when a selection changes.
     */
    public DoodleSelectedStatusListener selectedStatusListener;

    /**
     * Construct a DoodleView
     */
    public Q71DoodleView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);

        // The item controller is built before its settings are tuned below and receives this view,
        // so it can act on the same canvas as the image controller.
        itemController = new GestureController(this);

        // Stroke-only outline for the selected item; its width is set on each draw from the item's
        // scale, so none is fixed here.
        outlinePaint = new Paint();
        outlinePaint.setColor(Color.LTGRAY);
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStyle(Paint.Style.STROKE);

        // initialize DoodleSettings to default value
        doodleSettings = new DoodleSettings(context);

        // Scratch paint reused for every item on each frame; onDraw copies each item's paint into
        // it before changing the width, so the item's own paint is never touched.
        itemPaint = new Paint();

        // These settings govern how a selected item can be handled: proportional scaling only
        // (the controller never scales one axis alone), no rotation, and with no bounds it may
        // leave the view.
        Settings settings = itemController.getSettings();
        settings.setFillViewport(true);
        settings.setBoundsType(Settings.Bounds.NONE);
        settings.setRotationEnabled(false);
        settings.setFitMethod(Settings.Fit.INSIDE);
        settings.setGravity(Gravity.CENTER);

        // Set selected item to none in the beginning
        selectedIndex = -1;
        // The same callback class serves both controllers; the second argument, 0 for the image
        // and 1 for items, tells them apart.
        getController().setOnGesturesListener(new DoodleCallback(this, 0));
        itemController.setOnGesturesListener(new DoodleCallback(this, 1));
        itemController.addOnStateChangeListener(new ItemChangeListener(1, this));

        self = this;

        // Set the initial adjust mode
        mode = DoodleMode.DOODLE;
        // Shape 1 is one of the two shapes that createPaint always draws as an outline, whatever
        // styleIndex holds.
        doodleSettings.shape = 1;
    }

    /**
     * Check if there is currently a touch event in progress.
     * @return flag indicating if there is a touch event in progress
     */
    public final boolean isTouchActive() {
        // Set to true on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL in onTouchEvent;
        // pointer-down, pointer-up and move events leave it as it is.
        return touchActive;
    }

    /**
     * Construct a Paint object based on the current settings
     * @param settings instance of DoodleSettings
     * @return Paint instance for the DoodleSettings
     */
    public final Paint createPaint(DoodleSettings settings, float imageScale) {
        // Width in pixels is strokeWidth times imageScale, divided by zoomScale, times screen
        // density. For example, 4 × 0.5 = 2, 2 / 2 = 1, 1 × 3 density = 3 px.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // settings.strokeWidth is the width defined by user
        float strokeWidth = settings.strokeWidth * imageScale;

        // zoomScale starts at 0 as a float field, so it must be given a non-zero value before this
        // is called; at 0 the factor 1/zoomScale is Infinity.
        strokeWidth = strokeWidth * (1.0f/ zoomScale);

        paint.setStrokeWidth(
                strokeWidth * getResources().getDisplayMetrics().density);
        paint.setColor(settings.color);
        // Shapes 1 and 2 are always stroked. Other shapes index Paint.Style (FILL, STROKE,
        // FILL_AND_STROKE) by style, which must be 0 to 2 or values() throws
        // ArrayIndexOutOfBoundsException.
        if (settings.shape == 1 || settings.shape == 2) {
            paint.setStyle(Paint.Style.STROKE);
        }
        else {
            paint.setStyle(Paint.Style.values()[settings.style]);
        }
        // cap indexes Paint.Cap (BUTT, ROUND, SQUARE) and must likewise stay in 0 to 2.
        paint.setStrokeCap(Paint.Cap.values()[settings.cap]);
        if (settings.dashed)
        {
            // Dash pattern of 14 dp on and 16 dp off, scaled by density; at density 2 that is 28
            // px of line and a 32 px gap, starting with a dash since the phase is 0.
            float[] intervals = new float[] {14.0f * getResources().getDisplayMetrics().density,
                    16.0f * getResources().getDisplayMetrics().density};
            DashPathEffect dashPE = new DashPathEffect(intervals, 0);
            paint.setPathEffect(dashPE);
        }

        return paint;
    }

    /**
     * Mark which doodle item is selected.
     * This places the controller over the selected entry.
     * @param x location of the press event
     * @param y location of the press event
     * @return true if an item was selected, false if not.
     */
    public static boolean selectItemAt(Q71DoodleView view, final float x, final float y) {
        // Uses the view's shared point buffer, so the caller's x and y are never changed.
        final float[] temp = view.pointBuffer;
        final ArrayList<DoodleItem> drawnItems = view.items;
        GestureController myItemController = view.itemController;

        // Any image or item gesture in progress is stopped first, so it cannot keep moving the
        // image or the controller after the selection changes.
        myItemController.stopAllAnimations();
        view.getController().stopAllAnimations();
        Matrix matrix = new Matrix();
        Matrix inverse = new Matrix();

        // Searches from the topmost drawn item down, so where items overlap the one drawn last
        // wins; undone items past selectedIndex can't be picked, and with selectedIndex -1 the
        // loop is skipped and the selection is cleared.
        for (int i = view.selectedIndex; i >= 0; i--) {
            matrix.reset();
            inverse.reset();

            drawnItems.get(i).transform.get(matrix);
            // Matrix.invert leaves the target untouched when the matrix has no inverse, so such an
            // item is tested with the identity that the reset above left in place.
            matrix.invert(inverse);

            // Convert global view location to item layer location.
            temp[0] = x;
            temp[1] = y;
            inverse.mapPoints(temp);
            // The point is rounded before testing, so (10.4, 20.6) is tested as (10, 21); bounds
            // are in the item's own coordinates, which the inverse matrix has just mapped into.
            int tempX = Math.round(temp[0]);
            int tempY = Math.round(temp[1]);
            if (drawnItems.get(i).bounds.contains(tempX, tempY)) {
                // that point is in the box
                view.selectedItem = drawnItems.get(i);
                // Handle sizes grow with the image zoom: at image scale 2 and item handleSize 5,
                // handles are 2 × 5 × 4 = 40 and thumb strokes 2 × 5 × 0.4 = 4.
                float handleSize = view.getController().getState().getZoom()
                        * view.selectedItem.handleSize * 4.0f;
                float thumbStrokeWidth = view.getController().getState().getZoom()
                        * view.selectedItem.handleSize * 0.4f;

                // update the matrix to place controller over this item
                myItemController.getState().set(view.selectedItem.transform);
                // The controller takes a copy of the item's placement, and the casts to int
                // truncate fractional bounds, so a 10.9-wide item reports width 10.
                myItemController.getSettings().setMaxZoom(handleSize);
                myItemController.getSettings().setMinZoom(thumbStrokeWidth);
                myItemController.getSettings().setImage((int) view.selectedItem.bounds.width(),
                        (int) view.selectedItem.bounds.height());
                view.notifySelectionChanged(true);
                view.invalidate();

                return true;
            }
        }

        // No item contains the point, so the selection is cleared and listeners are told nothing
        // is selected.
        view.selectedItem = null;
        view.notifySelectionChanged(false);
        view.invalidate();
        return false;
    }

    /**
     * Create a RectF with the given coordinates, arranged appropriately.
     * When constrained, the shorter side decides the size of a square.
     */
    public static RectF makeRect(float x1, float y1, float x2, float y2,
                                  boolean constrained) {

        // Example, constrained drag from (0,0) to (10,-4): width 10, height 4, and the product 10
        // × -4 is negative, so the sign is -1. The width is not smaller, so x2 becomes 0 + (-4) ×
        // -1 = 4. The y values are then swapped, giving the square (0,-4,4,0).
        float width = Math.abs(x2 - x1);
        float height = Math.abs(y2 - y1);
        // The sign keeps the shortened side on the same side as the drag, so a square drawn toward
        // the upper right stays there.
        float signDirection = (x2 - x1) * (y2 - y1) < 0 ? -1.0f : 1.0f;

        if (constrained) {
            if (width < height) {
                y2 = y1 + (x2 - x1) * signDirection;
            }
            else {
                x2 = x1 + (y2 - y1) * signDirection;
            }
        }

        // Swapping ensures left ≤ right and top ≤ bottom; equal coordinates give an empty rect,
        // which the shape branches in onTouchEvent skip.
        if (x1 >= x2) {
            final float temp = x2;
            x2 = x1;
            x1 = temp;
        }
        if (y1 >= y2) {
            final float temp = y2;
            y2 = y1;
            y1 = temp;
        }

        return new RectF(x1, y1, x2, y2);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The image is drawn first by the superclass, so doodles always appear above it.
        super.onDraw(canvas);

        viewMatrix.reset();
        getController().getState().get(viewMatrix);

        // The image's own rectangle is mapped to screen space and used as a clip, so no doodle is
        // painted past the image edges while it is panned or zoomed.
        float imageWidth = getController().getSettings().getImageW();
        float imageHeight = getController().getSettings().getImageH();
        clipRect.set(0, 0, imageWidth, imageHeight);
        viewMatrix.mapRect(clipRect);

        canvas.clipRect(clipRect);

        // Determine if we need the matrix needed to zoom a Path in 'items'.
        final int curMode = mode.ordinal();
        final Paint paint = itemPaint;
        final Matrix paintMatrix = itemMatrix;
        final ArrayList<DoodleItem> drawnItems = items;

        // The cases follow DoodleMode's declaration order; there is no default, so a mode with any
        // other ordinal draws the image but no items.
        switch (curMode) {
            case 1: {
                // the image is being resized/moved
                // Need to make a matrix for zooming the doodles
                final Matrix oldInverse = invertedMatrix;
                oldInverse.reset();

                final Matrix difference = concatMatrix;
                difference.reset();

                // get inverse matrix of the previous image matrix
                final Matrix tempMatrix = savedMatrix;
                tempMatrix.invert(oldInverse);

                // get the transform matrix between current matrix and previous matrix
                difference.setConcat(viewMatrix, oldInverse);

                for (int i = 0; i <= selectedIndex; i++) {

                    // draw current item
                    canvas.save();

                    paintMatrix.reset();
                    drawnItems.get(i).transform.get(paintMatrix);

                    // undo the old transform and do a new transform
                    paintMatrix.postConcat(difference);
                    canvas.concat(paintMatrix);

                    // Store the current transform matrix in the item
                    State myTransform = drawnItems.get(i).transform;
                    // Writing the matrix back makes later frames, hit tests and the other draw
                    // modes see the item where it now appears; the transform's scale is read a few
                    // lines below for the stroke width.
                    myTransform.set(paintMatrix);

                    // If a Path is flipped, flip the path
                    if (drawnItems.get(i).flipped) {
                        // The horizontal flip mirrors about the centre of the item's bounds in the
                        // item's own space, so the item stays in place.
                        canvas.scale(-1.0f, 1.0f,
                                drawnItems.get(i).bounds.centerX(),
                                drawnItems.get(i).bounds.centerY());
                    }

                    // use the correct thickness for drawing
                    paint.set(drawnItems.get(i).paint);
                    // The canvas already carries the item matrix, so the stored width is
                    // multiplied by the image scale and divided by the item's transform scale
                    // times its own scale. Example: 6 × 2 / (2 × 1) = 6. A zero in either divisor
                    // makes the width infinite.
                    paint.setStrokeWidth(drawnItems.get(i).paint.getStrokeWidth() * getController().getState().getZoom()
                            / (drawnItems.get(i).transform.getZoom() * drawnItems.get(i).scale));
                    canvas.drawPath(drawnItems.get(i).path, paint);
                    canvas.restore();
                }
                // We just did the zoom, so save this as the new old one
                // where 'old' refers to the previous zoom transform information
                tempMatrix.reset();
                tempMatrix.set(viewMatrix);
                break;
            }

            // Items are drawn without writing their matrices back, and the selected item's frame
            // is drawn on top.
            case 2: {
                // Don't scale down the path, just draw as normal
                for (int i = 0; i <= selectedIndex; i++) {
                    // draw current item
                    canvas.save();
                    paintMatrix.reset();
                    drawnItems.get(i).transform.get(paintMatrix);
                    canvas.concat(paintMatrix);

                    // If a Path is flipped, flip the path
                    if (drawnItems.get(i).flipped) {
                        canvas.scale(-1.0f, 1.0f,
                                drawnItems.get(i).bounds.centerX(),
                                drawnItems.get(i).bounds.centerY());
                    }

                    // use the correct thickness for drawing
                    paint.set(drawnItems.get(i).paint);
                    paint.setStrokeWidth(drawnItems.get(i).paint.getStrokeWidth() * getController().getState().getZoom()
                            / (drawnItems.get(i).transform.getZoom() * drawnItems.get(i).scale));
                    canvas.drawPath(drawnItems.get(i).path, paint);
                    canvas.restore();
                }

                // now draw the frame of the selected item
                if (selectedItem != null) {
                    canvas.save();
                    // The outline is 1 dp divided by the item's scale, so the item matrix scales
                    // it back to about one density unit on screen; at density 2 and item scale 4
                    // the width is 0.5.
                    float strokeWidth = (1/selectedItem.transform.getZoom())
                            * 1.0f * getResources().getDisplayMetrics().density;
                    outlinePaint.setStrokeWidth(strokeWidth);
                    paintMatrix.reset();
                    selectedItem.transform.get(paintMatrix);
                    canvas.concat(paintMatrix);
                    // The frame is the item's padded bounds, the same rectangle selectItemAt hits
                    // against, drawn in the item's coordinates.
                    canvas.drawRect(selectedItem.bounds, outlinePaint);
                    canvas.restore();
                }
                break;
            }
            case 0:
            {
                // A negative cursor means every item is undone or none exists; the loop below
                // would run zero times anyway.
                if (selectedIndex < 0) {
                    // nothing drawn yet
                    break;
                }
                else {
                    // draw all paint items
                    for (int i = 0; i <= selectedIndex; i++) {
                        canvas.save();
                        paintMatrix.reset();
                        drawnItems.get(i).transform.get(paintMatrix);
                        canvas.concat(paintMatrix);
                        // If a Path is flipped, flip the path
                        if (drawnItems.get(i).flipped) {
                            canvas.scale(-1.0f, 1.0f,
                                    drawnItems.get(i).bounds.centerX(),
                                    drawnItems.get(i).bounds.centerY());
                        }
                        // use the correct thickness for drawing
                        paint.set(drawnItems.get(i).paint);
                        paint.setStrokeWidth(drawnItems.get(i).paint.getStrokeWidth() * getController().getState().getZoom()
                                / (drawnItems.get(i).transform.getZoom() * drawnItems.get(i).scale));
                        canvas.drawPath(drawnItems.get(i).path, paint);
                        canvas.restore();
                    }
                }
            }
        }
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent ev) {

        // Only ACTION_DOWN sets the flag and ACTION_UP or ACTION_CANCEL clear it; other actions
        // leave it unchanged.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP ||
                ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // update the touch info
            touchActive = ev.getActionMasked() == MotionEvent.ACTION_DOWN;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP ||
                ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            touchActive = false;
        }

        // The two control modes hand the event over whole; any mode other than DOODLE consumes it
        // and does nothing.
        if (mode == DoodleMode.CONTROL_IMAGE) {
            final boolean handled = super.onTouchEvent(ev);
            return handled;
        }
        if (mode == DoodleMode.CONTROL_ITEM) {
            return itemController.onTouch(this, ev);
        }
        if (mode != DoodleMode.DOODLE) {
            return true;
        }

        // The drawable area is recomputed for every event from the current image matrix, so it
        // follows panning. clipBounds must be non-null here because intersect reads it; when the
        // two rects do not overlap, RectF.intersect leaves viewClip unchanged.
        final Matrix viewMatrix = new Matrix();
        getController().getState().get(viewMatrix);

        float imageWidth = getController().getSettings().getImageW();
        float imageHeight = getController().getSettings().getImageH();
        final RectF viewClip = new RectF(0,0,imageWidth,imageHeight);

        viewMatrix.mapRect(viewClip);
        viewClip.intersect(clipBounds);

        final int pointerCount = ev.getPointerCount();
        // Only single-finger events draw; multi-finger events are still consumed, since the method
        // returns true.
        if (pointerCount == 1) {
            // if there is only one finger in the system
            // a standard paint action happen below
            final int action = ev.getAction();
            final ArrayList<DoodleItem> drawnItems = items;
            switch (action) {
                case MotionEvent.ACTION_MOVE: {
                    // whether this MotionEvent is inside the clip region
                    final boolean insideX = viewClip.contains(ev.getX(), ev.getY());

                    final DoodleSettings pref = doodleSettings;
                    // A stroke starts on the first move inside the area, not on ACTION_DOWN, so a
                    // tap without movement never adds an item.
                    if (!drawing && insideX) {
                        // start drawing on canvas

                        // Remove paths that are after the path we are about to draw
                        // (This executed if we drew things and then used undo.)
                        int elemRemoved = drawnItems.size() - 1 - selectedIndex;
                        for (int i = 0; i < elemRemoved; i++) {
                            drawnItems.remove(drawnItems.size() - 1);
                        }

                        // Add a new item for this stroke
                        drawnItems.add(new DoodleItem(this, pref));
                        // The cursor now points at the new item, which is the top of the drawn
                        // range and the target of every later move in this stroke.
                        selectedIndex = drawnItems.size() - 1;
                        // save the starting point of the path
                        touchDownX = ev.getX();
                        touchDownY = ev.getY();

                        // get the strokeWidth of the item paint
                        final float w = drawnItems.get(selectedIndex).paint.getStrokeWidth() / 2;
                        if (touchDownX < viewClip.left + w) {
                            touchDownX = viewClip.left + w;
                        }
                        if (touchDownY < viewClip.top + w) {
                            touchDownY = viewClip.top + w;
                        }
                        if (touchDownX > viewClip.right - w) {
                            touchDownX = viewClip.right - w;
                        }
                        if (touchDownY > viewClip.bottom - w) {
                            touchDownY = viewClip.bottom - w;
                        }

                        // flag indicates that we need to add a new position to the path
                        needsMoveTo = true;
                        this.drawing = true;
                    }

                    // An outside point is pinned to the border and needsMoveTo is set, so a
                    // freehand line begins a new subpath where the finger comes back instead of
                    // joining across the gap.
                    if (drawing) {
                        if (insideX) {
                            // use the real movement location
                            touchX = ev.getX();
                            touchY = ev.getY();

                        } else {
                            // clamp a point outside the image boundary to the border
                            needsMoveTo = true;
                            touchX = ev.getX();
                            touchY = ev.getY();
                            if (touchX < viewClip.left) {
                                touchX = viewClip.left;
                            }
                            else if (touchX > viewClip.right) {
                                touchX = viewClip.right;
                            }
                            if (touchY < viewClip.top) {
                                touchY = viewClip.top;
                            }
                            else if (touchY > viewClip.bottom) {
                                touchY = viewClip.bottom;
                            }
                        }

                        // get the strokeWidth of the item paint
                        final float w = drawnItems.get(selectedIndex)
                                .paint.getStrokeWidth() / 2;

                        // bound the touchX and touchY to viewClip
                        if (touchX < viewClip.left + w) {
                            touchX = viewClip.left + w;
                        }
                        if (touchY < viewClip.top + w) {
                            touchY = viewClip.top + w;
                        }
                        if (touchX > viewClip.right - w) {
                            touchX = viewClip.right - w;
                        }
                        if (touchY > viewClip.bottom - w) {
                            touchY = viewClip.bottom - w;
                        }

                        // The shape comes from the new item's settings through
                        // CanvasSizeMode.ordinal, not directly from doodleSettings.shape.
                        final int shape = CanvasSizeMode.ordinal(
                                drawnItems.get(selectedIndex).settings.shape);
                        switch (shape) {
                            // When the raw point is inside and not inset, control and end points
                            // coincide and the curve reduces to a straight segment to the touch.
                            // When the inset moved the point, the end lies halfway between the raw
                            // and clamped positions.
                            case 0:
                            {
                                // free line
                                if (insideX) {
                                    if (needsMoveTo) {
                                        drawnItems.get(selectedIndex).path.moveTo(touchX, touchY);
                                        needsMoveTo = false;
                                    }
                                    // just do a quadratic bezier curve, used points when user is dragging
                                    drawnItems.get(selectedIndex).path
                                            .quadTo(touchX,
                                                    touchY,
                                                    (ev.getX() + touchX) / 2,
                                                    (ev.getY() + touchY) / 2);
                                }
                            }
                            break;

                            // The path is rebuilt from the start point on every move, so only the
                            // latest end point counts.
                            case 1:
                            {
                                // straight line
                                drawnItems.get(selectedIndex).path.reset();
                                drawnItems.get(selectedIndex).path.moveTo(touchDownX,touchDownY);
                                drawnItems.get(selectedIndex).path.lineTo(touchX,touchY);
                            }
                            break;

                            // An empty rect, for example from a purely horizontal drag, keeps the
                            // previous path; with constrained set the bounds are square, giving a
                            // circle.
                            case 2:
                            {
                                // ellipse
                                final RectF oval = makeRect(
                                        touchDownX, touchDownY, touchX, touchY,
                                        doodleSettings.keepAspect);
                                if (!oval.isEmpty()) {
                                    drawnItems.get(selectedIndex).path.reset();
                                    drawnItems.get(selectedIndex).path.addOval(oval, Path.Direction.CW);
                                }
                            }
                            break;

                            case 3:
                            {
                                // rectangle
                                final RectF rect = makeRect(
                                        touchDownX, touchDownY, touchX, touchY,
                                        doodleSettings.keepAspect);
                                if (!rect.isEmpty()) {
                                    drawnItems.get(selectedIndex).path.reset();
                                    drawnItems.get(selectedIndex).path.addRect(rect, Path.Direction.CW);
                                }
                            }
                            break;

                            case 4:
                            {
                                // rounded rectangle
                                final RectF rect = makeRect(
                                        touchDownX, touchDownY, touchX, touchY,
                                        doodleSettings.keepAspect);
                                if (!rect.isEmpty()) {
                                    drawnItems.get(selectedIndex).path.reset();
                                    // Corner radii are 20 view pixels and are not scaled by
                                    // density.
                                    drawnItems.get(selectedIndex).path.addRoundRect(rect, 20.0f, 20.0f, Path.Direction.CW);
                                }
                            }
                            break;

                            // Example at density 2: headWidth 7 and baseWidth (int) 17.5 = 17.
                            // From (0,0) to (100,0) the head base is (83,0). The path runs (0,0),
                            // (83,-7), (83,-14), tip (100,0), (83,14), (83,7), then closes: a
                            // wedge body with a 28-wide head.
                            case 5:
                            {
                                // arrow
                                drawnItems.get(selectedIndex).path.reset();
                                Path arrowPath = drawnItems.get(selectedIndex).path;

                                float x0 = touchDownX;
                                float y0 = touchDownY;
                                float x1 = touchX;
                                float y1 = touchY;

                                int arrowHeadWidth = (int) (getResources().getDisplayMetrics().density * 3.5f);
                                float headWidth = arrowHeadWidth;

                                float dx = x1 - x0;
                                float dy = y1 - y0;

                                // length of the arrow body
                                double length = Math.sqrt(dy * dy + dx * dx);

                                float baseWidth = (int) (2.5f * headWidth);

                                // (xb, yb) is the base of the arrow head, which points at (x1, y1)
                                float xb = (float) (x1 - dx * baseWidth / length);
                                float yb = (float) (y1 - baseWidth * dy / length);

                                float v1x = xb - x0;
                                float v1y = yb - y0;

                                double lv1 = Math.sqrt(v1y * v1y + v1x * v1x);

                                arrowPath.reset();
                                arrowPath.moveTo(x0, y0);

                                // offsets of the arrow body edges
                                double bodyOffsetX = headWidth * v1y / lv1;
                                double bodyOffsetY = headWidth * v1x / lv1;
                                arrowPath.lineTo((float) (xb + bodyOffsetX), (float) (yb - bodyOffsetY));

                                // offsets of the arrow head edges
                                float headSpan = arrowHeadWidth * 2;
                                double headOffsetX = v1y * headSpan / lv1;
                                double headOffsetY = headSpan * v1x / lv1;
                                arrowPath.lineTo((float) (xb + headOffsetX), (float) (yb - headOffsetY));

                                // add the point of the arrow
                                arrowPath.lineTo(x1, y1);
                                arrowPath.lineTo((float) (xb - headOffsetX), (float) (yb + headOffsetY));
                                arrowPath.lineTo((float) (xb - bodyOffsetX), (float) (yb + bodyOffsetY));
                                arrowPath.close();
                            }
                        }

                        invalidate();
                    }
                    break;
                }
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP: {
                    // A finished stroke ends any controller gestures and stores padded bounds: the
                    // tight path bounds plus half the stroke width plus 20. Tight (10,10,50,30)
                    // with stroke 6 becomes (-13,-13,73,53), the box selectItemAt tests and the
                    // outline draws.
                    if (drawing) {
                        // cancel any current item controls
                        itemController.stopAllAnimations();
                        getController().stopAllAnimations();

                        RectF tight = new RectF();
                        drawnItems.get(selectedIndex).path.computeBounds(tight,true);
                        RectF rf = drawnItems.get(selectedIndex).bounds;
                        rf.set(tight.left - drawnItems.get(selectedIndex).paint.getStrokeWidth() / 2 - 20,
                                tight.top - drawnItems.get(selectedIndex).paint.getStrokeWidth() / 2 - 20,
                                tight.right + drawnItems.get(selectedIndex).paint.getStrokeWidth() / 2 + 20,
                                tight.bottom + drawnItems.get(selectedIndex).paint.getStrokeWidth() / 2 + 20);

                        notifySelectionChanged(false);
                        invalidate();
                    }
                    // The flag is cleared on every single-finger up or cancel, and the undo and
                    // redo tints are refreshed even when no stroke was drawn.
                    drawing = false;
                    this.updateNavigationButtons();
                    break;
                }
            }
        }
        return true;
    }

    /**
     * Get the current setting used for drawing.
     * @return DoodleSettings reference
     */
    public DoodleSettings getDoodleSettingsPre() {
        return doodleSettings;
    }

    /**
     * Get the controller used for moving and resizing doodle items.
     * @return The ItemController used to manipulate doodle items
     */
    public GestureController getItemController() {
        return itemController;
    }

    /**
     * Get the currently selected item
     * @return The currently selected DoodleItem
     */
    public DoodleItem getTheSelectedPath() {
        return selectedItem;
    }

    /**
     * Get the control mode of this view.
     * @return the control mode of this view
     */
    public DoodleMode getCurrentControlMode() {
        return mode;
    }

    /**
     * Get RectF of selected item (if the item control is on).
     * @return RectF of selected item
     */
    public RectF getCurrentItemRectF() {
        // Returns null unless an item is selected in CONTROL_ITEM mode. The item's bounds go
        // through the item controller's matrix rather than the item's own transform, so the result
        // is where the controller box currently is.
        if (selectedItem == null || mode != DoodleMode.CONTROL_ITEM) {
            return null;
        }

        Matrix nm = new Matrix();
        itemController.getState().get(nm);
        RectF rf = new RectF(selectedItem.bounds);
        nm.mapRect(rf);
        return rf;
    }

    /** Mode of controlling the image */
    public DoodleMode mode;

    /**
     * Set the control mode
     * @param newMode new control mode
     */
    public void setMode(DoodleMode newMode) {
        // Any mode change drops the selection and tells the selection listener that nothing is
        // selected.
        mode = newMode;
        selectedItem = null;
        invalidate();
        notifySelectionChanged(false);
    }

    public void setDoodleItemRefreshListener(DoodleItemRefreshListener listener) {
        refreshListener = listener;
    }

    public void setDoodleItemSelectedStatusChangeListener(DoodleSelectedStatusListener listener){
        selectedStatusListener = listener;
    }

    public final void notifySelectionChanged(boolean selectionPresent) {
        if (selectedStatusListener != null) {
            ((DoodleSelectionListener) selectedStatusListener).update(selectionPresent);
        }
    }

    /**
     * Tint the undo and redo buttons of the control panel depending on
     * whether there is something to undo or redo.
     */
    public final void updateNavigationButtons() {
        // Undo gets the fixed tint when the cursor is -1 or below, meaning nothing is drawn; redo
        // gets it when the cursor is at the last item. Otherwise each takes the theme colour.
        // Example: size 3 and cursor 1 tint both by theme, while cursor 2 gives redo the fixed
        // tint.
        DoodleItemRefreshListener listener = refreshListener;
        if (listener != null) {
            // The counts are read through the activity's doodleView, not through this view.
            ControlPanelAtyDoodle activity = (ControlPanelAtyDoodle) ((MultiTypeHolder) listener).value;
            if (activity.doodleView.selectedIndex <= -1) {
                AnimUtil.setImageTint(activity, 2131034502, activity.undoButton);
            } else {
                ImageView undoButton = activity.undoButton;
                AnimUtil.setImageTint(activity,
                        ThemeColors.getInstance().resolveColorAttr(activity).resourceId, undoButton);
            }
            Q71DoodleView doodleView = activity.doodleView;
            if (doodleView.selectedIndex >= doodleView.items.size() - 1) {
                AnimUtil.setImageTint(activity, 2131034502, activity.redoButton);
                return;
            }
            ImageView redoButton = activity.redoButton;
            AnimUtil.setImageTint(activity,
                    ThemeColors.getInstance().resolveColorAttr(activity).resourceId, redoButton);
        }
    }
}
