/*
 * Film grain: adds a fixed pseudo-random noise pattern to every pixel, grain (0 to about 0.2) being
 * the noise amplitude.
 */
package gpufilter;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GrainFilter extends GPUImageFilter {

    /**
     * The noise depends only on the texture coordinate, so the pattern is the same every frame. It
     * lies in −0.5..0.5 and is scaled by grain, so grain 0.2 moves each channel by at most 0.1
     * before clamping, and alpha is kept.
     */
    public static final String GRAIN_FRAGMENT_SHADER = ""
            + "varying highp vec2 textureCoordinate;\n"
            + "\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform lowp float grain;\n"
            + "\n"
            + "void main()\n"
            + "{\n"
            + "    lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    highp float noise = fract(sin(dot(textureCoordinate, vec2(12.9898, 78.233))) * 43758.5453) - 0.5;\n"
            + "    gl_FragColor = vec4(clamp(textureColor.rgb + vec3(noise * grain), 0.0, 1.0), textureColor.w);\n"
            + "}";

    private int grainLocation;
    /**
     * Zero adds no noise; onInitialized sends this stored value once the program and the uniform
     * handle exist.
     */
    private float grain = 0.0f;

    public GrainFilter() {
        super(NO_FILTER_VERTEX_SHADER, GRAIN_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        // Runs after the parent has linked the program, which the lookup needs.
        super.onInit();
        grainLocation = GLES20.glGetUniformLocation(getProgram(), "grain");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setGrain(grain);
    }

    public void setGrain(float grain) {
        this.grain = grain;
        setFloat(grainLocation, grain);
    }
}
