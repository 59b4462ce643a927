/*
 * Base of the canvas size screen binding (new_canvas_canvas_size_aty): three size choices, the back button and the size
 * text.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the canvas size screen's views for a subclass, which binds them and passes each one to the
 * constructor.
 */
public abstract class TripleFrameBinding extends ViewDataBinding {
  public final FrameLayout firstOption;
  public final FrameLayout secondOption;
  public final FrameLayout thirdOption;
  public final LinearLayout navButton;
  public final TextView sizeText;

  protected TripleFrameBinding(DataBindingComponent bindingComponent, View root, FrameLayout firstOption, FrameLayout secondOption, FrameLayout thirdOption, LinearLayout navButton, TextView sizeText) {
    // Passes 0 observable-field slots, so no field change marks this binding dirty.
    super((Object) bindingComponent, root, 0);
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
    this.navButton = navButton;
    this.sizeText = sizeText;
  }
}
