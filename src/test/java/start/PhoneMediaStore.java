package start;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The phone's media store, as far as apps use it: a row is inserted (display name, MIME type),
 * its bytes are written and read through the row's Uri, and it is updated or deleted. The bytes
 * live in files under the app's cache. Robolectric's own media store refuses what a phone takes,
 * such as the MIME type "image/*".
 */
public final class PhoneMediaStore extends ContentProvider {
    private final Map<Long, File> files = new LinkedHashMap<>();
    private final Map<Long, String> types = new LinkedHashMap<>();
    private long nextId = 1;

    /** Puts a new media store in place of the one there was. */
    public static PhoneMediaStore install(android.content.Context context) {
        PhoneMediaStore store = new PhoneMediaStore();
        android.content.pm.ProviderInfo info = new android.content.pm.ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        store.attachInfo(context, info);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, store);
        return store;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        long id = nextId++;
        String name = values == null ? null : values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        File dir = new File(getContext().getCacheDir(), "phone-media");
        dir.mkdirs();
        files.put(id, new File(dir, id + "-" + (name == null ? "media" : name)));
        types.put(id, values == null ? null : values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = files.get(id(uri));
        if (file == null) throw new FileNotFoundException("no media row " + uri);
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    /** A row's id, or -1 for a collection such as content://media/external/images/media. */
    private static long id(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+") ? Long.parseLong(last) : -1;
    }

    @Override
    public synchronized String getType(Uri uri) {
        if (id(uri) < 0) return uri.getPath().contains("/images/") ? "vnd.android.cursor.dir/image" : null;
        return types.get(id(uri));
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE});
        for (Map.Entry<Long, File> row : files.entrySet()) {
            if (id(uri) >= 0 && id(uri) != row.getKey()) continue;
            cursor.addRow(new Object[]{row.getKey(), row.getValue().getName(), types.get(row.getKey())});
        }
        return cursor;
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return files.containsKey(id(uri)) ? 1 : 0;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        File file = files.remove(id(uri));
        if (file == null) return 0;
        types.remove(id(uri));
        file.delete();
        return 1;
    }
}
