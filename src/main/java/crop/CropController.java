/*
 * Keeps a resizable crop overlay in step with a gesture image view. initViews must run first: it
 * inflates the overlay into the container, fills the handle and grid bar fields and attaches one
 * HandleTouchListener per handle. During a drag the listener calls reset on the press,
 * computeDragRect on each move and recenter on the release. These three static methods share
 * imageRect (the rectangle a drag measures from), cropRect (the last accepted result),
 * touchStartX/Y and handleMode. recenter then makes the accepted rectangle the new gesture area,
 * shifts the image and resizes the overlay, while setAspect, updateHandleVisibility and
 * applyColors adjust the ratio, handle visibility and colours.
 */
package crop;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.gesture.LayoutUtils;
import app.panel.PanelLayoutListener;
import app.ui.UiTaskRunnable;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71cropareaview.Q71CropAreaView;

import mode.CanvasSizeMode;
import com.alexvasilkov.gestures.Settings;
import com.alexvasilkov.gestures.State;

public final class CropController {
    public final Context context;
    public final GestureImageView imageView;
    public final Q71CropAreaView cropArea;
    public final LinearLayout container;
    /**
     * Set by initViews; every method that touches the overlay, handles or grid bars needs
     * initViews to have run first.
     */
    public ConstraintLayout cropLayout;
    public LinearLayout gridBar1;
    public LinearLayout gridBar2;
    public LinearLayout gridBar3;
    public LinearLayout gridBar4;
    public LinearLayout gridBar5;
    public LinearLayout gridBar6;
    public LinearLayout gridBar7;
    public LinearLayout gridBar8;

    /**
     * Corner handles get indexes 0 to 3 and edge handles 4 to 7 in initViews.
     */
    public View handleTopLeft;
    public View handleTopRight;
    public View handleBottomLeft;
    public View handleBottomRight;
    public View handleLeft;
    public View handleTop;
    public View handleRight;
    public View handleBottom;

    /**
     * When false, updateHandleVisibility hides all eight handles and setAspect leaves the edge
     * handles as they are.
     */
    public boolean showHandles;
    public boolean lockWidth;
    public boolean lockHeight;
    public boolean lockAspect;
    /**
     * Raw screen position of the press, set by HandleTouchListener after reset zeroes it;
     * computeDragRect measures finger travel from here.
     */
    public float touchStartX;
    public float touchStartY;
    /**
     * 0 means free resizing; any other value is width over height, since computeDragRect derives
     * width as height times aspectRatio.
     */
    public float aspectRatio;
    public int colorMode;
    public int maskType;
    /**
     * Written by HandleTouchListener on the press as handle index plus 1, and read through
     * CanvasSizeMode.ordinal in computeDragRect and recenter.
     */
    public int handleMode;
    /**
     * Rectangle the current drag measures from; reset refreshes it through
     * LayoutUtils.applyGravity and recenter replaces it with the accepted crop.
     */
    public final Rect imageRect;
    /**
     * Last accepted crop rectangle; computeDragRect writes into it and falls back to it when a
     * move is refused.
     */
    public final Rect cropRect;

    /**
     * Margin kept from every viewport edge; not set in the constructor, so it is 0 until assigned.
     */
    public float inset;
    /**
     * Smallest accepted size. A move below either one keeps the last accepted size on that axis,
     * or refuses the whole move when a ratio is set.
     */
    public float minWidth;
    public float minHeight;

    /**
     * Added to the gesture area size by updateLayoutSize; both start at 0.
     */
    public int extraWidth;
    public int extraHeight;

    public CropController(Context context, GestureImageView imageView, Q71CropAreaView cropArea, LinearLayout container, int colorMode, int maskType, boolean showHandles, boolean lockWidth, boolean lockHeight, boolean lockAspect) {
        this.touchStartX = 0.0F;
        this.touchStartY = 0.0F;
        this.aspectRatio = 0.0F;
        this.imageRect = new Rect();
        this.cropRect = new Rect();
        this.extraWidth = 0;
        this.extraHeight = 0;
        this.context = context;
        this.imageView = imageView;
        this.cropArea = cropArea;
        this.container = container;
        // imageRect goes to LayoutUtils.applyGravity together with the gesture settings before any
        // drag reads it; reset repeats the same call on every press.
        LayoutUtils.applyGravity(imageView.getController().getSettings(), this.imageRect);
        this.colorMode = colorMode;
        this.maskType = maskType;
        this.showHandles = showHandles;
        this.lockWidth = lockWidth;
        this.lockHeight = lockHeight;
        this.lockAspect = lockAspect;
    }

