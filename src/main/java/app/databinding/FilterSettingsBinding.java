/*
 * Binds the "mine" panel layout to the badge, close button, nine entries and user name declared by
 * FilterPanelBaseBinding, choosing each field's slot in the constructor and only casting two
 * further slots. It declares no variables and observes nothing. Its runtime state is just
 * mDirtyFlags: set by invalidateAll, cleared by executeBindings, and read by hasPendingBindings
 * under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FilterSettingsBinding extends FilterPanelBaseBinding {
   public static final SparseIntArray sViewIds = new SparseIntArray();
   /**
    * Every bit set at creation, so the binding counts as pending until the first executeBindings,
    * even before invalidateAll lowers the value to 1.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewIds.put(2131297762, 1);
      sViewIds.put(2131298549, 2);
      sViewIds.put(2131298258, 3);
      sViewIds.put(2131296646, 4);
      sViewIds.put(2131298636, 5);
      sViewIds.put(2131298058, 6);
      sViewIds.put(2131296632, 7);
      sViewIds.put(2131297741, 8);
      sViewIds.put(2131298059, 9);
      sViewIds.put(2131298104, 10);
      sViewIds.put(2131297734, 11);
      sViewIds.put(2131297981, 12);
      sViewIds.put(2131298223, 13);
      sViewIds.put(2131297800, 14);
   }

   public FilterSettingsBinding(View root, DataBindingComponent component) {
      // 15 is slot 0 for the root plus the 14 slots listed in sViewIds; a slot number at or above
      // 15 would not fit the returned array.
      this(root, component, ViewDataBinding.mapBindings(component, root, 15, null, sViewIds));
   }

   private FilterSettingsBinding(View root, DataBindingComponent component, Object[] bindings) {
      // Each field's slot is chosen by argument position, not by number: badgeView is slot 7,
      // closeButton is slot 14, themeEntry is slot 1, vipEntry is slot 3 and userNameText is slot
      // 5. Renumbering slots in sViewIds therefore requires editing these casts too.
      super(component, root, (ImageFilterView)bindings[7], (LinearLayoutCompat)bindings[14], (LinearLayoutCompat)bindings[12], (LinearLayoutCompat)bindings[11], (LinearLayoutCompat)bindings[8], (LinearLayoutCompat)bindings[6], (LinearLayoutCompat)bindings[9], (LinearLayoutCompat)bindings[10], (LinearLayoutCompat)bindings[13], (LinearLayoutCompat)bindings[1], (LinearLayoutCompat)bindings[3], (TextView)bindings[5]);
      // Views with ids but without a binding field are only type-checked.
      ImageFilterView image4 = (ImageFilterView) bindings[4];
      NestedScrollView scroll2 = (NestedScrollView) bindings[2];
      ((LinearLayoutCompat) bindings[0]).setTag(null);
      // After the root's tag is cleared, this binding is stored on the root so it can be looked up
      // from that view.
      this.setRootTag(root);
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
