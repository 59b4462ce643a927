/*
 * Binding for the account-deletion screen: back button, the list of notes and the delete button.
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
 * Holds the views of this screen; executeBindings binds nothing, so any adapter, text or listener
 * must be set on these fields directly.
 */
public class ZxyhzhAtyBinding extends ViewDataBinding {
  public final LinearLayoutCompat llReturn;
  public final TextView titleText;
  public final RecyclerView recyclerView;
  public final LinearLayoutCompat confirmButton;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // ll_return and title_text also appear in WebviewAtyBinding; each binding maps ids only within
    // its own root, so the shared names do not clash.
    sViewsWithIds.put(R.id.ll_return, 1);
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
    sViewsWithIds.put(R.id.confirm_button, 4);
  }

  private long mDirtyFlags = -1L;

  public ZxyhzhAtyBinding(View root, DataBindingComponent bindingComponent) {
    // The 5 slots are the root plus the four ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ZxyhzhAtyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable local fields.
    super((Object) bindingComponent, root, 0);
    this.llReturn = (LinearLayoutCompat) bindings[1];
    this.titleText = (TextView) bindings[2];
    this.recyclerView = (RecyclerView) bindings[3];
    // The confirm_button view must be a LinearLayoutCompat, or the cast throws during
    // construction.
    this.confirmButton = (LinearLayoutCompat) bindings[4];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Leaves the binding pending; the framework then runs executeBindings once.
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
    // Returns true for any variable id without storing a value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Never reports a field change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
