/*
 * State of the filter screen: the chosen preset (type, a PhotoFilter.FilterType stored as ordinal
 * + 1, 0 for none) and one shared instance of every filter the presets combine. Each run of
 * FilterApplyTask sets the values it needs on these instances, so values carry over from one
 * preset to the next unless a preset sets them again.
 */
package filter;

import gpufilter.FadeFilter;
import gpufilter.GrainFilter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHalftoneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSmoothToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

public final class FilterSettings {

    public int type = 0;

    public final GPUImageBrightnessFilter brightness = new GPUImageBrightnessFilter();
    public final GPUImageExposureFilter exposure = new GPUImageExposureFilter();
    public final GPUImageSaturationFilter saturation = new GPUImageSaturationFilter();
    public final GPUImageContrastFilter contrast = new GPUImageContrastFilter();
    public final FadeFilter fade = new FadeFilter();
    public final GPUImageGammaFilter gamma = new GPUImageGammaFilter();
    public final GPUImageWhiteBalanceFilter whiteBalance = new GPUImageWhiteBalanceFilter();
    public final GPUImageHueFilter hue = new GPUImageHueFilter();
    public final GrainFilter grain = new GrainFilter();

    /** 雾 (haze) */
    public final GPUImageHazeFilter haze = new GPUImageHazeFilter();
    /** 老照片 (old photo) */
    public final GPUImageSepiaToneFilter sepia = new GPUImageSepiaToneFilter();
    /** 卡通 (cartoon) */
    public final GPUImageSmoothToonFilter toon = new GPUImageSmoothToonFilter();
    /** 油画 (oil painting) */
    public final GPUImageKuwaharaFilter kuwahara = new GPUImageKuwaharaFilter();
    /** 浮雕 (emboss) */
    public final GPUImageEmbossFilter emboss = new GPUImageEmbossFilter();
    /** 素描、钢笔 (sketch, pen) */
    public final GPUImageSketchFilter sketch = new GPUImageSketchFilter();
    /** 印刷 (halftone print) */
    public final GPUImageHalftoneFilter halftone = new GPUImageHalftoneFilter();
    /** 晕影 (vignette) */
    public final GPUImageVignetteFilter vignette = new GPUImageVignetteFilter();
    /** 黑白 (black and white) */
    public final GPUImageGrayscaleFilter grayscale = new GPUImageGrayscaleFilter();
    /** 底片 (negative) */
    public final GPUImageColorInvertFilter invert = new GPUImageColorInvertFilter();
}
