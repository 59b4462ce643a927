/*
 * Fills a 17-slot array from the inflated tree and passes 15 of the views to the super
 * constructor: a ConstraintLayout, four ImageViews and ten LinearLayouts. Nothing is bound, so the
 * dirty-flag methods only track whether a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class GridMenuBinding extends GridMenuBindingBase {
    /**
     * Starts at -1. invalidateAll sets it to 1 and executeBindings sets it to 0, both while
     * holding the lock.
     */
    public long dirtyFlags = -1L;
    /**
     * Slot 0 is the root, and the ids here fill slots 1 through 16.
     */
    public static final SparseIntArray viewIndexByIdMap = new SparseIntArray();

    static {
        viewIndexByIdMap.put(2131296870, 1);
        viewIndexByIdMap.put(2131296385, 2);
        viewIndexByIdMap.put(2131296946, 3);
        viewIndexByIdMap.put(2131296949, 4);
        viewIndexByIdMap.put(2131296952, 5);
        viewIndexByIdMap.put(2131296955, 6);
        viewIndexByIdMap.put(2131298043, 7);
        viewIndexByIdMap.put(2131298045, 8);
        viewIndexByIdMap.put(2131298047, 9);
        viewIndexByIdMap.put(2131298049, 10);
        viewIndexByIdMap.put(2131298051, 11);
        viewIndexByIdMap.put(2131298053, 12);
        viewIndexByIdMap.put(2131298055, 13);
        viewIndexByIdMap.put(2131298057, 14);
        // Slots 15 and 16 come last in this map, but the constructor passes them before slots 7 to
        // 14.
        viewIndexByIdMap.put(2131298039, 15);
        viewIndexByIdMap.put(2131298041, 16);
    }

    public GridMenuBinding(View inRoot, DataBindingComponent component) {
        // The length is 17 because the highest slot is 16.
        this(inRoot, component, ViewDataBinding.mapBindings(component, inRoot, 17, null, viewIndexByIdMap));
    }

    /**
     * Example of the order: after the root ConstraintLayout in slot 2 and the ImageViews in slots
     * 3 to 6, the LinearLayouts go in as 15, 16, 7, 8, … 14. Swapping two slots of the same type
     * compiles and runs but hands the wrong view to that parameter.
     */
    private GridMenuBinding(View inRoot, DataBindingComponent component, Object[] bindings) {
        super(component, inRoot, (ConstraintLayout) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4],
                (ImageView) bindings[5], (ImageView) bindings[6], (LinearLayout) bindings[15],
                (LinearLayout) bindings[16], (LinearLayout) bindings[7], (LinearLayout) bindings[8],
                (LinearLayout) bindings[9], (LinearLayout) bindings[10], (LinearLayout) bindings[11],
                (LinearLayout) bindings[12], (LinearLayout) bindings[13], (LinearLayout) bindings[14]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets this binding be looked up from the root view once the root's old tag has been
        // cleared.
        setRootTag(inRoot);
        // Leaves a pass pending until executeBindings runs.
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
        // Any variable is reported as accepted and then dropped.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // The pass has no view updates and only clears the flag.
            this.dirtyFlags = 0;
        }
    }
}
