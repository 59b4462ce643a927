/*
 * What a touch on the mosaic view does: move the image, or paint mosaic.
 */
package mosaicdata;

public enum ControlMode {
    IMAGE_CONTROL,
    MOSAIC_CONTROL
}
