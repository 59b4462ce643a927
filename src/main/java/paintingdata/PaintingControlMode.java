/*
 * What a touch on the painting view does: move the image, or paint.
 */
package paintingdata;

public enum PaintingControlMode {
    IMAGE_CONTROL,
    PAINTING_CONTROL
}
