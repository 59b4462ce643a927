/*
 * Shows text style presets from the list passed in and applies the tapped one to the activity's
 * textView through applyPreset. Presets with a radius of zero or less are shown as a text label
 * and applied as a plain style; others show a preview image and pass their preview resource,
 * radius and offsets. Binding and click use the same radius test, so a cell's look always matches
 * what tapping it applies.
 */
package com.q71.q71imageshome.controlpanel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.q71.q71imageshome.R;

import java.util.List;

import controlpanel.paste.PresetItem;

public class TextPanelAdapter extends RecyclerView.Adapter {

    private ControlPanelAtyText activity;

    private List items;

    public TextPanelAdapter(ControlPanelAtyText activity, List items) {
        this.activity = activity;
        this.items=items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public void bindItem(TextViewHolder holder, int position){
        PresetItem item=(PresetItem)items.get(position);
        // a preset without a positive value shows the label instead of a preview image
        if (item.getRadius()<=0){
            // Both views' visibility is set in each branch because holders are reused, so a cell
            // that showed an image must hide it when rebound to a label preset.
            holder.image.setVisibility(View.GONE);
            holder.label.setVisibility(View.VISIBLE);
        }else {
            Glide.with(activity).load(item.getPreviewResId()).into(holder.image);
            holder.label.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((TextViewHolder) holder,position);
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
        TextViewHolder holder=new TextViewHolder(v);

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position=holder.getBindingAdapterPosition();
                // Reads the preset at click time; for example radius 0 sends applyPreset(0, true,
                // 0, 0, 0), while radius 4 with dx 2 and dy 3 sends its preview id, false, 4, 2,
                // 3.
                if (((PresetItem)items.get(position)).getRadius()<=0)
                activity.textView.applyPreset(0,true,0f,0f,0f);
                else
                activity.textView.applyPreset(((PresetItem)items.get(position)).getPreviewResId(),false,((PresetItem)items.get(position)).getRadius(),((PresetItem)items.get(position)).getDx(),((PresetItem)items.get(position)).getDy());
            }
        });

        return holder;
    }

    static class TextViewHolder extends RecyclerView.ViewHolder{

        FrameLayout container;
        ImageView image;
        ImageView thumbnail;
        TextView label;

        public TextViewHolder(View itemView) {
            super(itemView);
            thumbnail=itemView.findViewById(R.id.text_thumbnail);
            image=itemView.findViewById(R.id.text_image);
            container=itemView.findViewById(R.id.text_container);
            label=itemView.findViewById(R.id.label);
        }
    }
}
