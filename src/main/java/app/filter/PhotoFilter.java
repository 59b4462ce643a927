/*
 * Keeps one reusable instance of each filter type as fields, plus a selected FilterType, and turns
 * that choice into a rendered bitmap. Callers pick a preset with setFilterType and then call
 * applyFilter with a GPUImage that already holds the source picture. applyFilter sets parameters
 * on the shared filter fields for the chosen preset, adds them to a new FilterGroup, installs the
 * group on the GPUImage and returns a mutable ARGB_8888 copy of the result. The float argument
 * feeds one or two parameters in a few effect presets and is ignored by the rest.
 */
package app.filter;

import android.graphics.Bitmap;
import android.graphics.PointF;

import gpufilter.BlurFilter;
import gpufilter.ContrastFilter;
import gpufilter.DoodleEffectFilter;
import gpufilter.ExposureFilter;
import gpufilter.FadeFilter;
import gpufilter.FilterGroup;
import gpufilter.GammaFilter;
import gpufilter.GrainFilter;
import gpufilter.GrayscaleFilter;
import gpufilter.HazeFilter;
import gpufilter.HueFilter;
import gpufilter.LightLeakFilter;
import gpufilter.LightnessFilter;
import gpufilter.PrintFilter;
import gpufilter.SaturationFilter;
import gpufilter.SharpnessFilter;
import gpufilter.SketchFilter;
import gpufilter.WarmthFilter;
import gpufilter.WhiteBalanceFilter;
import gpufilter.YunYingFilter;
import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * Holds mutable state: the filter instances and the selected type live as long as the object, so
 * concurrent applyFilter calls on one instance would set parameters on the same filter objects.
 */
public class PhotoFilter {
    /**
     * Each filter is created once and reused by every applyFilter call; its setter values stay on
     * the object until a later case overwrites them. The cases that add a filter call that
     * filter's setters in the same case before the group is applied.
     */
    private LightnessFilter lightness = new LightnessFilter();
    private ExposureFilter exposure = new ExposureFilter();
    private SaturationFilter saturation = new SaturationFilter();
    private ContrastFilter contrast = new ContrastFilter();
    private FadeFilter fade = new FadeFilter();
    private GammaFilter gamma = new GammaFilter();
    private WhiteBalanceFilter whiteBalance = new WhiteBalanceFilter();
    private HueFilter hue = new HueFilter();
    private GrainFilter grain = new GrainFilter();
    private SharpnessFilter sharpness = new SharpnessFilter();
    private WarmthFilter warmth = new WarmthFilter();
    private HazeFilter haze = new HazeFilter();
    private GrayscaleFilter grayscale = new GrayscaleFilter();
    private LightLeakFilter lightLeak = new LightLeakFilter();
    private BlurFilter blur = new BlurFilter();
    private SketchFilter sketch = new SketchFilter();
    private PrintFilter printEffect = new PrintFilter();
    private DoodleEffectFilter doodleEffect = new DoodleEffectFilter();
    private YunYingFilter yunYingEffect = new YunYingFilter();
    /**
     * Package-private and null by default; null makes applyFilter skip building a group and return
     * the GPUImage output as it stands.
     */
    FilterType filterType = null;

    /**
     * Reports the preset that the next applyFilter call will build, or null if none has been
     * chosen.
     */
    public FilterType getFilterType() {return filterType;}

    /**
     * Constants are grouped by prefix, and each group's presets share a pattern in applyFilter.
     * The switch there has no default branch, so a constant added here without its own case gets
     * no filters added to its group.
     */
    public enum FilterType {
        /**
         * Seven-filter chain with no fade or grain; contrast 1.15 and saturation 1.2 are both
         * above their neutral value of 1.0.
         */
        FENGJING_SHENGDONG,
        /**天空**/
        FENGJING_TIANKONG,
        /**阳光**/
        FENGJING_YANGGUANG,
        FENGJING_FUGUANG,
        /**
         * Seven-filter chain whose gamma of 0.9 sits below the 1.0 used by the sky and sun
         * presets.
         */
        FENGJING_NIHONG,
        /**城市**/
        FENGJING_CHENGSHI,
        /**Lomo**/
        FENGJING_LOMO,
        /**
         * Only FENGJING preset that reads the width argument, using it as the haze distance.
         */
        FENGJING_QUWU,

