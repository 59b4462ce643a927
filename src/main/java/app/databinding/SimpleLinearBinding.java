/*
 * Base for bindings of layouts made of five sections. It holds two LinearLayoutCompat views and
 * three LinearLayout views, which a subclass passes in from its mapped slots in whatever order its
 * layout needs. The fields are final, so one binding keeps the same five views for its whole life.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleLinearBinding extends ViewDataBinding {
  public final LinearLayoutCompat primarySection;

  public final LinearLayoutCompat secondarySection;

  public final LinearLayout titleView;

  public final LinearLayout tertiarySection;

  public final LinearLayout quaternarySection;

  public SimpleLinearBinding(DataBindingComponent component, View view, LinearLayoutCompat primarySection,
      LinearLayoutCompat secondarySection, LinearLayout titleView, LinearLayout tertiarySection,
      LinearLayout quaternarySection) {
    // The 0 reserves no slots for observed local fields, so subclasses have nothing to register
    // for onFieldChange.
    super((Object) component, view, 0);
    this.primarySection = primarySection;
    this.secondarySection = secondarySection;
    this.titleView = titleView;
    this.tertiarySection = tertiarySection;
    this.quaternarySection = quaternarySection;
  }
}
