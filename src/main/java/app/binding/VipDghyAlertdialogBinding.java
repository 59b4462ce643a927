/*
 * Binding for the membership pay dialog: the pay page (product, amount, pay options, coupon entry, agreement and pay
 * button) and the coupon page (coupon list with back and confirm buttons).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.q71.q71lib.R;

/**
 * Holds direct references to the dialog's views; executeBindings binds nothing, so any text,
 * listener or visibility change has to be made on these fields directly.
 */
public class VipDghyAlertdialogBinding extends ViewDataBinding {
  public final LinearLayoutCompat payHeader;
  public final TextView productTitleText;
  public final LinearLayoutCompat closeButton;
  public final LinearLayoutCompat couponListHeader;
  public final LinearLayoutCompat couponBackButton;
  public final LinearLayoutCompat payContent;
  public final TextView payAmountText;
  public final LinearLayoutCompat primaryPayOption;
  public final LinearLayoutCompat secondaryPayOption;
  public final LinearLayoutCompat couponEntry;
  public final TextView couponHintText;
  public final TextView couponCountText;
  public final ImageView couponArrow;
  public final TextView agreementText;
  public final LinearLayoutCompat payButton;
  public final LinearLayoutCompat couponContent;
  public final RecyclerView couponList;
  public final LinearLayoutCompat couponConfirmButton;

  /**
   * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so the
   * ids start at 1.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pay_header, 1);
    sViewsWithIds.put(R.id.product_title_text, 2);
    sViewsWithIds.put(R.id.close_button, 3);
    sViewsWithIds.put(R.id.coupon_list_header, 4);
    sViewsWithIds.put(R.id.coupon_back_button, 5);
    sViewsWithIds.put(R.id.pay_content, 6);
    sViewsWithIds.put(R.id.pay_amount_text, 7);
    sViewsWithIds.put(R.id.primary_pay_option, 8);
    sViewsWithIds.put(R.id.secondary_pay_option, 9);
    sViewsWithIds.put(R.id.coupon_entry, 10);
    sViewsWithIds.put(R.id.coupon_hint_text, 11);
    sViewsWithIds.put(R.id.coupon_count_text, 12);
    sViewsWithIds.put(R.id.coupon_arrow, 13);
    sViewsWithIds.put(R.id.agreement_text, 14);
    sViewsWithIds.put(R.id.pay_button, 15);
    sViewsWithIds.put(R.id.coupon_content, 16);
    sViewsWithIds.put(R.id.coupon_list, 17);
    sViewsWithIds.put(R.id.coupon_confirm_button, 18);
  }

  /**
   * Starts as -1L, with all 64 bits set, so the binding counts as pending from construction;
   * invalidateAll then narrows it to the single bit 0x1.
   */
  private long mDirtyFlags = -1L;

  public VipDghyAlertdialogBinding(View root, DataBindingComponent bindingComponent) {
    // The array size 19 is the 18 ids plus the root slot; null means the layout has no includes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
  }

  private VipDghyAlertdialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable local fields, since nothing here is observed.
    super((Object) bindingComponent, root, 0);
    // Slot numbers follow sViewsWithIds, so pay_header, put at 1, is read from bindings[1];
    // changing one side without the other casts the wrong view.
    this.payHeader = (LinearLayoutCompat) bindings[1];
    this.productTitleText = (TextView) bindings[2];
    this.closeButton = (LinearLayoutCompat) bindings[3];
    this.couponListHeader = (LinearLayoutCompat) bindings[4];
    this.couponBackButton = (LinearLayoutCompat) bindings[5];
    this.payContent = (LinearLayoutCompat) bindings[6];
    this.payAmountText = (TextView) bindings[7];
    this.primaryPayOption = (LinearLayoutCompat) bindings[8];
    this.secondaryPayOption = (LinearLayoutCompat) bindings[9];
    this.couponEntry = (LinearLayoutCompat) bindings[10];
    this.couponHintText = (TextView) bindings[11];
    this.couponCountText = (TextView) bindings[12];
    this.couponArrow = (ImageView) bindings[13];
    this.agreementText = (TextView) bindings[14];
    this.payButton = (LinearLayoutCompat) bindings[15];
    this.couponContent = (LinearLayoutCompat) bindings[16];
    this.couponList = (RecyclerView) bindings[17];
    this.couponConfirmButton = (LinearLayoutCompat) bindings[18];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One bit is enough because the whole layout is treated as a single dirty unit.
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings through the framework instead of running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Read under the same lock that invalidateAll and executeBindings take, so a flag set on
      // another thread is seen.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Stores nothing and returns true for every variable id.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Never reports a change, so no field update marks the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flags is the whole rebind; hasPendingBindings returns false afterwards until
      // the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
