/*
 * Keeps the home cover choice (GalleryState) in the global preferences, and the cover lists that
 * show it, which redraw when the choice changes (refresh). Local pictures are the placeholder
 * covers listed in LOCAL_COVERS; daily pictures are the files in <files>/cover/daily, where the
 * first load of the list puts the placeholder pictures shipped in assets/cover/daily.
 */
package gallery;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import androidx.recyclerview.widget.RecyclerView;

import com.q71.q71imageshome.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class GalleryStore {
    /** The local cover pictures, in list order. */
    public static final int[] LOCAL_COVERS = {R.drawable.cover_local_1, R.drawable.cover_local_2, R.drawable.cover_local_3, R.drawable.cover_local_4};

    private static GalleryStore instance;

    private final SharedPreferences prefs;
    private final GalleryState state = new GalleryState();
    private final File dailyFolder;
    private final AssetManager assets;
    private final List<RecyclerView.Adapter<?>> lists = new ArrayList<>();

    private GalleryStore(Context context) {
        prefs = com.google.android.material.sidesheet.a.n(context);
        dailyFolder = new File(new File(context.getFilesDir(), "cover"), "daily");
        assets = context.getAssets();
        load();
    }

    public static synchronized GalleryStore get(Context context) {
        if (instance == null) {
            instance = new GalleryStore(context.getApplicationContext());
        }
        return instance;
    }

    public GalleryState current() {
        return state;
    }

    private void load() {
        state.type = prefs.getInt("SP_COVER_TYPE", GalleryState.TYPE_DEFAULT);
        state.index = prefs.getInt("SP_COVER_INDEX", 0);
        String path = prefs.getString("SP_COVER_FILE", "");
        state.file = path.isEmpty() ? null : new File(path);
    }

    public void save() {
        prefs.edit()
                .putInt("SP_COVER_TYPE", state.type)
                .putInt("SP_COVER_INDEX", state.index)
                .putString("SP_COVER_FILE", state.file == null ? "" : state.file.getAbsolutePath())
                .apply();
    }

    /** Redraws the cover lists on screen, so that their check marks follow the choice. */
    public void refresh() {
        for (RecyclerView.Adapter<?> list : lists) {
            list.notifyDataSetChanged();
        }
    }

    public void register(RecyclerView.Adapter<?> list) {
        if (!lists.contains(list)) {
            lists.add(list);
        }
    }

    public void unregister(RecyclerView.Adapter<?> list) {
        lists.remove(list);
    }

    public List<GalleryItem> localItems() {
        List<GalleryItem> items = new ArrayList<>();
        for (int i = 0; i < LOCAL_COVERS.length; i++) {
            items.add(new GalleryItem(i, null));
        }
        return items;
    }

    /** The daily pictures kept on the device, newest name first. */
    public List<GalleryItem> dailyItems() {
        List<GalleryItem> items = new ArrayList<>();
        if (!dailyFolder.isDirectory()) {
            shipDailyPictures();
        }
        File[] files = dailyFolder.listFiles();
        if (files != null) {
            Arrays.sort(files, (a, b) -> b.getName().compareTo(a.getName()));
            for (File file : files) {
                if (file.isFile()) {
                    items.add(new GalleryItem(0, file));
                }
            }
        }
        return items;
    }

    /** Copies the daily pictures shipped with the app into the daily folder. */
    private void shipDailyPictures() {
        try {
            dailyFolder.mkdirs();
            for (String name : assets.list("cover/daily")) {
                try (InputStream in = assets.open("cover/daily/" + name);
                     OutputStream out = new FileOutputStream(new File(dailyFolder, name))) {
                    byte[] buffer = new byte[8192];
                    for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            File[] partial = dailyFolder.listFiles();
            if (partial != null) {
                for (File file : partial) {
                    file.delete();
                }
            }
            dailyFolder.delete();
        }
    }
}
