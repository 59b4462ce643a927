/*
 * Names whether a touch is directed at the text or the image.
 */
package overlay;

public enum ControlType {
    IMAGE_CONTROL,
    TEXT_CONTROL
}
