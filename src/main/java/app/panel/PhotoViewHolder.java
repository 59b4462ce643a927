/*
 * Holds the image, frame and text views of one inflated list item, so a RecyclerView adapter can
 * bind data without repeated lookups.
 */
package app.panel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.q71.q71imageshome.R;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final FrameLayout container;
    public final TextView label;

    /**
     * Views are found once by id; each cast must match the view type in the layout, or
     * construction throws ClassCastException.
     */
    public PhotoViewHolder(View photoView) {
        super(photoView);
        photoView.findViewById(R.id.PoseView2_Size);
        this.thumbnail = (ImageView) photoView.findViewById(R.id.PoseView2_ImageView);
        this.container = (FrameLayout) photoView.findViewById(R.id.PoseView2);
        this.label = (TextView) photoView.findViewById(R.id.TipsRecyclerView);
    }
}
