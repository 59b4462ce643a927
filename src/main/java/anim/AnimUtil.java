/*
 * Small view helpers shared by the panels.
 */
package anim;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

public final class AnimUtil {

    private AnimUtil() {
    }

    /** (to - from) * progress + base: with base = from, the value part-way from from to to. */
    public static float interpolate(float to, float from, float progress, float base) {
        return (to - from) * progress + base;
    }

    /** Tints the image of the view with the colour resource colorRes. */
    public static void setImageTint(Context context, int colorRes, ImageView view) {
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)));
    }

    /** Tints the background of the view with the colour resource colorRes. */
    public static void setBackgroundTint(Context context, int colorRes, View view) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)));
    }

    /** Filter-preset step: adds first, sets the exposure, then adds next. */
    public static void addTone(GPUImageFilterGroup stack, GPUImageFilter first, GPUImageExposureFilter exposure, float value, GPUImageFilter next) {
        stack.addFilter(first);
        exposure.setExposure(value);
        stack.addFilter(next);
    }

    /** Filter-preset step: adds first, sets the contrast, then adds next. */
    public static void addScale(GPUImageFilterGroup stack, GPUImageFilter first, GPUImageContrastFilter contrast, float value, GPUImageFilter next) {
        stack.addFilter(first);
        contrast.setContrast(value);
        stack.addFilter(next);
    }

    /** Filter-preset step: adds first, then sets temperature and tint of the white balance. */
    public static void addHueShift(GPUImageFilterGroup stack, GPUImageFilter first, GPUImageWhiteBalanceFilter whiteBalance, float temperature, float tint) {
        stack.addFilter(first);
        whiteBalance.setTemperature(temperature);
        whiteBalance.setTint(tint);
    }

    /** Filter-preset step: adds first, sets the hue, then adds next. */
    public static void addWarmth(GPUImageFilterGroup stack, GPUImageFilter first, GPUImageHueFilter hue, float value, GPUImageFilter next) {
        stack.addFilter(first);
        hue.setHue(value);
        stack.addFilter(next);
    }
}
