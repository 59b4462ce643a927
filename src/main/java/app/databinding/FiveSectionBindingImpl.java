/*
 * Fills the five view fields of SimpleLinearBinding from a layout that has no variables. The
 * public constructor gathers six slots with mapBindings, and the private one picks slots 3, 1, 2,
 * 4 and 5 into the base's parameter order, clears the root tag and schedules the first pass.
 * mDirtyFlags, held under the instance lock, tracks whether a pass is pending. executeBindings
 * only clears it, because nothing here is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FiveSectionBindingImpl extends SimpleLinearBinding  {

    /**
     * Ids fill slots 1 to 5. The constructor reorders these slots to match the base, so this
     * numbering does not have to follow the order of the fields.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(2131297712, 1);
        VIEWS_WITH_IDS.put(2131297724, 2);
        VIEWS_WITH_IDS.put(2131297709, 3);
        VIEWS_WITH_IDS.put(2131297745, 4);
        VIEWS_WITH_IDS.put(2131297767, 5);
    }

    public long mDirtyFlags = -1L;

    public FiveSectionBindingImpl(View view, DataBindingComponent component) {
        // The count 6 allows for slot 0 as well as the five mapped slots.
        this(view, component, ViewDataBinding.mapBindings(component, view, 6, null, VIEWS_WITH_IDS));
    }

    private FiveSectionBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (LinearLayoutCompat) bindings[3], (LinearLayoutCompat) bindings[1],
                (LinearLayout) bindings[2], (LinearLayout) bindings[4], (LinearLayout) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's tag is cleared before this binding is stored on it, and only after the slots
        // have been taken out.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Taking the lock keeps this read consistent with writes made by invalidateAll and
        // executeBindings on other threads.
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Takes no variables and keeps nothing, yet returns true for any id.
        return true;
    }
}
