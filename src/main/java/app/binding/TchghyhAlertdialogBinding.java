/*
 * Binding for the sign-out / switch-user dialog: the current user name and cancel / confirm buttons.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.q71.q71lib.R;

/**
 * Gives the dialog code a name text and cancel and confirm controls, found once in the inflated
 * layout and kept as final fields. Four slots are mapped: the root, then the three ids in the
 * static block. Construction ends with invalidateAll, and its single scheduled pass just sets the
 * dirty flag back to zero.
 */
public class TchghyhAlertdialogBinding extends ViewDataBinding {
  public final TextView nameText;
  public final LinearLayoutCompat cancelButton;
  public final LinearLayoutCompat confirmButton;

  /**
   * A lookup table from resource id to array slot, built once for the class.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.name_text, 1);
    sViewsWithIds.put(R.id.cancel_button, 2);
    sViewsWithIds.put(R.id.confirm_button, 3);
  }

  private long mDirtyFlags = -1L;

  public TchghyhAlertdialogBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private TchghyhAlertdialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super((Object) bindingComponent, root, 0);
    this.nameText = (TextView) bindings[1];
    this.cancelButton = (LinearLayoutCompat) bindings[2];
    this.confirmButton = (LinearLayoutCompat) bindings[3];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single bit is enough, because the only thing that can be marked dirty is the whole
      // binding.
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always returns false, since the super call registered zero observable fields.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
