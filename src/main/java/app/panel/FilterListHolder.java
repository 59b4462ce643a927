/*
 * Holds a row's nested filter_list RecyclerView, looked up once when the holder is built.
 */
package app.panel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.q71.q71imageshome.R;

public final class FilterListHolder extends RecyclerView.ViewHolder {
    public final RecyclerView recycler;

    public FilterListHolder(View view) {
        super(view);
        this.recycler = (RecyclerView)view.findViewById(R.id.filter_list);
    }
}
