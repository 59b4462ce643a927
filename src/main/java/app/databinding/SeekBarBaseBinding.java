/*
 * Base of the default font size dialog binding: the seek bar with its value text, the minus / plus steps and the
 * close button.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public abstract class SeekBarBaseBinding extends ViewDataBinding {
  public final DiscreteSeekBar seekBar;
  public final LinearLayout closeButton;
  public final LinearLayoutCompat minusButton;
  public final LinearLayout plusButton;
  public final TextView valueText;

  protected SeekBarBaseBinding(DataBindingComponent bindingComponent, View root, DiscreteSeekBar seekBar, LinearLayout closeButton, LinearLayoutCompat minusButton, LinearLayout plusButton, TextView valueText) {
    super((Object) bindingComponent, root, 0);
    this.seekBar = seekBar;
    this.closeButton = closeButton;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
    this.valueText = valueText;
  }
}
