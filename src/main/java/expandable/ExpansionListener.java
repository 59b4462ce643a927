/*
 * Tracks an ExpandableLayout's movement state across one animation. On start it marks the layout
 * as collapsing or expanding toward the target. On an end that was not preceded by a cancel, it
 * records the settled state and applies the final expansion value.
 */
package expandable;

import android.animation.Animator;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ExpansionListener implements Animator.AnimatorListener {
    public final ExpandableLayout layout;
    public final int expanded;
    /**
     * This is only ever set to true, so a cancel in one run also suppresses the end handling of
     * any later run that reuses this listener.
     */
    public boolean cancelled;

    public ExpansionListener(ExpandableLayout layout, int expanded) {
        this.layout = layout;
        this.expanded = expanded;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Layout state: 1 = collapsing, 2 = expanding
        layout.e = expanded == 0 ? 1 : 2;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            // Layout state: 0 = collapsed, 3 = expanded
            layout.e = expanded == 0 ? 0 : 3;
            layout.setExpansion(expanded);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
