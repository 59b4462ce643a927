/*
 * Feeds a RecyclerView with images. Glide loads each position's ResourceItem resource into the
 * row's image. Clicks on a row's container go to a ClickDispatcher with action 5, which receives
 * this adapter and the holder.
 */
package app.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyPaste;

import app.vip.ClickDispatcher;

import java.util.List;

public final class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ControlPanelAtyPaste panel;
    /**
     * The row's stickers in display order.
     */
    public final List<ResourceItem> items;

    public ImageAdapter(ControlPanelAtyPaste panel, List<ResourceItem> items) {
        this.panel = panel;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ImageItemHolder.
        ImageItemHolder itemHolder = (ImageItemHolder) holder;
        ResourceItem item = items.get(position);
        Glide.with(panel).load(item.resource).into(itemHolder.image);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131492989, parent, false);
        ImageItemHolder holder = new ImageItemHolder(view);
        // Attached once per created holder, so rebinding a recycled holder keeps the same
        // listener.
        ClickDispatcher dispatcher = new ClickDispatcher(5, this, holder);
        holder.container.setOnClickListener(dispatcher);
        return holder;
    }
}
