/*
 * How the cover editor receives its image (intent extra COVERIMG_INPUT_TYPE): as a content Uri or
 * as a file path (extra COVERIMG_INPUT).
 */
package cover;

public final class ImageInputType {
    public static final int URI = 0;
    public static final int FILE = 1;

    private ImageInputType() {
    }
}
