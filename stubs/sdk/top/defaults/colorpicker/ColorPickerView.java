// Stand-in for the colour-wheel library top.defaults.colorpicker: a hue/saturation wheel view.
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a colour wheel: the angle gives the hue and the distance from the centre the saturation,
 * at full brightness. A touch picks the colour under the finger and tells every subscribed
 * observer.
 */
public class ColorPickerView extends View {
    private final List<ColorObserver> observers = new ArrayList<>();
    private final Paint huePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint saturationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] hsv = {0f, 0f, 1f};
    private int color = Color.WHITE;
    private float centerX;
    private float centerY;
    private float radius;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The library reads attributes such as enableBrightness and enableAlpha, but here attrs only
     * reaches View, so no brightness or alpha slider is ever added.
     */
    public ColorPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selectorPaint.setStyle(Paint.Style.STROKE);
        selectorPaint.setStrokeWidth(4f);
    }

    /** Shows color on the wheel and tells the observers, as a change not made by the user. */
    public void setInitialColor(int color) {
        this.color = color;
        Color.colorToHSV(color, hsv);
        invalidate();
        notifyObservers(false);
    }

    public int getColor() {
        return color;
    }

    public void subscribe(ColorObserver observer) {
        observers.add(observer);
    }

    public void unsubscribe(ColorObserver observer) {
        observers.remove(observer);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int pl = getPaddingLeft();
        int pt = getPaddingTop();
        int width = w - pl - getPaddingRight();
        int height = h - pt - getPaddingBottom();
        centerX = pl + width / 2f;
        centerY = pt + height / 2f;
        radius = Math.max(1f, Math.min(width, height) / 2f - 4f);
        int[] hues = new int[13];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{(360f - i * 30f) % 360f, 1f, 1f});
        }
        huePaint.setShader(new SweepGradient(centerX, centerY, hues, null));
        saturationPaint.setShader(new RadialGradient(centerX, centerY, radius, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(centerX, centerY, radius, huePaint);
        canvas.drawCircle(centerX, centerY, radius, saturationPaint);
        // The selector sits where the current hue and saturation lie on the wheel.
        double angle = Math.toRadians(-hsv[0]);
        float x = centerX + (float) (Math.cos(angle) * hsv[1] * radius);
        float y = centerY + (float) (Math.sin(angle) * hsv[1] * radius);
        selectorPaint.setColor(hsv[1] < 0.5f ? Color.DKGRAY : Color.WHITE);
        canvas.drawCircle(x, y, 12f, selectorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(event.getActionMasked() != MotionEvent.ACTION_UP);
                pick(event.getX(), event.getY());
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void pick(float x, float y) {
        float dx = x - centerX;
        float dy = y - centerY;
        double distance = Math.sqrt(dx * dx + dy * dy);
        float hue = (float) Math.toDegrees(Math.atan2(-dy, dx));
        if (hue < 0) {
            hue += 360f;
        }
        hsv[0] = hue;
        hsv[1] = (float) Math.min(1.0, distance / radius);
        // The library's picker also has a brightness slider and keeps the chosen brightness, but
        // in this stub every touch resets brightness to full. The picked colour also loses any
        // alpha that setInitialColor gave.
        hsv[2] = 1f;
        color = Color.HSVToColor(hsv);
        invalidate();
        notifyObservers(true);
    }

    private void notifyObservers(boolean fromUser) {
        for (ColorObserver observer : new ArrayList<>(observers)) {
            observer.onColor(color, fromUser, true);
        }
    }
}
