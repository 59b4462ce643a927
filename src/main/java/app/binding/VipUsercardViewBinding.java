/*
 * Binding for the user card on the VIP screen: avatar, user name, membership expiry, VIP badge and the open-membership
 * button.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import com.q71.q71lib.R;

/**
 * Concrete user-card binding: it locates the six views in the card layout, hands them to
 * VipUserCardBinding and keeps only the dirty flag itself.
 */
public class VipUsercardViewBinding extends VipUserCardBinding {
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.name_text, 2);
    sViewsWithIds.put(R.id.expire_text, 3);
    sViewsWithIds.put(R.id.badge, 4);
    sViewsWithIds.put(R.id.button, 5);
  }

  private long mDirtyFlags = -1L;

  public VipUsercardViewBinding(View root, DataBindingComponent bindingComponent) {
    // The 6 slots are the root at 0 plus the five ids; there are no includes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private VipUsercardViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root at slot 0 becomes card, so the layout root must be a LinearLayoutCompat, and icon
    // and badge must be ImageFilterView.
    super(bindingComponent, root, (LinearLayoutCompat) bindings[0], (ImageFilterView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (ImageFilterView) bindings[4], (LinearLayoutCompat) bindings[5]);
    // Clears the root's tag so that setRootTag can store this binding there.
    this.card.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // From -1L the flags drop to 0x1, which is still non-zero, so hasPendingBindings stays true
      // until executeBindings runs.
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
    // Stores nothing and returns true for any id.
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
