/*
 * Binding for the message box screen: back and edit buttons, the message list, the empty hint and the edit bar.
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
 * Holds the message box screen's views as typed final fields: the back and edit controls, the
 * empty hint, the list, and the edit bar with its three actions. Construction first maps the
 * inflated layout into a ten-slot array, the root plus nine ids. It then casts each slot to its
 * field, clears the root's tag, attaches this binding to the root and marks it dirty. The class
 * binds no data, so after construction the dirty flag is its only state.
 */
public class MessageboxAtyBinding extends ViewDataBinding {
  public final LinearLayoutCompat llReturn;
  public final TextView titleText;
  public final LinearLayoutCompat editButton;
  public final TextView emptyText;
  public final RecyclerView rv;
  public final LinearLayoutCompat editBar;
  public final LinearLayoutCompat selectAllButton;
  public final LinearLayoutCompat btnMarkAllRead;
  public final LinearLayoutCompat btnDelete;

  /**
   * Maps each resource id to a slot number. These numbers must match the indexes read in the
   * private constructor; for example, R.id.rv is mapped to 5, and bindings[5] becomes the
   * RecyclerView field.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_return, 1);
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.edit_button, 3);
    sViewsWithIds.put(R.id.empty_text, 4);
    sViewsWithIds.put(R.id.rv, 5);
    sViewsWithIds.put(R.id.edit_bar, 6);
    sViewsWithIds.put(R.id.select_all_button, 7);
    sViewsWithIds.put(R.id.btn_mark_all_read, 8);
    sViewsWithIds.put(R.id.btn_delete, 9);
  }

  private long mDirtyFlags = -1L;

  public MessageboxAtyBinding(View root, DataBindingComponent bindingComponent) {
    // The slot count must be one more than the largest mapped index. Here that index is 9; with a
    // smaller array, index 9 would not fit.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private MessageboxAtyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super((Object) bindingComponent, root, 0);
    this.llReturn = (LinearLayoutCompat) bindings[1];
    this.titleText = (TextView) bindings[2];
    this.editButton = (LinearLayoutCompat) bindings[3];
    this.emptyText = (TextView) bindings[4];
    // If the view with this id is not a RecyclerView, this cast throws ClassCastException while
    // the binding is being built.
    this.rv = (RecyclerView) bindings[5];
    this.editBar = (LinearLayoutCompat) bindings[6];
    this.selectAllButton = (LinearLayoutCompat) bindings[7];
    this.btnMarkAllRead = (LinearLayoutCompat) bindings[8];
    this.btnDelete = (LinearLayoutCompat) bindings[9];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings through the base class instead of running it directly here.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
