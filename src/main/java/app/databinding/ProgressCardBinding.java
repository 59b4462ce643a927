/*
 * Base of the main screen binding (main_aty): the four entry frames, the home cover image, the message box button
 * and the included loading bar.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.ProgressBarBinding;

/**
 * Holds the main screen's views for a subclass that does the binding. The subclass must pass each
 * view to the constructor in the order of the parameters.
 */
public abstract class ProgressCardBinding extends ViewDataBinding {
  public final FrameLayout rootFrame;
  public final FrameLayout firstEntry;
  public final FrameLayout secondEntry;
  public final FrameLayout thirdEntry;
  public final FrameLayout fourthEntry;
  public final ImageFilterView previewImage;
  /**
   * Kept as a binding rather than a view, so the loading bar's own views are reached through this
   * object.
   */
  public final ProgressBarBinding progressBar;
  public final LinearLayoutCompat messageBadge;

  protected ProgressCardBinding(DataBindingComponent bindingComponent, View root, FrameLayout rootFrame, FrameLayout firstEntry, FrameLayout secondEntry, FrameLayout thirdEntry, FrameLayout fourthEntry, ImageFilterView previewImage, ProgressBarBinding progressBar, LinearLayoutCompat messageBadge) {
    // The other bases here pass 0, but this one reserves one observable-field slot. A subclass can
    // use that slot to watch one value.
    super((Object) bindingComponent, root, 1);
    this.rootFrame = rootFrame;
    this.firstEntry = firstEntry;
    this.secondEntry = secondEntry;
    this.thirdEntry = thirdEntry;
    this.fourthEntry = fourthEntry;
    this.previewImage = previewImage;
    this.progressBar = progressBar;
    this.messageBadge = messageBadge;
  }
}
