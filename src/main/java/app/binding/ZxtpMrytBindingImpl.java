/*
 * Creates a ZxtpMrytBinding for a view tree that has already been inflated. mapBindings walks the
 * tree once and puts each view whose id appears in viewIdMap into a numbered array slot; the
 * private constructor then casts those slots into the superclass fields. The binding has no
 * variables or expressions, so dirtyFlags only records whether a rebind is pending. invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reads it, each under the instance
 * lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.q71.q71lib.R;

public final class ZxtpMrytBindingImpl extends ZxtpMrytBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
     * numbering starts at 1 and every number must stay below the 25 passed to mapBindings.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {

                viewIdMap.put(R.id.llOuter, 1);
                viewIdMap.put(R.id.nsv, 2);
                viewIdMap.put(R.id.clZxtpRoot, 3);
                viewIdMap.put(R.id.clZxtp, 4);
                viewIdMap.put(R.id.ifvZxtpCheck, 5);
                viewIdMap.put(R.id.clMrytRoot, 6);

                viewIdMap.put(R.id.clMrytLatest, 7);
                viewIdMap.put(R.id.ifvMrytLatestCheck, 8);


                viewIdMap.put(R.id.clMrytRandom, 9);
                viewIdMap.put(R.id.ifvMrytRandomCheck, 10);

                viewIdMap.put(R.id.clMrytZdy, 11);
                viewIdMap.put(R.id.clMrytSave, 12);
                viewIdMap.put(R.id.rvMryt, 13);
                viewIdMap.put(R.id.clBdtpRoot, 14);

                viewIdMap.put(R.id.clLocalRandom, 15);
                viewIdMap.put(R.id.ifvLocalRandomCheck, 16);
                viewIdMap.put(R.id.rvLocal, 17);


                viewIdMap.put(R.id.clFmwzRoot, 18);
                viewIdMap.put(R.id.llHideMytext, 19);
                viewIdMap.put(R.id.llHideMytextCheck, 20);
                viewIdMap.put(R.id.llMryjMytext, 21);
                viewIdMap.put(R.id.llMryjMytextCheck, 22);
                viewIdMap.put(R.id.llZdyMyText, 23);
                viewIdMap.put(R.id.llZdyMytextCheck, 24);
    }

    /**
     * Holds -1 (all bits set) from the field initializer until invalidateAll in the constructor
     * body replaces it with 0x1.
     */
    public long dirtyFlags = -1L;


    public ZxtpMrytBindingImpl(@Nullable View root, @Nullable DataBindingComponent bindingComponent) {
        // The size is 25 because there are 24 mapped ids plus the root at index 0. Adding an id to
        // viewIdMap without raising this count would make mapBindings index past the end of the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, viewIdMap));
    }

    private ZxtpMrytBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // Slot numbers here must match viewIdMap. For example, R.id.clFmwzRoot is put at 18, so
        // bindings[18] becomes fmwzRoot. If the layout gives a mapped id to a view of another
        // type, the cast throws ClassCastException.
        super(bindingComponent, root, (ConstraintLayout)bindings[18],(ConstraintLayout)bindings[15], (ConstraintLayout)bindings[7], (ConstraintLayout)bindings[9],
                (ConstraintLayout)bindings[12],(ConstraintLayout)bindings[11], (ConstraintLayout)bindings[4],(ImageFilterView)bindings[16],(ImageFilterView)bindings[8]
                ,(ImageFilterView)bindings[10],(ImageFilterView)bindings[5],(LinearLayoutCompat)bindings[19],(LinearLayoutCompat)bindings[20],(LinearLayoutCompat)bindings[21],
                (LinearLayoutCompat)bindings[22],(LinearLayout) bindings[1],(LinearLayoutCompat)bindings[23],(LinearLayoutCompat)bindings[24],(RecyclerView)bindings[17],(RecyclerView)bindings[13]);
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's tag was cleared above, which drops the marker mapBindings used to find it.
        // setRootTag then stores this binding on the root so it can later be looked up from the
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used because nothing is bound; any nonzero value means a rebind
                // is pending.
                dirtyFlags = 0x1L;
        }
        // Called after the lock is released; ViewDataBinding schedules executeBindings instead of
        // running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value, either the initial -1 or 0x1, means executeBindings has not run
            // since the last invalidation.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the superclass was given zero local fields,
        // so no change notification can mark this binding dirty.
        return false;
    }

    /**
     * Returns true for every variableId and keeps no value, because this class has no variable
     * fields.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, executing only clears the flag, so hasPendingBindings returns
            // false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }

}
