/*
 * Image span whose drawing centres the drawable between the font's ascent and descent lines
 * instead of resting it on the baseline.
 */
package app.imagespan;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public final class CenteredImageSpan extends ImageSpan {
    public static final int DEFAULT_ALIGN = ALIGN_BOTTOM;

    public CenteredImageSpan(final Drawable drawable) {
        super(drawable);
    }

    // Draws the drawable vertically centered on the text line.
    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // The midpoint of the ascent and descent lines, minus half the drawable's height, gives
        // the drawable's top. For example, y=100, ascent=-40 and descent=10 give (110+60)/2=85, so
        // a 30px-tall drawable is drawn from 85-15=70.
        int drawableCenter = ((fontMetricsInt.descent + y + (y + fontMetricsInt.ascent)) / 2) - (drawable.getBounds().bottom / 2);
        canvas.save();
        canvas.translate(x, drawableCenter);
        drawable.draw(canvas);
        canvas.restore();
    }
}
