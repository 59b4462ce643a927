/*
 * Binds the home entry layout, handing three LinearLayouts to HomeEntryBindingBase. The root
 * LinearLayout stays in slot 0 and is not kept as a field. The rest is the flag cycle:
 * invalidateAll raises mDirtyFlags to 1, and executeBindings lowers it to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.q71.q71lib.R;

public final class HomeEntryBinding extends HomeEntryBindingBase {
  public static final SparseIntArray viewIndexes = new SparseIntArray();
  
  public long mDirtyFlags;
  
  static {
    // Table order is not field order. Ids go in as slots 1, 2 and 3, and the constructor passes
    // slot 1, then 3, then 2 to llCamera, llImagesHome and llWordsHome.
    viewIndexes.put(R.id.ll_q71camera_jiazuapp, 1);
    viewIndexes.put(R.id.ll_q71wordshome_jiazuapp, 2);
    viewIndexes.put(R.id.ll_q71imageshome_jiazuapp, 3);
  }
  
  public HomeEntryBinding(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
    this(view, bindingComponent, mapBindings(bindingComponent, view, 4, (ViewDataBinding.IncludedLayouts)null, viewIndexes));
  }
  
  // Takes the views mapped once from the layout
  private HomeEntryBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, view, (LinearLayout)bindings[1], (LinearLayout)bindings[3], (LinearLayout)bindings[2]);
    this.mDirtyFlags = -1L;
    ((LinearLayout)bindings[0]).setTag((Object)null);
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
    // Nothing is stored and the flags stay as they are, so setting a variable never triggers a
    // rebind.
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
