/*
 * Lets the user paint mosaic strokes over a zoomable image and keeps them as a list that can be
 * stepped back and forward. In MOSAIC_CONTROL mode each one-finger drag becomes a MosaicPath that
 * stores its Path, a paint from getPaint, a copy of the image matrix at that moment and the index
 * of the chosen mosaic bitmap. In IMAGE_CONTROL mode touches go to the gesture base class instead.
 * currentIndex marks the last visible path: onDraw replays paths 0..currentIndex, each in its own
 * layer where the white stroke masks its mosaic bitmap, and starting a new stroke drops every path
 * after currentIndex. After each stroke, updateButtons tints the control panel's two top icons to
 * show whether any paths lie before or after currentIndex.
 */
package com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71mosaicview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.q71.q71imageshome.controlpanel.ControlPanelAtyMosaic;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.Q71GestureImageView;

import mosaicdata.ControlMode;
import mosaic.MosaicBitmapMode;
import app.mosaic.MosaicItemRefreshListener;
import app.mosaic.MosaicPath;

import app.bridge.SdkBridge;

import java.util.ArrayList;

import colors.ThemeColors;

public class Q71MosaicView extends Q71GestureImageView {

    @SuppressWarnings("FieldCanBeLocal")
    public final Context mContext;
    /**
     * Every stroke made so far, oldest first; entries after currentIndex are hidden but kept until
     * the next stroke starts.
     */
    public final ArrayList<MosaicPath> paths = new ArrayList<>();

    public MosaicBitmapMode mosaicBitmapMode;
    /**
     * Last touch point in view coordinates; -1,-1 together means the current stroke has no first
     * point yet.
     */
    public float lastX;
    public float lastY;
    public float strokeWidth;
    /**
     * True between strokes; the first ACTION_MOVE of a drag reads it to create a new MosaicPath,
     * and ACTION_UP or ACTION_CANCEL sets it back.
     */
    public boolean startNewPath = true;
    /**
     * Divides the stroke width in getPaint, so it must be set to a non-zero value before drawing
     * starts.
     */
    public float scale;
    public ControlMode controlMode;
    public final Q71MosaicView self;
    /**
     * Mosaic bitmaps looked up by each path's bitmapIndex, which is a MosaicBitmapMode ordinal, so
     * the list order must follow the enum order.
     */
    public ArrayList<Bitmap> mosaicBitmaps;
    /**
     * Current image-to-view matrix, refilled on every onDraw; new paths copy it, so a stroke
     * records the transform of the last frame drawn.
     */
    public final Matrix baseMatrix;
    public final Matrix invertMatrix;
    public final Matrix concatMatrix;
    public final Paint bitmapPaint;
    public final Paint tempPaint = new Paint();
    public final RectF viewRect = new RectF();
    /**
     * Index of the last visible path, or -1 when none are shown; it moves independently of
     * paths.size().
     */
    public int currentIndex;
    public MosaicItemRefreshListener mosaicItemRefreshListener;
    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL in both control modes, and
     * reported through isTouching.
     */
    public boolean touching = false;

    public Q71MosaicView(Context c, AttributeSet set) {
        super(c, set, 0);
        this.mContext = c;
        self = this;
        baseMatrix = new Matrix();
        invertMatrix = new Matrix();
        concatMatrix = new Matrix();
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setFilterBitmap(false);
        // SRC_IN keeps the bitmap only where the layer already holds stroke pixels, so each mosaic
        // shows through its own path alone.
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        strokeWidth = 5;
        controlMode = ControlMode.MOSAIC_CONTROL;
        mosaicBitmapMode = MosaicBitmapMode.WEIXIAO;
        currentIndex = -1;
    }

    public final boolean isTouching() {
        return touching;
    }

    /**
     * Reads currentIndex and paths through the activity's own mosaicView reference, and requires
     * the listener to be a MosaicRefreshHandler whose activity is a ControlPanelAtyMosaic, or the
     * casts fail.
     */
    public final void updateButtons() {
        if (null != mosaicItemRefreshListener) {
            ControlPanelAtyMosaic controlPanelAtyMosaic = (ControlPanelAtyMosaic) ((SdkBridge) mosaicItemRefreshListener).target;
            // 2131034502: tint for an unavailable undo/redo button
            if (controlPanelAtyMosaic.mosaicView.currentIndex <= -1) {
                ViewCompat.setBackgroundTintList(controlPanelAtyMosaic.topRightIcon, ColorStateList.valueOf(ContextCompat.getColor(controlPanelAtyMosaic, 2131034502)));
            } else {
                ViewCompat.setBackgroundTintList(controlPanelAtyMosaic.topRightIcon, ColorStateList.valueOf(ContextCompat.getColor(controlPanelAtyMosaic, ThemeColors.getInstance().resolveColorAttr(controlPanelAtyMosaic).resourceId)));
            }
            Q71MosaicView mosaicView = controlPanelAtyMosaic.mosaicView;
            // The top-left icon gets the unavailable tint when currentIndex is at the last path,
            // e.g. 3 paths and currentIndex 2; with no paths, -1 >= -1 also tints it.
            if (mosaicView.currentIndex >= mosaicView.paths.size() - 1) {
                ViewCompat.setBackgroundTintList(controlPanelAtyMosaic.topLeftIcon, ColorStateList.valueOf(ContextCompat.getColor(controlPanelAtyMosaic, 2131034502)));
            } else {
                ViewCompat.setBackgroundTintList(controlPanelAtyMosaic.topLeftIcon, ColorStateList.valueOf(ContextCompat.getColor(controlPanelAtyMosaic, ThemeColors.getInstance().resolveColorAttr(controlPanelAtyMosaic).resourceId)));
            }
        }
    }

