/*
 * Base for the colour picker layout binding. It holds the binding of the included colour selector
 * layout and a LinearLayout container, both supplied by the subclass after mapping.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ColorPickerLayoutBinding extends ViewDataBinding {
  public final ColorPickerBaseBinding colorSelector;

  public final LinearLayout container;

  public ColorPickerLayoutBinding(DataBindingComponent component, View view, ColorPickerBaseBinding colorSelector,
      LinearLayout container) {
    // The 1 reserves one observed local field, id 0, which the subclass uses for the included
    // selector binding.
    super((Object) component, view, 1);
    this.colorSelector = colorSelector;
    this.container = container;
  }
}
