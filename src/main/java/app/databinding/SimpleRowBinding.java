/*
 * Binds a six-slot layout whose root view becomes the inherited rootPanel, with five more slots
 * only cast. With no variables or observables, mDirtyFlags is its only state: -1 at creation, 1
 * after invalidateAll, and 0 after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SimpleRowBinding extends PanelBaseBinding {
   public static final SparseIntArray sViewIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      sViewIds.put(2131298692, 1);
      sViewIds.put(2131297884, 2);
      sViewIds.put(2131297883, 3);
      sViewIds.put(2131297916, 4);
      sViewIds.put(2131298030, 5);
   }

   public SimpleRowBinding(View root, DataBindingComponent component) {
      // 6 covers slot 0 for the root and slots 1 to 5 from sViewIds.
      this(root, component, ViewDataBinding.mapBindings(component, root, 6, null, sViewIds));
   }

   private SimpleRowBinding(View root, DataBindingComponent component, Object[] bindings) {
      // Slot 0 is the root itself, so rootPanel and the root view are the same object.
      super(component, root, (LinearLayout)bindings[0]);
      // Views with ids but without a binding field are only type-checked.
      LinearLayout layout3 = (LinearLayout) bindings[3];
      LinearLayout layout2 = (LinearLayout) bindings[2];
      LinearLayout layout4 = (LinearLayout) bindings[4];
      LinearLayout layout5 = (LinearLayout) bindings[5];
      TextView text1 = (TextView) bindings[1];
      // Clears the root's tag through the field, since rootPanel holds the root view; setRootTag
      // then stores this binding there.
      this.rootPanel.setTag(null);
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
