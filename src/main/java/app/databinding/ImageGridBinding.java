/*
 * Fills a 22-slot array from the inflated tree and passes 20 of the views to the super
 * constructor: a ConstraintLayout, nine ImageViews and ten LinearLayouts. The slot order passed to
 * the super constructor differs from the numeric slot order. No expressions are bound, so a
 * binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ImageGridBinding extends ImageGridBindingBase {
    /**
     * Any nonzero value means a pass is pending. It is changed only under the object's lock.
     */
    public long dirtyFlags = -1L;
    /**
     * Ids fill slots 1 through 21, and slot 0 is the root.
     */
    public static final SparseIntArray viewIndexByIdMap = new SparseIntArray();

    static {
        viewIndexByIdMap.put(2131296885, 1);
        viewIndexByIdMap.put(2131296386, 2);
        viewIndexByIdMap.put(2131296947, 3);
        viewIndexByIdMap.put(2131296950, 4);
        viewIndexByIdMap.put(2131296953, 5);
        viewIndexByIdMap.put(2131296956, 6);
        viewIndexByIdMap.put(2131298082, 7);
        // Slots 8, 11, 14, 17 and 20 form a stride of three, and the constructor passes them first
        // among the ImageViews.
        viewIndexByIdMap.put(2131296725, 8);
        viewIndexByIdMap.put(2131297830, 9);
        viewIndexByIdMap.put(2131298083, 10);
        viewIndexByIdMap.put(2131296727, 11);
        viewIndexByIdMap.put(2131297833, 12);
        viewIndexByIdMap.put(2131298084, 13);
        viewIndexByIdMap.put(2131296729, 14);
        viewIndexByIdMap.put(2131297836, 15);
        viewIndexByIdMap.put(2131298085, 16);
        viewIndexByIdMap.put(2131296731, 17);
        viewIndexByIdMap.put(2131297839, 18);
        viewIndexByIdMap.put(2131298086, 19);
        viewIndexByIdMap.put(2131296733, 20);
        viewIndexByIdMap.put(2131297842, 21);
    }

    public ImageGridBinding(View inRoot, DataBindingComponent component) {
        // The length is 22 because slot 21 is the highest.
        this(inRoot, component, ViewDataBinding.mapBindings(component, inRoot, 22, null, viewIndexByIdMap));
    }

    /**
     * Example trace: after slot 2 the arguments are slots 8, 11, 14, 17 and 20, then 3 to 6 as
     * ImageViews, then 9, 12, 15, 18 and 21, then 7, 10, 13, 16 and 19 as LinearLayouts. Each cast
     * must match the view's real type, or ClassCastException is thrown.
     */
    private ImageGridBinding(View inRoot, DataBindingComponent component, Object[] bindings) {
        super(component, inRoot, (ConstraintLayout) bindings[2], (ImageView) bindings[8], (ImageView) bindings[11],
                (ImageView) bindings[14], (ImageView) bindings[17], (ImageView) bindings[20], (ImageView) bindings[3],
                (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (LinearLayout) bindings[9],
                (LinearLayout) bindings[12], (LinearLayout) bindings[15], (LinearLayout) bindings[18],
                (LinearLayout) bindings[21], (LinearLayout) bindings[7], (LinearLayout) bindings[10],
                (LinearLayout) bindings[13], (LinearLayout) bindings[16], (LinearLayout) bindings[19]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding after the earlier tag is cleared.
        setRootTag(inRoot);
        // The first pass is scheduled here, so hasPendingBindings reports true until it runs.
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
        // Every id is accepted and nothing is kept.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never requests a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Resetting the flag is all the pass does.
            this.dirtyFlags = 0;
        }
    }
}
