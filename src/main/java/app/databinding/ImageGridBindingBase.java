/*
 * Base of the painting defaults panel (config_morenzhi_aty_painting, ConfigMorenzhiAty.imagePanel): rows, five preview
 * pictures and check marks for mode and type.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Twenty final views and no included bindings. The mode check marks 1 to 4 are ImageViews but
 * modeCheckDefault is a LinearLayout, and the type checks are all LinearLayouts.
 */
public abstract class ImageGridBindingBase extends ViewDataBinding {
  public final ConstraintLayout row15;
  public final ImageView previewImage1;
  public final ImageView previewImage2;
  public final ImageView previewImage3;
  public final ImageView previewImage4;
  public final ImageView previewImage5;
  public final ImageView modeCheck1;
  public final ImageView modeCheck2;
  public final ImageView modeCheck3;
  public final ImageView modeCheck4;
  /**
   * The rows run row16, 17, 18, 20 and 21; there is no row19 field.
   */
  public final LinearLayout row16;
  public final LinearLayout row17;
  public final LinearLayout row18;
  public final LinearLayout row20;
  public final LinearLayout row21;
  public final LinearLayout modeCheckDefault;
  /**
   * typeCheck5, 15, 20 and Default match the mosaic panel's sizeCheck fields in both suffixes and
   * view type.
   */
  public final LinearLayout typeCheck5;
  public final LinearLayout typeCheck15;
  public final LinearLayout typeCheck20;
  public final LinearLayout typeCheckDefault;

  /**
   * After row15 come nine ImageViews (five previews, then four mode checks) and then ten
   * LinearLayouts. A misordered argument within either run compiles and binds the wrong view.
   */
  protected ImageGridBindingBase(DataBindingComponent bindingComponent, View root, ConstraintLayout row15, ImageView previewImage1, ImageView previewImage2, ImageView previewImage3, ImageView previewImage4, ImageView previewImage5, ImageView modeCheck1, ImageView modeCheck2, ImageView modeCheck3, ImageView modeCheck4, LinearLayout row16, LinearLayout row17, LinearLayout row18, LinearLayout row20, LinearLayout row21, LinearLayout modeCheckDefault, LinearLayout typeCheck5, LinearLayout typeCheck15, LinearLayout typeCheck20, LinearLayout typeCheckDefault) {
    // Zero, because no field here is an included binding.
    super((Object) bindingComponent, root, 0);
    this.row15 = row15;
    this.previewImage1 = previewImage1;
    this.previewImage2 = previewImage2;
    this.previewImage3 = previewImage3;
    this.previewImage4 = previewImage4;
    this.previewImage5 = previewImage5;
    this.modeCheck1 = modeCheck1;
    this.modeCheck2 = modeCheck2;
    this.modeCheck3 = modeCheck3;
    this.modeCheck4 = modeCheck4;
    this.row16 = row16;
    this.row17 = row17;
    this.row18 = row18;
    this.row20 = row20;
    this.row21 = row21;
    this.modeCheckDefault = modeCheckDefault;
    this.typeCheck5 = typeCheck5;
    this.typeCheck15 = typeCheck15;
    this.typeCheck20 = typeCheck20;
    this.typeCheckDefault = typeCheckDefault;
  }
}
