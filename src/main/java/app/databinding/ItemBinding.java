/*
 * Base for an item binding that holds a frame, a footer LinearLayout and two included layout
 * bindings, selector and progressBar. The subclass passes all four in after mapping, and the final
 * fields keep them fixed for the binding's life.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.LoginIncludeBinding;
import app.binding.ProgressBarBinding;

public abstract class ItemBinding extends ViewDataBinding {
  public final FrameLayout frame;

  public final LoginIncludeBinding selector;

  public final ProgressBarBinding progressBar;

  public final LinearLayout footer;

  public ItemBinding(DataBindingComponent component, View view, FrameLayout frame, LoginIncludeBinding selector,
      ProgressBarBinding progressBar, LinearLayout footer) {
    // The 2 reserves two observed local fields, ids 0 and 1, one for each of the two included
    // bindings.
    super((Object) component, view, 2);
    this.frame = frame;
    this.selector = selector;
    this.progressBar = progressBar;
    this.footer = footer;
  }
}
