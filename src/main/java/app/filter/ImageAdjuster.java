/*
 * Keeps one value per photo adjustment and copies each into two matching chains of six filters in
 * a fixed order: one chain is shown in a GPUImageView, the other runs in an off-screen GPUImage
 * used for export. The selected FilterType decides which value, or pair of values, getValues,
 * setValues and isDefault act on. Callers pick a type with setType, push values with setValues,
 * and call applyToView to install both chains; resetFilter swaps both for pass-through filters.
 * getFilteredBitmap then produces the filtered result, using the off-screen chain only for bitmaps
 * smaller than the view.
 */
package app.filter;

import android.content.Context;
import android.graphics.Bitmap;

import effects.BrightnessPref;
import effects.ContrastPref;
import effects.FilterGroup;
import effects.HighlightShadowPref;
import effects.PassThroughFilter;
import effects.SharpnessPref;
import effects.TextAttrPref;
import effects.TextWidthPref;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class ImageAdjuster {

    /**
     * HIGHLIGHT and SHADOW are separate types, yet both drive the single HighlightShadowPref pair.
     * WHITEBALANCE is the only type that carries two values.
     */
    public enum FilterType {

        BRIGHTNESS,
        CONTRAST,
        HIGHLIGHT,
        SHADOW,
        SATURATION,
        WHITEBALANCE,
        SHARP
    }

    /**
     * Only applyToView and resetFilter give this renderer a filter, and getFilteredBitmap reads
     * from it only on its small-bitmap path.
     */
    jp.co.cyberagent.android.gpuimage.GPUImage gpuImage;

    /**
     * Starts as BRIGHTNESS. If this is set to null, every switch below throws
     * NullPointerException.
     */
    private FilterType type;
    /**
     * These are the neutral values isDefault compares against. The current values below start
     * equal to them, so isDefault is true for every type until setValues changes one.
     */
    private float brightnessDefault;
    private float contrastDefault;
    private float highlightDefault;
    private float shadowDefault;
    private float saturationDefault;
    private float temperatureDefault;
    private float tintDefault;
    private float sharpnessDefault;

    private float brightness;
    private float contrast;
    private float highlight;
    private float shadow;
    private float saturation;
    private float temperature;
    private float tint;
    private float sharpness;

    private BrightnessPref brightnessFilter;
    private BrightnessPref compareBrightnessFilter;

    private ContrastPref contrastFilter;
    private ContrastPref compareContrastFilter;

    private HighlightShadowPref highlightShadowFilter;
    private HighlightShadowPref compareHighlightShadowFilter;

    private TextWidthPref saturationFilter;
    private TextWidthPref compareSaturationFilter;

    private TextAttrPref whiteBalanceFilter;
    private TextAttrPref compareWhiteBalanceFilter;

    private SharpnessPref sharpnessFilter;
    private SharpnessPref compareSharpnessFilter;

    /**
     * filterGroup drives the view. compareFilterGroup holds twin filter instances that get the
     * same values, so an exported bitmap matches what the view shows.
     */
    private FilterGroup filterGroup;

    private FilterGroup compareFilterGroup;

    public ImageAdjuster(Context context) {
        gpuImage = new jp.co.cyberagent.android.gpuimage.GPUImage(context);

        type = FilterType.BRIGHTNESS;
        brightnessDefault = 0.0f;
        contrastDefault = 1.0f;
        highlightDefault = 1.0f;
        shadowDefault = 0.0f;
        saturationDefault = 1.0f;
        temperatureDefault = 5000.0f;
        tintDefault = 0.0f;
        sharpnessDefault = 0.0f;

        brightness = 0.0f;
        contrast = 1.0f;
        highlight = 1.0f;
        shadow = 0.0f;
        saturation = 1.0f;
        temperature = 5000.0f;
        tint = 0.0f;
        sharpness = 0.0f;

        // The literal 0.0f equals brightnessDefault, so both brightness filters start neutral.
        brightnessFilter = new BrightnessPref(0.0f);
        compareBrightnessFilter = new BrightnessPref(brightnessDefault);

        contrastFilter = new ContrastPref(contrastDefault);
        compareContrastFilter = new ContrastPref(contrastDefault);

        highlightShadowFilter = new HighlightShadowPref(shadowDefault,highlightDefault);
        compareHighlightShadowFilter = new HighlightShadowPref(shadowDefault,highlightDefault);

        saturationFilter = new TextWidthPref(saturationDefault);
        compareSaturationFilter = new TextWidthPref(saturationDefault);

        whiteBalanceFilter = new TextAttrPref(temperatureDefault,tintDefault);
        compareWhiteBalanceFilter = new TextAttrPref(temperatureDefault,tintDefault);

        sharpnessFilter = new SharpnessPref(sharpnessDefault);
        compareSharpnessFilter = new SharpnessPref(sharpnessDefault);

        filterGroup = new FilterGroup();
        compareFilterGroup = new FilterGroup();


        // 顺序决定滤镜的顺序
        filterGroup.addFilter(brightnessFilter);
        compareFilterGroup.addFilter(compareBrightnessFilter);

        filterGroup.addFilter(contrastFilter);
        compareFilterGroup.addFilter(compareContrastFilter);

        filterGroup.addFilter(highlightShadowFilter);
        compareFilterGroup.addFilter(compareHighlightShadowFilter);

        filterGroup.addFilter(saturationFilter);
        compareFilterGroup.addFilter(compareSaturationFilter);

        filterGroup.addFilter(whiteBalanceFilter);
        compareFilterGroup.addFilter(compareWhiteBalanceFilter);

        filterGroup.addFilter(sharpnessFilter);
        compareFilterGroup.addFilter(compareSharpnessFilter);
    }

    /**
     * Returns a new array on each call. It has two elements for WHITEBALANCE (temperature, then
     * tint) and one for every other type, the same layout setValues reads.
     */
    public float[] getValues() {
        switch (type) {
            case BRIGHTNESS:
                return new float[]{brightness};
            case CONTRAST:
                return new float[]{contrast};
            case HIGHLIGHT:
                return new float[]{highlight};
            case SHADOW:
                return new float[]{shadow};
            case SATURATION:
                return new float[]{saturation};
            case WHITEBALANCE:
                return new float[]{temperature, tint};
            case SHARP:
                return new float[]{sharpness};
            default:
                return new float[]{brightness};
        }
    }

    /**
     * values must have at least as many elements as getValues returns for the current type; for
     * example, a one-element array under WHITEBALANCE throws ArrayIndexOutOfBoundsException at
     * values[1]. Each value goes to both twin filters, so the view and the export stay in step.
     */
    public void setValues(float[] values) {
        switch (type) {
            case BRIGHTNESS:
                brightness = values[0];
                brightnessFilter.setBrightness(brightness);
                compareBrightnessFilter.setBrightness(brightness);
                break;

            case CONTRAST:
                contrast = values[0];
                contrastFilter.setContrast(contrast);
                compareContrastFilter.setContrast(contrast);
                break;
            case HIGHLIGHT:
                // HIGHLIGHT and SHADOW each set one parameter of the shared HighlightShadowPref
                // pair and leave the other as it was.
                highlight = values[0];
                highlightShadowFilter.setHighlights(highlight);
                compareHighlightShadowFilter.setHighlights(highlight);
                break;
            case SHADOW:
                shadow = values[0];
                highlightShadowFilter.setShadows(shadow);
                compareHighlightShadowFilter.setShadows(shadow);
                break;
            case SATURATION:
                saturation = values[0];
                saturationFilter.setSaturation(saturation);
                compareSaturationFilter.setSaturation(saturation);
                break;
            case WHITEBALANCE:
                temperature = values[0];
                tint = values[1];
                whiteBalanceFilter.setTemperature(temperature);
                compareWhiteBalanceFilter.setTemperature(temperature);
                whiteBalanceFilter.setTint(tint);
                compareWhiteBalanceFilter.setTint(tint);
                break;
            case SHARP:
                sharpness = values[0];
                sharpnessFilter.setSharpness(sharpness);
                compareSharpnessFilter.setSharpness(sharpness);
                break;

        }
    }

    public FilterType getType() {
        return type;
    }

    public void setType(FilterType type) {
        this.type = type;
    }

    /**
     * Each renderer gets its own PassThroughFilter instance. The stored values and both groups are
     * untouched, so a later applyToView brings the adjustments back.
     */
    public void resetFilter(GPUImageView mImageView) {
        gpuImage.setFilter(new PassThroughFilter());
        mImageView.setFilter(new PassThroughFilter());
    }

    /**
     * Only this method gives gpuImage the adjustment chain, so it must run before
     * getFilteredBitmap for the small-bitmap path to come out filtered.
     */
    public void applyToView(GPUImageView mImageView) {
        gpuImage.setFilter(compareFilterGroup);
        mImageView.setFilter(filterGroup);
    }

    /**
     * The comparison is exact float equality. WHITEBALANCE counts as default only when both
     * temperature and tint match their defaults.
     */
    public boolean isDefault() {
        switch (type) {
            case BRIGHTNESS:
                return brightness == brightnessDefault;
            case CONTRAST:
                return contrast == contrastDefault;
            case HIGHLIGHT:
                return highlight == highlightDefault;
            case SHADOW:
                return shadow == shadowDefault;
            case SATURATION:
                return saturation == saturationDefault;
            case WHITEBALANCE:
                return temperature == temperatureDefault && tint == tintDefault;
            case SHARP:
                return sharpness == sharpnessDefault;
            default:
                return false;
        }
    }

    // A bitmap smaller than the view is upscaled to fit it, filtered off-screen, then scaled back to its own size
    public Bitmap getFilteredBitmap(GPUImageView mImageView, Bitmap bitmap) {

        int widht = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Upscaling happens only when both sides are smaller than the view. A bitmap that is
        // narrower but taller than the view takes the else branch.
        if (widht < mImageView.getWidth() && height < mImageView.getHeight()) {
            // For a 200×100 bitmap in a 1000×800 view, scale is min(5.0, 8.0) = 5.0. The bitmap is
            // enlarged to 1000×500, which fits the view without distortion.
            float scale = Math.min(1.0f * mImageView.getWidth() / widht,1.0f * mImageView.getHeight() / height);
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) (widht * scale), (int) (height * scale), true);
            gpuImage.setImage(bitmap);
            // The filtered result is copied to a mutable ARGB_8888 bitmap and then scaled back to
            // the original widht × height, 200×100 in the example above.
            return Bitmap.createScaledBitmap(gpuImage.getBitmapWithFilterApplied().copy(Bitmap.Config.ARGB_8888, true), widht, height, true);
        } else {
            // This branch renders the image already held by the view's own GPUImage with the
            // view's filter; the bitmap argument is only used here for its size.
            return mImageView.getGPUImage().getBitmapWithFilterApplied();
        }
    }

}
