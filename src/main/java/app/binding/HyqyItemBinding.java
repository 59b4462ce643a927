/*
 * Binds a two-view list item into HyqyItemBindingBase. mapBindings fills three slots by the id
 * table, and the constructor passes slot 1 as the ImageFilterView, slot 0 as the root and slot 2
 * as the TextView. mDirtyFlags then tracks one pending full rebind, which executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.q71.q71lib.R;

public final class HyqyItemBinding extends HyqyItemBindingBase {
  public static final SparseIntArray viewIndexes = new SparseIntArray();
  
  public long mDirtyFlags;
  
  static {
    viewIndexes.put(R.id.ifv_hyqy_rv_item_vip_aty, 1);
    viewIndexes.put(R.id.tv_hyqy_rv_item_vip_aty, 2);
  }
  
  public HyqyItemBinding(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
    this(view, bindingComponent, mapBindings(bindingComponent, view, 3, (ViewDataBinding.IncludedLayouts)null, viewIndexes));
  }
  
  // Takes the views mapped once from the layout
  private HyqyItemBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, view, (ImageFilterView)bindings[1], (LinearLayoutCompat)bindings[0], (TextView)bindings[2]);
    // -1 keeps the binding counted as pending until invalidateAll sets the single bit 1 a few
    // lines later.
    this.mDirtyFlags = -1L;
    this.root.setTag((Object)null);
    setRootTag(view);
    invalidateAll();
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so every change report is refused and none requests a rebind.
    return false;
  }
  
  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Once cleared, hasPendingBindings answers false until the next invalidateAll.
      this.mDirtyFlags = 0L;
    } 
  }
}
