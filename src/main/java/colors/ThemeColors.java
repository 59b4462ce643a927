/*
 * Shared cache of the current theme's attribute values. ThemeManager fills the fields by resolving
 * each theme attribute against the activity it has just styled, or calls resetColors to drop them;
 * the getters resolve a missing value lazily against the context they are given.
 */
package colors;

import android.content.Context;
import android.util.TypedValue;

import com.q71.q71lib.R;

public final class ThemeColors {
    private static ThemeColors instance;

    public TypedValue primaryDarkValue;
    public TypedValue topValue;
    public TypedValue colorValue;
    public TypedValue colorAndDrawableValue;
    public TypedValue fzColorValue;
    public TypedValue zzColorValue;
    public TypedValue elementsOnZtsValue;
    public TypedValue elementsOnFzsValue;
    public TypedValue elementsOnFzs2Value;
    public TypedValue alertColorValue;
    public TypedValue controlPanelBkgColorValue;

    public static ThemeColors getInstance() {
        if (instance == null) {
            synchronized (ThemeColors.class) {
                if (instance == null) {
                    instance = new ThemeColors();
                }
            }
        }
        return instance;
    }

    /** Drops every cached value; the getters resolve them again against the theme of their caller. */
    public void resetColors(Context context) {
        primaryDarkValue = null;
        topValue = null;
        colorValue = null;
        colorAndDrawableValue = null;
        fzColorValue = null;
        zzColorValue = null;
        elementsOnZtsValue = null;
        elementsOnFzsValue = null;
        elementsOnFzs2Value = null;
        alertColorValue = null;
        controlPanelBkgColorValue = null;
    }

    /** The theme's main colour (ztscolor). */
    public TypedValue resolveColorAttr(Context context) {
        if (colorValue == null) {
            colorValue = resolve(context, R.attr.ztscolor);
        }
        return colorValue;
    }

    /** The theme's main colour or gradient drawable (ztscoloranddrawable), used as window background. */
    public TypedValue getBackgroundValue(Context context) {
        if (colorAndDrawableValue == null) {
            colorAndDrawableValue = resolve(context, R.attr.ztscoloranddrawable);
        }
        return colorAndDrawableValue;
    }

    private static TypedValue resolve(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value;
    }
}
