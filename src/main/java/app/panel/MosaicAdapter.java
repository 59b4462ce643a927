/*
 * Feeds a fixed two-page RecyclerView for the mosaic control panel. Each page gets its own
 * MosaicViewHolder built around the panel activity, and binding only chooses which of the holder's
 * two sub-panels is shown.
 */
package app.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.q71.q71imageshome.R;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyMosaic;

public final class MosaicAdapter extends RecyclerView.Adapter {
    public final ControlPanelAtyMosaic panel;

    public MosaicAdapter(ControlPanelAtyMosaic panel) {
        this.panel = panel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MosaicViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_panel_mosaic, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MosaicViewHolder viewHolder = (MosaicViewHolder) holder;
        // Position 0 shows the first sub-panel and position 1 the second, and GONE takes the other
        // out of layout. Because getItemCount returns 2, no other position is ever bound.
        switch (position) {
            case 0:
                viewHolder.firstPanel.setVisibility(View.VISIBLE);
                viewHolder.secondPanel.setVisibility(View.GONE);
                break;
            case 1:
                viewHolder.firstPanel.setVisibility(View.GONE);
                viewHolder.secondPanel.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
