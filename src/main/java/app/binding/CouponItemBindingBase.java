/*
 * Base of one row of the coupon list dialog (aty___vip_aty___alertdialog_yhq_rv_item): titles, the outline row with
 * its arrow, and the expandable introduction and expiry date.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Views are passed in by a subclass and kept in final fields; the code that owns a row toggles
 * expandLayout and turns arrowView to show whether the introduction is open.
 */
public abstract class CouponItemBindingBase extends ViewDataBinding {
  public final ExpandableLayout expandLayout;
  public final ImageView arrowView;
  public final LinearLayoutCompat outlineRow;
  public final TextView dateText;
  public final TextView introText;
  public final TextView outlineText;
  public final TextView titleText1;
  public final TextView titleText2;

  protected CouponItemBindingBase(DataBindingComponent bindingComponent, View root, ExpandableLayout expandLayout, ImageView arrowView, LinearLayoutCompat outlineRow, TextView dateText, TextView introText, TextView outlineText, TextView titleText1, TextView titleText2) {
    // 0 observable fields, so the row never rebinds itself when data changes.
    super((Object) bindingComponent, root, 0);
    this.expandLayout = expandLayout;
    this.arrowView = arrowView;
    this.outlineRow = outlineRow;
    this.dateText = dateText;
    this.introText = introText;
    this.outlineText = outlineText;
    this.titleText1 = titleText1;
    // Every view is stored exactly as given, with no check for null.
    this.titleText2 = titleText2;
  }
}