    /**
     * Runs on every handle press. It hides the overlay at once, zeroes the touch start, clears the
     * crop area's ratio and sets cropRect equal to the refreshed imageRect, so a move refused
     * right away falls back to the image rectangle.
     */
    public static void reset(CropController controller) {
        controller.setCropVisible(false, false);
        controller.touchStartX = 0.0F;
        controller.touchStartY = 0.0F;
        controller.cropArea.setAspect(0.0F);
        Settings settings = controller.imageView.getController().getSettings();
        Rect imageRect = controller.imageRect;
        LayoutUtils.applyGravity(settings, imageRect);
        controller.cropRect.set(imageRect.left, imageRect.top, imageRect.right, imageRect.bottom);
    }

    /**
     * Puts the rectangle for the current finger position into cropRect. The candidate is imageRect
     * with the active handle's edges moved by the finger travel. With a ratio set it is reshaped,
     * then accepted or refused as a whole; without a ratio it is clamped edge by edge.
     */
    public static void computeDragRect(CropController controller, float eventRawX, float eventRawY, Rect cropRect) {
        Rect imageRect = controller.imageRect;
        // Equals eventRawX minus touchStartX. Example: a press at (300, 200) and a finger now at
        // (280, 230) give deltaX -20 and deltaY 30.
        float deltaX = -(controller.touchStartX - eventRawX);
        float deltaY = -(controller.touchStartY - eventRawY);
        // The allowed area is the viewport shrunk by inset on every side. With inset 16 on a 1080
        // by 1920 viewport, x may range over 16 to 1064 and y over 16 to 1904.
        int minX = (int)controller.inset;
        int minY = (int)controller.inset;
        GestureImageView imageView = controller.imageView;
        int maxX = (int)(imageView.getController().getSettings().getViewportW() - controller.inset);
        int maxY = (int)(imageView.getController().getSettings().getViewportH() - controller.inset);
        Rect newRect;
        // Cases 0 to 3 move two edges (left and top, right and top, left and bottom, right and
        // bottom) and cases 4 to 7 move one (left, top, right, bottom). Example: case 0 with
        // imageRect (100, 100, 500, 400) and the deltas above gives (80, 130, 500, 400).
        switch(CanvasSizeMode.ordinal(controller.handleMode)) {
            case 0:
                newRect = new Rect((int)((float)imageRect.left + deltaX), (int)((float)imageRect.top + deltaY), imageRect.right, imageRect.bottom);
                break;
            case 1:
                newRect = new Rect(imageRect.left, (int)((float)imageRect.top + deltaY), (int)((float)imageRect.right + deltaX), imageRect.bottom);
                break;
            case 2:
                newRect = new Rect((int)((float)imageRect.left + deltaX), imageRect.top, imageRect.right, (int)((float)imageRect.bottom + deltaY));
                break;
            case 3:
                newRect = new Rect(imageRect.left, imageRect.top, (int)((float)imageRect.right + deltaX), (int)((float)imageRect.bottom + deltaY));
                break;
            case 4:
                newRect = new Rect((int)((float)imageRect.left + deltaX), imageRect.top, imageRect.right, imageRect.bottom);
                break;
            case 5:
                newRect = new Rect(imageRect.left, (int)((float)imageRect.top + deltaY), imageRect.right, imageRect.bottom);
                break;
            case 6:
                newRect = new Rect(imageRect.left, imageRect.top, (int)((float)imageRect.right + deltaX), imageRect.bottom);
                break;
            case 7:
                newRect = new Rect(imageRect.left, imageRect.top, imageRect.right, (int)((float)imageRect.bottom + deltaY));
                break;
            default:
                newRect = null;
                break;
        }

        if(controller.aspectRatio != 0.0F) {
            new Rect().set(newRect);
            // Height sets the size and width follows it. Example: the case 0 rectangle above is
            // 270 high, so an aspectRatio of 1.5 gives a width of 405.
            float width = newRect.height() * controller.aspectRatio;
            float height = newRect.height();
            // Keep the aspect ratio, anchored at the corner opposite the dragged one
            switch (CanvasSizeMode.ordinal(controller.handleMode)) {
                // Continuing the example, case 0 keeps right 500 and bottom 400 and gives (95,
                // 130, 500, 400). Cases 4 to 7 are not listed, so an edge drag keeps the rectangle
                // from the first switch; setAspect hides the edge handles when showHandles is on
                // and the ratio is nonzero.
                case 0:
                    newRect = new Rect((int) (newRect.right - width), (int) (newRect.bottom - height), newRect.right, newRect.bottom);
                    break;
                case 1:
                    newRect = new Rect(newRect.left, (int) (newRect.bottom - height), (int) (newRect.left + width), newRect.bottom);
                    break;
                case 2:
                    newRect = new Rect((int) (newRect.right - width), newRect.top, newRect.right, (int) (newRect.top + height));
                    break;
                case 3:
                    newRect = new Rect(newRect.left, newRect.top, (int) (newRect.left + width), (int) (newRect.top + height));
                    break;
            }

            // Reject the change when it leaves the allowed area or gets too small
            if(newRect.left < minX || newRect.top < minY || newRect.right > maxX || newRect.bottom > maxY || newRect.width() < controller.minWidth || newRect.height() < controller.minHeight) {
                // The whole move is dropped rather than clamped, because clamping single edges
                // would break the ratio; cropRect keeps its last accepted value.
                newRect.set(cropRect);
            }
        } else {
            // Without a ratio each edge is clamped on its own, so the rectangle stops at the
            // border instead of the whole move being refused.
            newRect.left = Math.max(newRect.left, minX);
            newRect.top = Math.max(newRect.top, minY);
            newRect.right = Math.min(newRect.right, maxX);
            newRect.bottom = Math.min(newRect.bottom, maxY);
            // A result that is too narrow restores only the horizontal edges from cropRect, so
            // vertical travel in the same move still applies. Example: with minWidth 100, a width
            // of 90 keeps the last accepted left and right.
            if(newRect.width() < controller.minWidth) {
                newRect.left = cropRect.left;
                newRect.right = cropRect.right;
            }

            if(newRect.height() < controller.minHeight) {
                newRect.top = cropRect.top;
                newRect.bottom = cropRect.bottom;
            }
        }

        // Copies the result into the caller's rectangle, which HandleTouchListener passes as
        // controller.cropRect.
        cropRect.set(newRect);
    }

