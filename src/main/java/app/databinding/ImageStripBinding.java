/*
 * Maps a seven-slot layout and exposes slots 3 to 6 as the four inherited image fields, in order,
 * while slots 1 and 2 are only cast. With no variables, the dirty flag just moves between pending
 * after invalidateAll and clear after executeBindings, under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ImageStripBinding extends BaseImageBinding {
   public static final SparseIntArray sViewIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      sViewIds.put(2131297870, 1);
      sViewIds.put(2131296747, 2);
      sViewIds.put(2131296833, 3);
      sViewIds.put(2131296835, 4);
      sViewIds.put(2131296836, 5);
      sViewIds.put(2131296837, 6);
   }

   public ImageStripBinding(View root, DataBindingComponent component) {
      // Seven slots: the root in slot 0 and the six ids from sViewIds in slots 1 to 6. A new view
      // id needs both a table entry and a larger count here.
      this(root, component, ViewDataBinding.mapBindings(component, root, 7, null, sViewIds));
   }

   private ImageStripBinding(View root, DataBindingComponent component, Object[] bindings) {
      // Slot order sets field order: slot 3 becomes firstImage and slot 6 becomes fourthImage,
      // matching the base constructor's parameter order. A swapped index silently swaps which view
      // a field refers to.
      super(component, root, (ImageView)bindings[3], (ImageView)bindings[4], (ImageView)bindings[5], (ImageView)bindings[6]);
      // Views with ids but without a binding field are only type-checked.
      ImageView image2 = (ImageView) bindings[2];
      LinearLayout layout1 = (LinearLayout) bindings[1];
      ((LinearLayoutCompat) bindings[0]).setTag(null);
      this.setRootTag(root);
      // Sets the flag to 1 and requests the first rebind once the views are in place and the root
      // is tagged.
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
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return true;
   }
}
