/*
 * Base of the theme screen binding (aty___theme_aty): the theme list, the current-theme card, the back button and the
 * included loading bar.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.ProgressBarBinding;

/**
 * Only progressBar is an included binding, of type ProgressBarBinding from another package. The
 * other seven fields are plain views of this layout.
 */
public abstract class CardBaseBinding extends ViewDataBinding {
  public final CardView themeCard;
  public final FrameLayout frame;
  public final ImageFilterView fabButton;
  public final ProgressBarBinding progressBar;
  public final LinearLayoutCompat backButton;
  public final RecyclerView recyclerView;
  public final TextView titleText;
  public final TextView subtitleText;

  /**
   * Arguments follow the field order. titleText and subtitleText share a type and come last, so
   * swapping them would compile and bind each field to the other's view.
   */
  protected CardBaseBinding(DataBindingComponent bindingComponent, View root, CardView themeCard, FrameLayout frame, ImageFilterView fabButton, ProgressBarBinding progressBar, LinearLayoutCompat backButton, RecyclerView recyclerView, TextView titleText, TextView subtitleText) {
    // The 1 matches the single included binding, progressBar, in the same way
    // ActivityConfigBinding passes 8 for its eight includes.
    super((Object) bindingComponent, root, 1);
    this.themeCard = themeCard;
    this.frame = frame;
    this.fabButton = fabButton;
    this.progressBar = progressBar;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
