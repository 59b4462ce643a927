/*
 * Base of the nine-grid defaults panel (config_morenzhi_aty_jiuge, ConfigMorenzhiAty.layerPanel): rows, four toggle
 * icons and the shade label.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * All ten fields are views of the nine-grid panel with no included bindings, which is why the base
 * class gets zero below.
 */
public abstract class CardListBindingBase extends ViewDataBinding {
  public final ConstraintLayout row28;
  public final ImageView fifthToggleIcon;
  public final ImageView sixthToggleIcon;
  public final ImageView seventhToggleIcon;
  public final ImageView eighthToggleIcon;
  public final LinearLayout row29;
  public final LinearLayout dialogRow1;
  public final LinearLayout dialogRow2;
  public final LinearLayout dialogRow3;
  public final TextView shadeLabel;

  /**
   * Positional order is row28, the four toggle icons fifth to eighth, row29, dialogRow1 to 3, then
   * shadeLabel. The ImageView and LinearLayout runs each share a type, so an order slip compiles
   * and binds the wrong view.
   */
  protected CardListBindingBase(DataBindingComponent bindingComponent, View root, ConstraintLayout row28, ImageView fifthToggleIcon, ImageView sixthToggleIcon, ImageView seventhToggleIcon, ImageView eighthToggleIcon, LinearLayout row29, LinearLayout dialogRow1, LinearLayout dialogRow2, LinearLayout dialogRow3, TextView shadeLabel) {
    // Zero, because no field here is an included binding.
    super((Object) bindingComponent, root, 0);
    this.row28 = row28;
    this.fifthToggleIcon = fifthToggleIcon;
    this.sixthToggleIcon = sixthToggleIcon;
    this.seventhToggleIcon = seventhToggleIcon;
    this.eighthToggleIcon = eighthToggleIcon;
    this.row29 = row29;
    this.dialogRow1 = dialogRow1;
    this.dialogRow2 = dialogRow2;
    this.dialogRow3 = dialogRow3;
    this.shadeLabel = shadeLabel;
  }
}
