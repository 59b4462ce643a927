/*
 * Base of the mosaic defaults panel (config_morenzhi_aty_mosaic, ConfigMorenzhiAty.alignPanel): rows and check marks
 * for type and size.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Only four align check marks are ImageViews (0, 2, 3, 4). alignCheckDefault and all size checks
 * are LinearLayouts, so the two kinds sit in different argument runs.
 */
public abstract class GridMenuBindingBase extends ViewDataBinding {
  /**
   * row22 is the only ConstraintLayout and the first argument after the root.
   */
  public final ConstraintLayout row22;
  public final ImageView alignCheck0;
  public final ImageView alignCheck2;
  public final ImageView alignCheck3;
  public final ImageView alignCheck4;
  public final LinearLayout row23;
  public final LinearLayout row24;
  public final LinearLayout row25;
  public final LinearLayout row26;
  public final LinearLayout row27;
  public final LinearLayout alignCheckDefault;
  public final LinearLayout sizeCheck5;
  public final LinearLayout sizeCheck15;
  public final LinearLayout sizeCheck20;
  public final LinearLayout sizeCheckDefault;

  /**
   * The order is row22, the four ImageView checks, then ten LinearLayouts from row23 through
   * sizeCheckDefault. A slip within that run of ten compiles silently and binds the wrong row or
   * check.
   */
  protected GridMenuBindingBase(DataBindingComponent bindingComponent, View root, ConstraintLayout row22, ImageView alignCheck0, ImageView alignCheck2, ImageView alignCheck3, ImageView alignCheck4, LinearLayout row23, LinearLayout row24, LinearLayout row25, LinearLayout row26, LinearLayout row27, LinearLayout alignCheckDefault, LinearLayout sizeCheck5, LinearLayout sizeCheck15, LinearLayout sizeCheck20, LinearLayout sizeCheckDefault) {
    // Zero, because nothing here is an included binding.
    super((Object) bindingComponent, root, 0);
    this.row22 = row22;
    this.alignCheck0 = alignCheck0;
    this.alignCheck2 = alignCheck2;
    this.alignCheck3 = alignCheck3;
    this.alignCheck4 = alignCheck4;
    this.row23 = row23;
    this.row24 = row24;
    this.row25 = row25;
    this.row26 = row26;
    this.row27 = row27;
    this.alignCheckDefault = alignCheckDefault;
    this.sizeCheck5 = sizeCheck5;
    this.sizeCheck15 = sizeCheck15;
    this.sizeCheck20 = sizeCheck20;
    this.sizeCheckDefault = sizeCheckDefault;
  }
}
