/*
 * Binds the colour picker layout, which includes a colour selector layout. mapBindings gathers
 * nine slots: the include's binding goes into slot 2 under its parent in slot 1, and slot 4
 * becomes the container. The selector is registered as a child binding, so passes, pending checks,
 * invalidation and the lifecycle owner all reach it through this binding. mDirtyFlags uses bit
 * value 2 for a full invalidation and bit value 1 for a change in the selector.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public final class ColorPickerLayoutBindingImpl extends ColorPickerLayoutBinding  {

    /**
     * Sized for nine slots. The include sits under slot 1 and its binding fills slot 2, which is
     * why slots 1 and 2 are not in VIEWS_WITH_IDS.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    static {
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(9);
        INCLUDED_LAYOUTS.setIncludes(1, new String[]{"core_color_selector"},
            new int[]{2}, new int[]{2131492996});
    }

    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(2131297999, 3);
        VIEWS_WITH_IDS.put(2131297823, 4);
        VIEWS_WITH_IDS.put(2131297806, 5);
        VIEWS_WITH_IDS.put(2131297984, 6);
        VIEWS_WITH_IDS.put(2131296838, 7);
        VIEWS_WITH_IDS.put(2131297896, 8);
    }

    public long mDirtyFlags = -1L;

    public ColorPickerLayoutBindingImpl(View view, DataBindingComponent component) {
        // INCLUDED_LAYOUTS makes mapping put a binding for the include into slot 2, which the
        // constructor casts to ColorPickerBaseBinding.
        this(view, component, ViewDataBinding.mapBindings(component, view, 9, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private ColorPickerLayoutBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        // Only slots 2 and 4 are kept by the base.
        super(component, view, (ColorPickerBaseBinding) bindings[2], (LinearLayout) bindings[4]);
        // Views of the layout that no field of the binding keeps
        ImageView image = (ImageView) bindings[7];
        LinearLayout fifthLayout = (LinearLayout) bindings[5];
        LinearLayout eighthLayout = (LinearLayout) bindings[8];
        LinearLayout sixthLayout = (LinearLayout) bindings[6];
        LinearLayout thirdLayout = (LinearLayout) bindings[3];
        // Makes colorSelector a child of this binding, so its rebind requests pass through this
        // one. This needs the field that super has just set.
        setContainedBinding(colorSelector);
        ((LinearLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Both slot 0 and the include's parent in slot 1 have had their mapping tags cleared, and
        // only the root then receives this binding.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Cleared before the child's pass, so a change the child reports during that pass
            // marks this binding dirty again.
            mDirtyFlags = 0L;
        }
        // Running the selector's pending pass is the only binding work this layout does.
        ViewDataBinding.executeBindingsOn(colorSelector);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // A pending pass in the selector makes this binding pending too, because executeBindings
        // here is what runs it.
        if (colorSelector.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Example: a full invalidation gives 2, and a later selector change gives 2 | 1 = 3.
            // The next executeBindings brings it back to 0.
            mDirtyFlags = 2L;
        }
        // Invalidates the selector as well, so both bindings rebind on the next pass.
        colorSelector.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is colorSelector, the only one watched. Its fieldId 0 sets bit 1, and the
        // true result asks for a rebind. Any other id returns false.
        if (localFieldId != 0) {
            return false;
        }
        ColorPickerBaseBinding changedBinding = (ColorPickerBaseBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passed on so the included selector uses the same owner as this binding.
        colorSelector.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
