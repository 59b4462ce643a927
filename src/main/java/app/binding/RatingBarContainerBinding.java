/*
 * Holds a FrameLayout and the RatingBarBinding of an included layout, so callers can reach the
 * inner views through ratingBarBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RatingBarContainerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final RatingBarBinding ratingBarBinding;

    public RatingBarContainerBinding(DataBindingComponent _bindingComponent, View root,
                                        FrameLayout flJlhy, RatingBarBinding ratingBar) {
        // The 1 reserves local field slot 0, which the subclass uses to observe ratingBarBinding;
        // onFieldChange receives that slot as localFieldId 0.
        super((Object) _bindingComponent, root, 1);
        this.frameLayout = flJlhy;
        this.ratingBarBinding = ratingBar;
    }

}
