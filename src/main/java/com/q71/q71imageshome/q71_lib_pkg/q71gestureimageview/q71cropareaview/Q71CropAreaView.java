/*
 * The crop frame drawn over a Q71GestureImageView: a changed copy of the gesture library's
 * CropAreaView. Outside the crop rectangle the picture is masked, the rectangle gets a border, and
 * maskType grid lines (0-5) are drawn across it in each direction. The crop screens' handles move
 * the rectangle through setCropRect; colorMode picks the mask colour.
 */
package com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71cropareaview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.alexvasilkov.gestures.GestureController;
import com.alexvasilkov.gestures.Settings;
import com.alexvasilkov.gestures.State;
import com.alexvasilkov.gestures.internal.AnimationEngine;
import com.alexvasilkov.gestures.utils.FloatScroller;
import com.alexvasilkov.gestures.utils.GravityUtils;
import com.alexvasilkov.gestures.utils.MathUtils;
import com.alexvasilkov.gestures.views.GestureImageView;

public class Q71CropAreaView extends View {

    /** Mask colours chosen by colorMode: 0 dark, 1 light, 2 (and others) half dark. */
    private static final int[] MASK_COLORS = {
            Color.argb(200, 0, 0, 0), Color.argb(160, 255, 255, 255), Color.argb(128, 0, 0, 0)
    };

    /** The aspect that stands for the picture's own width over height. */
    public static final float ORIGINAL = -1f;

    private static final Rect tmpRect = new Rect();

    /** Selects the mask colour (see MASK_COLORS). */
    public int colorMode;
    /** Number of grid lines drawn across the crop rectangle in each direction, 0 to 5. */
    public int maskType;
    /** The grid-line count last set together with maskType by the crop controller. */
    public int lastMaskType;
    /** The grid-line count last chosen on the tool panel. */
    public int displayMaskType;

    private final RectF areaRect = new RectF();
    private float rounding = 0f;

    private final RectF startRect = new RectF();
    private final RectF endRect = new RectF();
    private final RectF tmpRectF = new RectF();
    private float startRounding;
    private float endRounding;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final FloatScroller stateScroller = new FloatScroller();
    private final AnimationEngine animationEngine;

    private int borderColor = Color.WHITE;
    private float borderWidth;
    private float rulesWidth;
    private float aspect;

    private GestureImageView imageView;

    public Q71CropAreaView(Context context) {
        this(context, null);
    }

    public Q71CropAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, getResources().getDisplayMetrics());
        rulesWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, getResources().getDisplayMetrics());
        animationEngine = new AnimationEngine(this) {
            @Override
            public boolean onStep() {
                if (stateScroller.isFinished()) {
                    return false;
                }
                stateScroller.computeScroll();
                float state = stateScroller.getCurr();
                MathUtils.interpolate(tmpRectF, startRect, endRect, state);
                float newRounding = MathUtils.interpolate(startRounding, endRounding, state);
                setCropRect(tmpRectF, newRounding);
                return true;
            }
        };
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    /**
     * Sets the crop aspect ratio: a positive value fixes it and ORIGINAL takes the picture's own;
     * 0 leaves the crop free, its size then being the movement area that the crop handles set.
     */
    public void setAspect(float aspect) {
        this.aspect = aspect;
    }

    public void setImageView(GestureImageView imageView) {
        this.imageView = imageView;
        imageView.getController().getSettings()
                .setFitMethod(Settings.Fit.OUTSIDE)
                .setFillViewport(true)
                .setFlingEnabled(false);
        update(false);
    }

    /**
     * Fits the image's movement area to the aspect, zooms the image out until it just fills that
     * area (so the area holds the largest part of the image of that aspect) and moves the crop
     * rectangle onto it.
     */
    public void update(boolean animate) {
        Settings settings = imageView == null ? null : imageView.getController().getSettings();
        if (settings != null && getWidth() > 0 && getHeight() > 0) {
            float ratio = aspect == ORIGINAL && settings.hasImageSize()
                    ? (float) settings.getImageW() / settings.getImageH() : aspect;
            if (ratio > 0f) {
                int width = getWidth() - getPaddingLeft() - getPaddingRight();
                int height = getHeight() - getPaddingTop() - getPaddingBottom();
                if (ratio > (float) width / height) {
                    settings.setMovementArea(width, (int) (width / ratio));
                } else {
                    settings.setMovementArea((int) (height * ratio), height);
                }
            }
            GravityUtils.getMovementAreaPosition(settings, tmpRect);
            if (ratio > 0f) {
                GestureController controller = imageView.getController();
                State end = controller.getState().copy();
                end.zoomTo(controller.getStateController().getMinZoom(end), tmpRect.exactCenterX(), tmpRect.exactCenterY());
                if (animate) {
                    controller.animateStateTo(end);
                } else {
                    controller.getState().set(end);
                    controller.updateState();
                }
            }

            startRect.set(areaRect);
            startRounding = rounding;
            endRect.set(tmpRect);
            endRect.offset(getPaddingLeft(), getPaddingTop());
            endRounding = 0f;

            stateScroller.forceFinished();
            if (animate) {
                stateScroller.setDuration(settings.getAnimationsDuration());
                stateScroller.startScroll(0f, 1f);
                animationEngine.start();
            } else {
                setCropRect(endRect, endRounding);
            }
        }
    }

    /** Places the crop rectangle (view coordinates) and redraws. */
    public void setCropRect(RectF rect, float rounding) {
        areaRect.set(rect);
        this.rounding = rounding;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        update(false);
        if (imageView != null) {
            imageView.getController().resetState();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(MASK_COLORS[colorMode >= 0 && colorMode < MASK_COLORS.length ? colorMode : 2]);
        float w = getWidth();
        float h = getHeight();
        canvas.drawRect(0f, 0f, w, areaRect.top, paint);
        canvas.drawRect(0f, areaRect.bottom, w, h, paint);
        canvas.drawRect(0f, areaRect.top, areaRect.left, areaRect.bottom, paint);
        canvas.drawRect(areaRect.right, areaRect.top, w, areaRect.bottom, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        if (maskType > 0) {
            paint.setStrokeWidth(rulesWidth);
            float stepX = areaRect.width() / (maskType + 1);
            float stepY = areaRect.height() / (maskType + 1);
            for (int i = 1; i <= maskType; i++) {
                float x = areaRect.left + stepX * i;
                float y = areaRect.top + stepY * i;
                canvas.drawLine(x, areaRect.top, x, areaRect.bottom, paint);
                canvas.drawLine(areaRect.left, y, areaRect.right, y, paint);
            }
        }
        paint.setStrokeWidth(borderWidth);
        tmpRectF.set(areaRect);
        tmpRectF.inset(-0.5f * borderWidth, -0.5f * borderWidth);
        float radius = rounding * 0.5f * Math.min(tmpRectF.width(), tmpRectF.height());
        canvas.drawRoundRect(tmpRectF, radius, radius, paint);
    }
}
