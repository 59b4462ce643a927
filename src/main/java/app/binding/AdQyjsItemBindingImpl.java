/*
 * Creates an AdQyjsItemBinding from an inflated tree whose root is a NestedScrollView. mapBindings
 * places ten id-mapped views in slots 1 to 10 of an eleven-slot array, and the constructor casts
 * and passes them to the superclass. The single dirty flag only records whether the first rebind
 * has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.q71.q71lib.R;

public final class AdQyjsItemBindingImpl extends AdQyjsItemBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {

                // Numbers 1 to 10 must each be unique and below the 11 given to mapBindings; slot
                // 0 is reserved for the root scroll view.
                viewIdMap.put(R.id.tvTitleAdQyjs, 1);
                viewIdMap.put(R.id.tv_ad_qyjs_item_lv, 2);
                viewIdMap.put(R.id.tv_ad_qyjs_item_huozhe, 3);
                viewIdMap.put(R.id.iv_ad_qyjs_item_isjiesuo, 4);
                viewIdMap.put(R.id.tv_ad_qyjs_item_isjiesuo, 5);
                viewIdMap.put(R.id.tv_ad_qyjs_item_intro1, 6);
                viewIdMap.put(R.id.llImageIntro1, 7);
                viewIdMap.put(R.id.iv_ad_qyjs_item_intro1, 8);
                viewIdMap.put(R.id.llImageIntro2, 9);
                viewIdMap.put(R.id.iv_ad_qyjs_item_intro2, 10);
    }

    public long dirtyFlags = -1L;


    public AdQyjsItemBindingImpl(@Nullable View root, @Nullable DataBindingComponent bindingComponent) {
        // 11 slots: ten mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    private AdQyjsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order: ImageViews from
        // slots 8, 10 and 4, LinearLayoutCompats from 7 and 9, the root NestedScrollView from 0,
        // then TextViews from 3, 6, 5, 2 and 1. Every cast must match the view type the layout
        // gives that id.
        super(bindingComponent, root,(ImageView)bindings[8],(ImageView)bindings[10],(ImageView)bindings[4],(LinearLayoutCompat)bindings[7],(LinearLayoutCompat)bindings[9],(NestedScrollView)bindings[0]
            ,(TextView)bindings[3],(TextView)bindings[6],(TextView)bindings[5],(TextView)bindings[2],(TextView)bindings[1] );
        ((NestedScrollView) bindings[0]).setTag(null);
        // The root's tag was cleared on the line above; setRootTag now attaches this binding to
        // the root view.
        setRootTag(root);
        // Sets dirtyFlags to 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means executeBindings has not run since the last invalidation.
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
            // Nothing is bound, so executing only clears the pending flag.
            this.dirtyFlags = 0;
        }
    }

}
