/*
 * Base of the phone-state permission dialog binding (alertdialog_permissions_read_phone_state). It has the same five views as every
 * permission dialog, so it adds nothing to SimpleLinearBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

public abstract class ContentCardBinding extends SimpleLinearBinding {
  protected ContentCardBinding(DataBindingComponent component, View view, LinearLayoutCompat settingsPanel,
      LinearLayoutCompat rationalePanel, LinearLayout rationaleOkButton, LinearLayout openSettingsButton,
      LinearLayout cancelButton) {
    super(component, view, settingsPanel, rationalePanel, rationaleOkButton, openSettingsButton, cancelButton);
  }
}
