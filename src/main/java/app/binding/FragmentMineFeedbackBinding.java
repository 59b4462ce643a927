/*
 * Binds the feedback screen layout. The constructor maps six slots by the id table, casts each
 * mapped view to its expected type, tags the root and arms a first rebind. As the layout has no
 * expressions, the only state is mDirtyFlags: invalidateAll sets it to 1, executeBindings clears
 * it, and hasPendingBindings reports whether it is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ViewOnlyBinding;

import com.q71.q71lib.R;

public final class FragmentMineFeedbackBinding extends ViewOnlyBinding {
  /**
   * Per the casts in the constructor, slots 1 to 5 get an EditText, two FrameLayouts, an ImageView
   * and a TextView. Slot 0 holds the root LinearLayout.
   */
  public static final SparseIntArray viewIndexes = new SparseIntArray();
  
  public long mDirtyFlags;
  
  static {
    viewIndexes.put(R.id.et_fk_frag_mine, 1);
    viewIndexes.put(R.id.fl_cancel_frag_mine_fk, 2);
    viewIndexes.put(R.id.fl_frag_mine_dofk, 3);
    viewIndexes.put(R.id.iv_frag_mine_dofk, 4);
    viewIndexes.put(R.id.tv_frag_mine_dofk, 5);
  }
  
  public FragmentMineFeedbackBinding(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
    this(view, bindingComponent, mapBindings(bindingComponent, view, 6, (ViewDataBinding.IncludedLayouts)null, viewIndexes));
  }
  
  // Takes the views mapped once from the layout
  private FragmentMineFeedbackBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
    super(view, bindingComponent);
    // Checks the types of the mapped views
    EditText etFeedback = (EditText)bindings[1];
    FrameLayout flCancel = (FrameLayout)bindings[2];
    FrameLayout flSubmit = (FrameLayout)bindings[3];
    ImageView ivSubmit = (ImageView)bindings[4];
    TextView tvSubmit = (TextView)bindings[5];
    // -1 sets every flag bit while the object is being built. invalidateAll then replaces it with
    // the single bit 1.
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
    boolean variableSet = true;
    return variableSet;
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public final void executeBindings() {
    // Clearing the flag is all a rebind does here. hasPendingBindings then reports false until
    // invalidateAll runs again.
    synchronized (this) {
      this.mDirtyFlags = 0L;
    } 
  }
}
