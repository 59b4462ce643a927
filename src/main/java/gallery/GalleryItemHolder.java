/*
 * A row of a cover list: the picture and its check mark.
 */
package gallery;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImgCheckBinding;

public final class GalleryItemHolder extends RecyclerView.ViewHolder {
    public final ImgCheckBinding binding;

    public GalleryItemHolder(ImgCheckBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
