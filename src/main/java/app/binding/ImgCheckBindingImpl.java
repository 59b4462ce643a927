/*
 * Creates an ImgCheckBinding by mapping two image ids into slots 1 and 2 of a three-slot array,
 * with the root in slot 0. It keeps one pending flag that invalidateAll sets and executeBindings
 * clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.q71.q71lib.R;

public final class ImgCheckBindingImpl extends ImgCheckBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {

                // R.id.ifvImg goes to slot 1 and R.id.ifvCheck to slot 2; the constructor reads
                // them back in reverse because checkView comes first in the superclass parameters.
                viewIdMap.put(R.id.ifvImg, 1);
                viewIdMap.put(R.id.ifvCheck, 2);
    }

    public long dirtyFlags = -1L;


    public ImgCheckBindingImpl(@Nullable View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ImgCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // bindings[0] is the root and is cast to ConstraintLayout. The next line clears its tag
        // through the stored field, which must therefore be assigned before it is used.
        super(bindingComponent, root, (ConstraintLayout)bindings[0],(ImageFilterView)bindings[2],(ImageFilterView)bindings[1]);
        this.root.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from the view later.
        setRootTag(root);
        // Sets dirtyFlags to 0x1 and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports no change.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so executing only resets the flag that hasPendingBindings checks.
            this.dirtyFlags = 0;
        }
    }

}
