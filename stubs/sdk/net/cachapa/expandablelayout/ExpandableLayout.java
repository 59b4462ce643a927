// Stand-in for the library net.cachapa.expandablelayout: a FrameLayout that shows or hides its content with a height animation.
package net.cachapa.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import expandable.ExpansionListener;

public class ExpandableLayout extends FrameLayout {
    /** Movement state: 0 collapsed, 1 collapsing, 2 expanding, 3 expanded (set by ExpansionListener). */
    public int e;
    private float expansion;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    /**
     * The library reads el_expanded, el_duration and its other attributes here, but this stub
     * ignores attrs, so every instance starts at zero height and toggles in a fixed 300 ms.
     */
    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return e == 2 || e == 3;
    }

    public void toggle() {
        int target = isExpanded() ? 0 : 1;
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setDuration(300);
        animator.addUpdateListener(a -> setExpansion((Float) a.getAnimatedValue()));
        animator.addListener(new ExpansionListener(this, target));
        animator.start();
    }

    public void setExpansion(float value) {
        expansion = value;
        setVisibility(value == 0 ? GONE : VISIBLE);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
    }
}
