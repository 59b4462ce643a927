/*
 * Maps a four-slot icon row layout, with no includes, and passes the three icons and the root
 * container to IconRowBinding. Nothing is observed, so the dirty flags only track full
 * invalidation: invalidateAll sets bit 1 and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.q71.q71imageshome.R;

public final class IconRowBindingImpl extends IconRowBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Slot 0 is the root container, and slots 1 to 3 are the icons matched by these ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.master_icon, 1);
        sViewsWithIds.put(R.id.ip_icon, 2);
        sViewsWithIds.put(R.id.orig_icon, 3);
    }

    public IconRowBindingImpl(final View view, final DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, (ViewDataBinding.IncludedLayouts)null, IconRowBindingImpl.sViewsWithIds));
    }

    // Receives the views mapped once from the layout.
    private IconRowBindingImpl(final View view, final DataBindingComponent dataBindingComponent, final Object[] array) {
        // The icons are passed in reverse slot order: firstIcon gets slot 3 (orig_icon),
        // secondIcon slot 2 (ip_icon) and thirdIcon slot 1 (master_icon).
        super(dataBindingComponent, view, (ImageView) array[3], (ImageView) array[2], (ImageView) array[1], (LinearLayoutCompat) array[0]);
        this.mDirtyFlags = -1L;
        // Clears the tag mapBindings used to find the root container.
        this.container.setTag((Object)null);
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
        // No local fields exist, so no change can require a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        return true;
    }
}
