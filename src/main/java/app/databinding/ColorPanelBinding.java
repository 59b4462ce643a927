/*
 * Maps a six-slot color panel layout and passes its preview, included panel binding and two bars
 * to ColorPanelBaseBinding. Only the included panel is observed: its changes set bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings clears both bits before running the panel's
 * bindings, and the lifecycle owner and pending state are forwarded to the panel as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.q71.q71imageshome.R;

public final class ColorPanelBinding extends ColorPanelBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Slot 0 is the root and slot 1 is the view holding the core_color_panel include, whose
        // binding is stored in slot 2; slots 3 to 5 come from the ids below.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(1, new String[] {"core_color_panel"}, new int[] {2}, new int[] {R.layout.core_color_panel});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide, 3);
        sViewsWithIds.put(R.id.preview, 4);
        sViewsWithIds.put(R.id.guide2, 5);
    }

    public ColorPanelBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 6, ColorPanelBinding.includes, ColorPanelBinding.sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private ColorPanelBinding(View view, DataBindingComponent bindingComponent, Object[] array) {
        // topBar is slot 3 (guide) and bottomBar is slot 5 (guide2), so the casts must follow
        // these slot numbers and not the argument order.
        super(bindingComponent, view, (ImageFilterView) array[4], (ColorPanelLayoutBinding) array[2], (LinearLayoutCompat) array[3], (LinearLayoutCompat) array[5]);
        this.mDirtyFlags = -1L;
        // Links the included panel so its rebind requests go through this binding.
        this.setContainedBinding((ViewDataBinding)this.colorPanel);
        ((LinearLayout) array[0]).setTag((Object)null);
        ((LinearLayoutCompat) array[1]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The panel runs after the flags are cleared, so a change flagged during it is kept for
        // the next pass.
        ViewDataBinding.executeBindingsOn(this.colorPanel);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Own bits are checked under the lock and the panel outside it; either one pending gives
        // true.
        if (this.colorPanel.hasPendingBindings()) {
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces earlier bits with 0x2, then invalidates the panel and schedules a rebind.
            this.mDirtyFlags = 2L;
        }
        this.colorPanel.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            // Local field 0 is the included panel; only field id 0 marks bit 0x1 and asks for a
            // rebind.
            case 0: {
                final ColorPanelLayoutBinding colorPanelLayoutBinding = (ColorPanelLayoutBinding)o;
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
        this.colorPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Any id is accepted and nothing is stored.
        return true;
    }
}
