/*
 * Abstract holder for two LinearLayoutCompat buttons and a title text that a subclass supplies
 * from its view mapping; the fields are final and the 0 passed up means no fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonRowBaseBinding extends ViewDataBinding {
   public final LinearLayoutCompat leftButton;
   public final LinearLayoutCompat rightButton;
   public final TextView titleText;

   public ButtonRowBaseBinding(DataBindingComponent component, View root, LinearLayoutCompat leftButton, LinearLayoutCompat rightButton, TextView titleText) {
      super((Object)component, root, 0);
      this.leftButton = leftButton;
      this.rightButton = rightButton;
      this.titleText = titleText;
   }
}
