/*
 * Binds a frame-based card layout that includes a progress bar layout. mapBindings gathers eleven
 * slots, and the included layout's binding is placed in slot 1. setContainedBinding then makes
 * that child report through this binding. Every pass, invalidation and lifecycle owner reaches the
 * child as well, and mDirtyFlags uses two bits to keep a full invalidation apart from a change in
 * the child. Every access to the flags happens under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ProgressBarBinding;

public final class ProgressCardBindingImpl extends ProgressCardBinding  {

    /**
     * Sized for all eleven slots. The include hangs under slot 0 and its binding lands in slot 1,
     * which is why slot 1 does not appear in VIEWS_WITH_IDS.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    static {
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(11);
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"lib___q71_normal_progressbar"},
            new int[]{1}, new int[]{2131493201});
    }

    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(2131296617, 2);
        VIEWS_WITH_IDS.put(2131296542, 3);
        VIEWS_WITH_IDS.put(2131296534, 4);
        VIEWS_WITH_IDS.put(2131296535, 5);
        VIEWS_WITH_IDS.put(2131296563, 6);
        VIEWS_WITH_IDS.put(2131296565, 7);
        VIEWS_WITH_IDS.put(2131296568, 8);
        VIEWS_WITH_IDS.put(2131296533, 9);
        VIEWS_WITH_IDS.put(2131297743, 10);
    }

    /**
     * Bit value 2 means a full rebind was requested and bit value 1 means the included binding
     * changed. The starting value -1 sets both.
     */
    public long mDirtyFlags = -1L;

    public ProgressCardBindingImpl(View view, DataBindingComponent component) {
        // Passing INCLUDED_LAYOUTS makes mapping inflate-bind the include into slot 1 rather than
        // leave a plain view there.
        this(view, component, ViewDataBinding.mapBindings(component, view, 11, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private ProgressCardBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (FrameLayout) bindings[0], (FrameLayout) bindings[6], (FrameLayout) bindings[7],
                (FrameLayout) bindings[8], (FrameLayout) bindings[9], (ImageFilterView) bindings[2],
                (ProgressBarBinding) bindings[1], (LinearLayoutCompat) bindings[10]);
        // Views of the layout that no field of the binding keeps
        FrameLayout fourthFrame = (FrameLayout) bindings[4];
        FrameLayout fifthFrame = (FrameLayout) bindings[5];
        FrameLayout thirdFrame = (FrameLayout) bindings[3];
        rootFrame.setTag(null);
        // Makes progressBar a child of this binding, so its rebind requests pass through this one.
        // It must run after super has stored progressBar.
        setContainedBinding(progressBar);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the child runs, so a change the child reports during
            // its pass sets a bit again instead of being lost.
            mDirtyFlags = 0L;
        }
        // This layout binds nothing of its own, so running the child's pending pass is the only
        // work.
        ViewDataBinding.executeBindingsOn(progressBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // A pending pass in the child counts as pending here as well, because this binding's
        // executeBindings is what runs it.
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Example: invalidateAll sets 2, and a later child change gives 2 | 1 = 3.
            // executeBindings then brings it back to 0.
            mDirtyFlags = 2L;
        }
        // Invalidates the child too, so the next pass rebinds both bindings.
        progressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included progressBar, the only field watched. fieldId 0 from it
        // sets bit 1, and the true result asks for a rebind. Other fields return false and change
        // nothing.
        if (localFieldId != 0) {
            return false;
        }
        ProgressBarBinding changedBinding = (ProgressBarBinding) object;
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
        // Forwarded so the included binding uses the same owner as this one.
        progressBar.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
