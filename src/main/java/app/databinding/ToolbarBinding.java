/*
 * Maps views from the inflated tree into 16 slots and hands 12 of them, cast to ConstraintLayout,
 * ImageView, LinearLayout and TextView, to the super constructor. The dirty flag only tracks
 * whether a pass is pending, because nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ToolbarBinding extends ToolbarBindingBase {
    /**
     * Set to 1 by invalidateAll and to 0 by executeBindings, always under the object's lock.
     */
    public long dirtyFlags = -1L;
    /**
     * Slot indices run from 1 to 15, and slot 0 stays reserved for the root.
     */
    public static final SparseIntArray viewIndexByIdMap = new SparseIntArray();

    static {
        viewIndexByIdMap.put(2131296781, 1);
        viewIndexByIdMap.put(2131296408, 2);
        viewIndexByIdMap.put(2131296656, 3);
        // Example: id 2131298735 goes to slot 4, and bindings[4] becomes the last argument, a
        // TextView.
        viewIndexByIdMap.put(2131298735, 4);
        viewIndexByIdMap.put(2131296411, 5);
        viewIndexByIdMap.put(2131296782, 6);
        viewIndexByIdMap.put(2131298668, 7);
        viewIndexByIdMap.put(2131298161, 8);
        viewIndexByIdMap.put(2131296931, 9);
        viewIndexByIdMap.put(2131297965, 10);
        viewIndexByIdMap.put(2131296818, 11);
        viewIndexByIdMap.put(2131297973, 12);
        viewIndexByIdMap.put(2131296826, 13);
        viewIndexByIdMap.put(2131297969, 14);
        viewIndexByIdMap.put(2131296822, 15);
    }

    public ToolbarBinding(View inRoot, DataBindingComponent component) {
        // The length is 16 because the highest slot is 15.
        this(inRoot, component, ViewDataBinding.mapBindings(component, inRoot, 16, null, viewIndexByIdMap));
    }

    /**
     * A view whose runtime type differs from its cast throws ClassCastException here. Slots are
     * passed in the super constructor's parameter order, for example 2 then 5 for the two
     * ConstraintLayouts.
     */
    private ToolbarBinding(View inRoot, DataBindingComponent component, Object[] bindings) {
        super(component, inRoot, (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[5],
                (ImageView) bindings[11], (ImageView) bindings[15], (ImageView) bindings[13], (ImageView) bindings[9],
                (LinearLayout) bindings[10], (LinearLayout) bindings[14], (LinearLayout) bindings[12],
                (LinearLayout) bindings[8], (TextView) bindings[7], (TextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding after clearing the tag mapBindings left on it.
        setRootTag(inRoot);
        // Leaves hasPendingBindings true until the first executeBindings.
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
        // Ignores the variable but reports it as accepted.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no view is written.
            this.dirtyFlags = 0;
        }
    }
}
