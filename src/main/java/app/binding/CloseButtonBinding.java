/*
 * Holds typed references to a close button and the root LinearLayoutCompat of one inflated layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CloseButtonBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat closeButton;
    @Nullable
    public final LinearLayoutCompat rootLayout;

    /**
     * llClosePb becomes closeButton and llRoot becomes rootLayout; the subclass passes slot 1 and
     * then the root from slot 0.
     */
    public CloseButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, LinearLayoutCompat llClosePb
    , LinearLayoutCompat llRoot){
        super((Object) bindingComponent, root, 0);
        this.closeButton = llClosePb;
        this.rootLayout = llRoot;
    }

}
