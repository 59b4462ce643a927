/*
 * Maps views from the inflated tree into 20 slots and passes 12 of them to the super constructor.
 * The first is slot 3 as an ImageFilterView, then four ImageViews and seven LinearLayouts. No
 * expressions are bound, so dirtyFlags only records whether a pass is due, set by invalidateAll
 * and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ImageListBinding extends ImageListBindingBase {
    /**
     * Nonzero until executeBindings runs. It is guarded by the object's monitor.
     */
    public long dirtyFlags = -1L;
    /**
     * Ids map to slots 1 through 19, and slot 0 is the root.
     */
    public static final SparseIntArray viewIndexByIdMap = new SparseIntArray();

    static {
        viewIndexByIdMap.put(2131296981, 1);
        viewIndexByIdMap.put(2131297894, 2);
        // Example: id 2131296643 lands in slot 3, which becomes the first argument, cast to
        // ImageFilterView.
        viewIndexByIdMap.put(2131296643, 3);
        viewIndexByIdMap.put(2131297943, 4);
        viewIndexByIdMap.put(2131296800, 5);
        viewIndexByIdMap.put(2131297953, 6);
        viewIndexByIdMap.put(2131296808, 7);
        viewIndexByIdMap.put(2131297915, 8);
        viewIndexByIdMap.put(2131296775, 9);
        viewIndexByIdMap.put(2131296774, 10);
        viewIndexByIdMap.put(2131298245, 11);
        viewIndexByIdMap.put(2131297009, 12);
        viewIndexByIdMap.put(2131297008, 13);
        viewIndexByIdMap.put(2131298239, 14);
        viewIndexByIdMap.put(2131296997, 15);
        viewIndexByIdMap.put(2131296996, 16);
        viewIndexByIdMap.put(2131298154, 17);
        viewIndexByIdMap.put(2131296919, 18);
        viewIndexByIdMap.put(2131296918, 19);
    }

    public ImageListBinding(View inRoot, DataBindingComponent component) {
        // The length is 20 because slot 19 is the highest.
        this(inRoot, component, ViewDataBinding.mapBindings(component, inRoot, 20, null, viewIndexByIdMap));
    }

    /**
     * After slot 3, the ImageViews go in from slots 10, 19, 16 and 13, and the LinearLayouts from
     * slots 2, 8, 4, 6, 17, 14 and 11. Each cast must match the view's real type, or construction
     * throws ClassCastException.
     */
    private ImageListBinding(View inRoot, DataBindingComponent component, Object[] bindings) {
        super(component, inRoot, (ImageFilterView) bindings[3], (ImageView) bindings[10], (ImageView) bindings[19],
                (ImageView) bindings[16], (ImageView) bindings[13], (LinearLayout) bindings[2],
                (LinearLayout) bindings[8], (LinearLayout) bindings[4], (LinearLayout) bindings[6],
                (LinearLayout) bindings[17], (LinearLayout) bindings[14], (LinearLayout) bindings[11]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Ties the root to this binding after clearing the tag that mapBindings read.
        setRootTag(inRoot);
        // Requests the first pass, so work is pending right after construction.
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
        // Accepts any variable id without keeping the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never requests a rebind, because there are no observed fields.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // The pass updates no view and only resets the flag.
            this.dirtyFlags = 0;
        }
    }
}
