/*
 * RecyclerView holder that uses the binding's root as its item view and keeps the binding, so rows
 * reach their views through its fields.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.IconRowBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final IconRowBinding binding;

    public BindingViewHolder(IconRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
