/*
 * Binds a 35-slot layout into the inherited fields of ColorPanelLayoutBinding. The constructor
 * maps the tree with sViewIds, passes 21 of the slots up in the superclass's parameter order, and
 * only casts the 13 others. No variables or observables exist, so after construction the dirty
 * flag cycles between 1 after invalidateAll and 0 after executeBindings without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FilterGridBinding extends ColorPanelLayoutBinding {
   /**
    * Slots 1 to 34 are assigned here, one per view id. Slot 0 belongs to the root, which is why
    * the mapping asks for 35 entries.
    */
   public static final SparseIntArray sViewIds = new SparseIntArray();
   /**
    * -1 makes hasPendingBindings true from the moment the object exists, before invalidateAll sets
    * it to 1.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewIds.put(2131296429, 1);
      sViewIds.put(2131297766, 2);
      sViewIds.put(2131296645, 3);
      sViewIds.put(2131297725, 4);
      sViewIds.put(2131296625, 5);
      sViewIds.put(2131297713, 6);
      sViewIds.put(2131296618, 7);
      sViewIds.put(2131297771, 8);
      sViewIds.put(2131296648, 9);
      sViewIds.put(2131297772, 10);
      sViewIds.put(2131296649, 11);
      sViewIds.put(2131297773, 12);
      sViewIds.put(2131296650, 13);
      sViewIds.put(2131297774, 14);
      sViewIds.put(2131296651, 15);
      sViewIds.put(2131297775, 16);
      sViewIds.put(2131296652, 17);
      sViewIds.put(2131296430, 18);
      sViewIds.put(2131297749, 19);
      sViewIds.put(2131296641, 20);
      sViewIds.put(2131297755, 21);
      sViewIds.put(2131296642, 22);
      sViewIds.put(2131297746, 23);
      sViewIds.put(2131296634, 24);
      sViewIds.put(2131297731, 25);
      sViewIds.put(2131296627, 26);
      sViewIds.put(2131297736, 27);
      sViewIds.put(2131296628, 28);
      sViewIds.put(2131297714, 29);
      sViewIds.put(2131296619, 30);
      sViewIds.put(2131297748, 31);
      sViewIds.put(2131296635, 32);
      sViewIds.put(2131297770, 33);
      sViewIds.put(2131296647, 34);
   }

   public FilterGridBinding(View root, DataBindingComponent component) {
      // Changing any slot number in sViewIds means updating the matching cast in the constructor,
      // since both refer to the same array index.
      this(root, component, ViewDataBinding.mapBindings(component, root, 35, null, sViewIds));
   }

   private FilterGridBinding(View root, DataBindingComponent component, Object[] bindings) {
      // Arguments follow the superclass's parameter order, not slot order. The five
      // ImageFilterView slots 9, 11, 13, 15 and 17 come first, then the sixteen LinearLayoutCompat
      // slots starting with 6, 29 and 4. A wrong cast type throws ClassCastException while the
      // arguments are evaluated, before any field is set.
      super(component, root, (ImageFilterView)bindings[9], (ImageFilterView)bindings[11], (ImageFilterView)bindings[13], (ImageFilterView)bindings[15], (ImageFilterView)bindings[17], (LinearLayoutCompat)bindings[6], (LinearLayoutCompat)bindings[29], (LinearLayoutCompat)bindings[4], (LinearLayoutCompat)bindings[25], (LinearLayoutCompat)bindings[27], (LinearLayoutCompat)bindings[23], (LinearLayoutCompat)bindings[31], (LinearLayoutCompat)bindings[19], (LinearLayoutCompat)bindings[21], (LinearLayoutCompat)bindings[2], (LinearLayoutCompat)bindings[33], (LinearLayoutCompat)bindings[8], (LinearLayoutCompat)bindings[10], (LinearLayoutCompat)bindings[12], (LinearLayoutCompat)bindings[14], (LinearLayoutCompat)bindings[16]);
      // Views with ids but without a binding field are only type-checked.
      ConstraintLayout layout1 = (ConstraintLayout) bindings[1];
      ConstraintLayout layout18 = (ConstraintLayout) bindings[18];
      ImageFilterView image7 = (ImageFilterView) bindings[7];
      ImageFilterView image30 = (ImageFilterView) bindings[30];
      ImageFilterView image5 = (ImageFilterView) bindings[5];
      ImageFilterView image26 = (ImageFilterView) bindings[26];
      ImageFilterView image28 = (ImageFilterView) bindings[28];
      ImageFilterView image24 = (ImageFilterView) bindings[24];
      ImageFilterView image32 = (ImageFilterView) bindings[32];
      ImageFilterView image20 = (ImageFilterView) bindings[20];
      ImageFilterView image22 = (ImageFilterView) bindings[22];
      ImageFilterView image3 = (ImageFilterView) bindings[3];
      ImageFilterView image34 = (ImageFilterView) bindings[34];
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.setRootTag(root);
      // Scheduled last, once every slot has been cast and the root tagged with this binding.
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
         // Zero is the only value meaning no work, so both the initial -1 and the 1 set by
         // invalidateAll count as pending.
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Nothing is observed, so no change notice ever marks this binding dirty or causes a rebind.
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return true;
   }
}
