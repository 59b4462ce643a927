/*
 * Faded-film look: pulls the colours toward mid grey by the fade factor (1 leaves them as they
 * are, 0.7 is a strong fade) and lifts the dark tones by offset (0 to about 0.15).
 */
package gpufilter;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class FadeFilter extends GPUImageFilter {

    /**
     * Each channel c becomes 0.5 + fade·(c − 0.5) + offset·(1 − c), clamped to 0..1, and alpha is
     * kept. With fade 0.7 and offset 0.1, black goes to 0.25 and white to 0.85, because the offset
     * term is zero at c = 1.
     */
    public static final String FADE_FRAGMENT_SHADER = ""
            + "varying highp vec2 textureCoordinate;\n"
            + "\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform lowp float fade;\n"
            + "uniform lowp float offset;\n"
            + "\n"
            + "void main()\n"
            + "{\n"
            + "    lowp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    lowp vec3 faded = mix(vec3(0.5), textureColor.rgb, fade) + offset * (vec3(1.0) - textureColor.rgb);\n"
            + "    gl_FragColor = vec4(clamp(faded, 0.0, 1.0), textureColor.w);\n"
            + "}";

    /**
     * Uniform handles, valid only after onInit has looked them up in the linked program.
     */
    private int fadeLocation;
    private int offsetLocation;
    /**
     * The last requested values, kept so onInitialized can send them once the program exists; the
     * defaults 1 and 0 leave the image unchanged.
     */
    private float fade = 1.0f;
    private float offset = 0.0f;

    public FadeFilter() {
        super(NO_FILTER_VERTEX_SHADER, FADE_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        // The parent builds and links the program first, which the uniform lookups below need.
        super.onInit();
        fadeLocation = GLES20.glGetUniformLocation(getProgram(), "fade");
        offsetLocation = GLES20.glGetUniformLocation(getProgram(), "offset");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFade(fade);
        setOffset(offset);
    }

    public void setFade(float fade) {
        this.fade = fade;
        setFloat(fadeLocation, fade);
    }

    public void setOffset(float offset) {
        this.offset = offset;
        setFloat(offsetLocation, offset);
    }
}
