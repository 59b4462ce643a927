/*
 * Feeds a RecyclerView two fixed items that share one layout, contrlpnl_text_item, and differ only
 * in which of the holder's two panels is shown. onCreateViewHolder inflates the layout without
 * attaching it and wraps it in a ControlPanelTextViewHolder. onBindViewHolder casts back to that type,
 * so the two methods must keep producing and expecting the same holder class.
 */
package app.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.q71.q71imageshome.R;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyText;

public final class ControlPanelTextAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {

    public final ControlPanelAtyText activity;
    public boolean enabled = false;
    // Every holder built so far, so that a selection change reaches both pages.
    public final java.util.List<ControlPanelTextViewHolder> holders = new java.util.ArrayList<>();

    public ControlPanelTextAdapter(ControlPanelAtyText atyText) {
        this.activity = atyText;
    }

    @Override
    public final int getItemCount() {
        // Fixed at two, matching the two cases in onBindViewHolder; a third position would bind
        // with both panels left as they already were.
        return 2;
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int panelIndex) {
        ControlPanelTextViewHolder holder = (ControlPanelTextViewHolder) viewHolder;

        // Position 0 shows primaryPanel and hides secondaryPanel, and position 1 does the reverse.
        // GONE rather than INVISIBLE frees the space of the hidden panel.
        switch (panelIndex) {
            case 0:
                holder.primaryPanel.setVisibility(View.VISIBLE);
                holder.secondaryPanel.setVisibility(View.GONE);
                break;
            case 1:
                holder.primaryPanel.setVisibility(View.GONE);
                holder.secondaryPanel.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.contrlpnl_text_item, parent, false);
        return new ControlPanelTextViewHolder(this, view);
    }
}
