/*
 * Creates a CloseButtonBinding from a two-slot array: the root LinearLayoutCompat at 0 and the
 * close button, mapped by id, at 1. One dirty flag tracks whether the initial rebind has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.q71.q71lib.R;

public final class CloseButtonBindingImpl extends CloseButtonBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {

                // The only mapped id takes slot 1, because slot 0 is the root and the array size
                // is 2.
                viewIdMap.put(R.id.ll_close_pb, 1);
    }

    public long dirtyFlags = -1L;


    public CloseButtonBindingImpl(@Nullable View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private CloseButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // Slot 1 becomes closeButton and slot 0 becomes rootLayout, so the layout's root must be a
        // LinearLayoutCompat.
        super(bindingComponent, root,(LinearLayoutCompat)bindings[1],(LinearLayoutCompat)bindings[0]);
        // Clears the root's tag through the stored field before setRootTag attaches this binding
        // to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag bit, 0x1, and requestRebind then schedules executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means the binding is still waiting for executeBindings.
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
            // Nothing is bound, so executing only resets the flag.
            this.dirtyFlags = 0;
        }
    }

}
