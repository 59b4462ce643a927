/*
 * One painting stroke: its path in view coordinates, the paint it was drawn with, the image matrix
 * at that time, and the texture mode it reveals, taken from the view when the stroke starts.
 */
package app.painting;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71paintingview.Q71PaintingView;

public final class PaintingPath {
    public Path path;
    public Paint paint;
    public Matrix matrix;
    public final int bitmapIndex;

    public PaintingPath(Q71PaintingView view) {
        bitmapIndex = view.getPaintingItem().mode;
    }
}
