/*
 * Base for the bindings of the four permission dialogs: the settings panel (shown once the
 * permission was refused, with its open-settings and cancel buttons) and the rationale panel (why
 * the permission is asked, with its OK button). A subclass passes the views in from its mapped
 * slots in whatever order its layout needs. The fields are final, so one binding keeps the same five views for its whole life.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleLinearBinding extends ViewDataBinding {
  public final LinearLayoutCompat settingsPanel;

  public final LinearLayoutCompat rationalePanel;

  public final LinearLayout rationaleOkButton;

  public final LinearLayout openSettingsButton;

  public final LinearLayout cancelButton;

  public SimpleLinearBinding(DataBindingComponent component, View view, LinearLayoutCompat settingsPanel,
      LinearLayoutCompat rationalePanel, LinearLayout rationaleOkButton, LinearLayout openSettingsButton,
      LinearLayout cancelButton) {
    // The 0 reserves no slots for observed local fields, so subclasses have nothing to register
    // for onFieldChange.
    super((Object) component, view, 0);
    this.settingsPanel = settingsPanel;
    this.rationalePanel = rationalePanel;
    this.rationaleOkButton = rationaleOkButton;
    this.openSettingsButton = openSettingsButton;
    this.cancelButton = cancelButton;
  }
}
