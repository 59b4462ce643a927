/*
 * Supplies a fixed two-page RecyclerView for the painting control panel. It creates one
 * PaintingViewHolder per page around the panel activity, and at bind time it chooses which of the
 * holder's two sub-panels that page shows.
 */
package app.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.q71.q71imageshome.R;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyPainting;

public final class PaintingAdapter extends RecyclerView.Adapter {
    public final ControlPanelAtyPainting panel;

    public PaintingAdapter(ControlPanelAtyPainting panel) {
        this.panel = panel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PaintingViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_panel_painting, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PaintingViewHolder viewHolder = (PaintingViewHolder) holder;

        // Position 0 shows the first sub-panel and position 1 the second. Because getItemCount
        // returns a fixed 2, no other position is ever bound.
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
