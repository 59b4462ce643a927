/*
 * Feeds a RecyclerView on the text screen from a list of ImageItem entries, binding each one into
 * a PhotoViewHolder. An item with a positive ratio has its image loaded by Glide into the
 * thumbnail, and any other item shows the label instead. Each new holder gets a ClickDispatcher
 * with code 6 on its container, so clicks are handled outside this adapter.
 */
package app.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.vip.ClickDispatcher;

import com.bumptech.glide.Glide;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyText;

import java.util.ArrayList;

public final class ImageListAdapter extends RecyclerView.Adapter {
    public final ControlPanelAtyText activity;
    /**
     * The bubble entries, read by position.
     */
    public final ArrayList<ImageItem> items;

    public ImageListAdapter(ControlPanelAtyText activity, ArrayList<ImageItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PhotoViewHolder holder = (PhotoViewHolder) viewHolder;
        ImageItem imageItem = items.get(position);
        // A ratio of zero or less shows the label. Both visibilities are set on every bind because
        // recycled holders keep the state of their previous item.
        if (imageItem.ratio <= 0.0f) {
            holder.thumbnail.setVisibility(View.GONE);
            holder.label.setVisibility(View.VISIBLE);
        } else {
            Glide.with(activity).load(imageItem.image).into(holder.thumbnail);
            holder.label.setVisibility(View.GONE);
            holder.thumbnail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the view to the parent
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131492993, parent, false);
        PhotoViewHolder holder = new PhotoViewHolder(view);
        ClickDispatcher listener = new ClickDispatcher(6, this, holder);
        holder.container.setOnClickListener(listener);
        return holder;
    }
}
