/*
 * Abstract holder exposing one LinearLayout as rootPanel; a subclass chooses which mapped view
 * that is, and the 0 passed up means no fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PanelBaseBinding extends ViewDataBinding {
   public final LinearLayout rootPanel;

   public PanelBaseBinding(DataBindingComponent component, View root, LinearLayout rootPanel) {
      super((Object)component, root, 0);
      this.rootPanel = rootPanel;
   }
}
