/*
 * Binds a layout that includes a color panel layout as a nested binding, and forwards lifecycle
 * and rebinds to it. mDirtyFlags uses value 2 for a full invalidation and value 1 for a change
 * reported by the included panel. executeBindings clears both and then runs the panel's own
 * pending bindings. hasPendingBindings is true if either this binding or the panel has work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import top.defaults.colorpicker.ColorPickerView;

public final class ColorPickerBinding extends ColorPickerBaseBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes;
   public static final SparseIntArray sViewIds;
   public long mDirtyFlags = -1L;

   static {
      // 6 matches the slot count later passed to mapBindings, so include slots index the same
      // array.
      sIncludes = new ViewDataBinding.IncludedLayouts(6);
      // The view in slot 1 holds the include, and its binding goes into slot 2. The layout
      // resource id tells mapBindings which layout to bind there.
      sIncludes.setIncludes(1, new String[]{"core_color_panel"}, new int[]{2}, new int[]{2131492995});
      sViewIds = new SparseIntArray();
      sViewIds.put(2131296448, 3);
      sViewIds.put(2131298248, 4);
      sViewIds.put(2131297922, 5);
   }

   public ColorPickerBinding(View root, DataBindingComponent component) {
      this(root, component, ViewDataBinding.mapBindings(component, root, 6, sIncludes, sViewIds));
   }

   private ColorPickerBinding(View root, DataBindingComponent component, Object[] bindings) {
      // Slot 2 arrives as the nested panel binding, not a view, because sIncludes placed it there;
      // panelLeft takes slot 5 and panelRight slot 4.
      super(component, root, (ColorPickerView)bindings[3], (ColorPanelLayoutBinding)bindings[2], (LinearLayout)bindings[5], (LinearLayout)bindings[4]);
      // Marks this as the panel's containing binding, so rebind requests from the panel go through
      // this one.
      this.setContainedBinding(this.colorPanel);
      ((ConstraintLayout) bindings[0]).setTag(null);
      ((LinearLayoutCompat) bindings[1]).setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }

      // Runs after the flags are cleared, so the panel's pending work is executed as part of this
      // binding's pass.
      ViewDataBinding.executeBindingsOn(this.colorPanel);
   }

   @Override
   public final boolean hasPendingBindings() {
      boolean pending = false;

      // Own flags are checked first under the lock, and the panel is asked only when they are
      // zero. For example, flags of 2 return true without consulting the panel.
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      if (this.colorPanel.hasPendingBindings()) {
         pending = true;
      }

      return pending;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Value 2 is the full-invalidation bit. The panel is invalidated too, so both bindings
         // rebind from a clean start.
         this.mDirtyFlags = 2L;
      }

      this.colorPanel.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only local field 0, the observed panel binding, is handled. A fieldId of 0 ORs 1 into the
      // flags, so 0 becomes 1 and 2 becomes 3; any other field id returns false without marking
      // anything.
      if (localFieldId != 0) {
         return false;
      } else {
         ColorPanelLayoutBinding changedPanel = (ColorPanelLayoutBinding) object;
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 1L;
               return true;
            }
         }
         return false;
      }
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      // Forwarded so the included panel uses the same lifecycle owner as this binding.
      this.colorPanel.setLifecycleOwner(owner);
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return true;
   }
}
