/*
 * Holds typed references to an image view, a check view and the ConstraintLayout root of one
 * inflated layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImgCheckBinding extends ViewDataBinding {
    @NonNull
    public final ImageFilterView imageView;
    @NonNull
    public final ImageFilterView checkView;
    @Nullable
    public final ConstraintLayout root;

    /**
     * The View root goes to ViewDataBinding, while root1 is the same root typed as
     * ConstraintLayout and stored in the field root, which shadows the superclass's getRoot
     * naming. Parameter order is checkView and then imageView.
     */
    public ImgCheckBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, ConstraintLayout root1
    , ImageFilterView checkView, ImageFilterView imageView){
        super((Object) bindingComponent, root, 0);
        this.imageView = imageView;
        this.checkView = checkView;
        this.root = root1;
    }

}
