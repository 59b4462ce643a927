/*
 * Holds typed references to the two LinearLayoutCompat views of one inflated layout; the subclass
 * finds them and passes them in.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LxkfHyfwxyBinding extends ViewDataBinding {
    @Nullable
    public final LinearLayoutCompat llLxkf;
    @Nullable
    public final LinearLayoutCompat llHyfwxy;

    /**
     * llHyfwxy is taken before llLxkf, the reverse of the field order, and the subclass passes
     * bindings[2] then bindings[1] to match.
     */
    public LxkfHyfwxyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, LinearLayoutCompat llHyfwxy
    , LinearLayoutCompat llLxkf){
        super((Object) bindingComponent, root, 0);
        this.llHyfwxy = llHyfwxy;
        this.llLxkf = llLxkf;
    }
}
