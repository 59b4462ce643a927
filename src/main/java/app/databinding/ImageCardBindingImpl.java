/*
 * Binds an image card layout that has no variables to the ImageCardBinding base. Mapping collects
 * six slots, and the private constructor passes slot 2 as a FrameLayout, slots 4 and 3 as
 * ImageFilterView, and slots 5 and 1 as LinearLayout. It then clears the root tag and schedules a
 * first pass. Rebinding does no view work and only resets mDirtyFlags, which the instance lock
 * guards.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ImageCardBindingImpl extends ImageCardBinding  {

    /**
     * Slots 1 to 5 come from these ids, and slot 0 is the root. The casts in the constructor
     * depend on each slot holding a view of the matching type.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(2131297998, 1);
        VIEWS_WITH_IDS.put(2131296569, 2);
        VIEWS_WITH_IDS.put(2131296644, 3);
        VIEWS_WITH_IDS.put(2131296623, 4);
        VIEWS_WITH_IDS.put(2131297822, 5);
    }

    public long mDirtyFlags = -1L;

    public ImageCardBindingImpl(View view, DataBindingComponent component) {
        // The count 6 covers the root plus five mapped views.
        this(view, component, ViewDataBinding.mapBindings(component, view, 6, null, VIEWS_WITH_IDS));
    }

    private ImageCardBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (FrameLayout) bindings[2], (ImageFilterView) bindings[4],
                (ImageFilterView) bindings[3], (LinearLayout) bindings[5], (LinearLayout) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Runs after the root tag is reset, so it replaces the tag that was used during mapping.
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
        synchronized (this) {
            // Read under the lock shared with executeBindings and invalidateAll, so the value seen
            // is the whole long.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value only needs to be non-zero, because hasPendingBindings checks nothing else.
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
        // No variables exist here, yet any id is answered with true.
        return true;
    }
}
