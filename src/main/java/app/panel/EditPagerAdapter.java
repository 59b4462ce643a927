/*
 * Supplies the two tool pages to the activity's ViewPager2. Each page holder carries both panels,
 * and binding shows the first panel at position 0 and the second at position 1. The item count and
 * the bind branches must therefore change together.
 */
package app.panel;

import android.view.LayoutInflater;
import android.view.View;

import com.q71.q71imageshome.R;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyJiuge1;

/**
 * Adapter with two pages; each page shows one of the holder's two tool panels.
 */
public final class EditPagerAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public final ControlPanelAtyJiuge1 activity;

    public EditPagerAdapter(ControlPanelAtyJiuge1 act) {
        activity = act;
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        // Every call builds a new page layout and holder; because holders are not recyclable, each
        // position ends up with its own.
        return new EditViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.frame_folder_jiugongge_jk_land, parent, false));
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder raw, int position) {
        EditViewHolder h = (EditViewHolder) raw;
        // Any position other than 0 or 1 would leave both panels hidden.
        if (position == 0) {
            h.panelPortrait1.setVisibility(View.VISIBLE);
            h.panelLandscape1.setVisibility(View.GONE);
        } else if (position == 1) {
            h.panelPortrait1.setVisibility(View.GONE);
            h.panelLandscape1.setVisibility(View.VISIBLE);
        }
    }

}
