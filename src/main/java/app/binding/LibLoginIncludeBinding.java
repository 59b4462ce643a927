/*
 * Binding for the login form included by the login and VIP screens: phone and code inputs, the send-code and login
 * buttons, the agreement check row and the other login choices.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import com.q71.q71lib.R;

/**
 * The view fields live in LoginIncludeBinding; this class only finds the views in the layout and
 * hands them up.
 */
public class LibLoginIncludeBinding extends LoginIncludeBinding {
  /**
   * Slot of each view in the bindings array, from phone_input at 1 to account_login_button at 11;
   * slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.phone_input, 1);
    sViewsWithIds.put(R.id.code_input, 2);
    sViewsWithIds.put(R.id.send_code_button, 3);
    sViewsWithIds.put(R.id.login_button, 4);
    sViewsWithIds.put(R.id.agreement_check_area, 5);
    sViewsWithIds.put(R.id.agreement_checkbox, 6);
    sViewsWithIds.put(R.id.agreement_text, 7);
    sViewsWithIds.put(R.id.auth_login_button, 8);
    sViewsWithIds.put(R.id.qq_login_button, 9);
    sViewsWithIds.put(R.id.quick_login_button, 10);
    sViewsWithIds.put(R.id.account_login_button, 11);
  }

  private long mDirtyFlags = -1L;

  public LibLoginIncludeBinding(View root, DataBindingComponent bindingComponent) {
    // 12 is the root plus the eleven mapped ids; adding a view to the map needs a larger size.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private LibLoginIncludeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the slot numbers and must match the order of LoginIncludeBinding's
    // constructor parameters. Moving one view to another slot hands it to the wrong field, or
    // throws ClassCastException when the types differ.
    super(bindingComponent, root, (EditText) bindings[1], (EditText) bindings[2], (TextView) bindings[3], (LinearLayoutCompat) bindings[4], (LinearLayoutCompat) bindings[5], (ImageView) bindings[6], (TextView) bindings[7], (LinearLayoutCompat) bindings[8], (LinearLayoutCompat) bindings[9], (LinearLayoutCompat) bindings[10], (LinearLayoutCompat) bindings[11]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets the dirty flag to 1 and asks for a rebind, replacing the -1 start value.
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
    // Returns true for every id without storing anything: the form has no variables, so its fields
    // are driven by code.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist, so no change is ever reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flag; the inputs and buttons are read and wired by the screens that include
    // the form.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
