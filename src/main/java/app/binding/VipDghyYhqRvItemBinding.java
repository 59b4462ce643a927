/*
 * Binding for one coupon row in the pay dialog: the row that picks the coupon (check mark, type, title, amount and
 * saving), the details toggle with its arrow, and the expandable description and date.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import com.q71.q71lib.R;
import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Concrete binding for the coupon row; CouponItemBinding receives and holds the twelve views, and
 * this class only finds them and tracks the dirty flag.
 */
public class VipDghyYhqRvItemBinding extends CouponItemBinding {
  private static final SparseIntArray sViewsWithIds;

  static {
    // The ids are numbered 1 to 12 in the order that the superclass constructor takes its view
    // arguments.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.action_button, 1);
    sViewsWithIds.put(R.id.check_icon, 2);
    sViewsWithIds.put(R.id.check_mark, 3);
    sViewsWithIds.put(R.id.type_view, 4);
    sViewsWithIds.put(R.id.title_view, 5);
    sViewsWithIds.put(R.id.amount_view, 6);
    sViewsWithIds.put(R.id.saving_view, 7);
    sViewsWithIds.put(R.id.select_button, 8);
    sViewsWithIds.put(R.id.arrow_view, 9);
    sViewsWithIds.put(R.id.expand_layout, 10);
    sViewsWithIds.put(R.id.desc_view, 11);
    sViewsWithIds.put(R.id.date_view, 12);
  }

  private long mDirtyFlags = -1L;

  public VipDghyYhqRvItemBinding(View root, DataBindingComponent bindingComponent) {
    // The 13 slots are the 12 ids plus the root at slot 0; the row layout has no includes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  private VipDghyYhqRvItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the parameter type in its position; for example, slot 10 must be an
    // ExpandableLayout, or construction fails with a ClassCastException.
    super(bindingComponent, root, (LinearLayoutCompat) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (LinearLayoutCompat) bindings[8], (ImageView) bindings[9], (ExpandableLayout) bindings[10], (TextView) bindings[11], (TextView) bindings[12]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Leaves the row pending until the framework runs executeBindings once.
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
    // Accepts any variable id without storing it.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing is bound, so executing only clears the pending state.
      mDirtyFlags = 0;
    }
  }
}
