/*
 * Binds the confirm dialog layout, which carries no expressions. The constructor maps the tree
 * into a four-slot array, hands the typed views to AlertConfirmBindingBase and arms a first
 * rebind. mDirtyFlags is the only state: invalidateAll raises it and executeBindings drops it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.q71.q71lib.R;

public final class AlertConfirmBinding extends AlertConfirmBindingBase {
  public static final SparseIntArray viewIndexes = new SparseIntArray();
  
  public long mDirtyFlags;
  
  static {
    viewIndexes.put(R.id.tv_info_alertdialog_confirm_general, 1);
    viewIndexes.put(R.id.ll_no_alertdialog_confirm_general, 2);
    viewIndexes.put(R.id.ll_yes_alertdialog_confirm_general, 3);
  }
  
  public AlertConfirmBinding(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
    this(view, bindingComponent, mapBindings(bindingComponent, view, 4, (ViewDataBinding.IncludedLayouts)null, viewIndexes));
  }
  
  // Takes the views mapped once from the layout
  private AlertConfirmBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
    // Slot 0 is the root LinearLayout and becomes the root field. Slots 2 and 3 go to llNo and
    // llYes, matching the id table, where the no id is put before the yes id.
    super(bindingComponent, view, (LinearLayout)bindings[0], (LinearLayout)bindings[2], (LinearLayout)bindings[3], (TextView)bindings[1]);
    this.mDirtyFlags = -1L;
    // Clears the layout tag that mapBindings used to place the root. setRootTag then stores this
    // binding on the view so it can be looked up from the view later.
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
    // Nothing is stored from the call, so the flags stay unchanged and no rebind follows.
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
