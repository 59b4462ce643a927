/*
 * Keeps five full-view brush bitmaps, built from drawable resources, plus the brush kind currently
 * selected. A caller first runs loadBitmaps with the view's size, then selects a kind with
 * setBitmapKind and fetches that kind's pixels with getBitmap, and frees them with releaseBitmaps.
 * Until loadBitmaps has run, every getBitmap call returns null.
 */
package com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71paintingview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.q71.q71imageshome.R;

public class PaintingItem {

    /**
     * BM1 to BM5 map one-to-one onto the brush bitmap fields; ERASER has no bitmap.
     */
    public enum BitmapKind {BM1, BM2, BM3, BM4, BM5, ERASER }

    Bitmap brushBitmap1;
    Bitmap brushBitmap2;
    Bitmap brushBitmap3;
    Bitmap brushBitmap4;
    Bitmap brushBitmap5;

    /**
     * Starts at BM1, so a fresh item uses the first brush until setBitmapKind is called.
     */
    BitmapKind bitmapKind = BitmapKind.BM1;

    public BitmapKind getBitmapKind() {
        return bitmapKind;
    }

    /**
     * BM1 is reached through the default branch. ERASER yields null by design, so callers must
     * handle a null result as the eraser case.
     */
    Bitmap getBitmap(BitmapKind kind) {

        switch (kind) {
            case BM2: return brushBitmap2;
            case BM3: return brushBitmap3;
            case BM4: return brushBitmap4;
            case BM5: return brushBitmap5;
            case ERASER: return null;
            default: return brushBitmap1;
        }
    }

