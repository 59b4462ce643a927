/*
 * Creates a LxkfHyfwxyBinding by mapping two view ids into slots of a three-element array, with
 * the root in slot 0. It then stores the views and tracks a single pending-rebind flag that
 * invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.q71.q71lib.R;

public final class LxkfHyfwxyBindingImpl extends LxkfHyfwxyBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {

                // Slot numbers must stay below the 3 passed to mapBindings: 1 and 2 for the two
                // ids, with 0 reserved for the root.
                viewIdMap.put(R.id.llLxkf, 1);
                viewIdMap.put(R.id.llHyfwxy, 2);
    }

    public long dirtyFlags = -1L;


    public LxkfHyfwxyBindingImpl(@Nullable View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private LxkfHyfwxyBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // R.id.llHyfwxy sits in slot 2 and R.id.llLxkf in slot 1, so the order here follows the
        // superclass parameters, not the slot numbers. On the next line the root in slot 0 is cast
        // to ConstraintLayout, so the layout's root must be that type.
        super(bindingComponent, root,(LinearLayoutCompat)bindings[2], (LinearLayoutCompat)bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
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
            // Nonzero means invalidateAll has run and executeBindings has not yet cleared it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so executing only clears the pending flag.
            this.dirtyFlags = 0;
        }
    }

}
