/*
 * Base of the text defaults panel (config_morenzhi_aty_text, ConfigMorenzhiAty.extraAttrPanel): rows, option marks and
 * the colour preview.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the text defaults panel's views as final fields, so callers reach them directly. It
 * declares no binding logic of its own, so a subclass must supply the bind pass and pass each view
 * in.
 */
public abstract class ImageListBindingBase extends ViewDataBinding {
  public final ImageFilterView colorPreview;
  public final ImageView option1Mark;
  public final ImageView option2Mark;
  public final ImageView option3Mark;
  public final ImageView option4Mark;
  public final LinearLayout row11;
  public final LinearLayout row12;
  public final LinearLayout row13;
  public final LinearLayout row14;
  public final LinearLayout dialogRow5;
  public final LinearLayout dialogRow6;
  public final LinearLayout dialogRow7;

  /**
   * Each view is stored exactly as passed, with no null check. Two views of the same type passed
   * in the wrong order would still compile and fill the wrong field.
   */
  protected ImageListBindingBase(DataBindingComponent bindingComponent, View root, ImageFilterView colorPreview, ImageView option1Mark, ImageView option2Mark, ImageView option3Mark, ImageView option4Mark, LinearLayout row11, LinearLayout row12, LinearLayout row13, LinearLayout row14, LinearLayout dialogRow5, LinearLayout dialogRow6, LinearLayout dialogRow7) {
    // The 0 means no observable fields are registered, so no field change can mark this panel
    // dirty.
    super((Object) bindingComponent, root, 0);
    this.colorPreview = colorPreview;
    this.option1Mark = option1Mark;
    this.option2Mark = option2Mark;
    this.option3Mark = option3Mark;
    this.option4Mark = option4Mark;
    this.row11 = row11;
    this.row12 = row12;
    this.row13 = row13;
    this.row14 = row14;
    this.dialogRow5 = dialogRow5;
    this.dialogRow6 = dialogRow6;
    this.dialogRow7 = dialogRow7;
  }
}
