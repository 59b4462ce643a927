/*
 * Fills a five-view SectionBinding from a layout that has no variables. The private constructor
 * takes seven mapped slots, passes slots 4, 2, 3, 5 and 6 to the base, and leaves slot 1 unkept.
 * It clears the root tag, stores the binding on the root and calls invalidateAll, which schedules
 * the first pass. mDirtyFlags under the instance lock is the only state, and executeBindings only
 * zeroes it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SectionBindingImpl extends SectionBinding  {

    /**
     * Slots 1 to 6 come from these ids. The constructor's casts depend on slots 2 and 4 holding
     * LinearLayoutCompat views and slots 3, 5 and 6 holding LinearLayout views.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(2131298667, 1);
        VIEWS_WITH_IDS.put(2131297712, 2);
        VIEWS_WITH_IDS.put(2131297724, 3);
        VIEWS_WITH_IDS.put(2131297709, 4);
        VIEWS_WITH_IDS.put(2131297745, 5);
        VIEWS_WITH_IDS.put(2131297767, 6);
    }

    public long mDirtyFlags = -1L;

    public SectionBindingImpl(View view, DataBindingComponent component) {
        // Seven slots: the root in slot 0 followed by the six mapped views.
        this(view, component, ViewDataBinding.mapBindings(component, view, 7, null, VIEWS_WITH_IDS));
    }

    private SectionBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (LinearLayoutCompat) bindings[4], (LinearLayoutCompat) bindings[2],
                (LinearLayout) bindings[3], (LinearLayout) bindings[5], (LinearLayout) bindings[6]);
        // View of the layout that no field of the binding keeps
        TextView label = (TextView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        // Follows the reset of slot 0's tag, so the root view now refers to this binding.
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
            // The lock makes this check agree with the latest write from either of the other flag
            // methods.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks a pass as due. requestRebind must come after the write, or the pass could run
            // before the flag is set.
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
        // Any variable id is answered with true, and nothing is kept.
        return true;
    }
}
