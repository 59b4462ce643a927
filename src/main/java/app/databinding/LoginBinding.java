/*
 * Binds a layout made of a root frame, an included login section and an included progress bar. It
 * maps the inflated views into six slots and passes them to ItemBinding. It keeps no variables or
 * expressions of its own, so its dirty bits only record that it, or one of its two included
 * bindings, needs a rebind. executeBindings, hasPendingBindings, invalidateAll and
 * setLifecycleOwner each forward to both included bindings, which keeps them in step with this
 * one, and every access to mDirtyFlags happens under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.LoginIncludeBinding;
import app.binding.ProgressBarBinding;
import com.q71.q71imageshome.R;

public final class LoginBinding extends ItemBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Six slots: 0 is the root frame, 1 is the view holding the login include, 2 and 3 are the
        // included bindings, and 4 and 5 are views found by the ids below.
        includes = new ViewDataBinding.IncludedLayouts(6);
        // The view in slot 0 contains the progress bar include, whose binding goes into slot 3;
        // the next line puts the login include inside slot 1 into slot 2.
        includes.setIncludes(0, new String[] {"lib___q71_normal_progressbar"}, new int[] {3}, new int[] {R.layout.lib___q71_normal_progressbar});
        includes.setIncludes(1, new String[] {"lib___login_include"}, new int[] {2}, new int[] {R.layout.lib___login_include});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_input_selector, 4);
        sViewsWithIds.put(R.id.app_ver, 5);
    }

    public LoginBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 6, LoginBinding.includes, LoginBinding.sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private LoginBinding(View view, DataBindingComponent bindingComponent, Object[] array) {
        super(bindingComponent, view, (FrameLayout) array[0], (LoginIncludeBinding) array[2], (ProgressBarBinding) array[3], (LinearLayout) array[5]);
        // invalidateAll at the end of the constructor replaces this at once with the single bit 4.
        this.mDirtyFlags = -1L;
        // Clears the tag that mapBindings used to find the root frame, leaving the tag free
        // afterward.
        this.frame.setTag((Object)null);
        // Registering both included bindings as contained routes any rebind they request through
        // this binding.
        this.setContainedBinding((ViewDataBinding)this.selector);
        this.setContainedBinding((ViewDataBinding)this.progressBar);
        ((LinearLayoutCompat)array[1]).setTag((Object)null);
        // Stores this binding on the root view so it can be looked up from the view later.
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Handles local field 0, the progress bar: only field id 0 sets bit 0x1 and returns true so a
     * rebind is requested, and any other id returns false and changes nothing.
     */
    public final boolean markDirtyFlag(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Flags are cleared before the included bindings run, so a change flagged while they run
        // is kept for the next pass rather than lost.
        ViewDataBinding.executeBindingsOn(this.selector);
        ViewDataBinding.executeBindingsOn(this.progressBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock, and the included bindings are asked afterward
            // outside it; any one of them pending makes the answer true.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.selector.hasPendingBindings()) {
            return true;
        }
        else if (this.progressBar.hasPendingBindings()) {
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full rebind and replaces any earlier bits instead of being ORed in;
            // the children are then invalidated and requestRebind schedules executeBindings.
            this.mDirtyFlags = 4L;
        }
        this.selector.invalidateAll();
        this.progressBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the local field id, 1 for the login include and 0 for the progress bar, and both
        // react only when the changed field id n2 is 0. For example, onFieldChange(1, selector, 0)
        // sets bit 0x2 and returns true, while onFieldChange(1, selector, 5) returns false.
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                final LoginIncludeBinding loginIncludeBinding = (LoginIncludeBinding)o;
                if (n2 != 0) {
                    return false;
                }
                else {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                        return true;
                    }
                }
            }
            case 0: {
                final ProgressBarBinding progressBarBinding = (ProgressBarBinding)o;
                return this.markDirtyFlag(n2);
            }
        }
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Each included binding is a separate binding, so the owner is passed on to both.
        super.setLifecycleOwner(lifecycleOwner);
        this.selector.setLifecycleOwner(lifecycleOwner);
        this.progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Returns true for any id and stores nothing, so no variable affects this binding.
        return true;
    }
}
