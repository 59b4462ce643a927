/*
 * Holds a DiscountItemBindingBase and gives its root view to ViewHolder, so handlers reach the
 * row's views through binding.
 */
package app.vip;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DiscountItemBindingBase;

public final class BindingViewHolder extends RecyclerView.ViewHolder {

    public final DiscountItemBindingBase binding;

    public BindingViewHolder(DiscountItemBindingBase binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

}
