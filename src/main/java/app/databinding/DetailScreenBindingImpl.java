/*
 * Binds a detail screen layout that has no variables to the AboutBinding base. mapBindings
 * collects thirteen slots, slot 0 being the root, and the constructor passes all of them to the
 * base in the base's own parameter order: two ConstraintLayout views, nine LinearLayoutCompat
 * views and two TextView views. It then clears the root tag, stores the binding on the root and
 * schedules a first pass. The only state is mDirtyFlags, kept under the instance lock, and a pass
 * simply sets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class DetailScreenBindingImpl extends AboutBinding  {

    /**
     * Twelve ids fill slots 1 to 12. The constructor casts slots 4 and 6 to ConstraintLayout and
     * slots 2 and 5 to TextView, so the layout must keep those view types.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(2131298127, 1);
        VIEWS_WITH_IDS.put(2131298748, 2);
        VIEWS_WITH_IDS.put(2131297735, 3);
        VIEWS_WITH_IDS.put(2131296395, 4);
        VIEWS_WITH_IDS.put(2131298625, 5);
        VIEWS_WITH_IDS.put(2131296393, 6);
        VIEWS_WITH_IDS.put(2131297768, 7);
        VIEWS_WITH_IDS.put(2131297769, 8);
        VIEWS_WITH_IDS.put(2131297734, 9);
        VIEWS_WITH_IDS.put(2131297778, 10);
        VIEWS_WITH_IDS.put(2131297765, 11);
        VIEWS_WITH_IDS.put(2131297710, 12);
    }

    public long mDirtyFlags = -1L;

    public DetailScreenBindingImpl(View view, DataBindingComponent component) {
        // The count 13 covers the twelve mapped slots plus the root in slot 0.
        this(view, component, ViewDataBinding.mapBindings(component, view, 13, null, VIEWS_WITH_IDS));
    }

    private DetailScreenBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[4],
                (LinearLayoutCompat) bindings[12], (LinearLayoutCompat) bindings[9], (LinearLayoutCompat) bindings[3],
                (LinearLayoutCompat) bindings[1], (LinearLayoutCompat) bindings[0], (LinearLayoutCompat) bindings[11],
                (LinearLayoutCompat) bindings[7], (LinearLayoutCompat) bindings[8], (LinearLayoutCompat) bindings[10],
                (TextView) bindings[5], (TextView) bindings[2]);
        // rootLayout is cleared here, then the root view receives this binding through setRootTag.
        rootLayout.setTag(null);
        setRootTag(view);
        // Requests the first pass, which only resets the flags.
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
            // The flags are exactly 0 only after executeBindings, so the starting -1 and the 1
            // from invalidateAll both count as pending.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Written under the lock before requestRebind, so the scheduled pass sees the pending
            // flag.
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
        // Takes no variables, but returns true for any id and keeps nothing.
        return true;
    }
}
