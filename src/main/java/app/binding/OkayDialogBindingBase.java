/*
 * Holds the views of a dialog layout as final fields filled once by a subclass constructor: a
 * ConstraintLayout, the root LinearLayout and two TextViews.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class OkayDialogBindingBase extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clOkay;
  
  @NonNull
  public final LinearLayout root;
  
  @NonNull
  public final TextView tvInfo;
  
  @NonNull
  public final TextView tvOkay;
  
  public OkayDialogBindingBase(DataBindingComponent _bindingComponent, View _root, ConstraintLayout clOkay, LinearLayout root, TextView tvInfo, TextView tvOkay) {
    // Passes 0 as the local field count, since nothing in this layout is observed.
    super((Object)_bindingComponent, _root, 0);
    this.clOkay = clOkay;
    this.root = root;
    this.tvInfo = tvInfo;
    this.tvOkay = tvOkay;
  }
}