        /**自然**/
        RENWU_ZIRAN,
        /**日系**/
        RENWU_RIXI,
        /**可爱**/
        RENWU_KEAI,
        /**
         * Seven-filter chain like RENWU_ZIRAN, but with saturation 0.92 and a hue of 3 instead of
         * 358.
         */
        RENWU_WUYU,
        /**童话**/
        RENWU_TONGHUA,
        /**梦幻**/
        RENWU_MENGHUAN,
        /**糖果**/
        RENWU_TANGGUO,
        /**菲林**/
        RENWU_FEILIN,
        /**暖茶**/
        RENWU_NUANCHA,
        /**年华**/
        RENWU_NIANHUA,

        /**
         * Nine-filter chain with fade 1.0 and offset 0.1; grain is added at 0.0.
         */
        SHIWU_QUQI,
        /**
         * Lowest saturation among the food presets apart from SHIWU_QUANMAI, at 0.8, with tint
         * -15.
         */
        SHIWU_QISHUI,
        /**
         * Raises both lightness and exposure to 0.1 and lowers contrast to 0.8.
         */
        SHIWU_NATIE,
        /**美味**/
        SHIWU_MEIWEI,
        /**烧烤**/
        SHIWU_SHAOKAO,
        /**
         * Saturation 0.4, the lowest value set by any preset.
         */
        SHIWU_QUANMAI,
        SHIWU_JIANGGUO,
        /**甜品**/
        SHIWU_TIANPIN,

        /**底片**/
        JIAOPIAN_DIPIAN,
        /**
         * Nine-filter chain with fade 0.8 and offset 0.0, and grain at 0.0.
         */
        JIAOPIAN_JINGMI,
        /**时光**/
        JIAOPIAN_SHIGUANG,
        /**
         * Like JIAOPIAN_SHIGUANG in lightness and exposure, but with tint -12 and hue 356.
         */
        JIAOPIAN_HUIXI,
        /**黑白**/
        JIAOPIAN_HEIBAI,
        /**
         * Applies only sharpness, with its strength taken from the width argument.
         */
        JIAOPIAN_LAOZHAOPIAN,

        /**卡通**/
        TEXIAO_KATONG,
        /**
         * Blur with a fixed radius of 10 followed by the doodle effect at a fixed intensity of
         * 1.0.
         */
        TEXIAO_YOUHUA,
        /**
         * Sketch filter alone; no setters are called on it.
         */
        TEXIAO_SUMIAO,
        /**钢笔**/
        TEXIAO_GANGBI,
        /**印刷**/
        TEXIAO_YINSHUA,
        /**
         * Doodle effect alone, with its intensity taken from the width argument instead of the
         * fixed 1.0 used by TEXIAO_YOUHUA.
         */
        TEXIAO_FUDIAO,
        /**
         * Vignette-style filter whose start comes from the width argument, with the end fixed at
         * 0.75 and the center fixed at (0.5, 0.5).
         */
        TEXIAO_YUNYING,
    }


