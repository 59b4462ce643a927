/*
 * Binds a card layout into eight slots and hands the views to CardBaseBinding, including a
 * progress bar layout included in the root frame. The only observed field is that included
 * binding: its changes set bit 0x1, and invalidateAll sets bit 0x2. executeBindings clears both
 * bits and then runs the progress bar's bindings, and the lifecycle owner and pending state are
 * passed through to it as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ProgressBarBinding;
import com.q71.q71imageshome.R;

public final class ListCardBinding extends CardBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Slot 0 is the root frame, slot 1 the included progress bar binding, and slots 2 to 7 the
        // views found by the ids listed below.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0, new String[] {"lib___q71_normal_progressbar"}, new int[] {1}, new int[] {R.layout.lib___q71_normal_progressbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_info_card, 2);
        sViewsWithIds.put(R.id.expand, 3);
        sViewsWithIds.put(R.id.expandable, 4);
        // This entry uses a raw numeric id rather than an R constant; the view it matches fills
        // slot 5, which is passed on as the ImageFilterView.
        sViewsWithIds.put(2131296620, 5);
        sViewsWithIds.put(R.id.delete_delete, 6);
        sViewsWithIds.put(R.id.delete_cancel, 7);
    }

    public ListCardBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 8, ListCardBinding.includes, ListCardBinding.sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private ListCardBinding(View view, DataBindingComponent bindingComponent, Object[] array) {
        // Slot order differs from argument order: the CardView argument is slot 6 (delete_delete)
        // and the RecyclerView is slot 3 (expand), so a change to any id below must keep these
        // casts matching.
        super(bindingComponent, view, (CardView) array[6], (FrameLayout) array[0], (ImageFilterView) array[5], (ProgressBarBinding) array[1],
                (LinearLayoutCompat) array[4], (RecyclerView) array[3], (TextView) array[2], (TextView) array[7]);
        this.mDirtyFlags = -1L;
        // Clears the tag used to find the root frame during mapping.
        this.frame.setTag((Object)null);
        // Links the progress bar binding to this one so its rebind requests go through this
        // binding.
        this.setContainedBinding((ViewDataBinding)this.progressBar);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Flags are cleared before the child runs, so a change flagged meanwhile is kept for the
        // next pass.
        ViewDataBinding.executeBindingsOn(this.progressBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if this binding's own flags are set or the progress bar still has work.
        if (this.progressBar.hasPendingBindings()) {
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with bit 0x2, then invalidates the child and schedules a
            // rebind.
            this.mDirtyFlags = 2L;
        }
        this.progressBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            // Local field 0 is the progress bar; only field id 0 marks bit 0x1 and asks for a
            // rebind, and other ids return false.
            case 0: {
                final ProgressBarBinding progressBarBinding = (ProgressBarBinding)o;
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
        this.progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Accepts any id, stores nothing and reports true.
        return true;
    }
}
