/*
 * Base of the canvas colour screen binding (new_canvas_canvas_color_aty): three colour choices, the finish button and
 * the back button.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The three colour choices are not one type: firstOption is a FrameLayout, while the second and
 * third are ImageFilterViews. Code handling them alike must go through their common View type.
 */
public abstract class ImageCardBinding extends ViewDataBinding {
  public final FrameLayout firstOption;
  public final ImageFilterView secondOption;
  public final ImageFilterView thirdOption;
  public final LinearLayout finishButton;
  public final LinearLayout navButton;

  /**
   * finishButton and navButton are both LinearLayouts and come last, so swapping them compiles and
   * binds each to the other's view.
   */
  protected ImageCardBinding(DataBindingComponent bindingComponent, View root, FrameLayout firstOption, ImageFilterView secondOption, ImageFilterView thirdOption, LinearLayout finishButton, LinearLayout navButton) {
    // Zero, because there are no included bindings.
    super((Object) bindingComponent, root, 0);
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
    this.finishButton = finishButton;
    this.navButton = navButton;
  }
}
