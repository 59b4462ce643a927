/*
 * Caches the three views of one filter row inflated from item_layer_row: the clickable bg
 * container, the thumbnail Glide loads into and the title label, each looked up once.
 */
package app.panel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.q71.q71imageshome.R;

public final class FilterViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout container;
    public final ImageView thumbnail;
    public final TextView label;

    public FilterViewHolder(View view) {
        super(view);
        this.container = (LinearLayout)view.findViewById(R.id.bg);
        this.thumbnail = (ImageView)view.findViewById(R.id.thumbnail);
        this.label = (TextView)view.findViewById(R.id.label);
    }
}
