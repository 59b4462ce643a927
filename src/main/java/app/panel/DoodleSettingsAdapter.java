/*
 * Serves a fixed list of two settings pages to a RecyclerView. Each created holder inflates both
 * pages, and binding shows the first page at position 0 and the second at position 1, while all
 * holders share this adapter's panel and isDrawingLayer flag.
 */
package app.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.q71.q71imageshome.R;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyDoodle;

public final class DoodleSettingsAdapter extends RecyclerView.Adapter {
	public final ControlPanelAtyDoodle panel;
	// true while the controls act on the selected path instead of the preset for new strokes
	public boolean isDrawingLayer = false;
	// Every holder built so far, so that a selection change reaches both pages.
	public final java.util.List<DoodleSettingsHolder> holders = new java.util.ArrayList<>();

	public DoodleSettingsAdapter(ControlPanelAtyDoodle ctrl) {
		panel = ctrl;
	}

	@Override
	public final int getItemCount() {
		// The count is always two, one item per settings page.
		return 2;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast relies on onCreateViewHolder only ever creating DoodleSettingsHolder.
		final DoodleSettingsHolder itemHolder = (DoodleSettingsHolder) holder;
		switch (position) {
			case 0:
				itemHolder.firstPage.setVisibility(View.VISIBLE);
				itemHolder.secondPage.setVisibility(View.GONE);
				break;
			case 1:
				itemHolder.firstPage.setVisibility(View.GONE);
				itemHolder.secondPage.setVisibility(View.VISIBLE);
				break;
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Each call builds a fresh holder, which also rewires the panel's shared buttons to that
		// holder.
		return new DoodleSettingsHolder(DoodleSettingsAdapter.this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doodle_settings_recycler_settings_layout, parent, false));
	}
}
