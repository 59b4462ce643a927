/*
 * Row of the VIP screen's coupon list: keeps the row binding.
 */
package app.vipcoupon;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CouponItemBindingBase;

public final class VipCouponViewHolder extends RecyclerView.ViewHolder {
    public final CouponItemBindingBase binding;

    public VipCouponViewHolder(CouponItemBindingBase binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