    /**
     * Leaves mosaicBitmaps null, so a new list must be assigned before onDraw runs with any
     * visible path.
     */
    public final void recycleBitmaps() {
        for (int i = 0; i < mosaicBitmaps.size(); i++) {
            if (null != mosaicBitmaps.get(i)) {
                mosaicBitmaps.get(i).recycle();
            }
        }
        mosaicBitmaps.clear();
        mosaicBitmaps = null;
    }

    public MosaicBitmapMode getMosaicBitmapMode() {
        return mosaicBitmapMode;
    }

    // paint factory
    public Paint getPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // Width is strokeWidth × zoom ÷ scale × density; for example 5 × 2 ÷ 1 × 3 gives 30 pixels
        // in view space, which the stored matrix later rescales with the image.
        paint.setStrokeWidth(strokeWidth * 1 * getController().getState().getZoom() * (1 / scale) * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        return paint;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        baseMatrix.reset();
        // This matrix is both the draw transform and the snapshot that onTouchEvent copies into a
        // new path.
        getController().getState().get(baseMatrix);

        float viewWidth = getController().getSettings().getImageW();
        float viewHeight = getController().getSettings().getImageH();
        viewRect.set(0, 0, viewWidth, viewHeight);
        baseMatrix.mapRect(viewRect);
        // Clipping to the image's mapped bounds keeps strokes drawn outside the picture from
        // showing.
        canvas.clipRect(viewRect);
        // each path masks its mosaic bitmap
        for (int i = 0; i <= currentIndex; i++) {
            float viewWidth1 = getController().getSettings().getViewportW();
            float viewHeight1 = getController().getSettings().getViewportH();
            // A separate layer per path makes SRC_IN see only this path's stroke, not the image or
            // earlier mosaics.
            int count = canvas.saveLayer(0, 0, viewWidth1, viewHeight1, null, Canvas.ALL_SAVE_FLAG);
            invertMatrix.reset();
            concatMatrix.reset();
            paths.get(i).matrix.invert(invertMatrix);
            // The path was recorded in view space under its own matrix M; base × M⁻¹ maps it to
            // the image and then to the current view, so old strokes follow later zoom and pan.
            concatMatrix.setConcat(baseMatrix, invertMatrix);
            canvas.concat(concatMatrix);
            Paint s = paths.get(i).paint;
            tempPaint.set(s);
            Path p = paths.get(i).path;
            canvas.drawPath(p, tempPaint);
            Bitmap bitmap = mosaicBitmaps.get(paths.get(i).bitmapIndex);
            // Drawing with M on a canvas already set to base × M⁻¹ gives base overall, so the
            // bitmap lines up with the image as it is now.
            canvas.drawBitmap(bitmap, paths.get(i).matrix, bitmapPaint);
            canvas.restoreToCount(count);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touching = true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            touching = false;
        }
        if (controlMode == ControlMode.IMAGE_CONTROL) {
            return super.onTouchEvent(event);
        } else if (controlMode == ControlMode.MOSAIC_CONTROL) {
            // Gestures with more than one finger are consumed but ignored in this mode.
            if (event.getPointerCount() == 1) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A path starts only on the first move, so a tap without movement adds
                        // nothing.
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (startNewPath) {
                            int tempLength = paths.size();
                            int nowCurrentIndex = currentIndex;
                            // Discards the paths hidden beyond currentIndex; e.g. 5 paths with
                            // currentIndex 2 removes 2, then the new path takes index 3.
                            int removeTimes = tempLength - 1 - nowCurrentIndex;
                            for (int i = 0; i < removeTimes; i++) {
                                paths.remove(paths.size() - 1);
                            }
                            paths.add(new MosaicPath());
                            currentIndex = paths.size() - 1;
                            paths.get(currentIndex).path = new Path();
                            paths.get(currentIndex).paint = getPaint();
                            paths.get(currentIndex).matrix = new Matrix(baseMatrix);
                            // Records which mosaic bitmap this stroke reveals, fixed at creation
                            // even if the mode changes later.
                            paths.get(currentIndex).bitmapIndex = mosaicBitmapMode.ordinal();
                            lastX = -1;
                            lastY = -1;
                            startNewPath = false;
                        }
                        // The first move point only starts the path, so the quadTo below then adds
                        // a zero-length segment there.
                        if (lastX == -1 && lastY == -1) {
                            lastX = event.getX();
                            lastY = event.getY();
                            paths.get(currentIndex).path.moveTo(lastX, lastY);
                        }
                        // Curves through the previous point to the midpoint of it and the new
                        // point, which smooths the stroke; e.g. last 10,10 and new 20,30 end the
                        // segment at 15,20.
                        paths.get(currentIndex).path.quadTo(lastX, lastY, (event.getX() + lastX) / 2f, (event.getY() + lastY) / 2f);
                        lastX = event.getX();
                        lastY = event.getY();
                        invalidate();// 绘图
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // Ends the stroke so the next drag creates a new path, then refreshes the
                        // icon tints.
                        startNewPath = true;
                        updateButtons();
                        break;
                }
                return true;
            }
        }
        // Events are always reported as consumed in mosaic mode, including those with more than
        // one finger.
        return true;
    }

    public void setMosaicBitmapMode(MosaicBitmapMode mbMode) {
        mosaicBitmapMode = mbMode;
    }

    public void setMosaicItemRefreshListener(MosaicItemRefreshListener m) {
        mosaicItemRefreshListener = m;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setTheMode(ControlMode controlMode2) {
        // Only stores the mode; a stroke already in progress keeps startNewPath false until an
        // ACTION_UP or ACTION_CANCEL arrives in mosaic mode.
        if (this.controlMode != controlMode2) {
            this.controlMode = controlMode2;
        }
    }

}
