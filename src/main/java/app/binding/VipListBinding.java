/*
 * Holds typed references to a loading LinearLayoutCompat and a RecyclerView from one inflated
 * layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class VipListBinding extends ViewDataBinding {

    @Nullable
    public final LinearLayoutCompat loadingLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * loaingJgb becomes loadingLayout and rvAty becomes recyclerView; the subclass supplies them
     * from slots 2 and 1 respectively.
     */
    public VipListBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root,
                               LinearLayoutCompat loaingJgb, RecyclerView rvAty) {
        super((Object) _bindingComponent, _root, 0);
        this.loadingLayout = loaingJgb;
        this.recyclerView = rvAty;
    }

}
