/*
 * Binds a discount list-item layout with no expressions, handing nine mapped views to
 * DiscountItemBindingBase in the order its constructor expects. mDirtyFlags drives the usual
 * cycle: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings tests it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.q71.q71lib.R;

public final class DiscountItemBinding extends DiscountItemBindingBase {
  public static final SparseIntArray viewIndexes = new SparseIntArray();
  
  public long mDirtyFlags;
  
  static {
    viewIndexes.put(R.id.tv_title_top_dghy_item, 1);
    viewIndexes.put(R.id.tv_title_bottom_dghy_item, 2);
    viewIndexes.put(R.id.tv_yuanjia_dghy_item, 3);
    viewIndexes.put(R.id.ll_yuanjia_shanchuxian_dghy_rv_item, 4);
    viewIndexes.put(R.id.tv_zhekou_dghy_item, 5);
    viewIndexes.put(R.id.ll_quanhoujia_view, 6);
    viewIndexes.put(R.id.tv_quanqianjia_dghy_item, 7);
    viewIndexes.put(R.id.tv_finalprice_dghy_item, 8);
    viewIndexes.put(R.id.fl_go_dghy_item, 9);
  }
  
  public DiscountItemBinding(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
    // Array size 10 covers slots 0 to 9: the root plus the nine ids in viewIndexes.
    this(view, bindingComponent, mapBindings(bindingComponent, view, 10, (ViewDataBinding.IncludedLayouts)null, viewIndexes));
  }
  
  // Takes the views mapped once from the layout
  private DiscountItemBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
    // The base takes slot 9 first and slot 1 seventh, so argument order differs from slot order.
    // The casts throw ClassCastException if a view in the layout changes type.
    super(bindingComponent, view, (FrameLayout)bindings[9], (LinearLayoutCompat)bindings[6], (LinearLayoutCompat)bindings[4], (TextView)bindings[8], (TextView)bindings[7], (TextView)bindings[2], (TextView)bindings[1], (TextView)bindings[3], (TextView)bindings[5]);
    this.mDirtyFlags = -1L;
    ((LinearLayoutCompat)bindings[0]).setTag((Object)null);
    setRootTag(view);
    invalidateAll();
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Writes the long under the lock, so a concurrent hasPendingBindings sees either the old or
      // the new value, never a torn one. requestRebind then schedules executeBindings.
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
    return false;
  }
  
  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    } 
  }
}
