/*
 * A text view that takes its line height from its text appearance style, when a theme boolean
 * looked up through b_2.b (default true) allows it. At construction, the text appearance applies
 * only if the view's own attributes and default style set no line height. A later
 * setTextAppearance call applies the style's line height whether or not the view set its own. Each
 * lookup reads a styled TypedArray, takes the first of two dimension attributes that yields a
 * value of zero or more, and recycles the array.
 */
package app.widget;

import a1.b_2;
import a1.c_2;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R$attr;
import com.google.android.material.R$styleable;

public class LineHeightTextView extends AppCompatTextView {
    public LineHeightTextView(Context context, AttributeSet attrs) {
        // Uses the platform textViewStyle as the default style attribute.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    /**
     * Reads the text appearance style i and calls setLineHeight only when one of its two
     * attributes gives a non-negative value.
     */
    private void applyLineHeight(Resources.Theme theme, int i) {
        TypedArray obtainStyledAttributes = theme.obtainStyledAttributes(i, R$styleable.J3);
        int firstDimensionValue = getFirstDimensionValue(getContext(), obtainStyledAttributes, R$styleable.L3, R$styleable.M3);
        obtainStyledAttributes.recycle();
        if (firstDimensionValue >= 0) {
            setLineHeight(firstDimensionValue);
        }
    }

    private static boolean isLineHeightEnabled(Context context) {
        return b_2.b(context, R$attr.M, true);
    }

    private static int resolveTextAppearanceResId(Resources.Theme theme, AttributeSet attributeSet, int i, int i2) {
        TypedArray obtainStyledAttributes = theme.obtainStyledAttributes(attributeSet, R$styleable.N3, i, i2);
        // A result of -1 means the view names no text appearance, and the caller then does
        // nothing.
        int resourceId = obtainStyledAttributes.getResourceId(R$styleable.O3, -1);
        obtainStyledAttributes.recycle();
        return resourceId;
    }

    private void applyThemeOverlay(AttributeSet attributeSet, int i, int i2) {
        Context context = getContext();
        if (isLineHeightEnabled(context)) {
            Resources.Theme theme = context.getTheme();
            if (!hasLineHeightAttribute(context, theme, attributeSet, i, i2)) {
                int resolveTextAppearanceResId = resolveTextAppearanceResId(theme, attributeSet, i, i2);
                if (resolveTextAppearanceResId != -1) {
                    applyLineHeight(theme, resolveTextAppearanceResId);
                }
            }
        }
    }

    /**
     * Tries each attribute index in order and stops at the first non-negative result; returns -1
     * when none gives one.
     */
    private static int getFirstDimensionValue(Context context, TypedArray typedArray, int... iArr) {
        int i = -1;
        for (int i2 = 0; i2 < iArr.length && i < 0; i2++) {
            i = c_2.c(context, typedArray, iArr[i2], -1);
        }
        return i;
    }

    private static boolean hasLineHeightAttribute(Context context, Resources.Theme theme, AttributeSet attributeSet, int i, int i2) {
        TypedArray obtainStyledAttributes = theme.obtainStyledAttributes(attributeSet, R$styleable.N3, i, i2);
        int firstDimensionValue = getFirstDimensionValue(context, obtainStyledAttributes, R$styleable.P3, R$styleable.Q3);
        obtainStyledAttributes.recycle();
        // True means the view already sets a line height, and that value must not be overridden
        // from the text appearance.
        return firstDimensionValue != -1;
    }

    @Override // android.widget.TextView
    public void setTextAppearance(Context context, int i) {
        super.setTextAppearance(context, i);
        if (isLineHeightEnabled(context)) {
            applyLineHeight(context.getTheme(), i);
        }
    }

    /**
     * applyThemeOverlay runs after super because it needs getContext(), which is only available
     * once the wrapped context has been passed up.
     */
    public LineHeightTextView(Context context, AttributeSet attributeSet, int i) {
        super(g1.a_2.c(context, attributeSet, i, 0), attributeSet, i );
        applyThemeOverlay(attributeSet, i, 0);
    }
}
