/*
 * Base of the about screen binding (aty___about_aty): version texts, the new-version row, the update and contact
 * buttons and the rows of links.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one final view reference per element of the about layout, each set once in the constructor
 * and never reassigned, so callers read the views straight from these fields for the binding's
 * whole life.
 */
public abstract class AboutBinding extends ViewDataBinding {
  public final ConstraintLayout downloadButton;
  public final ConstraintLayout contactButton;
  public final LinearLayoutCompat firstActionItem;
  public final LinearLayoutCompat secondActionItem;
  public final LinearLayoutCompat thirdActionItem;
  public final LinearLayoutCompat newVersionLayout;
  public final LinearLayoutCompat rootLayout;
  public final LinearLayoutCompat fourthActionItem;
  public final LinearLayoutCompat fifthActionItem;
  public final LinearLayoutCompat sixthActionItem;
  public final LinearLayoutCompat extraActionItem;
  public final TextView newVersionText;
  public final TextView versionText;

  /**
   * Arguments are positional, and eleven in a row share the type LinearLayoutCompat. The subclass
   * must pass them in exactly this order: download, contact, first to third items, new-version
   * layout, root, fourth to sixth, extra, then the two texts. A swap inside that run still
   * compiles and puts the wrong row in a field.
   */
  protected AboutBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout downloadButton, ConstraintLayout contactButton, LinearLayoutCompat firstActionItem, LinearLayoutCompat secondActionItem, LinearLayoutCompat thirdActionItem, LinearLayoutCompat newVersionLayout, LinearLayoutCompat rootLayout, LinearLayoutCompat fourthActionItem, LinearLayoutCompat fifthActionItem, LinearLayoutCompat sixthActionItem, LinearLayoutCompat extraActionItem, TextView newVersionText, TextView versionText) {
    // The cast makes the call resolve to the base constructor that takes the component as an
    // Object. The zero equals the number of included bindings among the fields, which is none
    // here.
    super((Object) bindingComponent, root, 0);
    this.downloadButton = downloadButton;
    this.contactButton = contactButton;
    this.firstActionItem = firstActionItem;
    this.secondActionItem = secondActionItem;
    this.thirdActionItem = thirdActionItem;
    this.newVersionLayout = newVersionLayout;
    this.rootLayout = rootLayout;
    this.fourthActionItem = fourthActionItem;
    this.fifthActionItem = fifthActionItem;
    this.sixthActionItem = sixthActionItem;
    this.extraActionItem = extraActionItem;
    this.newVersionText = newVersionText;
    this.versionText = versionText;
  }
}
