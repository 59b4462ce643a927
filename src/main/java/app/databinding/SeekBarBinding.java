/*
 * Maps a seven-slot seek bar row, with no includes, and passes the DiscreteSeekBar and its
 * surrounding views to SeekBarBaseBinding. Nothing is observed, so the dirty flags only track full
 * invalidation: invalidateAll sets bit 1 and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import com.q71.q71imageshome.R;

public final class SeekBarBinding extends SeekBarBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Slot 0 is the root layout, and slots 1 to 6 hold the views matched by these ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide, 1);
        sViewsWithIds.put(R.id.root_value_display, 2);
        sViewsWithIds.put(R.id.display_name, 3);
        sViewsWithIds.put(R.id.root_seekbar, 4);
        sViewsWithIds.put(R.id.widget_seekbar, 5);
        sViewsWithIds.put(R.id.value, 6);
    }

    public SeekBarBinding(final View view, final DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, (ViewDataBinding.IncludedLayouts)null, SeekBarBinding.sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private SeekBarBinding(final View view, final DataBindingComponent dataBindingComponent, final Object[] array) {
        // Arguments follow the base class order, not slot order: the seek bar is slot 5, the value
        // layout slot 6, the guide slot 1, the value display slot 2 and the name text slot 3,
        // while slot 4 (root_seekbar) is not passed.
        super(dataBindingComponent, view, (DiscreteSeekBar) array[5], (LinearLayout) array[6], (LinearLayoutCompat) array[1], (LinearLayout) array[2], (TextView) array[3]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) array[0]).setTag((Object)null);
        // Records this binding on the root view so it can be found from the view later.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // With no observed fields, no change can require a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        return true;
    }
}