    /**
     * Runs on the release. It measures how far the moved edges travelled as cropRect minus
     * imageRect; a drag that moved nothing just shows the overlay again at once.
     */
    public static void recenter(CropController controller) {
        GestureImageView imageView = controller.imageView;
        Rect cropRect = controller.cropRect;
        Rect imageRect = controller.imageRect;
        float deltaX;
        float deltaY;
        // Each case reads only the edges its mode can move, matching computeDragRect, and the
        // other axis stays 0. Example: a left edge dragged from 100 to 140 gives deltaX 40 and
        // deltaY 0.
        switch(CanvasSizeMode.ordinal(controller.handleMode)) {
            case 0:
                deltaX = (float)(cropRect.left - imageRect.left);
                deltaY = (float)(cropRect.top - imageRect.top);
                break;
            case 1:
                deltaX = (float)(cropRect.right - imageRect.right);
                deltaY = (float)(cropRect.top - imageRect.top);
                break;
            case 2:
                deltaX = (float)(cropRect.left - imageRect.left);
                deltaY = (float)(cropRect.bottom - imageRect.bottom);
                break;
            case 3:
                deltaX = (float)(cropRect.right - imageRect.right);
                deltaY = (float)(cropRect.bottom - imageRect.bottom);
                break;
            case 4:
                deltaX = (float)(cropRect.left - imageRect.left);
                deltaY = 0.0F;
                break;
            case 5:
                deltaY = (float)(cropRect.top - imageRect.top);
                deltaX = 0.0F;
                break;
            case 6:
                deltaX = (float)(cropRect.right - imageRect.right);
                deltaY = 0.0F;
                break;
            case 7:
                deltaY = (float)(cropRect.bottom - imageRect.bottom);
                deltaX = 0.0F;
                break;
            default:
                deltaX = 0.0F;
                deltaY = 0.0F;
                break;
        }

        if(deltaX != 0.0F || deltaY != 0.0F) {
            // Shift the image by half the edge movement so the new crop area stays centered
            float centerX = -(deltaX / 2.0F);
            float centerY = -(deltaY / 2.0F);
            // The accepted crop becomes the base rectangle for the next drag, and its size is read
            // only after this copy.
            imageRect.set(cropRect.left, cropRect.top, cropRect.right, cropRect.bottom);
            Settings settings = imageView.getController().getSettings();
            int width = imageRect.width();
            int height = imageRect.height();
            // The new size goes into the gesture settings before the crop area view is refreshed
            // and before updateLayoutSize reads the area size back.
            settings.setMovementArea(width, height);
            controller.cropArea.update(true);
            // The translation is made on a copy of the state and handed to animateStateTo, not made
            // on the state directly.
            State newTransform = imageView.getController().getState().copy();
            newTransform.translateBy(centerX, centerY);
            imageView.getController().animateStateTo(newTransform);
            controller.updateLayoutSize();
            // Takes the delayed path of setCropVisible, which posts its task 300 ms later instead
            // of showing the container at once.
            controller.setCropVisible(true, true);
        } else {
            controller.setCropVisible(true, false);
        }

    }

