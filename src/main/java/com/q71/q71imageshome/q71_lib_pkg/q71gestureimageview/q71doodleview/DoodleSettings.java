/*
 * Holds the mutable drawing options for a doodle: stroke width, color, dash, style, cap, aspect
 * lock and shape kind. The paint type is kept as an int in shape, and getPaintType and
 * setPaintType translate between that int and PaintType ordinals. Toggle and cycle methods flip
 * the two-valued options in place.
 */
package com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71doodleview;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class DoodleSettings {
    public int strokeWidth;
    public int color;
    public boolean dashed;
    public int style;
    public int cap;
    public boolean keepAspect;
    /** Paint type stored as its PaintType ordinal plus one (1 FREE_PAINT .. 6 ARROW_PAINT). */
    public int shape;

    public DoodleSettings(int strokeWidth, int color, boolean dashed, int style, int cap, boolean keepAspect, DoodleSettings.PaintType paintType) {
        this.strokeWidth = strokeWidth;
        this.color = color;
        this.dashed = dashed;
        this.style = style;
        this.cap = cap;
        this.keepAspect = keepAspect;
        setPaintType(paintType);
    }

    public int getColor() {
        return this.color;
    }

    public DoodleSettings.PaintType getPaintType() {
        // A shape of 0 means no type and yields null; otherwise it indexes values(), so 3 gives
        // values()[2], CIRCLE_PAINT, and a value outside 0..6 fails with an index exception.
        return this.shape == 0 ? null : PaintType.values()[this.shape - 1];
    }

    public int getStyle() {
        return this.style;
    }

    public int getStrokeWidth() {
        return this.strokeWidth;
    }

    public int getCap() {
        return this.cap;
    }

    public boolean isKeepAspect() {
        return this.keepAspect;
    }

    public boolean isDashed() {
        return this.dashed;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setPaintType(DoodleSettings.PaintType paintType) {
        // Adding one keeps 0 free for null, so ARROW_PAINT, ordinal 5, is stored as 6.
        this.shape = paintType == null ? 0 : paintType.ordinal() + 1;
    }

    public void setKeepAspect(boolean keepAspect) {
        this.keepAspect = keepAspect;
    }

    public void setDashed(boolean dashed) {
        this.dashed = dashed;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setCap(int cap) {
        this.cap = cap;
    }

    public void toggleKeepAspect() {
        this.keepAspect ^= true;
    }

    public void toggleDashed() {
        this.dashed ^= true;
    }

    public void toggleStyle() {
        // Style is treated as two-valued: 1 becomes 2, and every other value, such as 2 or 0,
        // becomes 1.
        if (this.style == 1) {
            this.style = 2;
        } else {
            this.style = 1;
        }

    }

    // Cycles the stroke width through 1..4
    public void cycleStrokeWidth() {
        ++this.strokeWidth;
        // A width of 4 becomes 5 and wraps to 1, and a width already above 4, such as 9, also
        // resets to 1.
        if (this.strokeWidth > 4) {
            this.strokeWidth = 1;
        }

    }

    public void toggleCap() {
        // Only 1 moves to 2; any other cap value becomes 1.
        if (this.cap == 1) {
            this.cap = 2;
        } else {
            this.cap = 1;
        }

    }

    /**
     * The default color is looked up from a resource id through ContextCompat, so a valid context
     * is required.
     */
    public DoodleSettings(Context context) {
        this.strokeWidth = 1;
        this.color = ContextCompat.getColor(context, 2131034219);
        this.dashed = false;
        this.style = 1;
        this.cap = 1;
        this.keepAspect = false;
        setPaintType(PaintType.FREE_PAINT);
    }


    public enum PaintType {
        /**
         * Stored shape values depend on these ordinals, so reordering or inserting constants
         * changes which type an existing shape value maps to.
         */
        FREE_PAINT, LINE_PAINT, CIRCLE_PAINT, RECT_PAINT, YJRECT_PAINT, ARROW_PAINT;

        private PaintType() {
        }
    }
}