    // each brush bitmap is scaled to cover the view and cropped around its center
    void loadBitmaps(Context c, int viewWidth, int viewHeight) {
        // Any exception stops loading at that brush; the brushes after it keep whatever they held
        // before, which is null on a first call.
        try {
            Bitmap pixBitmap = BitmapFactory.decodeResource(c.getResources(), R.drawable.colormap_00);
            // The larger of the two ratios makes the scaled image at least as large as the view on
            // both axes. Example: a 500x500 source in a 1080x1920 view gives max(2.16, 3.84) =
            // 3.84.
            float scale = Math.max(viewWidth * 1.0f / (pixBitmap.getWidth() * 1.0f),
                    viewHeight * 1.0f / (pixBitmap.getHeight() * 1.0f));
            // The extra 100 pixels per side keep the centred crop offset positive despite
            // float-to-int truncation. In the example, 500 * 3.84 + 100 gives 2020x2020.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(pixBitmap,
                    (int) (pixBitmap.getWidth() * 1.0f * scale + 100.0f),
                    (int) (pixBitmap.getHeight() * 1.0f * scale + 100.0f), false);
            // The crop is exactly viewWidth x viewHeight and centred. In the example, x = 1010 -
            // 540 = 470 and y = 1010 - 960 = 50.
            brushBitmap1 = Bitmap.createBitmap(scaledBitmap,
                    (int) ((scaledBitmap.getWidth() / 2.0f) - (viewWidth / 2.0f)),
                    (int) ((scaledBitmap.getHeight() / 2.0f) - (viewHeight / 2.0f)), viewWidth, viewHeight);
            // Only the cropped result is kept. The decoded and scaled intermediates are recycled
            // at once to free their pixel memory before the next resource is decoded.
            pixBitmap.recycle();
            scaledBitmap.recycle();

            // Each of the remaining four brushes repeats the same decode, scale, crop and recycle
            // steps with its own resource.
            pixBitmap = BitmapFactory.decodeResource(c.getResources(), R.drawable.colormap_01);
            scale = Math.max(viewWidth * 1.0f / (pixBitmap.getWidth() * 1.0f),
                    viewHeight * 1.0f / (pixBitmap.getHeight() * 1.0f));
            scaledBitmap = Bitmap.createScaledBitmap(pixBitmap,
                    (int) (pixBitmap.getWidth() * 1.0f * scale + 100.0f),
                    (int) (pixBitmap.getHeight() * 1.0f * scale + 100.0f), false);
            brushBitmap2 = Bitmap.createBitmap(scaledBitmap,
                    (int) ((scaledBitmap.getWidth() / 2.0f) - (viewWidth / 2.0f)),
                    (int) ((scaledBitmap.getHeight() / 2.0f) - (viewHeight / 2.0f)), viewWidth, viewHeight);
            pixBitmap.recycle();
            scaledBitmap.recycle();

            pixBitmap = BitmapFactory.decodeResource(c.getResources(), R.drawable.colormap_02);
            scale = Math.max(viewWidth * 1.0f / (pixBitmap.getWidth() * 1.0f),
                    viewHeight * 1.0f / (pixBitmap.getHeight() * 1.0f));
            scaledBitmap = Bitmap.createScaledBitmap(pixBitmap,
                    (int) (pixBitmap.getWidth() * 1.0f * scale + 100.0f),
                    (int) (pixBitmap.getHeight() * 1.0f * scale + 100.0f), false);
            brushBitmap3 = Bitmap.createBitmap(scaledBitmap,
                    (int) ((scaledBitmap.getWidth() / 2.0f) - (viewWidth / 2.0f)),
                    (int) ((scaledBitmap.getHeight() / 2.0f) - (viewHeight / 2.0f)), viewWidth, viewHeight);
            pixBitmap.recycle();
            scaledBitmap.recycle();

            pixBitmap = BitmapFactory.decodeResource(c.getResources(), R.drawable.colormap_03);
            scale = Math.max(viewWidth * 1.0f / (pixBitmap.getWidth() * 1.0f),
                    viewHeight * 1.0f / (pixBitmap.getHeight() * 1.0f));
            scaledBitmap = Bitmap.createScaledBitmap(pixBitmap,
                    (int) (pixBitmap.getWidth() * 1.0f * scale + 100.0f),
                    (int) (pixBitmap.getHeight() * 1.0f * scale + 100.0f), false);
            brushBitmap4 = Bitmap.createBitmap(scaledBitmap,
                    (int) ((scaledBitmap.getWidth() / 2.0f) - (viewWidth / 2.0f)),
                    (int) ((scaledBitmap.getHeight() / 2.0f) - (viewHeight / 2.0f)), viewWidth, viewHeight);
            pixBitmap.recycle();
            scaledBitmap.recycle();

            pixBitmap = BitmapFactory.decodeResource(c.getResources(), R.drawable.colormap_04);
            scale = Math.max(viewWidth * 1.0f / (pixBitmap.getWidth() * 1.0f),
                    viewHeight * 1.0f / (pixBitmap.getHeight() * 1.0f));
            scaledBitmap = Bitmap.createScaledBitmap(pixBitmap,
                    (int) (pixBitmap.getWidth() * 1.0f * scale + 100.0f),
                    (int) (pixBitmap.getHeight() * 1.0f * scale + 100.0f), false);
            brushBitmap5 = Bitmap.createBitmap(scaledBitmap,
                    (int) ((scaledBitmap.getWidth() / 2.0f) - (viewWidth / 2.0f)),
                    (int) ((scaledBitmap.getHeight() / 2.0f) - (viewHeight / 2.0f)), viewWidth, viewHeight);
            pixBitmap.recycle();
            scaledBitmap.recycle();

        }
        catch(Exception e) { e.printStackTrace(); }
    }

    /**
     * The fields are not cleared afterwards. getBitmap would return recycled objects until
     * loadBitmaps runs again, so drawing should stop before this call.
     */
    void releaseBitmaps() {

        if(brushBitmap1 != null)
            brushBitmap1.recycle();

        if(brushBitmap2 != null)
            brushBitmap2.recycle();

        if(brushBitmap3 != null)
            brushBitmap3.recycle();

        if(brushBitmap4 != null)
            brushBitmap4.recycle();

        if(brushBitmap5 != null)
            brushBitmap5.recycle();

    }

    /**
     * Stores the kind only. The matching bitmap is looked up later through getBitmap.
     */
    public void setBitmapKind(BitmapKind bm) {
        this.bitmapKind = bm;
    }

}
