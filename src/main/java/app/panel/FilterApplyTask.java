/*
 * Applies the selected filter on a background thread started by FilterAdapter.applyAdjustment,
 * using the strength that method already scaled for the current filter. It reads the shared
 * FilterSettings and GPUImage through the adapter's panel. When a filter id is set, it writes
 * values into the matching filter objects, collects them in a fresh GPUImageFilterGroup and
 * hands that stack to the pipeline once. In every case it then renders the pipeline source, stores
 * a mutable copy as the panel's working bitmap and signals the panel's handler with message 1001.
 */
package app.panel;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.q71.q71imageshome.controlpanel.ControlPanelAtyFilter;

import filter.FilterSettings;

import gpufilter.FadeFilter;
import gpufilter.GrainFilter;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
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

import anim.AnimUtil;

import mode.CanvasSizeMode;

public final class FilterApplyTask implements Runnable {
    public final FilterAdapter adapter;
    public final float strength;   // captured at construction
    // The panel's five pages each have an adapter, so one lock for all tasks lets one filter run
    // at a time; a task that a newer one has superseded does not run.
    private static final Object LOCK = new Object();
    private static volatile int latest;
    private final int seq;

    /**
     * targetStrength arrives scaled only for cases 7, 31, 32, 36, 37 and 38, which are the only
     * cases below that read it; every other case uses fixed constants.
     */
    public FilterApplyTask(FilterAdapter host, float targetStrength) {
        this.adapter  = host;
        this.strength = targetStrength;
        this.seq = ++latest;
    }

    @Override
    public final void run() {
        synchronized (LOCK) {
            if (seq == latest) apply();
        }
    }

