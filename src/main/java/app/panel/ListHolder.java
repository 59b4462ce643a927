/*
 * Holds the nested RecyclerView of one row, found once when the holder is created.
 */
package app.panel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.q71.q71imageshome.R;

public final class ListHolder extends RecyclerView.ViewHolder {
    public final RecyclerView list;

    public ListHolder(View itemView) {
        super(itemView);
        this.list = itemView.findViewById(R.id.list);
    }
}
