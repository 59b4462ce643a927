/*
 * Binding for one coupon row in the pay dialog: the row that picks the coupon (check mark, type, title, amount and
 * saving), the details toggle with its arrow, and the expandable description and date.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class CouponItemBinding extends ViewDataBinding {
  public final LinearLayoutCompat actionButton;
  public final ImageView checkIcon;
  public final ImageView checkMark;
  public final TextView typeView;
  public final TextView titleView;
  public final TextView amountView;
  public final TextView savingView;
  public final LinearLayoutCompat selectButton;
  public final ImageView arrowView;
  public final ExpandableLayout expandLayout;
  public final TextView descView;
  public final TextView dateView;

  protected CouponItemBinding(DataBindingComponent bindingComponent, View root, LinearLayoutCompat actionButton, ImageView checkIcon, ImageView checkMark, TextView typeView, TextView titleView, TextView amountView, TextView savingView, LinearLayoutCompat selectButton, ImageView arrowView, ExpandableLayout expandLayout, TextView descView, TextView dateView) {
    super((Object) bindingComponent, root, 0);
    this.actionButton = actionButton;
    this.checkIcon = checkIcon;
    this.checkMark = checkMark;
    this.typeView = typeView;
    this.titleView = titleView;
    this.amountView = amountView;
    this.savingView = savingView;
    this.selectButton = selectButton;
    this.arrowView = arrowView;
    this.expandLayout = expandLayout;
    this.descView = descView;
    this.dateView = dateView;
  }
}
