/*
 * Fills a five-view SixViewBinding base from a layout that has no variables. The private
 * constructor takes seven mapped slots and passes slots 4, 2, 3, 5 and 6 to the base. It clears
 * the root tag, stores the binding on the root and invalidates, which schedules a first pass.
 * mDirtyFlags, always accessed under the instance lock, is the only state, and a pass only resets
 * it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ThreeLinearBindingImpl extends SixViewBinding  {

    /**
     * Six ids fill slots 1 to 6. Slot 1 is mapped so that mapping finds its view, even though the
     * base does not take it.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(2131298756, 1);
        VIEWS_WITH_IDS.put(2131297712, 2);
        VIEWS_WITH_IDS.put(2131297724, 3);
        VIEWS_WITH_IDS.put(2131297709, 4);
        VIEWS_WITH_IDS.put(2131297745, 5);
        VIEWS_WITH_IDS.put(2131297767, 6);
    }

    public long mDirtyFlags = -1L;

    public ThreeLinearBindingImpl(View view, DataBindingComponent component) {
        // The count 7 is slot 0 plus the six mapped slots.
        this(view, component, ViewDataBinding.mapBindings(component, view, 7, null, VIEWS_WITH_IDS));
    }

    private ThreeLinearBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (LinearLayoutCompat) bindings[4], (LinearLayoutCompat) bindings[2],
                (LinearLayout) bindings[3], (LinearLayout) bindings[5], (LinearLayout) bindings[6]);
        // View of the layout that no field of the binding keeps
        TextView label = (TextView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        // Must follow the tag reset on slot 0, so the root ends up carrying this binding.
        setRootTag(view);
        // The first pass is requested here, so callers do not need to call invalidateAll after
        // constructing the binding.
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
            // Any value other than 0, including the starting -1, counts as pending.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone is enough, because nothing checks which bit is set.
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
        // Accepts any variable id without storing it and returns true.
        return true;
    }
}
