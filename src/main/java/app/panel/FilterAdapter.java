/*
 * Shows the FilterItem list in a RecyclerView and turns slider values into filter strengths.
 * applyAdjustment scales the raw value by the current filter id, shows the seek bar panel and
 * starts a FilterApplyTask on a new thread. That task reads this adapter's panel.
 * onCreateViewHolder also wires listeners on the panel's seek bar, blur and sharpen panels and tab
 * layout, each holding this adapter.
 */
package app.panel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.vip.ClickDispatcher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.q71.q71imageshome.R;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyFilter;

import opensdk.OpenSdkLog;

import tabs.PanelChangeListener;

import mode.CanvasSizeMode;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public final class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ControlPanelAtyFilter panel;
    public final ArrayList<FilterItem> items;
    private PanelChangeListener tabListener;

    public FilterAdapter(ControlPanelAtyFilter panel, ArrayList<FilterItem> items) {
        this.panel = panel;
        this.items = items;
    }

    public final void applyAdjustment(float value) {
        // Going through Float.toString keeps the decimal form the user sees, so the divisions
        // below round exactly to 3 or 7 places with HALF_UP.
        BigDecimal decimal = new BigDecimal(Float.toString(value));
        ControlPanelAtyFilter p = this.panel;
        switch (CanvasSizeMode.ordinal(p.filterState.type)) {
            case 7:
                // Case 7 and case 31: slider 100 gives 0.5 and 1.0.
                value = decimal.divide(new BigDecimal(200), 3, RoundingMode.HALF_UP).floatValue();
                break;
            case 31:
                value = decimal.divide(new BigDecimal(100), 3, RoundingMode.HALF_UP).floatValue();
                break;
            case 32:
                // Case 32: slider 100 gives 0.002, kept to 7 places so small values survive.
                value = decimal.divide(new BigDecimal(50000), 7, RoundingMode.HALF_UP).floatValue();
                break;
            case 36:
                // Slider 100 gives 100 × 0.00018 + 0.001 = 0.019.
                value = decimal.multiply(new BigDecimal(0.00018)).add(new BigDecimal(0.001)).floatValue();
                break;
            case 37:
                value = decimal.divide(new BigDecimal(10), 3, RoundingMode.HALF_UP).floatValue();
                break;
            case 38:
                // Slider 100 gives 0.2, slider 0 gives 0.7, so the value falls as the slider
                // rises.
                value = decimal.subtract(new BigDecimal(100)).multiply(new BigDecimal(-0.005))
                        .add(new BigDecimal(0.2)).floatValue();
                break;
            // Other filter ids pass the raw value through unchanged; FilterApplyTask ignores it
            // for them.
            default:
        }

        p.seekBarPanel.setVisibility(View.VISIBLE);
        // Each call starts its own thread.
        new Thread(new FilterApplyTask(this, value)).start();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolderGeneric, int position) {
        FilterViewHolder v = (FilterViewHolder)viewHolderGeneric;
        FilterItem item = this.items.get(position);

        RequestManager builder = Glide.with(panel);
        builder.load(item.iconRes).into(v.thumbnail);

        v.label.setText(item.title);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context ctx = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View view = inflater.inflate(R.layout.item_layer_row, viewGroup, false);

        FilterViewHolder holder = new FilterViewHolder(view);
        // onCreateViewHolder side-effects applied to this.panel:
        ControlPanelAtyFilter p = this.panel;
        p.intensitySeekBar.setOnProgressChangeListener(new OpenSdkLog(8, this));
        p.blurPanel.setOnClickListener(new PanelClickListener(this,0));
        p.sharpenPanel.setOnClickListener(new PanelClickListener(this,1));
        if (this.tabListener == null) {
            this.tabListener = new PanelChangeListener(3, this);
            p.tabLayout.addOnTabSelectedListener(this.tabListener);
        }
        holder.container.setOnClickListener(new ClickDispatcher(4, this, holder));
        return holder;
    }
}
