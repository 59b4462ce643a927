/*
 * Holds a CouponItemBinding and gives its root view to RecyclerView as the row's item view.
 */
package app.vip;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CouponItemBinding;

public class CouponViewHolder extends RecyclerView.ViewHolder {
    public final CouponItemBinding binding;

    public CouponViewHolder(CouponItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
