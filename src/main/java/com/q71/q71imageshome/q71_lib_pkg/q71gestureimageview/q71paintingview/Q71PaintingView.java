/*
 * Lets the user paint strokes that reveal one of several bitmaps over a zoomable image, keeping
 * them as a list that can be stepped back and forward. In PAINTING_CONTROL mode each one-finger
 * drag becomes a PaintingPath that stores its Path, a paint from getPaint and a copy of the image
 * matrix at that moment. In IMAGE_CONTROL mode touches go to the gesture base class. onDraw
 * replays paths 0..currentIndex, each in its own layer where the white stroke masks a bitmap
 * chosen by the path's bitmapIndex: index 6 uses AppGlobals.pendingBitmap, and any other index
 * uses paintingItem. After each stroke, updateButtons tints the control panel's two top icons from
 * the position of currentIndex in paths.
 */
package com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71paintingview;

import app.auth.QQLoginHelper;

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

import app.ui.AppGlobals;

import com.q71.q71imageshome.controlpanel.ControlPanelAtyPainting;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.Q71GestureImageView;

import java.util.ArrayList;

import painting.PaintingBitmaps;
import paintingdata.PaintingControlMode;
import app.painting.PaintingItemRefreshListener;
import app.painting.PaintingPath;

import colors.ThemeColors;

public class Q71PaintingView extends Q71GestureImageView {

    /**
     * Every stroke made so far, oldest first; entries after currentIndex are hidden but kept until
     * the next stroke starts.
     */
    public final ArrayList<PaintingPath> paths = new ArrayList<>();

    /**
     * Holds the five bitmaps that strokes can reveal; created once here and shared through
     * getPaintingItem.
     */
    public final PaintingBitmaps paintingItem;
    /**
     * Last touch point in view coordinates; -1,-1 together means the current stroke has no first
     * point yet.
     */
    public float lastX;
    public float lastY;
    public float strokeWidth;
    /**
     * True between strokes; the first ACTION_MOVE of a drag reads it to create a new PaintingPath,
     * and ACTION_UP or ACTION_CANCEL sets it back.
     */
    public boolean startNewPath = true;
    /**
     * Divides the stroke width in getPaint, so it must be set to a non-zero value before drawing
     * starts.
     */
    public float scale;
    public PaintingControlMode controlMode;
    public final Q71PaintingView self = this;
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
     * Index of the last visible path, or -1 when none are shown.
     */
    public int currentIndex;
    public PaintingItemRefreshListener paintingItemRefreshListener;
    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL in both control modes, and
     * reported through isTouching.
     */
    public boolean touching = false;

    public Q71PaintingView(Context c, AttributeSet set) {
        super(c, set, 0);
        baseMatrix = new Matrix();
        invertMatrix = new Matrix();
        concatMatrix = new Matrix();
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setFilterBitmap(false);
        // SRC_IN keeps the bitmap only where the layer already holds stroke pixels, so each bitmap
        // shows through its own path alone.
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        strokeWidth = 5;
        controlMode = PaintingControlMode.PAINTING_CONTROL;
        currentIndex = -1;
        paintingItem = new PaintingBitmaps();
    }

    public final boolean isTouching() {
        return touching;
    }

    /**
     * Requires the listener to be a PaintingRefreshHandler whose activity is a
     * ControlPanelAtyPainting, or the casts fail; state is read through that activity's
     * paintingView.
     */
    public final void updateButtons() {
        if (null != paintingItemRefreshListener) {
            ControlPanelAtyPainting controlPanelAty = (ControlPanelAtyPainting) ((QQLoginHelper) paintingItemRefreshListener).delegate;
            // 2131034502: tint for an unavailable undo/redo button
            if (controlPanelAty.paintingView.currentIndex <= -1) {
                ViewCompat.setBackgroundTintList(controlPanelAty.topRightIcon, ColorStateList.valueOf(ContextCompat.getColor(controlPanelAty, 2131034502)));
            } else {
                ViewCompat.setBackgroundTintList(controlPanelAty.topRightIcon, ColorStateList.valueOf(ContextCompat.getColor(controlPanelAty, ThemeColors.getInstance().resolveColorAttr(controlPanelAty).resourceId)));
            }
            // The top-left icon gets the unavailable tint when currentIndex is at the last path,
            // e.g. 4 paths and currentIndex 3; with no paths, -1 >= -1 also tints it.
            if (controlPanelAty.paintingView.currentIndex >= controlPanelAty.paintingView.paths.size() - 1) {
                ViewCompat.setBackgroundTintList(controlPanelAty.topLeftIcon, ColorStateList.valueOf(ContextCompat.getColor(controlPanelAty, 2131034502)));
            } else {
                ViewCompat.setBackgroundTintList(controlPanelAty.topLeftIcon, ColorStateList.valueOf(ContextCompat.getColor(controlPanelAty, ThemeColors.getInstance().resolveColorAttr(controlPanelAty).resourceId)));
            }
        }
    }