    /**
     * Must run before any drag and before setAspect, updateLayoutSize, updateHandleVisibility or
     * applyColors, since all of them use the views found here.
     */
    public final void initViews() {
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        // With a non-null root, inflate attaches the layout to container and returns container, so
        // the overlay is then looked up inside it.
        View view = layoutInflater.inflate(2131492997, container);
        cropLayout = view.findViewById(2131296417);
        handleTopLeft = cropLayout.findViewById(2131298804);
        handleTopRight = cropLayout.findViewById(2131298805);
        handleBottomLeft = cropLayout.findViewById(2131298806);
        handleBottomRight = cropLayout.findViewById(2131298807);
        handleLeft = cropLayout.findViewById(2131298809);
        handleTop = cropLayout.findViewById(2131298811);
        handleRight = cropLayout.findViewById(2131298810);
        handleBottom = cropLayout.findViewById(2131298808);
        gridBar1 = cropLayout.findViewById(2131298277);
        gridBar2 = cropLayout.findViewById(2131298278);
        gridBar3 = cropLayout.findViewById(2131298279);
        gridBar4 = cropLayout.findViewById(2131298280);
        gridBar5 = cropLayout.findViewById(2131298281);
        gridBar6 = cropLayout.findViewById(2131298282);
        gridBar7 = cropLayout.findViewById(2131298283);
        gridBar8 = cropLayout.findViewById(2131298284);

        // Both start as INVISIBLE (4), not GONE, so they still take part in layout while hidden.
        container.setVisibility(4);
        cropLayout.setVisibility(4);
        // The overlay starts at the gesture area size; updateLayoutSize later adds extraWidth and
        // extraHeight on top.
        ViewGroup.LayoutParams cropParams = cropLayout.getLayoutParams();
        cropParams.width = this.imageView.getController().getSettings().getMovementAreaW();
        cropParams.height = this.imageView.getController().getSettings().getMovementAreaH();
        cropLayout.setLayoutParams(cropParams);
        // Clearing the container first detaches cropLayout from the parent that inflate gave it;
        // adding a view that still has a parent throws IllegalStateException.
        container.removeAllViews();
        container.addView(cropLayout);
        cropLayout.getViewTreeObserver().addOnGlobalLayoutListener(new PanelLayoutListener(10, this));
        // This index order fixes the handleMode each handle stores: top-left 1, top-right 2,
        // bottom-left 3, bottom-right 4, left 5, top 6, right 7, bottom 8.
        handleTopLeft.setOnTouchListener(new HandleTouchListener(this, 0));
        handleTopRight.setOnTouchListener(new HandleTouchListener(this, 1));
        handleBottomLeft.setOnTouchListener(new HandleTouchListener(this, 2));
        handleBottomRight.setOnTouchListener(new HandleTouchListener(this, 3));
        handleLeft.setOnTouchListener(new HandleTouchListener(this, 4));
        handleTop.setOnTouchListener(new HandleTouchListener(this, 5));
        handleRight.setOnTouchListener(new HandleTouchListener(this, 6));
        handleBottom.setOnTouchListener(new HandleTouchListener(this, 7));
    }

