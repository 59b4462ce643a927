/*
 * Base of one membership product row on the VIP screen (aty___vip_aty___rvitem___dghy): title, days, prices, discount
 * tag and coupon rows.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Views come from a subclass and are stored once; the adapter that owns a row fills the texts and
 * shows or hides saveRow and badgeRow.
 */
public abstract class DiscountItemBindingBase extends ViewDataBinding {
  public final FrameLayout itemLayout;
  public final LinearLayoutCompat saveRow;
  public final LinearLayoutCompat badgeRow;
  public final TextView totalView;
  public final TextView couponNameView;
  public final TextView daysView;
  public final TextView titleView;
  public final TextView oldPriceView;
  public final TextView tagView;

  protected DiscountItemBindingBase(DataBindingComponent bindingComponent, View root, FrameLayout itemLayout, LinearLayoutCompat saveRow, LinearLayoutCompat badgeRow, TextView totalView, TextView couponNameView, TextView daysView, TextView titleView, TextView oldPriceView, TextView tagView) {
    // The count 0 means no observable fields are watched, so price or coupon changes must be
    // written to the views by the caller.
    super((Object) bindingComponent, root, 0);
    this.itemLayout = itemLayout;
    this.saveRow = saveRow;
    this.badgeRow = badgeRow;
    this.totalView = totalView;
    this.couponNameView = couponNameView;
    this.daysView = daysView;
    this.titleView = titleView;
    this.oldPriceView = oldPriceView;
    // No field is checked for null, so a view the layout lacks fails only when used.
    this.tagView = tagView;
  }
}
