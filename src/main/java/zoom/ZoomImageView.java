/*
 * Zoomable, pannable frame (a gesture-views GestureFrameLayout) that holds an editing preview.
 * touchOutside tells the screen whether the touch in progress began outside the drawn content, so
 * that the screen can hand such gestures to the layer around it.
 */
package zoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alexvasilkov.gestures.views.GestureFrameLayout;

public class ZoomImageView extends GestureFrameLayout {

    /** True from a touch-down outside the drawn content until that touch ends. */
    public boolean touchOutside = false;

    private final Matrix contentMatrix = new Matrix();
    private final RectF contentRect = new RectF();

    public ZoomImageView(Context context) {
        super(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touchOutside = !isOnContent(event.getX(), event.getY());
        }
        boolean handled = super.dispatchTouchEvent(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchOutside = false;
        }
        return handled;
    }

    /** Whether the point (in this view's coordinates) lies on the zoomed and moved content. */
    private boolean isOnContent(float x, float y) {
        if (getChildCount() == 0) {
            return false;
        }
        View child = getChildAt(0);
        getController().getState().get(contentMatrix);
        contentRect.set(0, 0, child.getWidth(), child.getHeight());
        contentMatrix.mapRect(contentRect);
        contentRect.offset(getPaddingLeft(), getPaddingTop());
        return contentRect.contains(x, y);
    }
}
