/*
 * Mosaic styles, in the order of the mosaic view's prepared bitmaps: pixel blocks from the finest
 * to the largest, a blur, and the original image (which erases mosaic).
 */
package mosaic;

public enum MosaicBitmapMode {
    WEIXIAO,
    XIAO,
    ZHONG,
    DA,
    MOSHA,
    ERASER
}
