/*
 * Abstract holder of four image views that subclasses pass up from their own view mapping, so
 * callers reach them by position name. The 0 given to the superclass means no fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseImageBinding extends ViewDataBinding {
   public final ImageView firstImage;
   public final ImageView fourthImage;
   public final ImageView secondImage;
   public final ImageView thirdImage;

   public BaseImageBinding(DataBindingComponent component, View root, ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage) {
      super((Object)component, root, 0);
      this.firstImage = firstImage;
      this.secondImage = secondImage;
      this.thirdImage = thirdImage;
      this.fourthImage = fourthImage;
   }
}
