/*
 * Abstract holder for a color picker view, an included color panel binding and two side panels.
 * The 1 passed to the superclass reserves one observed field, which a subclass uses to watch the
 * included panel binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import top.defaults.colorpicker.ColorPickerView;

public abstract class ColorPickerBaseBinding extends ViewDataBinding {
   public final ColorPanelLayoutBinding colorPanel;
   public final ColorPickerView colorPicker;
   public final LinearLayout newColorView;
   public final LinearLayout oldColorView;

   public ColorPickerBaseBinding(DataBindingComponent component, View root, ColorPickerView colorPicker, ColorPanelLayoutBinding colorPanel, LinearLayout newColorView, LinearLayout oldColorView) {
      super((Object)component, root, 1);
      this.colorPicker = colorPicker;
      this.colorPanel = colorPanel;
      this.newColorView = newColorView;
      this.oldColorView = oldColorView;
   }
}
