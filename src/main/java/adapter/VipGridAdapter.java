/*
 * The benefit list of the VIP screen: one row per BenefitItem (icon and title), dimmed while the
 * user is not a VIP.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdInitializer;
import app.benefits.BenefitItem;
import app.binding.HyqyItemBindingBase;

import com.q71.q71imageshome.main.VIPAty;
import com.q71.q71lib.R;

import java.util.ArrayList;

/**
 * Rows come from the raw options list, which the adapter shares with the caller rather than
 * copying. Each element must be a BenefitItem, or the cast in onBindViewHolder throws
 * ClassCastException.
 */
public final class VipGridAdapter extends RecyclerView.Adapter<VipGridAdapter.Holder> {
    public final VIPAty activity;
    public final ArrayList options;
    /**
     * Read again on every bind, so the dimming follows the current value of ready whenever a row
     * is redrawn.
     */
    public final AdInitializer initializer;

    public static final class Holder extends RecyclerView.ViewHolder {
        public final HyqyItemBindingBase binding;

        public Holder(HyqyItemBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public VipGridAdapter(VIPAty activity, ArrayList options, AdInitializer initializer) {
        this.activity = activity;
        this.options = options;
        this.initializer = initializer;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve.
        HyqyItemBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.aty___vip_aty___rvitem___qy_vip, parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        BenefitItem item = (BenefitItem) options.get(position);
        holder.binding.imageFilter.setImageResource(item.iconRes);
        holder.binding.textView.setText(item.title);
        // The alpha is set in both cases because holders are reused: a row dimmed to 0.6 before
        // the user became a VIP must be put back to 1.0 when it is rebound.
        holder.binding.getRoot().setAlpha(initializer.ready ? 1.0f : 0.6f);
    }

    @Override
    public int getItemCount() {
        // An empty options list gives zero rows and onBindViewHolder is never called.
        return options.size();
    }
}
