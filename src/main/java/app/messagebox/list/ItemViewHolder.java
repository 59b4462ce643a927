/*
 * Keeps the inflated message row binding so adapter code reaches its views directly.
 */
package app.messagebox.list;

import androidx.recyclerview.widget.RecyclerView;

import binding.MessageItemBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final MessageItemBinding binding;
    public ItemViewHolder(MessageItemBinding b) {
        super(b.getRoot());
        this.binding = b;
    }
}
