/*
 * Abstract holder for a preview image, ten option rows and a title text that a concrete subclass
 * supplies from its view mapping. Every field is final and set once in the constructor, and the 0
 * passed up means no fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FilterPanelBaseBinding extends ViewDataBinding {
   public final LinearLayoutCompat optionRow1;
   public final LinearLayoutCompat optionRow10;
   public final LinearLayoutCompat optionRow2;
   public final LinearLayoutCompat optionRow3;
   public final LinearLayoutCompat optionRow4;
   public final LinearLayoutCompat optionRow5;
   public final LinearLayoutCompat optionRow6;
   public final LinearLayoutCompat optionRow7;
   public final LinearLayoutCompat optionRow8;
   public final LinearLayoutCompat optionRow9;
   public final ImageFilterView preview;
   public final TextView titleText;

   /**
    * Parameters arrive in a fixed order (preview, then rows 1 to 10, then the title), so a
    * subclass must pass its slots in exactly that order. Because all rows share one type, passing
    * a row in the wrong position compiles and silently swaps which view a field refers to.
    */
   public FilterPanelBaseBinding(DataBindingComponent component, View root, ImageFilterView preview, LinearLayoutCompat optionRow1, LinearLayoutCompat optionRow2, LinearLayoutCompat optionRow3, LinearLayoutCompat optionRow4, LinearLayoutCompat optionRow5, LinearLayoutCompat optionRow6, LinearLayoutCompat optionRow7, LinearLayoutCompat optionRow8, LinearLayoutCompat optionRow9, LinearLayoutCompat optionRow10, TextView titleText) {
      super((Object)component, root, 0);
      this.preview = preview;
      this.optionRow1 = optionRow1;
      this.optionRow2 = optionRow2;
      this.optionRow3 = optionRow3;
      this.optionRow4 = optionRow4;
      this.optionRow5 = optionRow5;
      this.optionRow6 = optionRow6;
      this.optionRow7 = optionRow7;
      this.optionRow8 = optionRow8;
      this.optionRow9 = optionRow9;
      this.optionRow10 = optionRow10;
      this.titleText = titleText;
   }
}
