/*
 * Pager of the crop screen's tool pages: page 0 the controls (zoom, rotate, compare, handle colour,
 * grid lines), page 1 the switches (handles, pan, zoom, rotation), page 2 the crop ratios. Every
 * page is a ToolPanelViewHolder carrying all three panels; binding picks the one that shows.
 * mode is the chosen crop ratio, 1 (free) to 12 (A3), as CropRatioClickListener sets it.
 */
package app.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.q71.q71imageshome.R;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyEdit;

public final class CropPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ControlPanelAtyEdit activity;
    /** The chosen crop ratio; a new adapter starts free (1). */
    public int mode = 1;

    public CropPagerAdapter(ControlPanelAtyEdit activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ToolPanelViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.crop_tab_layout2, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder raw, int position) {
        ToolPanelViewHolder h = (ToolPanelViewHolder) raw;
        h.mainPanel.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        h.togglePanel.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        h.ratioPanel.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
    }
}
