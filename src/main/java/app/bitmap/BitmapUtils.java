/*
 * Static helpers that read EXIF rotation, scale, mirror, rotate and tile Bitmaps, and save them as
 * PNG to a path or to the shared Pictures gallery. saveBitmapToGallery gets its MIME type from
 * getMimeType and its resolver from the application instance. rotateBitmap recycles its input when
 * it produces a new bitmap. The other transforms return new bitmaps and leave their inputs alone.
 */
package app.bitmap;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.q71.q71imageshome.main.Q71Application;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public abstract class BitmapUtils {

	/**
	 * Maps EXIF orientation 3, 6 and 8 to 180, 90 and 270 degrees. Any other value, an API level
	 * below 24, or an exception while reading gives 0.
	 */
	public static int getExifRotation(InputStream inputStream) {
		int angle = 0;
		try {
			if (Build.VERSION.SDK_INT >= 24) {
				ExifInterface oldexif = new ExifInterface(inputStream);
				switch (oldexif.getAttributeInt("Orientation", 1)) {
					case 3:
						angle = 180;
						break;
					case 6:
						angle = 90;
						break;
					case 8:
						angle = 270;
						break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return angle;
	}

	/**
	 * Guesses the type from the file name's extension using the JDK file name map, and may give
	 * null for an unknown extension.
	 */
	public static String getMimeType(String str) {
		return URLConnection.getFileNameMap().getContentTypeFor(str);
	}

	/**
	 * Fits the bitmap inside dw × dh after matching the box to the bitmap's orientation, and only
	 * ever shrinks it. For example, 4000×3000 into 1920, 1080 gives scales 0.48 and 0.36, takes
	 * 0.36, and yields 1440×1080.
	 */
	public static Bitmap scaleBitmap(Context context, Bitmap bitmap, BigDecimal dw, BigDecimal dh) {
		BigDecimal sWidth;
		BigDecimal sHeight;
		Bitmap doodleBitmap;
		// Swaps the values so that dw is always the longer side of the target box.
		if (dw.compareTo(dh) < 0) {
			BigDecimal temp = dw;
			dw = dh;
			dh = temp;
		}
		Matrix matrix = new Matrix();
		BigDecimal bgw = new BigDecimal(Integer.toString(bitmap.getWidth()));
		BigDecimal bgh = new BigDecimal(Integer.toString(bitmap.getHeight()));
		if (bgw.compareTo(bgh) < 0) {
			sWidth = dh.divide(bgw, 20, RoundingMode.HALF_UP);
			sHeight = dw.divide(bgh, 20, RoundingMode.HALF_UP);
		} else {
			sWidth = dw.divide(bgw, 20, RoundingMode.HALF_UP);
			sHeight = dh.divide(bgh, 20, RoundingMode.HALF_UP);
		}
		// Keeps the smaller of the two scales so that both dimensions fit.
		if (sWidth.compareTo(sHeight) >= 0) {
			sWidth = sHeight;
		}
		if (sWidth.compareTo(BigDecimal.ONE) < 0) {
			matrix.postScale(sWidth.floatValue(), sWidth.floatValue());
			doodleBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		} else {
			// At a scale of 1 or more the result is a mutable ARGB_8888 copy at the original size,
			// not an enlargement.
			doodleBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
		}
		return doodleBitmap;
	}


	/**
	 * Mirrors the image left to right and draws it onto a new ARGB_8888 bitmap of the same size.
	 * The source bitmap is not recycled.
	 */
	public static Bitmap flipHorizontal(Bitmap btm) {
		int w = btm.getWidth();

		int h = btm.getHeight();
		Bitmap dst = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(dst);
		Matrix matrix = new Matrix();
		matrix.postScale(-1, 1); // 镜像水平翻转
		Bitmap mirroredBitmap = Bitmap.createBitmap(btm, 0, 0, w, h, matrix, true);
		Rect orc = new Rect(0, 0, mirroredBitmap.getWidth(),
				mirroredBitmap.getHeight());
		Rect dsc = new Rect(0, 0, w, h);
		canvas.drawBitmap(mirroredBitmap, orc, dsc, null);
		return dst;
	}

	/**
	 * Rotates by angle degrees. If createBitmap runs out of memory, the original is returned
	 * unchanged.
	 */
	public static Bitmap rotateBitmap(float angle, Bitmap canvasSnapshot) {
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		Bitmap rotate = null;
		try {
			rotate = Bitmap.createBitmap(canvasSnapshot, 0, 0, canvasSnapshot.getWidth(), canvasSnapshot.getHeight(), matrix, true);
		} catch (OutOfMemoryError localOutOfMemoryError) {
		}
		if (rotate == null) {
			rotate = canvasSnapshot;
		}
		// Recycles the input only when a distinct bitmap came back, so callers must use the
		// returned bitmap and not the one they passed in.
		if (canvasSnapshot != rotate) {
			canvasSnapshot.recycle();
		}
		return rotate;
	}


	/**
	 * Returns false if opening or writing the file throws. The boolean that compress returns is
	 * not checked.
	 */
	public static boolean saveBitmapAsPng(String path, Bitmap bitmap) {
		File fileDir = new File(path);

		try (FileOutputStream out = new FileOutputStream(fileDir)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Always encodes PNG, whatever type the file name suggests. Errors are only printed, and the
	 * caller gets no result.
	 */
	public static void saveBitmapToGallery(Bitmap bp, String fileName) {
		try {
			String mimeType = getMimeType(fileName);
			if (Build.VERSION.SDK_INT >= 29) {
				ContentResolver resolver = Q71Application.instance.getContentResolver();
				ContentValues values = new ContentValues();
				Uri imageContentUri = null;
				OutputStream out = null;
				try {
					values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
					values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
					values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
					// Marks the entry pending so it stays hidden until the bytes are written; the
					// later update to 0 publishes it.
					values.put(MediaStore.Images.Media.IS_PENDING, 1);
					imageContentUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
					if (imageContentUri == null) {
						return;
					}

					out = resolver.openOutputStream(imageContentUri);
					bp.compress(Bitmap.CompressFormat.PNG, 100, out);
					out.flush();
					//Publish Images
					values.clear();
					values.put(MediaStore.Images.Media.IS_PENDING, 0);
					resolver.update(imageContentUri, values, null, null);
				} catch (Exception e) {
					e.printStackTrace();
					// Removes the half-created MediaStore row when writing fails after the insert.
					resolver.delete(imageContentUri, null, null);
				} finally {
					if (out != null) {
						out.close();
					}
				}
			} else {
				FileOutputStream fos = null;

				try {
					File imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName);

					fos = new FileOutputStream(imageFile);
					bp.compress(Bitmap.CompressFormat.PNG, 100, fos);
					fos.flush();
					if (imageFile.exists()) {
						// Below API 29 the file lands in the public Pictures directory, and a
						// media-scan broadcast makes the gallery index it.
						Uri uri = Uri.parse("file://" + imageFile.getAbsolutePath());
						Intent it = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
						it.setData(uri);
						Q71Application.instance.sendBroadcast(it);
					}
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					if (fos != null) {
						fos.close();
					}
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Cuts the bitmap into row-major tiles, so index i*xPiecesNumber+j is row i, column j. A piece
	 * count of zero throws ArithmeticException from the division.
	 */
	public static List splitBitmap(Bitmap bitmap, int xPiecesNumber, int yPiecesNumber) {
		//存放多张小图，即碎片
		List pieces = new ArrayList(xPiecesNumber * yPiecesNumber);
		//获取大图的宽和高
		int picWidth = bitmap.getWidth();
		int picHeight = bitmap.getHeight();
		//计算小图的宽和高(取整数像素)
		int pieceWidth = picWidth / xPiecesNumber;
		// Integer division drops leftover pixels; for example, a width of 1000 in 3 pieces gives
		// tiles 333 wide, and the rightmost pixel is never used.
		int pieceHeight = picHeight / yPiecesNumber;
		//共yPiecesNumber行，每行xPiecesNumber个碎片
		for (int i = 0; i < yPiecesNumber; i++)
			for (int j = 0; j < xPiecesNumber; j++) {
				//生成小图并加入到ArrayList中
				Bitmap cutBitmap = Bitmap.createBitmap(bitmap, j * pieceWidth, i * pieceHeight, pieceWidth, pieceHeight);
				pieces.add(cutBitmap);
			}
		return pieces;

	}
}
