/*
 * Binding for the member-benefits block on the VIP screen: its title and the grid of benefits.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class VipQyNormalBinding extends ViewDataBinding {
  public final LinearLayoutCompat container;
  public final TextView titleText;
  public final RecyclerView recyclerView;

  protected VipQyNormalBinding(DataBindingComponent bindingComponent, View root, LinearLayoutCompat container, TextView titleText, RecyclerView recyclerView) {
    super((Object) bindingComponent, root, 0);
    this.container = container;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
  }
}
