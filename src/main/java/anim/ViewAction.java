/*
 * Runs at the end of a view animation. Kind 1 ends a fade-out: the view is hidden and its alpha
 * and horizontal offset are put back, so it shows normally when it is made visible again.
 */
package anim;

import android.view.View;

public final class ViewAction implements Runnable {
    public final View view;
    public final int kind;

    public ViewAction(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            view.setVisibility(View.GONE);
            view.setAlpha(1.0f);
            view.setTranslationX(0.0f);
        }
    }
}
