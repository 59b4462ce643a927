/*
 * Base of the colour panel (core_color_panel): the colour buttons colorOption0..15 (0 white, 1 black, 2 gray, 3..7 the
 * five custom colour slots, 8..15 presets) and the swatches savedColor1..5 inside the custom slots.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The buttons are not declared in numeric order: colorOption8 to 15 come before colorOption3 to 7.
 * The constructor follows this declaration order, not the numbers.
 */
public abstract class ColorPanelLayoutBinding extends ViewDataBinding {
  public final ImageFilterView savedColor1;
  public final ImageFilterView savedColor2;
  public final ImageFilterView savedColor3;
  public final ImageFilterView savedColor4;
  public final ImageFilterView savedColor5;
  public final LinearLayoutCompat colorOption0;
  public final LinearLayoutCompat colorOption1;
  public final LinearLayoutCompat colorOption2;
  /**
   * The presets colorOption8 to 15 follow colorOption2 directly, both as fields and as constructor
   * arguments.
   */
  public final LinearLayoutCompat colorOption8;
  public final LinearLayoutCompat colorOption9;
  public final LinearLayoutCompat colorOption10;
  public final LinearLayoutCompat colorOption11;
  public final LinearLayoutCompat colorOption12;
  public final LinearLayoutCompat colorOption13;
  public final LinearLayoutCompat colorOption14;
  public final LinearLayoutCompat colorOption15;
  /**
   * The five custom slots, colorOption3 to 7, are declared last among the buttons and take the
   * last five constructor arguments.
   */
  public final LinearLayoutCompat colorOption3;
  public final LinearLayoutCompat colorOption4;
  public final LinearLayoutCompat colorOption5;
  public final LinearLayoutCompat colorOption6;
  public final LinearLayoutCompat colorOption7;

  /**
   * There are twenty-one arguments: first the five ImageFilterView swatches, then sixteen
   * LinearLayoutCompat buttons in the order 0, 1, 2, 8 to 15, 3 to 7. A caller that passes the
   * buttons in numeric order still compiles but binds the wrong views. For example, the view meant
   * for colorOption3 lands in colorOption8, and every later button shifts the same way.
   */
  protected ColorPanelLayoutBinding(DataBindingComponent bindingComponent, View root, ImageFilterView savedColor1, ImageFilterView savedColor2, ImageFilterView savedColor3, ImageFilterView savedColor4, ImageFilterView savedColor5, LinearLayoutCompat colorOption0, LinearLayoutCompat colorOption1, LinearLayoutCompat colorOption2, LinearLayoutCompat colorOption8, LinearLayoutCompat colorOption9, LinearLayoutCompat colorOption10, LinearLayoutCompat colorOption11, LinearLayoutCompat colorOption12, LinearLayoutCompat colorOption13, LinearLayoutCompat colorOption14, LinearLayoutCompat colorOption15, LinearLayoutCompat colorOption3, LinearLayoutCompat colorOption4, LinearLayoutCompat colorOption5, LinearLayoutCompat colorOption6, LinearLayoutCompat colorOption7) {
    // Zero, because the panel has no included bindings.
    super((Object) bindingComponent, root, 0);
    this.savedColor1 = savedColor1;
    this.savedColor2 = savedColor2;
    this.savedColor3 = savedColor3;
    this.savedColor4 = savedColor4;
    this.savedColor5 = savedColor5;
    this.colorOption0 = colorOption0;
    this.colorOption1 = colorOption1;
    this.colorOption2 = colorOption2;
    this.colorOption8 = colorOption8;
    this.colorOption9 = colorOption9;
    this.colorOption10 = colorOption10;
    this.colorOption11 = colorOption11;
    this.colorOption12 = colorOption12;
    this.colorOption13 = colorOption13;
    this.colorOption14 = colorOption14;
    this.colorOption15 = colorOption15;
    this.colorOption3 = colorOption3;
    this.colorOption4 = colorOption4;
    this.colorOption5 = colorOption5;
    this.colorOption6 = colorOption6;
    this.colorOption7 = colorOption7;
  }
}
