package app.transition;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import target.ImageTarget;

/** A transition that performs a cross-fade transition between two drawables. */
public final class CrossFadeTransition implements Transition, TransitionFactory {
  /**
   * Fades the new drawable in over the view's current image for 300 ms. A transparent placeholder
   * stands in when the view has no image, so the TransitionDrawable always has two layers. With
   * cross-fade disabled, the old layer stays fully drawn underneath. It always reports that an
   * animation ran.
   */
  @Override
  public boolean transition(final Object current, final ImageTarget adapter) {
    final Drawable myCurrent = (Drawable) current;
    final ImageView view = adapter.view;
    Drawable previous = view.getDrawable();
    if (previous == null) {
      previous = new ColorDrawable(Color.TRANSPARENT);
    }
    final TransitionDrawable transitionDrawable =
            new TransitionDrawable(new Drawable[]{previous, myCurrent});
    transitionDrawable.setCrossFadeEnabled(false);
    transitionDrawable.startTransition(300);
    view.setImageDrawable(transitionDrawable);
    return true;
  }

  @Override
  public Transition getTransition(final int dataSource) {
    // Returns the no-op transition for every data source, not this cross-fade.
    return NoTransition.INSTANCE;
  }
}
