/*
 * Small shared helpers: string checks, opening a downloaded file with the app that handles it,
 * and taking the picture a crop screen's gesture view shows inside its crop area.
 */
package app.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.alexvasilkov.gestures.views.GestureImageView;

import java.io.File;

public final class StringUtils {
    /** The app's FileProvider authority (declared in the manifest). */
    public static final String FILE_PROVIDER_AUTHORITY = "com.q71.q71imageshome.q71fileprovider";

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /**
     * The part of the image inside the crop area, at the image's own resolution, with the view's
     * rotation applied; null while the view has no image or no size yet.
     */
    public static Bitmap decodeBitmap(GestureImageView imageView) {
        return imageView.crop();
    }

    /** Opens the file (for example a downloaded installer) with whichever app handles its type. */
    public static void openFile(Context context, File file) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        if ("apk".equalsIgnoreCase(extension)) {
            type = "application/vnd.android.package-archive";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
