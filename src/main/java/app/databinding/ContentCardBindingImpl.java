/*
 * Fills a five-view ContentCardBinding from a seven-slot mapping of a layout that has no
 * variables. The base receives slots 4, 2, 3, 5 and 6 in its parameter order, and slot 1 is mapped
 * but not kept. After the constructor clears the root tag and stores the binding on the root,
 * invalidateAll asks for a first pass. That pass only clears mDirtyFlags, and every read or write
 * of the flags holds the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ContentCardBindingImpl extends ContentCardBinding  {

    /**
     * Ids map to slots 1 to 6. The constructor depends on this numbering when it picks views for
     * the base, so changing a slot here means changing the constructor too.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(2131298666, 1);
        VIEWS_WITH_IDS.put(2131297712, 2);
        VIEWS_WITH_IDS.put(2131297724, 3);
        VIEWS_WITH_IDS.put(2131297709, 4);
        VIEWS_WITH_IDS.put(2131298062, 5);
        VIEWS_WITH_IDS.put(2131298250, 6);
    }

    public long mDirtyFlags = -1L;

    public ContentCardBindingImpl(View view, DataBindingComponent component) {
        // The count 7 is one more than the highest slot, 6.
        this(view, component, ViewDataBinding.mapBindings(component, view, 7, null, VIEWS_WITH_IDS));
    }

    private ContentCardBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (LinearLayoutCompat) bindings[4], (LinearLayoutCompat) bindings[2],
                (LinearLayout) bindings[3], (LinearLayout) bindings[5], (LinearLayout) bindings[6]);
        // View of the layout that no field of the binding keeps
        TextView label = (TextView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root after the mapping tag has been cleared from slot 0.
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
            // Returns false only when the flags are exactly 0, so both the starting -1 and the 1
            // from invalidateAll count as pending.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set under the lock before requestRebind, so the pass that follows sees the flag.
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
        // Ignores the id and value it is given and returns true.
        return true;
    }
}
