/*
 * Holds three LinearLayout entries of a home layout as final fields that a subclass passes in
 * once.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class HomeEntryBindingBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCamera;
  
  @NonNull
  public final LinearLayout llImagesHome;
  
  @NonNull
  public final LinearLayout llWordsHome;
  
  public HomeEntryBindingBase(DataBindingComponent _bindingComponent, View _root, LinearLayout llCamera, LinearLayout llImagesHome, LinearLayout llWordsHome) {
    // 0 local fields: the entries are plain views, with nothing observed.
    super((Object)_bindingComponent, _root, 0);
    this.llCamera = llCamera;
    this.llImagesHome = llImagesHome;
    this.llWordsHome = llWordsHome;
  }
}
