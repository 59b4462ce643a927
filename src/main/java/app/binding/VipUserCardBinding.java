/*
 * Binding for the user card on the VIP screen: avatar, user name, membership expiry, VIP badge and the open-membership
 * button.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder of the user-card views; a concrete subclass finds them and passes them through
 * the protected constructor, so every field is set once at construction.
 */
public abstract class VipUserCardBinding extends ViewDataBinding {
  /**
   * In VipUsercardViewBinding this is the root view of the card layout.
   */
  public final LinearLayoutCompat card;
  public final ImageFilterView icon;
  public final TextView nameText;
  public final TextView expireText;
  public final ImageFilterView badge;
  public final LinearLayoutCompat button;

  /**
   * Arguments are assigned in their declared order, so a subclass that passes views in another
   * order puts them in the wrong fields.
   */
  protected VipUserCardBinding(DataBindingComponent bindingComponent, View root, LinearLayoutCompat card, ImageFilterView icon, TextView nameText, TextView expireText, ImageFilterView badge, LinearLayoutCompat button) {
    // Zero observable local fields, because nothing on the card is watched.
    super((Object) bindingComponent, root, 0);
    this.card = card;
    this.icon = icon;
    this.nameText = nameText;
    this.expireText = expireText;
    this.badge = badge;
    this.button = button;
  }
}
