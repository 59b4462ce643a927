/*
 * Binding for the first-run consent screen: app logo, the agreement text with its two links, and the agree / refuse
 * buttons inside the agreement panel that is hidden once the user agrees.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.q71.q71lib.R;

/**
 * Finds the consent screen's logo, agreement panel, content text and agree and refuse controls
 * once, when the binding is created, and exposes them as final fields. The public constructor maps
 * the root and five ids into a six-slot array. The private constructor casts slots 1 to 5, clears
 * the root's tag, records the binding on the root and marks it dirty. No data is bound, so later
 * passes only reset that flag.
 */
public class RequestPermissionXieyihezhengceBinding extends ViewDataBinding {
  public final ImageView logo;
  public final LinearLayoutCompat agreementPanel;
  public final TextView content;
  public final TextView agreeButton;
  public final TextView refuseButton;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.logo, 1);
    sViewsWithIds.put(R.id.agreement_panel, 2);
    sViewsWithIds.put(R.id.content, 3);
    sViewsWithIds.put(R.id.agree_button, 4);
    sViewsWithIds.put(R.id.refuse_button, 5);
  }

  /**
   * Starts with every bit set, so a freshly built binding reports pending work until its first
   * pass.
   */
  private long mDirtyFlags = -1L;

  public RequestPermissionXieyihezhengceBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private RequestPermissionXieyihezhengceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super((Object) bindingComponent, root, 0);
    this.logo = (ImageView) bindings[1];
    this.agreementPanel = (LinearLayoutCompat) bindings[2];
    // The view with the content id must be a TextView, or this cast throws when the binding is
    // built.
    this.content = (TextView) bindings[3];
    this.agreeButton = (TextView) bindings[4];
    this.refuseButton = (TextView) bindings[5];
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
    // Accepts every variable id and drops the value.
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
