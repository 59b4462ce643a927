/*
 * Binding for the member-benefits block on the VIP screen: its title and the grid of benefits.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.q71.q71lib.R;

/**
 * Concrete binding for the benefits block; the superclass holds the views, and this class finds
 * them and tracks the dirty flag.
 */
public class VipQyNormalViewBinding extends VipQyNormalBinding {
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
  }

  private long mDirtyFlags = -1L;

  public VipQyNormalViewBinding(View root, DataBindingComponent bindingComponent) {
    // The 3 slots are the root at 0 plus title_text and recycler_view; the root serves as
    // container, so it needs no id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private VipQyNormalViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[0] is the root view itself, so the layout's root must be a LinearLayoutCompat for
    // this cast to succeed.
    super(bindingComponent, root, (LinearLayoutCompat) bindings[0], (TextView) bindings[1], (RecyclerView) bindings[2]);
    // Clears the tag on the same root view that setRootTag then marks with this binding.
    this.container.setTag(null);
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Only clears the flag; nothing is bound.
      mDirtyFlags = 0;
    }
  }
}
