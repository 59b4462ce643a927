/*
 * Creates a RatingBarContainerBinding whose layout includes another layout bound as
 * RatingBarBinding. mapBindings fills four slots: the root (0), the LinearLayoutCompat holding the
 * include (1), the included binding (2) and the FrameLayout (3). Invalidation, pending checks,
 * lifecycle owner and execution are all forwarded to the child, so the child rebinds whenever the
 * parent does.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.q71.q71lib.R;

public final class RatingBarContainerBindingImpl extends RatingBarContainerBinding {

    /**
     * Four slots total; mapBindings sizes the array from the same count given in the constructor.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray viewIdMap;

    static {
                // Slot 1 is the parent view of the include, and the included layout's binding is
                // stored at slot 2; the layout resource identifies which binding class mapBindings
                // creates there.
                includedLayouts.setIncludes(1, new String[]{"lib___q71_ratingbar"}, new int[]{2}, new int[]{R.layout.lib___q71_ratingbar});
                viewIdMap = new SparseIntArray();
                // R.id.flJlhy takes slot 3 because slots 0 to 2 are already used by the root, the
                // include parent and the included binding.
                viewIdMap.put(R.id.flJlhy, 3);
    }

    public long dirtyFlags = -1L;


    public RatingBarContainerBindingImpl(@Nullable View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private RatingBarContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, (FrameLayout)bindings[3],(RatingBarBinding) bindings[2]);
        // Registers ratingBarBinding as a child so its pending bindings run as part of this
        // binding's pass.
        setContainedBinding(this.ratingBarBinding);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        ((LinearLayoutCompat) bindings[1]).setTag(null);
        // Both LinearLayoutCompat views had their tags cleared just before; setRootTag now
        // attaches this binding to the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2) rather than flag 0, which is reserved for changes in
                // ratingBarBinding, as the flag mapping below records.
                dirtyFlags = 0x2L;
        }
        // The child must be invalidated as well, or its views would keep stale values after a full
        // invalidation of the parent.
        ratingBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The parent is pending if the child still has work, even when the parent's own flags are
        // clear.
        if (ratingBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, ratingBarBinding, is observed; any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        // fieldId 0 means every field of the child changed, so flag 0x1 is set. For example,
        // onFieldChange(0, child, 0) returns true and sets dirtyFlags to 0x1, while
        // onFieldChange(0, child, 5) returns false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the child so both bindings follow the same lifecycle.
        ratingBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs the child's pending bindings after the parent's flags are cleared, which also
        // clears what the child's hasPendingBindings reports.
        executeBindingsOn(ratingBarBinding);
    }

    /* flag mapping
        flag 0 (0x1L): ratingBarBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
