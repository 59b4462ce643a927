/*
 * Binding for the shared loading bar layout: the container that holds an indeterminate progress bar.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBarBinding extends ViewDataBinding {
  public final LinearLayoutCompat container;
  public final ProgressBar progressView;

  protected ProgressBarBinding(DataBindingComponent bindingComponent, View root, LinearLayoutCompat container, ProgressBar progressView) {
    super((Object) bindingComponent, root, 0);
    this.container = container;
    this.progressView = progressView;
  }
}
