/*
 * Binds an item layout of an image and a caption into ImageFilterItemBindingBase. It maps a
 * three-slot array where slot 0 is the root, 1 the ImageFilterView and 2 the TextView. No
 * expressions exist, so the rebind cycle only moves mDirtyFlags between 1 and 0.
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

public final class QyNormalItemBinding extends ImageFilterItemBindingBase {
  public static final SparseIntArray viewIndexes = new SparseIntArray();
  
  public long mDirtyFlags;
  
  static {
    viewIndexes.put(R.id.ifv_qy_normal_rv_item, 1);
    viewIndexes.put(R.id.tv_qy_normal_rv_item_aty, 2);
  }
  
  public QyNormalItemBinding(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
    this(view, bindingComponent, mapBindings(bindingComponent, view, 3, (ViewDataBinding.IncludedLayouts)null, viewIndexes));
  }
  
  // Takes the views mapped once from the layout
  private QyNormalItemBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, view, (ImageFilterView)bindings[1], (LinearLayoutCompat)bindings[0], (TextView)bindings[2]);
    this.mDirtyFlags = -1L;
    // The root field is slot 0, so this clears the layout root's tag. setRootTag then ties the
    // view back to this binding.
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
      // Reads under the same lock as the writers. For example, right after construction the flag
      // is 1 and this returns true until executeBindings runs.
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
    // No field is observed, so every change report is turned down and never leads to a rebind.
    return false;
  }
  
  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    } 
  }
}
