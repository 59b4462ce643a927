/*
 * Binds a layout that has no variables to the ButtonRowBaseBinding base. The public constructor
 * has ViewDataBinding.mapBindings gather the root and two views found by id into a three-slot
 * array, and the private constructor passes those slots to the base and schedules a first pass.
 * mDirtyFlags is the only state and is always read and written under the instance lock:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports whether it is
 * non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SimpleLinearBindingImpl extends ButtonRowBaseBinding  {

    /**
     * Maps a view id to its slot in the mapBindings array. Slot 0 is not in the map, so these two
     * ids fill slots 1 and 2.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(2131297760, 1);
        VIEWS_WITH_IDS.put(2131297717, 2);
    }

    /**
     * Starting at -1 sets every bit, so a pass reads as pending even before invalidateAll runs.
     * Any value other than 0 means a pass is due.
     */
    public long mDirtyFlags = -1L;

    public SimpleLinearBindingImpl(View view, DataBindingComponent component) {
        // The count 3 must cover slot 0 and both mapped slots. A smaller count would give a mapped
        // id no slot to go into.
        this(view, component, ViewDataBinding.mapBindings(component, view, 3, null, VIEWS_WITH_IDS));
    }

    private SimpleLinearBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (LinearLayoutCompat) bindings[2], (LinearLayoutCompat) bindings[0],
                (TextView) bindings[1]);
        // Clears the tag that mapping read before setRootTag stores this binding on the root view.
        rightButton.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and asks for a rebind, so the first pass runs without the caller
        // starting it.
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
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only zero against non-zero matters here, so the single bit 1 is enough to show a
            // pending pass.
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
        // Accepts any variable id, stores nothing and returns true.
        return true;
    }
}
