/*
 * Binding for the dialog that shows one message: title, content and time, and three buttons.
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
 * Gives the message dialog code direct handles to its title, content and time text and to its
 * three button rows, all found once when the binding is built. mapBindings fills a seven-slot
 * array. Slot 0 is the root, and slots 1 to 6 hold the views whose resource ids are listed in the
 * static map. No values are bound from data, so invalidation and rebinding only switch the dirty
 * flag.
 */
public class MessageboxAlertdialogBinding extends ViewDataBinding {
  public final TextView title;
  public final TextView content;
  public final TextView time;
  public final LinearLayoutCompat btnFirst;
  public final LinearLayoutCompat btnSecond;
  public final LinearLayoutCompat btnThird;

  /**
   * Maps each view's resource id to its slot in the bindings array. The map is built once and
   * shared by every instance.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.content, 2);
    sViewsWithIds.put(R.id.time, 3);
    sViewsWithIds.put(R.id.btn_first, 4);
    sViewsWithIds.put(R.id.btn_second, 5);
    sViewsWithIds.put(R.id.btn_third, 6);
  }

  private long mDirtyFlags = -1L;

  public MessageboxAlertdialogBinding(View root, DataBindingComponent bindingComponent) {
    // The count of 7 is one slot for the root plus six mapped views. If a mapped id is missing
    // from the inflated layout, its slot stays null and so does the matching field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private MessageboxAlertdialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super((Object) bindingComponent, root, 0);
    this.title = (TextView) bindings[1];
    this.content = (TextView) bindings[2];
    this.time = (TextView) bindings[3];
    this.btnFirst = (LinearLayoutCompat) bindings[4];
    this.btnSecond = (LinearLayoutCompat) bindings[5];
    this.btnThird = (LinearLayoutCompat) bindings[6];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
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
    // The super call registered no observable fields (its count is 0), so every change report is
    // ignored and none triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
