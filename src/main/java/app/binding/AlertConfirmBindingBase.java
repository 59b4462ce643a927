/*
 * Holds the four views of a confirm dialog layout as final fields, so a subclass passes them in
 * once at construction and callers reach them without looking them up again.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AlertConfirmBindingBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNo;
  
  @NonNull
  public final LinearLayout llYes;
  
  @NonNull
  public final LinearLayout root;
  
  @NonNull
  public final TextView tvInfo;
  
  public AlertConfirmBindingBase(DataBindingComponent _bindingComponent, View _root, LinearLayout root, LinearLayout llNo, LinearLayout llYes, TextView tvInfo) {
    // The last argument 0 is the local field count, telling the library this binding observes
    // nothing.
    super((Object)_bindingComponent, _root, 0);
    this.root = root;
    this.llNo = llNo;
    this.llYes = llYes;
    this.tvInfo = tvInfo;
  }
}
