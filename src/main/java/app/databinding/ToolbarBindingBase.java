/*
 * Base of the edit defaults panel (config_morenzhi_aty_edit, ConfigMorenzhiAty.generalPanel): rows, four toggle icons
 * and two value labels.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the edit defaults panel's views and binds nothing itself, so a subclass must supply the
 * bind pass. The defaults screen casts its slot 8 include to this type.
 */
public abstract class ToolbarBindingBase extends ViewDataBinding {
  public final ConstraintLayout dialogRow0;
  public final ConstraintLayout dialogRow8;
  /**
   * The four toggle icons are separate fields. Which setting each icon shows is decided wherever
   * they are bound.
   */
  public final ImageView firstToggleIcon;
  public final ImageView secondToggleIcon;
  public final ImageView thirdToggleIcon;
  public final ImageView fourthToggleIcon;
  public final LinearLayout dialogRow9;
  public final LinearLayout dialogRow10;
  public final LinearLayout dialogRow11;
  public final LinearLayout dialogRow12;
  public final TextView depthLabel;
  public final TextView gridSizeLabel;

  /**
   * Takes the component and root, then the twelve views in field order. Two views of the same type
   * passed in the wrong order would compile but fill the wrong field.
   */
  protected ToolbarBindingBase(DataBindingComponent bindingComponent, View root, ConstraintLayout dialogRow0, ConstraintLayout dialogRow8, ImageView firstToggleIcon, ImageView secondToggleIcon, ImageView thirdToggleIcon, ImageView fourthToggleIcon, LinearLayout dialogRow9, LinearLayout dialogRow10, LinearLayout dialogRow11, LinearLayout dialogRow12, TextView depthLabel, TextView gridSizeLabel) {
    // The 0 means no observable fields are registered, so this panel never rebinds because a field
    // changed.
    super((Object) bindingComponent, root, 0);
    this.dialogRow0 = dialogRow0;
    this.dialogRow8 = dialogRow8;
    this.firstToggleIcon = firstToggleIcon;
    this.secondToggleIcon = secondToggleIcon;
    this.thirdToggleIcon = thirdToggleIcon;
    this.fourthToggleIcon = fourthToggleIcon;
    this.dialogRow9 = dialogRow9;
    this.dialogRow10 = dialogRow10;
    this.dialogRow11 = dialogRow11;
    this.dialogRow12 = dialogRow12;
    this.depthLabel = depthLabel;
    this.gridSizeLabel = gridSizeLabel;
  }
}
