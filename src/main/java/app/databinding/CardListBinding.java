/*
 * Places matched views from the inflated tree into 13 slots, then casts 10 of them and passes them
 * to the super constructor. The dirty flag starts fully set, is narrowed to 1 by invalidateAll and
 * is cleared by executeBindings. Because no expression is bound, that clearing is all a pass does.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class CardListBinding extends CardListBindingBase {
    /**
     * Nonzero means a binding pass is due. Changes happen only under the object's lock.
     */
    public long dirtyFlags = -1L;
    /**
     * Ids map to slots 1 through 12.
     */
    public static final SparseIntArray viewIndexByIdMap = new SparseIntArray();

    static {
        viewIndexByIdMap.put(2131296855, 1);
        viewIndexByIdMap.put(2131296409, 2);
        viewIndexByIdMap.put(2131296856, 3);
        // Example: id 2131298736 lands in slot 4, and bindings[4] is passed as the final TextView
        // argument.
        viewIndexByIdMap.put(2131298736, 4);
        viewIndexByIdMap.put(2131298162, 5);
        viewIndexByIdMap.put(2131296932, 6);
        viewIndexByIdMap.put(2131297968, 7);
        viewIndexByIdMap.put(2131296821, 8);
        viewIndexByIdMap.put(2131297976, 9);
        viewIndexByIdMap.put(2131296829, 10);
        viewIndexByIdMap.put(2131297972, 11);
        viewIndexByIdMap.put(2131296825, 12);
    }

    public CardListBinding(View inRoot, DataBindingComponent component) {
        // The length is 13 because slot 12 is the highest in use.
        this(inRoot, component, ViewDataBinding.mapBindings(component, inRoot, 13, null, viewIndexByIdMap));
    }

    /**
     * The casts follow the super constructor's parameter order. A view whose type differs from its
     * cast stops construction with ClassCastException.
     */
    private CardListBinding(View inRoot, DataBindingComponent component, Object[] bindings) {
        super(component, inRoot, (ConstraintLayout) bindings[2], (ImageView) bindings[8], (ImageView) bindings[12],
                (ImageView) bindings[10], (ImageView) bindings[6], (LinearLayout) bindings[7],
                (LinearLayout) bindings[11], (LinearLayout) bindings[9], (LinearLayout) bindings[5],
                (TextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root is retagged with this binding after its layout tag is cleared.
        setRootTag(inRoot);
        // The first pass is requested here, so hasPendingBindings is true until it runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, although nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // No view is updated. The pass only resets the flag.
            this.dirtyFlags = 0;
        }
    }
}
