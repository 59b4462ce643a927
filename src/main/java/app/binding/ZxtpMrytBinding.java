/*
 * Gives typed access to the views of one inflated layout, so callers can use them without calling
 * findViewById. The concrete subclass locates the views in the inflated tree and passes them to
 * this constructor. The constructor keeps seven ConstraintLayout roots, two RecyclerViews, the
 * outer LinearLayout and four check images in public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ZxtpMrytBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout localRandomRoot;
    @NonNull
    public final RecyclerView localRecycler;
    @NonNull
    public final LinearLayout outerLayout;
    @NonNull
    public final ConstraintLayout zxtpRoot;
    @NonNull
    public final ConstraintLayout fmwzRoot;
    @NonNull
    public final ConstraintLayout mrytRandomRoot;
    @NonNull
    public final ConstraintLayout mrytLatestRoot;
    @NonNull
    public final ConstraintLayout mrytZdyRoot;
    @NonNull
    public final ConstraintLayout mrytSaveRoot;
    @NonNull
    public final RecyclerView mrytRecycler;
    @Nullable
    public final ImageFilterView localRandomCheck;
    @Nullable
    public final ImageFilterView mrytLatestCheck;
    @Nullable
    public final ImageFilterView mrytRandomCheck;
    @Nullable
    public final ImageFilterView zxtpCheck;
    /**
     * Arguments are positional and many share a type, so swapping two ConstraintLayout or
     * ImageFilterView arguments still compiles but wires the wrong view into a field. The
     * subclass's casts must follow this exact order.
     */
    public ZxtpMrytBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, ConstraintLayout fmwzRoot,
                           ConstraintLayout localRandomRoot, ConstraintLayout mrytLatestRoot, ConstraintLayout mrytRandomRoot, ConstraintLayout mrytSaveRoot,
                           ConstraintLayout mrytZdyRoot, ConstraintLayout zxtpRoot, ImageFilterView localRandomCheck,ImageFilterView mrytLatestCheck,
                           ImageFilterView mrytRandomCheck, ImageFilterView zxtpCheck, LinearLayoutCompat hideMytext, LinearLayoutCompat hideMytextCheck, LinearLayoutCompat mryjMytext, LinearLayoutCompat mryjMytextCheck, LinearLayout outerLayout, LinearLayoutCompat zdyMyText, LinearLayoutCompat zdyMytextCheck, RecyclerView localRecycler, RecyclerView mrytRecycler
                           ){
        // The final 0 is the local field count, so this binding registers no observable fields of
        // its own.
        super((Object) bindingComponent, root, 0);
        this.fmwzRoot = fmwzRoot;
        this.localRandomRoot = localRandomRoot;
        this.mrytLatestRoot = mrytLatestRoot;
        this.mrytRandomRoot = mrytRandomRoot;
        this.mrytSaveRoot = mrytSaveRoot;
        this.mrytZdyRoot = mrytZdyRoot;
        this.zxtpRoot = zxtpRoot;
        this.localRandomCheck = localRandomCheck;
        this.mrytLatestCheck = mrytLatestCheck;
        this.mrytRandomCheck = mrytRandomCheck;
        this.zxtpCheck = zxtpCheck;
        this.outerLayout = outerLayout;
        this.localRecycler = localRecycler;
        this.mrytRecycler = mrytRecycler;
    }

}
