/*
 * Binding for the default font style dialog: close button and the font list.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.q71.q71imageshome.R;

/**
 * Gives the dialog's close button and font list as fields. It binds no data, so its bind pass does
 * nothing but clear the dirty flag.
 */
public class MorenzhiFontStyleAlertDialogBinding extends ViewDataBinding {
  public final LinearLayoutCompat closeButton;
  public final RecyclerView recyclerView;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root; slots 1 and 2 are the close button and the list, found by id. No layouts
    // are included, so mapBindings gets null for includes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close_button, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
  }

  /**
   * -1 marks every bit dirty until invalidateAll sets the single bit used here.
   */
  private long mDirtyFlags = -1L;

  public MorenzhiFontStyleAlertDialogBinding(View root, DataBindingComponent bindingComponent) {
    // Three slots: the root, the close button and the list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private MorenzhiFontStyleAlertDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super((Object) bindingComponent, root, 0);
    this.closeButton = (LinearLayoutCompat) bindings[1];
    this.recyclerView = (RecyclerView) bindings[2];
    ((View) bindings[0]).setTag(null);
    // Lets DataBindingUtil.getBinding find this binding from the root view.
    setRootTag(root);
    // Schedules the first pass; hasPendingBindings stays true until that pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any id and stores nothing, since the dialog holds no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound, so clearing the flag is the whole pass.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
