/*
 * Abstract holder for a badgeView image, ten option rows and a title text that a concrete subclass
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
   public final LinearLayoutCompat closeButton;
   public final LinearLayoutCompat vipEntry;
   public final LinearLayoutCompat aboutEntry;
   public final LinearLayoutCompat accountEntry;
   public final LinearLayoutCompat cameraEntry;
   public final LinearLayoutCompat defaultsEntry;
   public final LinearLayoutCompat pageEntry;
   public final LinearLayoutCompat rateEntry;
   public final LinearLayoutCompat shareEntry;
   public final LinearLayoutCompat themeEntry;
   public final ImageFilterView badgeView;
   public final TextView userNameText;

   /**
    * Parameters arrive in a fixed order (badgeView, then rows 1 to 10, then the title), so a
    * subclass must pass its slots in exactly that order. Because all rows share one type, passing
    * a row in the wrong position compiles and silently swaps which view a field refers to.
    */
   public FilterPanelBaseBinding(DataBindingComponent component, View root, ImageFilterView badgeView, LinearLayoutCompat closeButton, LinearLayoutCompat aboutEntry, LinearLayoutCompat accountEntry, LinearLayoutCompat cameraEntry, LinearLayoutCompat defaultsEntry, LinearLayoutCompat pageEntry, LinearLayoutCompat rateEntry, LinearLayoutCompat shareEntry, LinearLayoutCompat themeEntry, LinearLayoutCompat vipEntry, TextView userNameText) {
      super((Object)component, root, 0);
      this.badgeView = badgeView;
      this.closeButton = closeButton;
      this.aboutEntry = aboutEntry;
      this.accountEntry = accountEntry;
      this.cameraEntry = cameraEntry;
      this.defaultsEntry = defaultsEntry;
      this.pageEntry = pageEntry;
      this.rateEntry = rateEntry;
      this.shareEntry = shareEntry;
      this.themeEntry = themeEntry;
      this.vipEntry = vipEntry;
      this.userNameText = userNameText;
   }
}
