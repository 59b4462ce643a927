/*
 * Image helpers that app.ads.init.CompositeHandler provides: bitmaps made and recycled on
 * request, GIF data written to a file, and a video frame source set from an asset descriptor.
 */
package app.image;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.bumptech.glide.load.Options;

import java.io.File;

public interface BitmapPool {
    Bitmap createBitmap(int width, int height, Bitmap.Config config);

    Bitmap obtainBitmap(int width, int height, Bitmap.Config config);

    void recycleBitmap(Bitmap bitmap);

    boolean encodeGif(Object resource, File file, Options options);

    int getFrameSize(Options options);

    void setDataSource(MediaMetadataRetriever retriever, Object source);
}
