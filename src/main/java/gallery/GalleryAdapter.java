/*
 * A cover list of the home cover page: local pictures (canvasSource 1) or daily pictures
 * (canvasSource 2). The chosen picture carries a check mark; a tap goes to ActionHandler kind 7,
 * which changes the choice or, without the member benefit, offers it (PickerLauncher).
 */
package gallery;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdInitializer;
import app.ads.AdPresets;
import app.binding.ImgCheckBinding;
import app.messagebox.list.ActionHandler;

import java.util.List;

/**
 * Each bind reads the shared GalleryState afresh, so check marks follow the stored choice whenever
 * rows rebind. A call to notifyDataSetChanged, for instance from GalleryStore.refresh, rebinds
 * them.
 */
public final class GalleryAdapter extends RecyclerView.Adapter<GalleryItemHolder> {
    public static final int SOURCE_LOCAL = 1;
    public static final int SOURCE_DAILY = 2;

    private static final DiffUtil.ItemCallback<GalleryItem> DIFF = new DiffUtil.ItemCallback<GalleryItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull GalleryItem a, @NonNull GalleryItem b) {
            // Local items carry a null file and daily items carry index 0. Local rows therefore
            // match by index, and daily rows match by file. For example, daily items with files
            // a.jpg and b.jpg, both index 0, count as different.
            return a.index == b.index && (a.file == null ? b.file == null : a.file.equals(b.file));
        }

        @Override
        public boolean areContentsTheSame(@NonNull GalleryItem a, @NonNull GalleryItem b) {
            // GalleryItem fields are final, so a matching item has unchanged content. The check
            // mark is not part of the compared content, so a change of choice alone triggers no
            // diff rebind.
            return areItemsTheSame(a, b);
        }
    };

    public final GalleryHost host;
    public final AsyncListDiffer<GalleryItem> differ = new AsyncListDiffer<>(this, DIFF);
    public final AdInitializer ads;
    public final FragmentActivity activity;
    public final int canvasSource;
    /**
     * Stays -1 until a checked row binds. It is updated only when a checked row is bound.
     */
    public int lastCheckedPosition = -1;
    /** The member benefit offered when the list's pictures are locked. */
    public final Object pickerOptions;
    /**
     * Always equal to canvasSource.
     */
    public final int pickerFlag;

    public GalleryAdapter(FragmentActivity activity, GalleryHost host, AdInitializer ads, int canvasSource, List<GalleryItem> items) {
        this.activity = activity;
        this.host = host;
        this.ads = ads;
        this.canvasSource = canvasSource;
        // Any source other than SOURCE_LOCAL gets the daily option.
        this.pickerOptions = canvasSource == SOURCE_LOCAL ? AdPresets.localImagesOption : AdPresets.dailyImageOption;
        this.pickerFlag = canvasSource;
        // With no earlier list, the differ takes these items at once. Later submissions are diffed
        // off the main thread.
        differ.submitList(items);
    }

    @NonNull
    @Override
    public GalleryItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImgCheckBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                com.q71.q71lib.R.layout.alertdialog___mycover___rvitem, parent, false);
        GalleryItemHolder holder = new GalleryItemHolder(binding);
        // One handler per holder, created at holder creation. It receives the holder rather than a
        // position, so the click can use the holder's position at click time.
        binding.getRoot().setOnClickListener(new ActionHandler(7, this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull GalleryItemHolder holder, int position) {
        GalleryItem item = differ.getCurrentList().get(position);
        GalleryState state = GalleryStore.get(activity).current();
        boolean checked;
        if (canvasSource == SOURCE_LOCAL) {
            // The modulo keeps the index inside LOCAL_COVERS. For example, index 5 with four
            // covers shows LOCAL_COVERS[1].
            holder.binding.imageView.setImageResource(GalleryStore.LOCAL_COVERS[item.index % GalleryStore.LOCAL_COVERS.length]);
            checked = state.type == GalleryState.TYPE_LOCAL && state.index == item.index;
        } else {
            // This branch needs a non-null item.file. The file is decoded on every bind, and
            // decodeFile returns null for an unreadable file, which leaves the image empty.
            holder.binding.imageView.setImageBitmap(BitmapFactory.decodeFile(item.file.getAbsolutePath()));
            // Compares file names, not full paths. The null check on state.file keeps a TYPE_DAILY
            // state without a file from throwing.
            checked = state.type == GalleryState.TYPE_DAILY && state.file != null && state.file.getName().equals(item.file.getName());
        }
        holder.binding.checkView.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        if (checked) {
            // Records the position of the most recently bound checked row.
            lastCheckedPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }
}
