/*
 * Shows paste images from the list passed in, loading each item's image resource with Glide, and
 * on a tap adds that item's image and paste source to the activity's pasteView.
 */
package com.q71.q71imageshome.controlpanel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.q71.q71imageshome.R;

import java.util.List;

import controlpanel.paste.PasteItem;

public class PastePanelAdapter extends RecyclerView.Adapter {

    private ControlPanelAtyPaste activity;

    /**
     * Raw list whose entries are cast to PasteItem on each use; it is read both when binding and
     * on click, so it must match what the adapter has been notified of.
     */
    private List items;

    public PastePanelAdapter(ControlPanelAtyPaste activity,List items) {
        this.activity = activity;
        this.items=items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Loads the item's image resource into the holder's image view on every bind, so a reused
     * holder shows the new item's image.
     */
    public void bindItem(PasteViewHolder holder,int position){
        PasteItem item=(PasteItem)items.get(position);

        Glide.with(activity).load(item.getImageResId()).into(holder.image);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((PasteViewHolder) holder,position);
    }

    @Override
    public PasteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_paste, parent, false);
        PasteViewHolder holder=new PasteViewHolder(v);

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is set once per holder, so the position is looked up at click time
                // rather than captured, since the holder may since be bound to another item.
                int position=holder.getBindingAdapterPosition();
                activity.pasteView.addPaste(((PasteItem)items.get(position)).getImageResId(),((PasteItem)items.get(position)).getPasteSource());
            }
        });

        return holder;
    }

    static class PasteViewHolder extends RecyclerView.ViewHolder{

        FrameLayout container;
        ImageView image;
        ImageView thumbnail;

        public PasteViewHolder(View itemView) {
            super(itemView);
            thumbnail=itemView.findViewById(R.id.thumbnail);
            image=itemView.findViewById(R.id.image);
            container=itemView.findViewById(R.id.container);
        }
    }
}
