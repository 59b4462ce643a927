/*
 * Binding for the second confirmation dialog: its text and no / yes buttons.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.q71.q71lib.R;

public class Confirm2timesAlertdialogBinding extends ViewDataBinding {
  public final TextView infoText;
  public final LinearLayoutCompat noButton;
  public final LinearLayoutCompat yesButton;

  /**
   * Maps each view id to its slot in the array mapBindings returns: info_text 1, no_button 2,
   * yes_button 3; slot 0 holds the root.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.info_text, 1);
    sViewsWithIds.put(R.id.no_button, 2);
    sViewsWithIds.put(R.id.yes_button, 3);
  }

  /**
   * Starts with all bits set, but the constructor's invalidateAll call replaces this with 1
   * straight away.
   */
  private long mDirtyFlags = -1L;

  public Confirm2timesAlertdialogBinding(View root, DataBindingComponent bindingComponent) {
    // 4 is the array size: the root in slot 0 plus the three ids, so the highest slot 3 fits.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private Confirm2timesAlertdialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super((Object) bindingComponent, root, 0);
    this.infoText = (TextView) bindings[1];
    this.noButton = (LinearLayoutCompat) bindings[2];
    this.yesButton = (LinearLayoutCompat) bindings[3];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 1 marks the one dirty state; requestRebind schedules executeBindings, which clears it.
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
    // Accepts any variable id without storing it, since the layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the dirty flag: the text and buttons are set by the code that holds this
    // binding.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
