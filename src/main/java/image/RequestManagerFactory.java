/*
 * Gives the home cover chosen on the cover page (GalleryStore): a local picture, a daily picture or
 * the user's own cover saved by the cover editor; otherwise, or when the chosen file is gone, the
 * built-in cover.
 */
package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.q71.q71imageshome.R;

import java.io.File;

import gallery.GalleryState;
import gallery.GalleryStore;

public final class RequestManagerFactory {
    private static RequestManagerFactory instance;

    public static synchronized RequestManagerFactory getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManagerFactory();
        }
        return instance;
    }

    /** Where the cover editor saves the user's own cover. */
    public static File customCoverFile(Context context) {
        return new File(new File(context.getFilesDir(), "cover"), "cover_zdy.png");
    }

    public Drawable loadDrawable(Context context) {
        GalleryState state = GalleryStore.get(context).current();
        File file = null;
        switch (state.type) {
            case GalleryState.TYPE_LOCAL:
                return ContextCompat.getDrawable(context, GalleryStore.LOCAL_COVERS[Math.abs(state.index) % GalleryStore.LOCAL_COVERS.length]);
            case GalleryState.TYPE_DAILY:
                file = state.file;
                break;
            case GalleryState.TYPE_CUSTOM:
                file = customCoverFile(context);
                break;
            default:
                break;
        }
        if (file != null && file.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap != null) {
                return new BitmapDrawable(context.getResources(), bitmap);
            }
        }
        return ContextCompat.getDrawable(context, R.drawable.d_7f070282);
    }
}
