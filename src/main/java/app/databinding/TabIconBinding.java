/*
 * Binds a ConstraintLayout root containing a TabLayout. mapBindings fills three slots, and only
 * slot 2 reaches the super constructor. Since nothing is bound, the dirty flag only marks a pass
 * as pending between invalidateAll and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public final class TabIconBinding extends TabStripBinding {
    public long dirtyFlags = -1L;
    /**
     * Two ids fill slots 1 and 2, and slot 0 is the root.
     */
    public static final SparseIntArray viewIndexByIdMap = new SparseIntArray();

    static {
        viewIndexByIdMap.put(2131296887, 1);
        viewIndexByIdMap.put(2131298561, 2);
    }

    public TabIconBinding(View inRoot, DataBindingComponent component) {
        // The length is 3 because the highest slot is 2.
        this(inRoot, component, ViewDataBinding.mapBindings(component, inRoot, 3, null, viewIndexByIdMap));
    }

    private TabIconBinding(View inRoot, DataBindingComponent component, Object[] bindings) {
        // Throws ClassCastException if slot 2 does not hold a TabLayout.
        super(component, inRoot, (TabLayout) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(inRoot);
        // Sets the flag to 1 and schedules the first pass.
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
        // Reports the variable as handled without storing it.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no rebind ever comes from here.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag makes hasPendingBindings false again.
            this.dirtyFlags = 0;
        }
    }
}