    /**
     * Hiding always takes effect at once. Showing is either immediate or posted on the main looper
     * as a UiTaskRunnable that runs 300 ms later.
     */
    public final void setCropVisible(boolean visible, boolean animate) {
        if(visible) {
            if(animate) {
                (new Handler(Looper.getMainLooper())).postDelayed(new UiTaskRunnable(27, this), 300L);
            } else {
                this.container.setVisibility(0);
            }
        } else {
            this.container.setVisibility(4);
        }

    }

    /**
     * A ratio of 0 shows the four edge handles again and any other value sets them to GONE (8),
     * but only while showHandles is on. The value is then stored and passed to the crop area view,
     * which is refreshed.
     */
    public final void setAspect(float aspect) {
        if(this.showHandles) {
            if(aspect == 0.0F) {
                this.handleLeft.setVisibility(0);
                this.handleTop.setVisibility(0);
                this.handleRight.setVisibility(0);
                this.handleBottom.setVisibility(0);
            } else {
                this.handleLeft.setVisibility(8);
                this.handleTop.setVisibility(8);
                this.handleRight.setVisibility(8);
                this.handleBottom.setVisibility(8);
            }
        }

        this.aspectRatio = aspect;
        this.cropArea.setAspect(aspect);
        this.cropArea.update(true);
    }

    /**
     * Recomputes the overlay size from the current gesture area plus extraWidth and extraHeight;
     * recenter calls it after writing the new area.
     */
    public final void updateLayoutSize() {
        ViewGroup.LayoutParams params = cropLayout.getLayoutParams();
        params.width = this.imageView.getController().getSettings().getMovementAreaW() + extraWidth;
        params.height = this.imageView.getController().getSettings().getMovementAreaH() + extraHeight;
        cropLayout.setLayoutParams(params);
    }

    /**
     * With a ratio set, this leaves the edge handles as they are instead of showing them, relying
     * on setAspect to have hidden them.
     */
    public final void updateHandleVisibility() {
        if (this.showHandles) {
            handleTopLeft.setVisibility(View.VISIBLE);
            handleTopRight.setVisibility(View.VISIBLE);
            handleBottomLeft.setVisibility(View.VISIBLE);
            handleBottomRight.setVisibility(View.VISIBLE);
            if(this.aspectRatio == 0.0F) {
                handleLeft.setVisibility(View.VISIBLE);
                handleTop.setVisibility(View.VISIBLE);
                handleRight.setVisibility(View.VISIBLE);
                handleBottom.setVisibility(View.VISIBLE);
            }
        } else {
            handleTopLeft.setVisibility(View.GONE);
            handleTopRight.setVisibility(View.GONE);
            handleBottomLeft.setVisibility(View.GONE);
            handleBottomRight.setVisibility(View.GONE);
            handleLeft.setVisibility(View.GONE);
            handleTop.setVisibility(View.GONE);
            handleRight.setVisibility(View.GONE);
            handleBottom.setVisibility(View.GONE);
        }
    }

    /**
     * colorMode 1 picks one colour resource and any other value picks the other. The same colour
     * goes to all eight grid bars, each with its own ColorDrawable, and to the crop area border.
     */
    public final void applyColors() {
        int color = context.getResources().getColor(this.colorMode != 1 ? 2131034527 : 2131034504);
        gridBar1.setBackground(new ColorDrawable(color));
        gridBar2.setBackground(new ColorDrawable(color));
        gridBar3.setBackground(new ColorDrawable(color));
        gridBar4.setBackground(new ColorDrawable(color));
        gridBar5.setBackground(new ColorDrawable(color));
        gridBar6.setBackground(new ColorDrawable(color));
        gridBar7.setBackground(new ColorDrawable(color));
        gridBar8.setBackground(new ColorDrawable(color));

        cropArea.setBorderColor(color);
    }
}
