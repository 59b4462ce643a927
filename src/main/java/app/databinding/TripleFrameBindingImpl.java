/*
 * Binds a layout with three frames to the TripleFrameBinding base. Mapping yields six slots:
 * frames in slots 3, 2 and 1, a LinearLayout in slot 5 and a TextView in slot 4, each passed to
 * the base in that order. The constructor then clears the root tag, stores the binding on the root
 * and schedules a first pass. The only state is mDirtyFlags, which the instance lock guards, and a
 * pass just sets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TripleFrameBindingImpl extends TripleFrameBinding  {

    /**
     * Ids fill slots 1 to 5. The frames hold the lowest slots but are passed to the base in
     * reverse.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(2131296567, 1);
        VIEWS_WITH_IDS.put(2131296562, 2);
        VIEWS_WITH_IDS.put(2131296559, 3);
        VIEWS_WITH_IDS.put(2131298624, 4);
        VIEWS_WITH_IDS.put(2131297821, 5);
    }

    public long mDirtyFlags = -1L;

    public TripleFrameBindingImpl(View view, DataBindingComponent component) {
        // Six slots: the root in slot 0 and five mapped views.
        this(view, component, ViewDataBinding.mapBindings(component, view, 6, null, VIEWS_WITH_IDS));
    }

    private TripleFrameBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (FrameLayout) bindings[3], (FrameLayout) bindings[2], (FrameLayout) bindings[1],
                (LinearLayout) bindings[5], (TextView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        // The root tag is replaced with this binding only after mapping has finished with it.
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
            // Stays true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value triggers the pending state, and requestRebind then schedules the
            // pass.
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
        // Returns true for every variable id without storing the value.
        return true;
    }
}
