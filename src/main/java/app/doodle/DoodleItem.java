/*
 * One stroke or shape of the doodle view: its path in the view's coordinates at the time it was
 * drawn, the paint made from a copy of the settings, the transform that places it on screen since
 * (image pans and zooms, item moves), its padded bounds for hit tests, the image zoom it was drawn
 * at, and whether it is mirrored.
 */
package app.doodle;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.alexvasilkov.gestures.State;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71doodleview.DoodleSettings;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71doodleview.Q71DoodleView;

public final class DoodleItem {
    public final Q71DoodleView view;
    /** The item's own copy of the settings, so later changes to the presets leave it alone. */
    public final DoodleSettings settings;
    public final Path path = new Path();
    public Paint paint;
    /** Starts as the identity: the path is drawn in view coordinates. */
    public final State transform = new State();
    public final RectF bounds = new RectF();
    /** Image zoom when the item was drawn; the paint width is made for it. */
    public final float scale;
    /** Zoom factor that brings the item back to its drawn size; the item controller's zoom limits are multiples of it. */
    public final float handleSize;
    public boolean flipped = false;

    public DoodleItem(Q71DoodleView view, DoodleSettings pref) {
        this.view = view;
        this.settings = new DoodleSettings(pref.strokeWidth, pref.color, pref.dashed, pref.style, pref.cap,
                pref.keepAspect, pref.getPaintType());
        this.scale = view.getController().getState().getZoom();
        this.handleSize = 1.0f / scale;
        this.paint = view.createPaint(settings, scale);
    }

    /** Makes the paint again from the item's settings and redraws. */
    public void applySettings() {
        paint = view.createPaint(settings, scale);
        view.invalidate();
    }
}
