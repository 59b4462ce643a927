/*
 * Binding for the coupon list dialog: title, close button, the coupon list and the empty hint.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.q71.q71lib.R;

/**
 * Holds the dialog's four views; executeBindings binds nothing, so the views keep whatever the
 * layout or other code sets on them.
 */
public class VipYhqAlertdialogBinding extends ViewDataBinding {
  public final TextView titleText;
  public final LinearLayoutCompat closeButton;
  public final TextView emptyText;
  public final RecyclerView recyclerView;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These are slots 1 to 4; the ids are looked up only in this dialog's view tree, so names
    // shared with other layouts, such as title_text, do not clash.
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.close_button, 2);
    sViewsWithIds.put(R.id.empty_text, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
  }

  private long mDirtyFlags = -1L;

  public VipYhqAlertdialogBinding(View root, DataBindingComponent bindingComponent) {
    // The 5 slots are the root plus the four ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private VipYhqAlertdialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable local fields.
    super((Object) bindingComponent, root, 0);
    this.titleText = (TextView) bindings[1];
    this.closeButton = (LinearLayoutCompat) bindings[2];
    this.emptyText = (TextView) bindings[3];
    this.recyclerView = (RecyclerView) bindings[4];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding as pending and schedules its first executeBindings.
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this always returns false and never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
