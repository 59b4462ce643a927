/*
 * Holds the image and container views of one row inflated by ImageAdapter, looked up once at
 * creation so binding does not search the view tree again.
 */
package app.panel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.q71.q71imageshome.R;

public final class ImageItemHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final FrameLayout container;

    public ImageItemHolder(View itemView) {
        super(itemView);
        ImageView statusView = itemView.findViewById(R.id.imageStatus);
        this.image = itemView.findViewById(R.id.imageView);
        this.container = itemView.findViewById(R.id.container);
    }
}
