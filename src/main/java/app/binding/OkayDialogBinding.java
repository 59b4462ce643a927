/*
 * Binds the dialog layout into OkayDialogBindingBase. The constructor maps four slots, passes
 * slots 2, 0, 1 and 3 as clOkay, root, tvInfo and tvOkay, and arms a first rebind. After that,
 * mDirtyFlags alone tracks whether a rebind is due.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.q71.q71lib.R;

public final class OkayDialogBinding extends OkayDialogBindingBase {
  public static final SparseIntArray viewIndexes = new SparseIntArray();
  
  public long mDirtyFlags;
  
  static {
    // Only three ids are listed; the root takes slot 0 without an entry here.
    viewIndexes.put(R.id.tvInfo, 1);
    viewIndexes.put(R.id.clOkay, 2);
    viewIndexes.put(R.id.tvOkay, 3);
  }
  
  public OkayDialogBinding(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
    this(view, bindingComponent, mapBindings(bindingComponent, view, 4, (ViewDataBinding.IncludedLayouts)null, viewIndexes));
  }
  
  // Takes the views mapped once from the layout
  private OkayDialogBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, view, (ConstraintLayout)bindings[2], (LinearLayout)bindings[0], (TextView)bindings[1], (TextView)bindings[3]);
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
    // Schedules rather than runs the rebind. executeBindings happens later, for example when
    // executePendingBindings is called.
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
      // Clears the single flag. With no expressions there is nothing else to apply.
      this.mDirtyFlags = 0L;
    } 
  }
}