    /**
     * Builds the filter chain for the current filterType and renders through the given GPUImage.
     * The width argument is read only by FENGJING_QUWU, JIAOPIAN_LAOZHAOPIAN, TEXIAO_KATONG,
     * TEXIAO_YINSHUA, TEXIAO_FUDIAO and TEXIAO_YUNYING. The GPUImage is left holding the new group
     * after the call.
     */
    public Bitmap applyFilter(GPUImage gpuImage, float width) {
        // Without a preset, no group is built or installed, so the output uses whatever filter the
        // GPUImage already has, including a group left there by an earlier applyFilter call.
        if (filterType == null) {
            // Copying yields a mutable ARGB_8888 bitmap that the caller can edit without touching
            // the bitmap GPUImage returned.
            return gpuImage.getBitmapWithFilterApplied().copy(Bitmap.Config.ARGB_8888, true);
        }
        // A new group per call keeps filters from an earlier preset out of this one, while the
        // filter objects inside it are still the shared fields.
        FilterGroup groupFilter = new FilterGroup();

        // Every tone preset adds its filters in the same order: lightness, exposure, saturation,
        // contrast, then fade if present, gamma, white balance, hue, then grain if present.
        switch (filterType) {
            // Example: this case adds seven filters with lightness 0.05, exposure 0.03, saturation
            // 1.2, contrast 1.15, gamma 1.05, temperature 5100 with tint 0, and hue 356.
            case FENGJING_SHENGDONG:
                lightness.setLightness(0.05f);
                groupFilter.addFilter(lightness);
                exposure.setExposure(0.03f);
                groupFilter.addFilter(exposure);
                saturation.setSaturation(1.2f);
                groupFilter.addFilter(saturation);
                contrast.setContrast(1.15f);
                groupFilter.addFilter(contrast);
                gamma.setGamma(1.05f);
                groupFilter.addFilter(gamma);
                whiteBalance.setTemperature(5100);
                whiteBalance.setTint(0);
                groupFilter.addFilter(whiteBalance);
                hue.setHue(356);
                groupFilter.addFilter(hue);
                break;
            // Same seven-filter chain as FENGJING_SHENGDONG, but with the highest exposure of the
            // three sky and sun presets (0.08) and a cooler temperature of 4520 with tint -3.
            case FENGJING_TIANKONG:
                lightness.setLightness(0.06f);
                groupFilter.addFilter(lightness);
                exposure.setExposure(0.08f);
                groupFilter.addFilter(exposure);
                saturation.setSaturation(1.2f);
                groupFilter.addFilter(saturation);
                contrast.setContrast(1.1f);
                groupFilter.addFilter(contrast);
                gamma.setGamma(1.0f);
                groupFilter.addFilter(gamma);
                whiteBalance.setTemperature(4520);
                whiteBalance.setTint(-3);
                groupFilter.addFilter(whiteBalance);
                hue.setHue(356);
                groupFilter.addFilter(hue);
                break;
            // Exposure 0.16 is the highest set by any preset, and contrast 0.81 drops below 1.0,
            // unlike the 1.15 and 1.1 of the two presets above.
            case FENGJING_YANGGUANG:
                lightness.setLightness(0.02f);
                groupFilter.addFilter(lightness);
                exposure.setExposure(0.16f);
                groupFilter.addFilter(exposure);
                saturation.setSaturation(1.15f);
                groupFilter.addFilter(saturation);
                contrast.setContrast(0.81f);
                groupFilter.addFilter(contrast);
                gamma.setGamma(1.0f);
                groupFilter.addFilter(gamma);
                whiteBalance.setTemperature(5100);
                whiteBalance.setTint(-6);
                groupFilter.addFilter(whiteBalance);
                hue.setHue(354);
                groupFilter.addFilter(hue);
                break;
            case FENGJING_FUGUANG:
                break;
            // The white balance tint of -7 and hue of 0 distinguish this chain from the other
            // FENGJING tone presets.
            case FENGJING_NIHONG:
                lightness.setLightness(0.03f);
                groupFilter.addFilter(lightness);
                exposure.setExposure(0.05f);
                groupFilter.addFilter(exposure);
                saturation.setSaturation(1.1f);
                groupFilter.addFilter(saturation);
                contrast.setContrast(0.95f);
                groupFilter.addFilter(contrast);
                gamma.setGamma(0.9f);
                groupFilter.addFilter(gamma);
                whiteBalance.setTemperature(4910);
                whiteBalance.setTint(-7);
                groupFilter.addFilter(whiteBalance);
                hue.setHue(0);
                groupFilter.addFilter(hue);
                break;
            case FENGJING_CHENGSHI:
                break;
            // Values match FENGJING_SHENGDONG for lightness, exposure and saturation, and differ
            // in contrast 1.1, gamma 1.0, temperature 4940 and hue 358.
            case FENGJING_LOMO:
                lightness.setLightness(0.05f);
                groupFilter.addFilter(lightness);
                exposure.setExposure(0.03f);
                groupFilter.addFilter(exposure);
                saturation.setSaturation(1.2f);
                groupFilter.addFilter(saturation);
                contrast.setContrast(1.1f);
                groupFilter.addFilter(contrast);
                gamma.setGamma(1.0f);
                groupFilter.addFilter(gamma);
                whiteBalance.setTemperature(4940);
                whiteBalance.setTint(0);
                groupFilter.addFilter(whiteBalance);
                hue.setHue(358);
                groupFilter.addFilter(hue);
                break;
            // A single haze filter; the slope is fixed at 0.0, so only the distance taken from
            // width varies between calls.
            case FENGJING_QUWU:
                haze.setDistance(width);
                haze.setSlope(0.0f);
                groupFilter.addFilter(haze);
                break;
            // RENWU presets begin from this seven-filter chain, with exposure held at 0.0; later
            // RENWU cases extend it with grain and fade.
            case RENWU_ZIRAN:
                lightness.setLightness(0.06f);
                groupFilter.addFilter(lightness);
                exposure.setExposure(0.0f);
                groupFilter.addFilter(exposure);
                saturation.setSaturation(0.9f);
                groupFilter.addFilter(saturation);
                contrast.setContrast(0.95f);
                groupFilter.addFilter(contrast);
                gamma.setGamma(1.05f);
                groupFilter.addFilter(gamma);
                whiteBalance.setTemperature(5000);
                whiteBalance.setTint(0.0f);
                groupFilter.addFilter(whiteBalance);
                hue.setHue(358);
                groupFilter.addFilter(hue);
                break;
            // Gamma 1.1 is the only change from neutral besides lightness 0.04, temperature 4770
            // and hue 353.
            case RENWU_RIXI:
                lightness.setLightness(0.04f);
                groupFilter.addFilter(lightness);
                exposure.setExposure(0.0f);
                groupFilter.addFilter(exposure);
                saturation.setSaturation(1.0f);
                groupFilter.addFilter(saturation);
                contrast.setContrast(1.0f);
                groupFilter.addFilter(contrast);
                gamma.setGamma(1.1f);
                groupFilter.addFilter(gamma);
                whiteBalance.setTemperature(4770);
                whiteBalance.setTint(0.0f);
                groupFilter.addFilter(whiteBalance);
                hue.setHue(353);
                groupFilter.addFilter(hue);
                break;
            // Lowers contrast to 0.85 and gamma to 0.86 and sets a positive tint of 10.
            case RENWU_KEAI:
                lightness.setLightness(0.07f);
                groupFilter.addFilter(lightness);
                exposure.setExposure(0.0f);
                groupFilter.addFilter(exposure);
                saturation.setSaturation(1.0f);
                groupFilter.addFilter(saturation);
                contrast.setContrast(0.85f);
                groupFilter.addFilter(contrast);
                gamma.setGamma(0.86f);
                groupFilter.addFilter(gamma);
                whiteBalance.setTemperature(4970);
                whiteBalance.setTint(10);
                groupFilter.addFilter(whiteBalance);
                hue.setHue(0);
                groupFilter.addFilter(hue);
                break;
            case RENWU_WUYU:
                lightness.setLightness(0.04f);
                groupFilter.addFilter(lightness);
                exposure.setExposure(0.0f);
                groupFilter.addFilter(exposure);
                saturation.setSaturation(0.92f);
                groupFilter.addFilter(saturation);
                contrast.setContrast(0.95f);
                groupFilter.addFilter(contrast);
                gamma.setGamma(0.95f);
                groupFilter.addFilter(gamma);
                whiteBalance.setTemperature(4760);
                whiteBalance.setTint(3);
                groupFilter.addFilter(whiteBalance);
                hue.setHue(3);
                groupFilter.addFilter(hue);
                break;
            // Adds grain as an eighth filter after hue, at 0.1, on top of the seven-filter RENWU
            // chain.
            case RENWU_TONGHUA:
                lightness.setLightness(0.06f);
                groupFilter.addFilter(lightness);
                exposure.setExposure(0.0f);
                groupFilter.addFilter(exposure);
                saturation.setSaturation(1.1f);
                groupFilter.addFilter(saturation);
                contrast.setContrast(1.0f);
                groupFilter.addFilter(contrast);
                gamma.setGamma(0.95f);
                groupFilter.addFilter(gamma);
                whiteBalance.setTemperature(4840);
                whiteBalance.setTint(7);
                groupFilter.addFilter(whiteBalance);
                hue.setHue(0);
                groupFilter.addFilter(hue);
                grain.setGrain(0.1f);
                groupFilter.addFilter(grain);
                break;
            // Inserts fade (0.85, offset 0.0) between contrast and gamma, giving nine filters in
            // total, with grain 0.1 at the end.
            case RENWU_MENGHUAN:
                lightness.setLightness(0.07f);
                groupFilter.addFilter(lightness);
                exposure.setExposure(0.02f);
                groupFilter.addFilter(exposure);
                saturation.setSaturation(1.2f);
                groupFilter.addFilter(saturation);
                contrast.setContrast(0.9f);
                groupFilter.addFilter(contrast);
                fade.setFade(0.85f);
                fade.setOffset(0.0f);
                groupFilter.addFilter(fade);
                gamma.setGamma(0.75f);
                groupFilter.addFilter(gamma);
                whiteBalance.setTemperature(4800);
                whiteBalance.setTint(-4);
                groupFilter.addFilter(whiteBalance);
                hue.setHue(354);
                groupFilter.addFilter(hue);
                grain.setGrain(0.1f);
                groupFilter.addFilter(grain);
                break;
            // Tint -17 is the most negative tint set by any preset; fade is 0.90 with offset 0.0.
            case RENWU_TANGGUO:
                lightness.setLightness(0.07f);
                groupFilter.addFilter(lightness);
                exposure.setExposure(0.0f);
                groupFilter.addFilter(exposure);
                saturation.setSaturation(1.0f);
                groupFilter.addFilter(saturation);
                contrast.setContrast(0.76f);
                groupFilter.addFilter(contrast);
                fade.setFade(0.90f);
                fade.setOffset(0.0f);
                groupFilter.addFilter(fade);
                gamma.setGamma(0.85f);
                groupFilter.addFilter(gamma);
                whiteBalance.setTemperature(4900);
                whiteBalance.setTint(-17);
                groupFilter.addFilter(whiteBalance);
                hue.setHue(354);
                groupFilter.addFilter(hue);
                grain.setGrain(0.1f);
                groupFilter.addFilter(grain);
                break;
            // Only preset with a negative lightness (-0.1); grain 0.2 is also the highest grain
            // set by any preset.
            case RENWU_FEILIN:
                lightness.setLightness(-0.1f);
                groupFilter.addFilter(lightness);
                exposure.setExposure(0.0f);
                groupFilter.addFilter(exposure);
                saturation.setSaturation(0.9f);
                groupFilter.addFilter(saturation);
                contrast.setContrast(0.78f);
                groupFilter.addFilter(contrast);
                fade.setFade(0.90f);
                fade.setOffset(0.1f);
                groupFilter.addFilter(fade);
                gamma.setGamma(0.65f);
                groupFilter.addFilter(gamma);
                whiteBalance.setTemperature(4980);
                whiteBalance.setTint(-13);
                groupFilter.addFilter(whiteBalance);
                hue.setHue(0);
                groupFilter.addFilter(hue);
                grain.setGrain(0.2f);
                groupFilter.addFilter(grain);
                break;
            // Grain is still added to the group, but at 0.0.
            case RENWU_NUANCHA:
                lightness.setLightness(0.02f);
                groupFilter.addFilter(lightness);
                exposure.setExposure(0.05f);
                groupFilter.addFilter(exposure);
                saturation.setSaturation(1.16f);
                groupFilter.addFilter(saturation);
                contrast.setContrast(1.27f);
                groupFilter.addFilter(contrast);
                fade.setFade(0.7f);
                fade.setOffset(0.0f);
                groupFilter.addFilter(fade);
                gamma.setGamma(0.6f);
                groupFilter.addFilter(gamma);
                whiteBalance.setTemperature(5700);
                whiteBalance.setTint(0);
                groupFilter.addFilter(whiteBalance);
                hue.setHue(352);
                groupFilter.addFilter(hue);
                grain.setGrain(0.0f);
                groupFilter.addFilter(grain);
                break;
            // Gamma 0.2 is the lowest gamma set by any preset, paired with the warmest temperature
            // of 6700 and tint 17.
            case RENWU_NIANHUA:
                lightness.setLightness(0.02f);
                groupFilter.addFilter(lightness);
                exposure.setExposure(0.1f);
                groupFilter.addFilter(exposure);
                saturation.setSaturation(1.2f);
                groupFilter.addFilter(saturation);
                contrast.setContrast(1.2f);
                groupFilter.addFilter(contrast);
                fade.setFade(0.7f);
                fade.setOffset(0.0f);
                groupFilter.addFilter(fade);
                gamma.setGamma(0.2f);
                groupFilter.addFilter(gamma);
                whiteBalance.setTemperature(6700);
                whiteBalance.setTint(17);
                groupFilter.addFilter(whiteBalance);
                hue.setHue(0);
                groupFilter.addFilter(hue);
                grain.setGrain(0.0f);
                groupFilter.addFilter(grain);
                break;
            // Food presets other than SHIWU_JIANGGUO use the full nine-filter chain with grain at
            // 0.0; here the fade is 1.0 with offset 0.1.
            case SHIWU_QUQI:
                lightness.setLightness(0.01f);
                groupFilter.addFilter(lightness);
                exposure.setExposure(0.0f);
                groupFilter.addFilter(exposure);
                saturation.setSaturation(1.1f);
                groupFilter.addFilter(saturation);
                contrast.setContrast(1.04f);
                groupFilter.addFilter(contrast);
                fade.setFade(1.0f);
                fade.setOffset(0.1f);
                groupFilter.addFilter(fade);
                gamma.setGamma(1.08f);
                groupFilter.addFilter(gamma);
                whiteBalance.setTemperature(5500);
                whiteBalance.setTint(-3);
                groupFilter.addFilter(whiteBalance);
                hue.setHue(0);
                groupFilter.addFilter(hue);
                grain.setGrain(0.0f);
                groupFilter.addFilter(grain);
                break;
            // Fade 0.9 is the only food fade below 1.0.
            case SHIWU_QISHUI:
                lightness.setLightness(0.01f);
                groupFilter.addFilter(lightness);
                exposure.setExposure(0.0f);
                groupFilter.addFilter(exposure);
                saturation.setSaturation(0.8f);
                groupFilter.addFilter(saturation);
                contrast.setContrast(1.1f);
                groupFilter.addFilter(contrast);
                fade.setFade(0.9f);
                fade.setOffset(0.1f);
                groupFilter.addFilter(fade);
                gamma.setGamma(0.9f);
                groupFilter.addFilter(gamma);
                whiteBalance.setTemperature(4800);
                whiteBalance.setTint(-15);
                groupFilter.addFilter(whiteBalance);
                hue.setHue(0);
                groupFilter.addFilter(hue);
                grain.setGrain(0.0f);
                groupFilter.addFilter(grain);
                break;
            // Fade offset 0.08 sits between the 0.0 of SHIWU_TIANPIN and the 0.1 used by most food
            // presets.
            case SHIWU_NATIE:
                lightness.setLightness(0.1f);
                groupFilter.addFilter(lightness);
                exposure.setExposure(0.1f);
                groupFilter.addFilter(exposure);
                saturation.setSaturation(1.2f);
                groupFilter.addFilter(saturation);
                contrast.setContrast(0.8f);
                groupFilter.addFilter(contrast);
                fade.setFade(1.0f);
                fade.setOffset(0.08f);
                groupFilter.addFilter(fade);
                gamma.setGamma(0.9f);
                groupFilter.addFilter(gamma);
                whiteBalance.setTemperature(4700);
                whiteBalance.setTint(0);
                groupFilter.addFilter(whiteBalance);
                hue.setHue(0);
                groupFilter.addFilter(hue);
                grain.setGrain(0.0f);
                groupFilter.addFilter(grain);
                break;
            // Lightness, exposure and gamma stay at 0.0, 0.0 and 1.0, so the visible changes come
            // from saturation, contrast, fade and white balance.
            case SHIWU_MEIWEI:
                lightness.setLightness(0.0f);
                groupFilter.addFilter(lightness);
                exposure.setExposure(0.0f);
                groupFilter.addFilter(exposure);
                saturation.setSaturation(0.95f);
                groupFilter.addFilter(saturation);
                contrast.setContrast(1.05f);
                groupFilter.addFilter(contrast);
                fade.setFade(1.0f);
                fade.setOffset(0.1f);
                groupFilter.addFilter(fade);
                gamma.setGamma(1.0f);
                groupFilter.addFilter(gamma);
                whiteBalance.setTemperature(6000);
                whiteBalance.setTint(-3);
                groupFilter.addFilter(whiteBalance);
                hue.setHue(0);
                groupFilter.addFilter(hue);
                grain.setGrain(0.0f);
                groupFilter.addFilter(grain);
                break;
            // Positive tint of 6 with hue 355 and gamma 1.1.
            case SHIWU_SHAOKAO:
                lightness.setLightness(0.02f);
                groupFilter.addFilter(lightness);
                exposure.setExposure(0.0f);
                groupFilter.addFilter(exposure);
                saturation.setSaturation(1.0f);
                groupFilter.addFilter(saturation);
                contrast.setContrast(1.1f);
                groupFilter.addFilter(contrast);
                fade.setFade(1.0f);
                fade.setOffset(0.1f);
                groupFilter.addFilter(fade);
                gamma.setGamma(1.1f);
                groupFilter.addFilter(gamma);
                whiteBalance.setTemperature(5700);
                whiteBalance.setTint(6);
                groupFilter.addFilter(whiteBalance);
                hue.setHue(355);
                groupFilter.addFilter(hue);
                grain.setGrain(0.0f);
                groupFilter.addFilter(grain);
                break;
            // Fade offset 0.15 is the largest offset set by any preset.
            case SHIWU_QUANMAI:
                lightness.setLightness(0.01f);
                groupFilter.addFilter(lightness);
                exposure.setExposure(0.0f);
                groupFilter.addFilter(exposure);
                saturation.setSaturation(0.4f);
                groupFilter.addFilter(saturation);
                contrast.setContrast(1.15f);
                groupFilter.addFilter(contrast);
                fade.setFade(1.0f);
                fade.setOffset(0.15f);
                groupFilter.addFilter(fade);
                gamma.setGamma(1.1f);
                groupFilter.addFilter(gamma);
                whiteBalance.setTemperature(5800);
                whiteBalance.setTint(6);
                groupFilter.addFilter(whiteBalance);
                hue.setHue(0);
                groupFilter.addFilter(hue);
                grain.setGrain(0.0f);
                groupFilter.addFilter(grain);
                break;
            case SHIWU_JIANGGUO:
                break;
            // Fade offset 0.0 here, unlike the 0.1 of most food presets; temperature 6200 is the
            // warmest in this group.
            case SHIWU_TIANPIN:
                lightness.setLightness(0.03f);
                groupFilter.addFilter(lightness);
                exposure.setExposure(0.0f);
                groupFilter.addFilter(exposure);
                saturation.setSaturation(1.1f);
                groupFilter.addFilter(saturation);
                contrast.setContrast(1.05f);
                groupFilter.addFilter(contrast);
                fade.setFade(1.0f);
                fade.setOffset(0.0f);
                groupFilter.addFilter(fade);
                gamma.setGamma(1.1f);
                groupFilter.addFilter(gamma);
                whiteBalance.setTemperature(6200);
                whiteBalance.setTint(-3);
                groupFilter.addFilter(whiteBalance);
                hue.setHue(358);
                groupFilter.addFilter(hue);
                grain.setGrain(0.0f);
                groupFilter.addFilter(grain);
                break;
            // Grayscale alone; no setters are called, so it runs with the filter's own defaults.
            case JIAOPIAN_DIPIAN:
                groupFilter.addFilter(grayscale);
                break;
            // Nine-filter chain with fade 0.8 and a positive tint of 7.
            case JIAOPIAN_JINGMI:
                lightness.setLightness(0.03f);
                groupFilter.addFilter(lightness);
                exposure.setExposure(0.02f);
                groupFilter.addFilter(exposure);
                saturation.setSaturation(1.15f);
                groupFilter.addFilter(saturation);
                contrast.setContrast(1.12f);
                groupFilter.addFilter(contrast);
                fade.setFade(0.8f);
                fade.setOffset(0.0f);
                groupFilter.addFilter(fade);
                gamma.setGamma(1.0f);
                groupFilter.addFilter(gamma);
                whiteBalance.setTemperature(4800);
                whiteBalance.setTint(7);
                groupFilter.addFilter(whiteBalance);
                hue.setHue(354);
                groupFilter.addFilter(hue);
                grain.setGrain(0.0f);
                groupFilter.addFilter(grain);
                break;
            // Saturation 1.3 is the highest set by any preset; tint 18 and hue 8 are also the
            // largest of their kinds.
            case JIAOPIAN_SHIGUANG:
                lightness.setLightness(0.08f);
                groupFilter.addFilter(lightness);
                exposure.setExposure(0.1f);
                groupFilter.addFilter(exposure);
                saturation.setSaturation(1.3f);
                groupFilter.addFilter(saturation);
                contrast.setContrast(1.1f);
                groupFilter.addFilter(contrast);
                fade.setFade(1.0f);
                fade.setOffset(0.0f);
                groupFilter.addFilter(fade);
                gamma.setGamma(0.7f);
                groupFilter.addFilter(gamma);
                whiteBalance.setTemperature(4900);
                whiteBalance.setTint(18);
                groupFilter.addFilter(whiteBalance);
                hue.setHue(8);
                groupFilter.addFilter(hue);
                grain.setGrain(0.1f);
                groupFilter.addFilter(grain);
                break;
            // Shares lightness 0.08 and exposure 0.1 with JIAOPIAN_SHIGUANG but uses contrast
            // 0.95, gamma 0.8 and tint -12.
            case JIAOPIAN_HUIXI:
                lightness.setLightness(0.08f);
                groupFilter.addFilter(lightness);
                exposure.setExposure(0.1f);
                groupFilter.addFilter(exposure);
                saturation.setSaturation(1.2f);
                groupFilter.addFilter(saturation);
                contrast.setContrast(0.95f);
                groupFilter.addFilter(contrast);
                fade.setFade(1.0f);
                fade.setOffset(0.0f);
                groupFilter.addFilter(fade);
                gamma.setGamma(0.8f);
                groupFilter.addFilter(gamma);
                whiteBalance.setTemperature(4900);
                whiteBalance.setTint(-12);
                groupFilter.addFilter(whiteBalance);
                hue.setHue(356);
                groupFilter.addFilter(hue);
                grain.setGrain(0.0f);
                groupFilter.addFilter(grain);
                break;
            // Same single grayscale filter as JIAOPIAN_DIPIAN.
            case JIAOPIAN_HEIBAI:
                groupFilter.addFilter(grayscale);
                break;
            // Width goes straight into sharpness; no other filter is added.
            case JIAOPIAN_LAOZHAOPIAN:
                sharpness.setSharpness(width);
                groupFilter.addFilter(sharpness);
                break;
            // The same width value is passed to both threshold and level.
            case TEXIAO_KATONG:
                lightLeak.setThreshold(width);
                lightLeak.setLevel(width);
                groupFilter.addFilter(lightLeak);
                break;
            // Both parameters are literals here, so the width argument has no effect on this
            // preset.
            case TEXIAO_YOUHUA:
                blur.setRadius(10);
                doodleEffect.setIntensity(1.0f);
                groupFilter.addFilter(blur);
                groupFilter.addFilter(doodleEffect);
                break;
            // Sketch filter with no parameters set.
            case TEXIAO_SUMIAO:
                groupFilter.addFilter(sketch);
                break;
            // Shares the whiteBalance field with the tone presets and sets temperature 4000 with
            // tint 0 itself, so values left by an earlier preset do not leak into this one.
            case TEXIAO_GANGBI:
                groupFilter.addFilter(sketch);
                whiteBalance.setTemperature(4000);
                whiteBalance.setTint(0.0f);
                groupFilter.addFilter(whiteBalance);
                break;
            // Print intensity comes directly from width.
            case TEXIAO_YINSHUA:
                printEffect.setIntensity(width);
                groupFilter.addFilter(printEffect);
                break;
            // Reuses the doodleEffect instance from TEXIAO_YOUHUA but overwrites its intensity
            // with width.
            case TEXIAO_FUDIAO:
                doodleEffect.setIntensity(width);
                groupFilter.addFilter(doodleEffect);
                break;
            // Only the start value varies with width; the end of 0.75 and the center at (0.5, 0.5)
            // are fixed.
            case TEXIAO_YUNYING:
                yunYingEffect.setStart(width);
                yunYingEffect.setEnd(0.75f);
                yunYingEffect.setCenter(new PointF(0.5f, 0.5f));
                groupFilter.addFilter(yunYingEffect);
                break;
        }
        // Installing the group makes it the GPUImage's current filter, so it also applies to later
        // calls made while filterType is null.
        gpuImage.setFilter(groupFilter);
        // Returns a new mutable ARGB_8888 copy, as the null-type path does.
        return gpuImage.getBitmapWithFilterApplied().copy(Bitmap.Config.ARGB_8888, true);
    }



    /**
     * The change takes effect on the next applyFilter call; passing null makes that call skip
     * building a group.
     */
    public void setFilterType(FilterType filterType) {
        this.filterType = filterType;
    }
}
