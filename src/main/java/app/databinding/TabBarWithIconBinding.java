/*
 * Binds a ConstraintLayout root holding a TabLayout. mapBindings fills three slots, and only slot
 * 2 is passed on, as the TabLayout. No values are bound, so the dirty flag just records a pending
 * pass between invalidateAll and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public final class TabBarWithIconBinding extends TabLayoutBinding {
    public long dirtyFlags = -1L;
    /**
     * Holds two ids, for slots 1 and 2, and slot 0 is the root.
     */
    public static final SparseIntArray viewIndexByIdMap = new SparseIntArray();

    static {
        viewIndexByIdMap.put(2131296796, 1);
        viewIndexByIdMap.put(2131298552, 2);
    }

    public TabBarWithIconBinding(View inRoot, DataBindingComponent component) {
        // The length is 3 because the highest slot is 2.
        this(inRoot, component, ViewDataBinding.mapBindings(component, inRoot, 3, null, viewIndexByIdMap));
    }

    private TabBarWithIconBinding(View inRoot, DataBindingComponent component, Object[] bindings) {
        // If the view at slot 2 is not a TabLayout, this cast throws ClassCastException.
        super(component, inRoot, (TabLayout) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(inRoot);
        // Sets the flag to 1 and requests a rebind, so a pass is pending right after construction.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports any variable as accepted without keeping it.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, nothing here ever asks for a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the entire pass.
            this.dirtyFlags = 0;
        }
    }
}
