/*
 * Bitmap steps shared by the editor screens: baking a gesture state's rotation into the picture,
 * copying, scaling, EXIF rotation, and saving a PNG into ActivityUtils.storageDir. The work itself
 * is done by app.bitmap.BitmapUtils, this class's earlier form.
 */
package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;

import app.bitmap.BitmapUtils;
import util.ActivityUtils;

public final class BitmapTransform {

    private BitmapTransform() {
    }

    /**
     * Applies the rotation held in a gesture state's matrix to the bitmap, keeping its resolution
     * (the state's zoom and translation only place it on screen). No rotation returns the input;
     * otherwise the result is a new bitmap and the input is left as it is.
     */
    public static Bitmap transform(Matrix stateMatrix, Bitmap bitmap) {
        float[] values = new float[9];
        stateMatrix.getValues(values);
        float angle = (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]));
        angle = Math.round(angle * 100f) / 100f;
        if (angle == 0f || bitmap == null) {
            return bitmap;
        }
        // The input stays intact: the editor's image view may still be drawing it.
        Matrix rotation = new Matrix();
        rotation.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotation, true);
    }

    /** A mutable copy of the bitmap, kept apart from the one being edited. */
    public static Bitmap transform(Bitmap bitmap) {
        Bitmap.Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
        return bitmap.copy(config, true);
    }

    /** Writes the bitmap as a PNG named fileName into ActivityUtils.storageDir. */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String fileName) {
        File dir = ActivityUtils.storageDir;
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return BitmapUtils.saveBitmapAsPng(new File(dir, fileName).getPath(), bitmap);
    }

    /** Rotates by the given degrees (as read by readRotation); the input is recycled. */
    public static Bitmap rotate(int degrees, Bitmap bitmap) {
        return BitmapUtils.rotateBitmap(degrees, bitmap);
    }

    /** Downscales to fit within the box, keeping the aspect ratio; never upscales. */
    public static Bitmap scaleToFit(Bitmap bitmap, BigDecimal width, BigDecimal height) {
        return BitmapUtils.scaleBitmap(null, bitmap, width, height);
    }

    public static Bitmap scale(Bitmap bitmap, BigDecimal width, BigDecimal height) {
        return scaleToFit(bitmap, width, height);
    }

    /** EXIF rotation in degrees (0, 90, 180 or 270). */
    public static int readRotation(InputStream inputStream) {
        return BitmapUtils.getExifRotation(inputStream);
    }

    public static int readOrientation(InputStream inputStream) {
        return BitmapUtils.getExifRotation(inputStream);
    }
}
