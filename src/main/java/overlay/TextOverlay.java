/*
 * Styles and lays out multi-line text for drawing: a Paint carries colour, size, typeface and
 * decorations. The text is split on newlines into TextLine entries centred on a bounds rectangle.
 * That rectangle is either fixed from a given frame or recomputed from the measured text. Changing
 * the text or size reruns the layout, so lines always reflect the latest content.
 */
package overlay;

import request.RequestUtils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.alexvasilkov.gestures.State;

import java.util.ArrayList;

public final class TextOverlay {

    public final TextAttrs style;
    public final int id;
    public final Paint paint;
    public final Rect bounds;
    public final ArrayList<TextLine> lines;
    public final State scratch;
    public final Context context;
    public final float paddingX;
    public final float paddingY;
    /**
     * Pixel distance between consecutive baselines, set by setTextSize; updateBounds and
     * layoutLines both read it.
     */
    public int lineSpacing;
    public float lineOriginY;
    public float lineOriginX;
    public final Rect textBounds;
    public float textHeight;
    public boolean dirty;
    /**
     * True when no frame was given; bounds then follow the text and are recomputed on every text
     * or size change.
     */
    public final boolean autoBounds;
    public String text;

    public TextOverlay(Context context, int id, Rect frame, TextAttrs params, float paddingX, float paddingY) {
        this.lines = new ArrayList<>();
        this.scratch = new State();
        this.textBounds = new Rect();
        this.dirty = false;
        this.context = context;
        this.paddingX = paddingX * context.getResources().getDisplayMetrics().density;
        this.paddingY = paddingY * context.getResources().getDisplayMetrics().density;
        // The attributes are copied into a new TextAttrs, so later setters change this overlay's
        // style without touching params.
        this.style = new TextAttrs(params.color, params.textSize, params.font, params.bold, params.italic, params.underline, params.strikeThrough);
        this.id = id;
        this.dirty = false;
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setColor(style.color);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.style.bold = this.style.bold;
        this.paint.setFakeBoldText(this.style.bold);
        this.style.italic = this.style.italic;
        if (this.style.italic) {
            this.paint.setTextSkewX(-0.3F);
        } else {
            this.paint.setTextSkewX(0F);
        }

        this.style.underline = this.style.underline;
        this.paint.setUnderlineText(this.style.underline);
        this.style.strikeThrough = this.style.strikeThrough;
        this.paint.setStrikeThruText(this.style.strikeThrough);
        setTypeface(style.font);
        this.text = "编辑文本";
        if (frame == null) {
            this.autoBounds = true;
            this.bounds = new Rect();
        } else {
            this.autoBounds = false;
            // A given frame is widened by 40 px on each side, the same margin updateBounds adds
            // around measured text.
            this.bounds = new Rect(frame.left - 40, frame.top - 40, frame.right + 40, frame.bottom + 40);
        }

        // Runs last because it sets lineSpacing and textHeight, which both bounds and line layout
        // need.
        setTextSize(this.style.textSize);
    }

    public void setText(String newText) {
        this.text = newText;
        if (this.autoBounds) {
            this.updateBounds();
        }

        this.layoutLines();
    }

    public void setColor(int newColor) {
        this.style.color = newColor;
        this.paint.setColor(newColor);
    }

    public void setTypeface(int newFont) {
        style.font = newFont;
        Typeface typeface = RequestUtils.getTypeface(context, newFont);
        paint.setTypeface(typeface);
    }

    /**
     * Builds bounds centred on the origin: height is lineSpacing times the line count, width is
     * the widest measured line, plus 40 on every side; e.g. three lines at spacing 30 with widest
     * 100 give (-90, -85, 90, 85).
     */
    public void updateBounds() {
        // The -1 limit keeps trailing empty lines, so a final newline adds a line of height.
        String[] tmp = this.text.split("\n", -1);
        int boundsHeight = this.lineSpacing * tmp.length;
        int boundsWidth = 0;

        for(int i = 0; i < tmp.length; ++i) {
            // Empty lines and spaces are measured as "j" so they still take up room
            if (tmp[i].length() == 0) {
                tmp[i] = "j";
            }

            tmp[i] = tmp[i].replace(" ", "j");
            Rect lineBounds = this.textBounds;
            lineBounds.setEmpty();
            this.paint.getTextBounds(tmp[i], 0, tmp[i].length(), lineBounds);
            if (lineBounds.width() > boundsWidth) {
                boundsWidth = lineBounds.width();
            }
        }

        this.bounds.set(-boundsWidth / 2 - 40, -boundsHeight / 2 - 40, boundsWidth / 2 + 40, boundsHeight / 2 + 40);
    }

    public void layoutLines() {
        this.lines.clear();
        // Uses the same split as updateBounds, so line count and bounds height agree.
        String[] tmp = this.text.split("\n", -1);
        // Both branches put the middle of the block at lineY; with spacing 30, centre y 0 and
        // textHeight 30, three lines land at -20, 10, 40 and two lines at -5, 25.
        if (tmp.length % 2 != 0) {
            // Adding a third of the ascent-to-descent height lowers the baseline so the glyphs sit
            // near the vertical centre.
            float lineY = bounds.centerY() + textHeight / 3F;
            float startLineY = lineY - (float)(this.lineSpacing * ((tmp.length - 1) / 2));

            for(int i = 0; i < tmp.length; ++i) {
                this.lines.add(new TextLine(tmp[i], bounds.centerX(), startLineY + (float)(this.lineSpacing * i)));
            }
        } else {
            float lineY = bounds.centerY() + textHeight / 3F;
            float startLineY = lineY - (float)this.lineSpacing / 2.0F - (float)(this.lineSpacing * (tmp.length / 2 - 1));

            for(int i = 0; i < tmp.length; ++i) {
                this.lines.add(new TextLine(tmp[i], bounds.centerX(), startLineY + (float)(this.lineSpacing * i)));
            }
        }

    }

    public void setTextSize(int newSizeSp) {
        this.style.textSize = newSizeSp;
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // Converts sp to px with rounding, e.g. 20 sp at scaledDensity 2.5 gives 50.
        float fontSize = (int)((float)newSizeSp * scaledDensity + 0.5F);
        this.paint.setTextSize(fontSize);
        int extraPadding = (int)(5F * context.getResources().getDisplayMetrics().scaledDensity + 0.5F);
        Rect tmpBounds = new Rect();
        this.paint.getTextBounds("j", 0, 1, tmpBounds);
        // Line height is the tight bounds of a glyph that reaches below the baseline, then 5 sp of
        // padding is added.
        int kLineSpacing = tmpBounds.height();
        this.lineSpacing = kLineSpacing + extraPadding;
        textHeight = paint.descent() - paint.ascent();
        // lineSpacing must already be updated here, since bounds height and line positions are
        // derived from it.
        if (this.autoBounds) {
            this.updateBounds();
        }

        this.layoutLines();
    }
}