    /**
     * Recycles each non-null bitmap but leaves the references in paintingItem, so recycled bitmaps
     * stay reachable from onDraw.
     */
    public final void recycleBitmaps() {
        if (null != paintingItem.firstBitmap) {
            paintingItem.firstBitmap.recycle();
        }
        if (null != paintingItem.secondBitmap) {
            paintingItem.secondBitmap.recycle();
        }
        if (null != paintingItem.thirdBitmap) {
            paintingItem.thirdBitmap.recycle();
        }
        if (null != paintingItem.fourthBitmap) {
            paintingItem.fourthBitmap.recycle();
        }
        if (null != paintingItem.fifthBitmap) {
            paintingItem.fifthBitmap.recycle();
        }
    }

    // paint factory
    public Paint getPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // Width is strokeWidth × zoom ÷ scale × density; for example 5 × 1.5 ÷ 1 × 2 gives 15
        // pixels in view space, which the stored matrix later rescales with the image.
        paint.setStrokeWidth(strokeWidth * 1 * getController().getState().getZoom() * (1 / scale) * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        return paint;
    }

    public PaintingBitmaps getPaintingItem() {
        return paintingItem;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        baseMatrix.reset();
        getController().getState().get(baseMatrix);

        float viewWidth = getController().getSettings().getImageW();
        float viewHeight = getController().getSettings().getImageH();
        viewRect.set(0, 0, viewWidth, viewHeight);
        baseMatrix.mapRect(viewRect);
        // Clipping to the image's mapped bounds keeps strokes drawn outside the picture from
        // showing.
        canvas.clipRect(viewRect);

        // bitmap and path
        for (int i = 0; i < currentIndex + 1; i++) {
            float viewWidth1 = getController().getSettings().getViewportW();
            float viewHeight1 = getController().getSettings().getViewportH();
            // A separate layer per path makes SRC_IN see only this path's stroke, not the image or
            // earlier strokes.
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
            // Index 6 draws AppGlobals.pendingBitmap, which must be non-null whenever such a path
            // is visible; other indexes go through paintingItem.getBitmap.
            if (paths.get(i).bitmapIndex == 6) {
                Bitmap bitmap = AppGlobals.pendingBitmap;
                // Drawing with M on a canvas already set to base × M⁻¹ gives base overall, so the
                // bitmap lines up with the image as it is now.
                canvas.drawBitmap(bitmap, paths.get(i).matrix, bitmapPaint);
            } else {
                Bitmap bitmap = paintingItem.getBitmap(paths.get(i).bitmapIndex);
                canvas.drawBitmap(bitmap, paths.get(i).matrix, bitmapPaint);
            }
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
        if (controlMode == PaintingControlMode.IMAGE_CONTROL) {
            return super.onTouchEvent(event);
        } else if (controlMode == PaintingControlMode.PAINTING_CONTROL) {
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
                            // Discards the paths hidden beyond currentIndex; e.g. 4 paths with
                            // currentIndex 1 removes 2, then the new path takes index 2.
                            int removeTimes = tempLength - 1 - nowCurrentIndex;
                            for (int i = 0; i < removeTimes; i++) {
                                paths.remove(paths.size() - 1);
                            }
                            // The path gets this view; its bitmapIndex is not assigned here, so it
                            // keeps whatever the PaintingPath constructor gives it.
                            paths.add(new PaintingPath(self));
                            currentIndex = paths.size() - 1;
                            paths.get(currentIndex).path = new Path();
                            paths.get(currentIndex).paint = getPaint();
                            paths.get(currentIndex).matrix = new Matrix(baseMatrix);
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
                        // point, which smooths the stroke; e.g. last 0,0 and new 8,4 end the
                        // segment at 4,2.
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
        // Events are always reported as consumed in painting mode, including those with more than
        // one finger.
        return true;
    }

    public void setPaintingItemRefreshListener(PaintingItemRefreshListener p) {
        paintingItemRefreshListener = p;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setTheMode(PaintingControlMode controlMode2) {
        // Only stores the mode; a stroke already in progress keeps startNewPath false until an
        // ACTION_UP or ACTION_CANCEL arrives in painting mode.
        if (this.controlMode != controlMode2) {
            this.controlMode = controlMode2;
        }
    }

}
