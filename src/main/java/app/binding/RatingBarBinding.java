/*
 * Binding for the five-step level bar: five marks that light up to the current level.
 */
package app.binding;

import android.view.View;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Declares final fields for the container and the five level marks. They are set only through the
 * protected constructor, by a subclass that has already found the views. The base binding is told
 * there are no observable fields, so no data change reaches it through observers.
 */
public abstract class RatingBarBinding extends ViewDataBinding {
  public final LinearLayoutCompat container;
  public final ImageFilterView level1;
  public final ImageFilterView level2;
  public final ImageFilterView level3;
  public final ImageFilterView level4;
  public final ImageFilterView level5;

  /**
   * Arguments must arrive in mark order, level1 through level5.
   */
  protected RatingBarBinding(DataBindingComponent bindingComponent, View root, LinearLayoutCompat container, ImageFilterView level1, ImageFilterView level2, ImageFilterView level3, ImageFilterView level4, ImageFilterView level5) {
    super((Object) bindingComponent, root, 0);
    this.container = container;
    this.level1 = level1;
    this.level2 = level2;
    this.level3 = level3;
    this.level4 = level4;
    this.level5 = level5;
  }
}
