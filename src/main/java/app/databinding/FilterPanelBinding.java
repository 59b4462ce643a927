/*
 * Connects an inflated view tree to its binding base class. The public constructor walks the tree
 * once with mapBindings, which uses viewIndexByIdMap to place each matched view in a numbered
 * slot. The private constructor then casts 34 of those views to their widget types and passes them
 * to the super constructor. No variables or observable fields are bound, so dirtyFlags only
 * records whether a pass is still due: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it without touching any view. dirtyFlags is read and written only while
 * holding this object's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FilterPanelBinding extends FilterPanelBindingBase {
    /**
     * Starts at -1, with every bit set, and the constructor's invalidateAll narrows it to 1. Any
     * nonzero value means a binding pass is pending.
     */
    public long dirtyFlags = -1L;
    /**
     * Maps a view id to its slot in the array that mapBindings returns. Slot 0 is the root, so ids
     * start at slot 1. Putting the same id twice keeps only the later slot.
     */
    public static final SparseIntArray viewIndexByIdMap = new SparseIntArray();

    static {
        viewIndexByIdMap.put(2131296777, 1);
        viewIndexByIdMap.put(2131297962, 2);
        viewIndexByIdMap.put(2131296816, 3);
        viewIndexByIdMap.put(2131297963, 4);
        viewIndexByIdMap.put(2131298024, 5);
        viewIndexByIdMap.put(2131298025, 6);
        viewIndexByIdMap.put(2131298027, 7);
        viewIndexByIdMap.put(2131297880, 8);
        viewIndexByIdMap.put(2131296752, 9);
        viewIndexByIdMap.put(2131297881, 10);
        viewIndexByIdMap.put(2131298113, 11);
        viewIndexByIdMap.put(2131296889, 12);
        viewIndexByIdMap.put(2131298114, 13);
        viewIndexByIdMap.put(2131298255, 14);
        viewIndexByIdMap.put(2131297016, 15);
        viewIndexByIdMap.put(2131298256, 16);
        viewIndexByIdMap.put(2131297813, 17);
        viewIndexByIdMap.put(2131296713, 18);
        viewIndexByIdMap.put(2131297814, 19);
        viewIndexByIdMap.put(2131298189, 20);
        viewIndexByIdMap.put(2131296945, 21);
        viewIndexByIdMap.put(2131296948, 22);
        viewIndexByIdMap.put(2131296951, 23);
        viewIndexByIdMap.put(2131296954, 24);
        viewIndexByIdMap.put(2131297889, 25);
        // Example: the view with id 2131296624 is stored at bindings[26], which the private
        // constructor passes on first, as an ImageFilterView.
        viewIndexByIdMap.put(2131296624, 26);
        viewIndexByIdMap.put(2131298160, 27);
        viewIndexByIdMap.put(2131296923, 28);
        viewIndexByIdMap.put(2131297012, 29);
        viewIndexByIdMap.put(2131298730, 30);
        viewIndexByIdMap.put(2131298009, 31);
        viewIndexByIdMap.put(2131296857, 32);
        viewIndexByIdMap.put(2131296926, 33);
        viewIndexByIdMap.put(2131298698, 34);
        viewIndexByIdMap.put(2131298242, 35);
        viewIndexByIdMap.put(2131296998, 36);
        viewIndexByIdMap.put(2131296999, 37);
        viewIndexByIdMap.put(2131297935, 38);
        viewIndexByIdMap.put(2131296794, 39);
        viewIndexByIdMap.put(2131296791, 40);
        viewIndexByIdMap.put(2131298672, 41);
    }

    public FilterPanelBinding(View inRoot, DataBindingComponent component) {
        // 42 is the array length: the highest slot is 41, so one more is needed to hold it. The
        // null means no included layouts are mapped.
        this(inRoot, component, ViewDataBinding.mapBindings(component, inRoot, 42, null, viewIndexByIdMap));
    }

    /**
     * Each cast must match the widget type the view really has in the inflated layout, or
     * construction fails with ClassCastException. The argument order must follow the super
     * constructor's parameter order, not the slot numbers.
     */
    private FilterPanelBinding(View inRoot, DataBindingComponent component, Object[] bindings) {
        super(component, inRoot, (ImageFilterView) bindings[26], (ImageView) bindings[40], (ImageView) bindings[39],
                (ImageView) bindings[32], (ImageView) bindings[28], (ImageView) bindings[33], (ImageView) bindings[21],
                (ImageView) bindings[22], (ImageView) bindings[23], (ImageView) bindings[24], (ImageView) bindings[36],
                (ImageView) bindings[37], (ImageView) bindings[29], (LinearLayout) bindings[17],
                (LinearLayout) bindings[19], (LinearLayout) bindings[8], (LinearLayout) bindings[10],
                (LinearLayout) bindings[25], (LinearLayout) bindings[38], (LinearLayout) bindings[2],
                (LinearLayout) bindings[4], (LinearLayout) bindings[31], (LinearLayout) bindings[5],
                (LinearLayout) bindings[7], (LinearLayout) bindings[11], (LinearLayout) bindings[13],
                (LinearLayout) bindings[27], (LinearLayout) bindings[20], (LinearLayout) bindings[35],
                (LinearLayout) bindings[14], (LinearLayout) bindings[16], (TextView) bindings[41],
                (TextView) bindings[34], (TextView) bindings[30]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's tag is cleared first, then the root is tagged with this binding so the
        // binding can later be found from the root view.
        setRootTag(inRoot);
        // Marks the binding dirty and schedules its first pass, so a new binding reports pending
        // work until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there are no variables to track separately.
            this.dirtyFlags = 1L;
        }
        // Schedules a later pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, or from any later invalidateAll, until executeBindings
            // resets the flag to 0.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and stores nothing, so a caller always sees the variable as
        // handled.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views. Clearing the flag is the whole pass, and
            // afterwards hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }
}
