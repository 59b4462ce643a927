/*
 * Holds the ButtonRowBaseBinding for one font row and hands its root view to
 * RecyclerView.ViewHolder, so adapters reach child views through binding.
 */
package app.fonts.list;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ButtonRowBaseBinding;

/** {@link RecyclerView.ViewHolder} implementation to show fonts. */
public final class ItemViewHolder extends RecyclerView.ViewHolder {

  public final ButtonRowBaseBinding binding;

  public ItemViewHolder(ButtonRowBaseBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }
}
