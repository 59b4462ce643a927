/*
 * The five textures that painting strokes reveal, each the size of the edited image, and the
 * texture chosen for new strokes: mode 1 to 5 picks a texture, 6 is the eraser (the original
 * image).
 */
package painting;

import android.graphics.Bitmap;

public final class PaintingBitmaps {
    public Bitmap firstBitmap;
    public Bitmap secondBitmap;
    public Bitmap thirdBitmap;
    public Bitmap fourthBitmap;
    public Bitmap fifthBitmap;
    public int mode = 1;

    /** The texture for mode 1 to 5; any other mode has none. */
    public Bitmap getBitmap(int mode) {
        switch (mode) {
            case 1:
                return firstBitmap;
            case 2:
                return secondBitmap;
            case 3:
                return thirdBitmap;
            case 4:
                return fourthBitmap;
            case 5:
                return fifthBitmap;
            default:
                return null;
        }
    }
}
