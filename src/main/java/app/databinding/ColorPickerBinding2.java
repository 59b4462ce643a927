/*
 * Maps an eleven-slot color picker layout and passes the included color selector and two panels to
 * PanelPairBinding. The color selector is the only observed field: its changes set bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings clears the bits and runs the selector's own
 * bindings, and the pending state and lifecycle owner are forwarded to it too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.q71.q71imageshome.R;

public final class ColorPickerBinding2 extends PanelPairBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {

        // Slot 0 is the root, slot 1 the view holding the include, slot 2 the selector binding,
        // and slots 3 to 10 the views found by the ids below.
        includes = new ViewDataBinding.IncludedLayouts(11);
        // The include inside the view at slot 1 is bound into slot 2.
        includes.setIncludes(1, new String[] {"core_color_selector"}, new int[] {2}, new int[] {R.layout.core_color_selector});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_selection_panel, 3);
        sViewsWithIds.put(R.id.guide_line, 4);
        sViewsWithIds.put(R.id.widget_color_row, 5);
        sViewsWithIds.put(R.id.color_type, 6);
        sViewsWithIds.put(R.id.theme_white_color, 7);
        sViewsWithIds.put(R.id.widget_color2_row, 8);
        sViewsWithIds.put(R.id.color2_type, 9);
        sViewsWithIds.put(R.id.theme_gray_color, 10);
    }

    public ColorPickerBinding2(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 11, ColorPickerBinding2.includes, ColorPickerBinding2.sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private ColorPickerBinding2(View view, DataBindingComponent bindingComponent, Object[] array) {
        // leftPanel comes from slot 3 (root_selection_panel) and rightPanel from slot 7
        // (theme_white_color), so these indexes must follow any change to the ids below.
        super(bindingComponent, view, (ColorPickerBaseBinding) array[2], (LinearLayout) array[3], (LinearLayout) array[7]);
        this.mDirtyFlags = -1L;
        // Links the selector binding so its rebind requests go through this binding.
        this.setContainedBinding((ViewDataBinding)this.colorSelector);
        ((LinearLayout) array[0]).setTag((Object)null);
        ((LinearLayout) array[1]).setTag((Object)null);
        // Records this binding on the root view so it can be found from the view later.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Flags are cleared before the selector runs, so a change flagged meanwhile stays for the
        // next pass.
        ViewDataBinding.executeBindingsOn(this.colorSelector);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if either this binding's bits or the selector's own state show work.
        if (this.colorSelector.hasPendingBindings()) {
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits with 0x2 before invalidating the selector and scheduling
            // a rebind.
            this.mDirtyFlags = 2L;
        }
        this.colorSelector.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            // Local field 0 is the color selector, and only field id 0 sets bit 0x1 and returns
            // true; for example, onFieldChange(0, selector, 3) returns false and leaves the flags
            // alone.
            case 0: {
                final ColorPickerBaseBinding colorPickerBaseBinding = (ColorPickerBaseBinding)o;
                if (n2 != 0) {
                    return false;
                }
                else {

                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        return true;
                    }
                }
            }
        }
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The selector is a separate binding, so it needs the same owner passed on.
        this.colorSelector.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Returns true for any id without storing the value.
        return true;
    }
}
