/*
 * Base of the VIP screen binding (aty___vip_aty): the included user card, benefits, reward, product list, bottom links
 * and loading blocks, and the scrolling content.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract holder of view references for the VIP screen; a concrete subclass supplies every view
 * and included binding through the protected constructor and does the actual binding work.
 */
public abstract class VipActivityBindingBase extends ViewDataBinding {
  public final ConstraintLayout clJrcd;
  public final FrameLayout flRoot;
  /**
   * Child binding of an included layout; it is a separate ViewDataBinding with its own views,
   * reached through this field rather than by an id lookup on the root.
   */
  public final LxkfHyfwxyBinding includeBottom;
  public final VipListBinding includeJgb;
  public final RatingBarContainerBinding includeJlhy;
  public final VipQyNormalBinding includeQyNormal;
  public final VipUserCardBinding includeUserCard;
  public final CloseButtonBinding includeProgressBar;
  public final LinearLayoutCompat llJrcdForNew;
  public final LinearLayoutCompat llContent;
  public final LinearLayoutCompat llReturn;
  public final LinearLayout llTop;
  public final LinearLayoutCompat llUserInfo;
  /**
   * Scroll container that wraps the screen content.
   */
  public final NestedScrollView nsv;
  public final RecyclerView rvQyVipAty;

  protected VipActivityBindingBase(DataBindingComponent bindingComponent, View root, ConstraintLayout clJrcd, FrameLayout flRoot, LxkfHyfwxyBinding includeBottom, VipListBinding includeJgb, RatingBarContainerBinding includeJlhy, VipQyNormalBinding includeQyNormal, VipUserCardBinding includeUserCard, CloseButtonBinding includeProgressBar, LinearLayoutCompat llJrcdForNew, LinearLayoutCompat llContent, LinearLayoutCompat llReturn, LinearLayout llTop, LinearLayoutCompat llUserInfo, NestedScrollView nsv, RecyclerView rvQyVipAty) {
    // The last argument is the number of observable local fields the binding can watch; six slots
    // are reserved here for the subclass to use.
    super((Object) bindingComponent, root, 6);
    // Each field is final and set once from the matching argument, so a subclass must pass the
    // arguments in exactly this order.
    this.clJrcd = clJrcd;
    this.flRoot = flRoot;
    this.includeBottom = includeBottom;
    this.includeJgb = includeJgb;
    this.includeJlhy = includeJlhy;
    this.includeQyNormal = includeQyNormal;
    this.includeUserCard = includeUserCard;
    this.includeProgressBar = includeProgressBar;
    this.llJrcdForNew = llJrcdForNew;
    this.llContent = llContent;
    this.llReturn = llReturn;
    this.llTop = llTop;
    this.llUserInfo = llUserInfo;
    this.nsv = nsv;
    this.rvQyVipAty = rvQyVipAty;
  }
}
