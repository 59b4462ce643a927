/*
 * Creates a TabPagerBinding from an inflated tree with a LinearLayout root. mapBindings places a
 * LinearLayout, a ViewPager2 and a TabLayout in slots 1 to 3 of a four-slot array. The single
 * dirty flag only records whether the first rebind has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.q71.q71lib.R;

public final class TabPagerBindingImpl extends TabPagerBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {

                // Slots 1 to 3 must stay below the 4 passed to mapBindings; slot 0 is reserved for
                // the root.
                viewIdMap.put(R.id.ll_30percent_ad_qyjs, 1);
                viewIdMap.put(R.id.vp2_qyjs, 2);
                viewIdMap.put(R.id.tab_qyjs, 3);
    }

    public long dirtyFlags = -1L;


    public TabPagerBindingImpl(@Nullable View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private TabPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // Reads slots 1, 3 and 2 in that order because the superclass expects the layout, then the
        // tab bar, then the pager. On the next line the root in slot 0 must be a LinearLayout for
        // its cast to succeed.
        super(bindingComponent, root, (LinearLayout)bindings[1],(TabLayout)bindings[3],(ViewPager2)bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view for later lookup from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; nonzero means executeBindings is still due.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so executing just clears the pending flag.
            this.dirtyFlags = 0;
        }
    }

}
