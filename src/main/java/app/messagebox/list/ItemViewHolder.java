/*
 * Keeps the inflated message row binding so adapter code reaches its views directly.
 */
package app.messagebox.list;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MessageboxRvItemBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final MessageboxRvItemBinding binding;
    public ItemViewHolder(MessageboxRvItemBinding b) {
        super(b.getRoot());
        this.binding = b;
    }
}
