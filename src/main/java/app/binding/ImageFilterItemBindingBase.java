/*
 * Holds an ImageFilterView, a TextView and the root LinearLayoutCompat of an item layout as final
 * fields. Item bindings that map this same three-view shape, such as QyNormalItemBinding, fill
 * them in.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageFilterItemBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageFilterView imageFilter;
  
  @NonNull
  public final LinearLayoutCompat root;
  
  @NonNull
  public final TextView textView;
  
  public ImageFilterItemBindingBase(DataBindingComponent _bindingComponent, View _root, ImageFilterView imageFilter, LinearLayoutCompat root, TextView textView) {
    // A local field count of 0, so no observable is tracked.
    super((Object)_bindingComponent, _root, 0);
    this.imageFilter = imageFilter;
    this.root = root;
    this.textView = textView;
  }
}
