/*
 * One mosaic stroke: its path in view coordinates, the paint it was drawn with, the image matrix
 * at that time, and the index of the mosaic bitmap it reveals.
 */
package app.mosaic;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

public final class MosaicPath {
    public Path path;
    public Paint paint;
    public Matrix matrix;
    public int bitmapIndex;
}
