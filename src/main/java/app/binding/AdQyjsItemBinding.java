/*
 * Base of one page of the benefits introduction pager (alertdialog_qyjs_vp2_item): title, level texts, unlock state
 * and two illustrated introductions.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views are handed in by a subclass and stored once in final fields; nothing here binds data,
 * so the code holding the binding fills the texts and images.
 */
public abstract class AdQyjsItemBinding extends ViewDataBinding {
  public final ImageView ivAdQyjsItemIntro1;
  public final ImageView ivAdQyjsItemIntro2;
  public final ImageView ivAdQyjsItemIsjiesuo;
  public final LinearLayoutCompat llImageIntro1;
  public final LinearLayoutCompat llImageIntro2;
  /**
   * The scroll container of the page, so long introductions scroll inside a single pager page.
   */
  public final NestedScrollView nestedScrollView0;
  public final TextView tvAdQyjsItemHuozhe;
  public final TextView tvAdQyjsItemIntro1;
  public final TextView tvAdQyjsItemIsjiesuo;
  public final TextView tvAdQyjsItemLv;
  public final TextView tvTitleAdQyjs;

  protected AdQyjsItemBinding(DataBindingComponent bindingComponent, View root, ImageView ivAdQyjsItemIntro1, ImageView ivAdQyjsItemIntro2, ImageView ivAdQyjsItemIsjiesuo, LinearLayoutCompat llImageIntro1, LinearLayoutCompat llImageIntro2, NestedScrollView nestedScrollView0, TextView tvAdQyjsItemHuozhe, TextView tvAdQyjsItemIntro1, TextView tvAdQyjsItemIsjiesuo, TextView tvAdQyjsItemLv, TextView tvTitleAdQyjs) {
    // The last argument 0 is the count of observable fields, so this binding tracks no observable
    // data and nothing rebinds by itself.
    super((Object) bindingComponent, root, 0);
    this.ivAdQyjsItemIntro1 = ivAdQyjsItemIntro1;
    this.ivAdQyjsItemIntro2 = ivAdQyjsItemIntro2;
    this.ivAdQyjsItemIsjiesuo = ivAdQyjsItemIsjiesuo;
    this.llImageIntro1 = llImageIntro1;
    this.llImageIntro2 = llImageIntro2;
    this.nestedScrollView0 = nestedScrollView0;
    this.tvAdQyjsItemHuozhe = tvAdQyjsItemHuozhe;
    this.tvAdQyjsItemIntro1 = tvAdQyjsItemIntro1;
    this.tvAdQyjsItemIsjiesuo = tvAdQyjsItemIsjiesuo;
    this.tvAdQyjsItemLv = tvAdQyjsItemLv;
    // All eleven views are kept as given; a null passed for a view the layout lacks would only
    // fail when that field is used.
    this.tvTitleAdQyjs = tvTitleAdQyjs;
  }
}
