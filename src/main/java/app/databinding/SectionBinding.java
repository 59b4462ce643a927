/*
 * Base of the storage permission dialog binding (alertdialog_permissions_read_write_external_storage). It has the same five views as every
 * permission dialog, so it adds nothing to SimpleLinearBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

public abstract class SectionBinding extends SimpleLinearBinding {
  protected SectionBinding(DataBindingComponent component, View view, LinearLayoutCompat settingsPanel,
      LinearLayoutCompat rationalePanel, LinearLayout rationaleOkButton, LinearLayout openSettingsButton,
      LinearLayout cancelButton) {
    super(component, view, settingsPanel, rationalePanel, rationaleOkButton, openSettingsButton, cancelButton);
  }
}
