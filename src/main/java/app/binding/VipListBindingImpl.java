/*
 * Creates a VipListBinding from an inflated tree whose root is a FrameLayout. mapBindings puts the
 * RecyclerView in slot 1 and the loading layout in slot 2, and the constructor stores both. The
 * single dirty flag only records whether the initial rebind has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.q71.q71lib.R;

public final class VipListBindingImpl extends VipListBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {

                // Slots 1 and 2 must stay below the 3 passed to mapBindings; slot 0 is reserved
                // for the root.
                viewIdMap.put(R.id.rv_dghy_vip_aty, 1);
                viewIdMap.put(R.id.ll_loading_jgb, 2);
    }

    public long dirtyFlags = -1L;


    public VipListBindingImpl(@Nullable View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private VipListBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // Loading layout comes first (slot 2) and the RecyclerView second (slot 1), matching the
        // superclass parameter order. On the next line the root in slot 0 is cast to FrameLayout,
        // so a layout with any other root type throws ClassCastException.
        super(bindingComponent, root, (LinearLayoutCompat)bindings[2],(RecyclerView)bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag bit is 0x1; nonzero means a rebind is pending.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings has run once.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification reaches this binding.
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