    private void apply() {
        // This task keeps no state besides the strength and its place in line; everything else is
        // reached through the adapter's panel at run time.
        FilterAdapter host = this.adapter;
        ControlPanelAtyFilter panel = host.panel;

        // Local aliases for every parameter object held by the shared settings. Each case picks
        // its subset and mutates it in place, so values written here stay on those objects after
        // the run ends.
        FilterSettings settings  = panel.filterState;
        GPUImage processor = panel.effectProcessor;
        GPUImageVignetteFilter gradient = settings.vignette;
        GPUImageSepiaToneFilter hue = settings.sepia;
        GPUImageKuwaharaFilter sharpen = settings.kuwahara;
        GPUImageSketchFilter vignette = settings.sketch;
        GPUImageHalftoneFilter saturation = settings.halftone;
        GPUImageHazeFilter contrast = settings.haze;
        GPUImageSmoothToonFilter grain = settings.toon;
        GPUImageEmbossFilter blur = settings.emboss;
        GrainFilter brightness = settings.grain;
        GPUImageWhiteBalanceFilter desaturation = settings.whiteBalance;
        GPUImageHueFilter warmth = settings.hue;
        GPUImageGammaFilter split = settings.gamma;
        GPUImageContrastFilter tint = settings.contrast;
        GPUImageSaturationFilter highlights = settings.saturation;
        GPUImageExposureFilter midtones = settings.exposure;
        GPUImageBrightnessFilter shadows = settings.brightness;

        FadeFilter vibrance = settings.fade;
        int filterId = settings.type;

        // A filter id of 0 skips building and applying a stack, so only the render, copy and
        // message at the end run.
        if (filterId != 0) {

            // A new stack on every run, so objects added in an earlier run are not carried over in
            // the stack itself, only in their own fields.
            GPUImageFilterGroup stack = new GPUImageFilterGroup();
            float intensity = this.strength;

            // Cases match the value returned by CanvasSizeMode.ordinal, not the raw filter id, so
            // the same mapping must stay in step with applyAdjustment, which switches on the same
            // call.
            switch (CanvasSizeMode.ordinal(filterId)) {
                // Preset pattern used by most cases below: set the first object of each pair, then
                // pass the stack and the pair to AnimUtil together with a case-specific constant,
                // for the shadows/midtones, highlights/tint, split/desaturation and
                // desaturation/warmth pairs in that order.
                case 1 -> {
                    shadows.setBrightness(0.06f);
                    AnimUtil.addTone(stack, shadows, midtones, 0.08f, midtones);
                    highlights.setSaturation(1.2f);
                    AnimUtil.addScale(stack, highlights, tint, 1.1f, tint);
                    split.setGamma(1.0f);
                    AnimUtil.addHueShift(stack, split, desaturation, 4520.0f, -3.0f);
                    AnimUtil.addWarmth(stack, desaturation, warmth, 356.0f, warmth);
                }

                // These values add nothing, yet processor.apply below still runs, with an empty
                // stack.
                case 5, 24, 3 -> {}

                case 7 -> {
                    // Contrast only
                    GPUImageHazeFilter c = contrast;
                    // Haze distance is the scaled strength and the slope 0.0; a slider value of
                    // 100 arrives as 100 / 200 = 0.5.
                    c.setDistance(intensity);
                    c.setSlope(0.0f);
                    stack.addFilter(c);
                }

                case 31 -> {
                    // Hue shift only
                    // Sepia intensity; a slider value of 50 arrives as 50 / 100 = 0.5.
                    hue.setIntensity(intensity);
                    stack.addFilter(hue);
                }

                case 32 -> {
                    // Split tone: sets both the highlight and the shadow strength
                    GPUImageSmoothToonFilter g = grain;
                    // Texel width and height of the toon edge detection are both set to the
                    // same value. A slider value of 100 arrives as 100 / 50000 = 0.002.
                    g.setTexelWidth(intensity);
                    g.setTexelHeight(intensity);

                    // The toon filter goes on the stack, carrying the settings written above.
                    stack.addFilter(g);
                }

                case 36 -> {
                    // Saturation only
                    GPUImageHalftoneFilter s = saturation;
                    // Halftone dot size; slider 100 arrives as 100 × 0.00018 + 0.001 = 0.019, so
                    // the range starts at 0.001 for slider 0.
                    s.setFractionalWidthOfAPixel(intensity);
                    stack.addFilter(s);
                }

                case 37 -> {
                    // Blur only
                    blur.setIntensity(intensity);
                    stack.addFilter(blur);
                }

                case 33 -> {
                    // Sharpen with ten steps, followed by blur at 1.0
                    GPUImageKuwaharaFilter sh = sharpen;
                    // The radius is fixed at 10 whatever the slider says.
                    sh.setRadius(10);

                    // Blur is forced to 1.0 here on the same shared object case 37 writes,
                    // replacing any strength that case left behind.
                    blur.setIntensity(1.0f);

                    stack.addFilter(sh);
                    stack.addFilter(blur);
                }

                case 38 -> {
                    // Gradient centered in the middle of the image
                    GPUImageVignetteFilter z = gradient;
                    // Start comes from the slider as (value − 100) × −0.005 + 0.2: slider 100
                    // gives 0.2, slider 0 gives 0.7. The end stays fixed at 0.75.
                    z.setVignetteStart(intensity);
                    z.setVignetteEnd(0.75f);
                    // The center is (0.5, 0.5).
                    PointF center = new PointF(0.5f, 0.5f);
                    z.setVignetteCenter(center);
                    stack.addFilter(z);
                }

                // The vignette goes on with whatever values it already holds; nothing is set on it
                // here.
                case 34 -> stack.addFilter(vignette);

                case 35 -> {
                    stack.addFilter(vignette);
                    // Temperature 4000 and tint 0 are written to the same desaturation object the
                    // presets pass to AnimUtil, so the next preset run starts from these values
                    // unless it overwrites them.
                    desaturation.setTemperature(4000.0f);
                    desaturation.setTint(0.0f);
                    stack.addFilter(desaturation);
                }

                // Black and white (30) and negative (26) are taken from the settings as they are, with no
                // values set here.
                case 30 -> stack.addFilter(settings.grayscale);
                case 26 -> stack.addFilter(settings.invert);

                // Cases 29 down to 13 add two steps to the preset pattern: vibrance with an
                // intensity and offset, added between the scale and hue shift calls, and
                // brightness added last.
                case 29 -> {
                    shadows.setBrightness(0.08f);
                    AnimUtil.addTone(stack, shadows, midtones, 0.1f, midtones);
                    highlights.setSaturation(1.2f);
                    AnimUtil.addScale(stack, highlights, tint, 0.95f, tint);
                    vibrance.setFade(1.0f);
                    vibrance.setOffset(0.0f);
                    stack.addFilter(vibrance);
                    split.setGamma(0.8f);
                    AnimUtil.addHueShift(stack, split, desaturation, 4900.0f, -12.0f);
                    AnimUtil.addWarmth(stack, desaturation, warmth, 356.0f, warmth);
                    brightness.setGrain(0.0f);
                    stack.addFilter(brightness);
                }

                case 28 -> {
                    shadows.setBrightness(0.08f);
                    AnimUtil.addTone(stack, shadows, midtones, 0.1f, midtones);
                    highlights.setSaturation(1.3f);
                    AnimUtil.addScale(stack, highlights, tint, 1.1f, tint);
                    vibrance.setFade(1.0f);
                    vibrance.setOffset(0.0f);
                    stack.addFilter(vibrance);
                    split.setGamma(0.7f);
                    AnimUtil.addHueShift(stack, split, desaturation, 4900.0f, 18.0f);
                    AnimUtil.addWarmth(stack, desaturation, warmth, 8.0f, warmth);
                    brightness.setGrain(0.1f);
                    stack.addFilter(brightness);
                }

                case 27 -> {
                    shadows.setBrightness(0.03f);
                    AnimUtil.addTone(stack, shadows, midtones, 0.02f, midtones);
                    highlights.setSaturation(1.15f);
                    AnimUtil.addScale(stack, highlights, tint, 1.12f, tint);
                    vibrance.setFade(0.8f);
                    vibrance.setOffset(0.0f);
                    stack.addFilter(vibrance);
                    split.setGamma(1.0f);
                    AnimUtil.addHueShift(stack, split, desaturation, 4800.0f, 7.0f);
                    AnimUtil.addWarmth(stack, desaturation, warmth, 354.0f, warmth);
                    brightness.setGrain(0.0f);
                    stack.addFilter(brightness);
                }

                case 25 -> {
                    shadows.setBrightness(0.03f);
                    AnimUtil.addTone(stack, shadows, midtones, 0.0f, midtones);
                    highlights.setSaturation(1.1f);
                    AnimUtil.addScale(stack, highlights, tint, 1.05f, tint);
                    vibrance.setFade(1.0f);
                    vibrance.setOffset(0.0f);
                    stack.addFilter(vibrance);
                    split.setGamma(1.1f);
                    AnimUtil.addHueShift(stack, split, desaturation, 6200.0f, -3.0f);
                    AnimUtil.addWarmth(stack, desaturation, warmth, 358.0f, warmth);
                    brightness.setGrain(0.0f);
                    stack.addFilter(brightness);
                }

                case 23 -> {
                    shadows.setBrightness(0.01f);
                    AnimUtil.addTone(stack, shadows, midtones, 0.0f, midtones);
                    highlights.setSaturation(0.4f);
                    AnimUtil.addScale(stack, highlights, tint, 1.15f, tint);
                    vibrance.setFade(1.0f);
                    vibrance.setOffset(0.15f);
                    stack.addFilter(vibrance);
                    split.setGamma(1.1f);
                    AnimUtil.addHueShift(stack, split, desaturation, 5800.0f, 6.0f);
                    AnimUtil.addWarmth(stack, desaturation, warmth, 0.0f, warmth);
                    brightness.setGrain(0.0f);
                    stack.addFilter(brightness);
                }

                case 22 -> {
                    shadows.setBrightness(0.02f);
                    AnimUtil.addTone(stack, shadows, midtones, 0.0f, midtones);
                    highlights.setSaturation(1.0f);
                    AnimUtil.addScale(stack, highlights, tint, 1.1f, tint);
                    vibrance.setFade(1.0f);
                    vibrance.setOffset(0.1f);
                    stack.addFilter(vibrance);
                    split.setGamma(1.1f);
                    AnimUtil.addHueShift(stack, split, desaturation, 5700.0f, 6.0f);
                    AnimUtil.addWarmth(stack, desaturation, warmth, 355.0f, warmth);
                    brightness.setGrain(0.0f);
                    stack.addFilter(brightness);
                }

                case 21 -> {
                    shadows.setBrightness(0.0f);
                    AnimUtil.addTone(stack, shadows, midtones, 0.0f, midtones);
                    highlights.setSaturation(0.95f);
                    AnimUtil.addScale(stack, highlights, tint, 1.05f, tint);
                    vibrance.setFade(1.0f);
                    vibrance.setOffset(0.1f);
                    stack.addFilter(vibrance);
                    split.setGamma(1.0f);
                    AnimUtil.addHueShift(stack, split, desaturation, 6000.0f, -3.0f);
                    AnimUtil.addWarmth(stack, desaturation, warmth, 0.0f, warmth);
                    brightness.setGrain(0.0f);
                    stack.addFilter(brightness);
                }

                case 20 -> {
                    shadows.setBrightness(0.1f);
                    AnimUtil.addTone(stack, shadows, midtones, 0.1f, midtones);
                    highlights.setSaturation(1.2f);
                    AnimUtil.addScale(stack, highlights, tint, 0.8f, tint);
                    vibrance.setFade(1.0f);
                    vibrance.setOffset(0.08f);
                    stack.addFilter(vibrance);
                    split.setGamma(0.9f);
                    AnimUtil.addHueShift(stack, split, desaturation, 4700.0f, 0.0f);
                    AnimUtil.addWarmth(stack, desaturation, warmth, 0.0f, warmth);
                    brightness.setGrain(0.0f);
                    stack.addFilter(brightness);
                }

                case 19 -> {
                    shadows.setBrightness(0.01f);
                    AnimUtil.addTone(stack, shadows, midtones, 0.0f, midtones);
                    highlights.setSaturation(0.8f);
                    AnimUtil.addScale(stack, highlights, tint, 1.1f, tint);
                    vibrance.setFade(0.9f);
                    vibrance.setOffset(0.1f);
                    stack.addFilter(vibrance);
                    split.setGamma(0.9f);
                    AnimUtil.addHueShift(stack, split, desaturation, 4800.0f, -15.0f);
                    AnimUtil.addWarmth(stack, desaturation, warmth, 0.0f, warmth);
                    brightness.setGrain(0.0f);
                    stack.addFilter(brightness);
                }

                case 18 -> {
                    shadows.setBrightness(0.01f);
                    AnimUtil.addTone(stack, shadows, midtones, 0.0f, midtones);
                    highlights.setSaturation(1.1f);
                    AnimUtil.addScale(stack, highlights, tint, 1.04f, tint);
                    vibrance.setFade(1.0f);
                    vibrance.setOffset(0.1f);
                    stack.addFilter(vibrance);
                    split.setGamma(1.08f);
                    AnimUtil.addHueShift(stack, split, desaturation, 5500.0f, -3.0f);
                    AnimUtil.addWarmth(stack, desaturation, warmth, 0.0f, warmth);
                    brightness.setGrain(0.0f);
                    stack.addFilter(brightness);
                }

                case 17 -> {
                    shadows.setBrightness(0.02f);
                    AnimUtil.addTone(stack, shadows, midtones, 0.1f, midtones);
                    highlights.setSaturation(1.2f);
                    AnimUtil.addScale(stack, highlights, tint, 1.2f, tint);
                    vibrance.setFade(0.7f);
                    vibrance.setOffset(0.0f);
                    stack.addFilter(vibrance);
                    split.setGamma(0.2f);
                    AnimUtil.addHueShift(stack, split, desaturation, 6700.0f, 17.0f);
                    AnimUtil.addWarmth(stack, desaturation, warmth, 0.0f, warmth);
                    brightness.setGrain(0.0f);
                    stack.addFilter(brightness);
                }

                case 16 -> {
                    shadows.setBrightness(0.02f);
                    AnimUtil.addTone(stack, shadows, midtones, 0.05f, midtones);
                    highlights.setSaturation(1.16f);
                    AnimUtil.addScale(stack, highlights, tint, 1.27f, tint);
                    vibrance.setFade(0.7f);
                    vibrance.setOffset(0.0f);
                    stack.addFilter(vibrance);
                    split.setGamma(0.6f);
                    AnimUtil.addHueShift(stack, split, desaturation, 5700.0f, 0.0f);
                    AnimUtil.addWarmth(stack, desaturation, warmth, 352.0f, warmth);
                    brightness.setGrain(0.0f);
                    stack.addFilter(brightness);
                }

                case 15 -> {
                    shadows.setBrightness(-0.1f);
                    AnimUtil.addTone(stack, shadows, midtones, 0.0f, midtones);
                    highlights.setSaturation(0.9f);
                    AnimUtil.addScale(stack, highlights, tint, 0.78f, tint);
                    vibrance.setFade(0.9f);
                    vibrance.setOffset(0.1f);
                    stack.addFilter(vibrance);
                    split.setGamma(0.65f);
                    AnimUtil.addHueShift(stack, split, desaturation, 4980.0f, -13.0f);
                    AnimUtil.addWarmth(stack, desaturation, warmth, 0.0f, warmth);
                    brightness.setGrain(0.2f);
                    stack.addFilter(brightness);
                }

                case 14 -> {
                    shadows.setBrightness(0.07f);
                    AnimUtil.addTone(stack, shadows, midtones, 0.0f, midtones);
                    highlights.setSaturation(1.0f);
                    AnimUtil.addScale(stack, highlights, tint, 0.76f, tint);
                    vibrance.setFade(0.9f);
                    vibrance.setOffset(0.0f);
                    stack.addFilter(vibrance);
                    split.setGamma(0.85f);
                    AnimUtil.addHueShift(stack, split, desaturation, 4900.0f, -17.0f);
                    AnimUtil.addWarmth(stack, desaturation, warmth, 354.0f, warmth);
                    brightness.setGrain(0.1f);
                    stack.addFilter(brightness);
                }

                case 13 -> {
                    shadows.setBrightness(0.07f);
                    AnimUtil.addTone(stack, shadows, midtones, 0.02f, midtones);
                    highlights.setSaturation(1.2f);
                    AnimUtil.addScale(stack, highlights, tint, 0.9f, tint);
                    vibrance.setFade(0.85f);
                    vibrance.setOffset(0.0f);
                    stack.addFilter(vibrance);
                    split.setGamma(0.75f);
                    AnimUtil.addHueShift(stack, split, desaturation, 4800.0f, -4.0f);
                    AnimUtil.addWarmth(stack, desaturation, warmth, 354.0f, warmth);
                    brightness.setGrain(0.1f);
                    stack.addFilter(brightness);
                }

                // Cases 12 down to 2 and the default skip vibrance; it is not added and keeps
                // whatever an earlier run wrote. Only 12 through 14 and above still add
                // brightness.
                case 12 -> {
                    shadows.setBrightness(0.06f);
                    AnimUtil.addTone(stack, shadows, midtones, 0.0f, midtones);
                    highlights.setSaturation(1.1f);
                    AnimUtil.addScale(stack, highlights, tint, 1.0f, tint);
                    split.setGamma(0.95f);
                    AnimUtil.addHueShift(stack, split, desaturation, 4840.0f, 7.0f);
                    AnimUtil.addWarmth(stack, desaturation, warmth, 0.0f, warmth);
                    brightness.setGrain(0.1f);
                    stack.addFilter(brightness);
                }

                // From here on, cases use only the four paired AnimUtil calls, with no vibrance or
                // brightness step.
                case 11 -> {
                    shadows.setBrightness(0.04f);
                    AnimUtil.addTone(stack, shadows, midtones, 0.0f, midtones);
                    highlights.setSaturation(0.92f);
                    AnimUtil.addScale(stack, highlights, tint, 0.95f, tint);
                    split.setGamma(0.95f);
                    AnimUtil.addHueShift(stack, split, desaturation, 4760.0f, 3.0f);
                    AnimUtil.addWarmth(stack, desaturation, warmth, 3.0f, warmth);
                }

                case 10 -> {
                    shadows.setBrightness(0.07f);
                    AnimUtil.addTone(stack, shadows, midtones, 0.0f, midtones);
                    highlights.setSaturation(1.0f);
                    AnimUtil.addScale(stack, highlights, tint, 0.85f, tint);
                    split.setGamma(0.86f);
                    AnimUtil.addHueShift(stack, split, desaturation, 4970.0f, 10.0f);
                    AnimUtil.addWarmth(stack, desaturation, warmth, 0.0f, warmth);
                }

                case 9 -> {
                    shadows.setBrightness(0.04f);
                    AnimUtil.addTone(stack, shadows, midtones, 0.0f, midtones);
                    highlights.setSaturation(1.0f);
                    AnimUtil.addScale(stack, highlights, tint, 1.0f, tint);
                    split.setGamma(1.1f);
                    AnimUtil.addHueShift(stack, split, desaturation, 4770.0f, 0.0f);
                    AnimUtil.addWarmth(stack, desaturation, warmth, 353.0f, warmth);
                }

                case 8 -> {
                    shadows.setBrightness(0.06f);
                    AnimUtil.addTone(stack, shadows, midtones, 0.0f, midtones);
                    highlights.setSaturation(0.9f);
                    AnimUtil.addScale(stack, highlights, tint, 0.95f, tint);
                    split.setGamma(1.05f);
                    AnimUtil.addHueShift(stack, split, desaturation, 5000.0f, 0.0f);
                    AnimUtil.addWarmth(stack, desaturation, warmth, 358.0f, warmth);
                }

                case 6 -> {
                    shadows.setBrightness(0.05f);
                    AnimUtil.addTone(stack, shadows, midtones, 0.03f, midtones);
                    highlights.setSaturation(1.2f);
                    AnimUtil.addScale(stack, highlights, tint, 1.1f, tint);
                    split.setGamma(1.0f);
                    AnimUtil.addHueShift(stack, split, desaturation, 4940.0f, 0.0f);
                    AnimUtil.addWarmth(stack, desaturation, warmth, 358.0f, warmth);
                }

                case 4 -> {
                    shadows.setBrightness(0.03f);
                    AnimUtil.addTone(stack, shadows, midtones, 0.05f, midtones);
                    highlights.setSaturation(1.1f);
                    AnimUtil.addScale(stack, highlights, tint, 0.95f, tint);
                    split.setGamma(0.9f);
                    AnimUtil.addHueShift(stack, split, desaturation, 4910.0f, -7.0f);
                    AnimUtil.addWarmth(stack, desaturation, warmth, 0.0f, warmth);
                }

                case 2 -> {
                    shadows.setBrightness(0.02f);
                    AnimUtil.addTone(stack, shadows, midtones, 0.16f, midtones);
                    highlights.setSaturation(1.15f);
                    AnimUtil.addScale(stack, highlights, tint, 0.81f, tint);
                    split.setGamma(1.0f);
                    AnimUtil.addHueShift(stack, split, desaturation, 5100.0f, -6.0f);
                    AnimUtil.addWarmth(stack, desaturation, warmth, 354.0f, warmth);
                }
                // Any mapped value not listed above falls here and gets the same four-pair preset
                // with its own constants.
                default -> {
                    shadows.setBrightness(0.05f);
                    AnimUtil.addTone(stack, shadows, midtones, 0.03f, midtones);
                    highlights.setSaturation(1.2f);
                    AnimUtil.addScale(stack, highlights, tint, 1.15f, tint);
                    split.setGamma(1.05f);
                    AnimUtil.addHueShift(stack, split, desaturation, 5100.0f, 0.0f);
                    AnimUtil.addWarmth(stack, desaturation, warmth, 356.0f, warmth);
                }
            }

            // The stack is applied once, after every object in it has been configured.
            processor.setFilter(stack);
        }

        // Rendering happens even when the filter id is 0, so the panel always receives a fresh
        // bitmap.
        Bitmap root = processor.getBitmapWithFilterApplied();
        // copy with true yields a new mutable bitmap, so later drawing on the working bitmap does
        // not write into the rendered one.
        panel.workingBitmap = root.copy(Bitmap.Config.ARGB_8888, true);
        // The bitmap is assigned before the message is sent, so whatever handles message 1001
        // already sees the new bitmap.
        panel.gestureListener.sendEmptyMessage(1001);
    }
}
