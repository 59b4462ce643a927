/*
 * State of the adjust screen: the adjustment being edited (adjustMode, an ImageAdjuster.FilterType
 * stored as ordinal + 1: 1 brightness, 2 contrast, 3 highlights, 4 shadows, 5 saturation, 6 white
 * balance, 7 sharpness), the current value of each adjustment, and two filter chains with the same
 * settings. viewFilter draws on the screen's GPUImageView; imageFilter drives the off-screen
 * gpuImage that renders the full-size result.
 */
package adjust;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * Each adjustment is held three times: the float field, the full-size filter and the preview
 * filter. A change must reach all three, or the saved image differs from what the screen showed.
 */
public final class AdjustState {

    public final GPUImage gpuImage;

    /** Starts on brightness. */
    public int adjustMode = 1;

    /**
     * Each default is the neutral value of its filter (brightness 0, contrast 1, shadows 0,
     * highlights 1, saturation 1, temperature 5000, tint 0, sharpness 0), so an untouched state
     * leaves the picture unchanged.
     */
    public final float brightnessDefault = 0.0f;
    public final float contrastDefault = 1.0f;
    public final float highlightsDefault = 1.0f;
    public final float shadowsDefault = 0.0f;
    public final float saturationDefault = 1.0f;
    public final float temperatureDefault = 5000.0f;
    public final float tintDefault = 0.0f;
    public final float sharpnessDefault = 0.0f;

    /**
     * Each current value starts equal to its default, which keeps the fields in step with the
     * filters built below from the same defaults.
     */
    public float brightness = brightnessDefault;
    public float contrast = contrastDefault;
    public float highlights = highlightsDefault;
    public float shadows = shadowsDefault;
    public float saturation = saturationDefault;
    public float temperature = temperatureDefault;
    public float tint = tintDefault;
    public float sharpness = sharpnessDefault;

    /** Filters of the off-screen chain (imageFilter). */
    public final GPUImageBrightnessFilter brightnessFilter = new GPUImageBrightnessFilter(brightnessDefault);
    public final GPUImageContrastFilter contrastFilter = new GPUImageContrastFilter(contrastDefault);
    /**
     * The constructor takes shadows first and highlights second; swapping the arguments would
     * start both sliders from the wrong neutral value.
     */
    public final GPUImageHighlightShadowFilter highlightShadowFilter = new GPUImageHighlightShadowFilter(shadowsDefault, highlightsDefault);
    public final GPUImageSaturationFilter saturationFilter = new GPUImageSaturationFilter(saturationDefault);
    /**
     * The arguments are temperature then tint, matching the two white balance fields.
     */
    public final GPUImageWhiteBalanceFilter whiteBalanceFilter = new GPUImageWhiteBalanceFilter(temperatureDefault, tintDefault);
    public final GPUImageSharpenFilter sharpenFilter = new GPUImageSharpenFilter(sharpnessDefault);

    /** Filters of the on-screen chain (viewFilter). */
    public final GPUImageBrightnessFilter brightnessPreviewFilter = new GPUImageBrightnessFilter(brightnessDefault);
    public final GPUImageContrastFilter contrastPreviewFilter = new GPUImageContrastFilter(contrastDefault);
    /**
     * The preview filters are separate instances from the full-size ones because each
     * GPUImageFilterGroup drives its own rendering; sharing one filter object between the two
     * chains is avoided here.
     */
    public final GPUImageHighlightShadowFilter highlightShadowPreviewFilter = new GPUImageHighlightShadowFilter(shadowsDefault, highlightsDefault);
    public final GPUImageSaturationFilter saturationPreviewFilter = new GPUImageSaturationFilter(saturationDefault);
    public final GPUImageWhiteBalanceFilter whiteBalancePreviewFilter = new GPUImageWhiteBalanceFilter(temperatureDefault, tintDefault);
    public final GPUImageSharpenFilter sharpenPreviewFilter = new GPUImageSharpenFilter(sharpnessDefault);

    public final GPUImageFilterGroup imageFilter = new GPUImageFilterGroup();
    public final GPUImageFilterGroup viewFilter = new GPUImageFilterGroup();

    /**
     * Builds both chains once; the groups are final, so later changes are made through the filter
     * setters, never by replacing filters.
     */
    public AdjustState(Context context) {
        gpuImage = new GPUImage(context);
        // The order of the filters is the order they are applied in.
        imageFilter.addFilter(brightnessFilter);
        imageFilter.addFilter(contrastFilter);
        imageFilter.addFilter(highlightShadowFilter);
        imageFilter.addFilter(saturationFilter);
        imageFilter.addFilter(whiteBalanceFilter);
        imageFilter.addFilter(sharpenFilter);
        // The preview chain is filled in the same order as the full-size chain. If only one order
        // changes, the screen and the saved result are filtered differently, for example contrast
        // before brightness on one and after it on the other.
        viewFilter.addFilter(brightnessPreviewFilter);
        viewFilter.addFilter(contrastPreviewFilter);
        viewFilter.addFilter(highlightShadowPreviewFilter);
        viewFilter.addFilter(saturationPreviewFilter);
        viewFilter.addFilter(whiteBalancePreviewFilter);
        viewFilter.addFilter(sharpenPreviewFilter);
    }
}
