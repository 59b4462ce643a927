/*
 * Creates a ProgressInfoBinding from an inflated tree whose root is a LinearLayout. mapBindings
 * puts the text view in slot 1 and the progress bar in slot 2, and the constructor casts and
 * stores them. One dirty flag tracks whether the initial rebind has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.q71.q71lib.R;

public final class ProgressInfoBindingImpl extends ProgressInfoBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {

                // Numbering starts at 1 because slot 0 holds the root, and both numbers must be
                // below the 3 passed to mapBindings.
                viewIdMap.put(R.id.tvInfo, 1);
                viewIdMap.put(R.id.rcpb, 2);
    }

    public long dirtyFlags = -1L;


    public ProgressInfoBindingImpl(@Nullable View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ProgressInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // Progress bar (slot 2) is passed before the text view (slot 1) to follow the superclass
        // parameter order. On the next line the root in slot 0 must be a LinearLayout for its cast
        // to succeed.
        super(bindingComponent, root, (RoundCornerProgressBar)bindings[2],(TextView)bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag bit, 0x1, and requestRebind then schedules executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means executeBindings has not run since the last invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so executing only resets the pending flag.
            this.dirtyFlags = 0;
        }
    }

}
