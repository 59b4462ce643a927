/*
 * Holds an ImageFilterView, the root LinearLayoutCompat and a TextView as final fields for a
 * list-item binding to fill once.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class HyqyItemBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageFilterView imageFilter;
  
  @NonNull
  public final LinearLayoutCompat root;
  
  @NonNull
  public final TextView textView;
  
  public HyqyItemBindingBase(DataBindingComponent _bindingComponent, View _root, ImageFilterView imageFilter, LinearLayoutCompat root, TextView textView) {
    // With 0 local fields, the library sets up no field listeners for this binding.
    super((Object)_bindingComponent, _root, 0);
    this.imageFilter = imageFilter;
    this.root = root;
    this.textView = textView;
  }
}
