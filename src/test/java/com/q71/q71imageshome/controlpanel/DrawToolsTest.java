/*
 * Drives the Doodle, Mosaic and Painting activities under Robolectric by replaying strokes as
 * touch events, then reads the image each tool saves into AppGlobals.pendingBitmap. Strokes are
 * given in image pixels; onView maps each through the gesture controller's current state matrix to
 * the view point where that pixel is shown, so the tests hold whatever zoom and offset the view
 * fitted. Each tool opens on a fresh single-colour image, which lets changed and
 * changedOutsideBand count every pixel a tool touched. The later tests check shape paths, picking
 * items by tapping, moving a picked item, and how a new stroke drops undone steps from each tool's
 * own list and index.
 */
package com.q71.q71imageshome.controlpanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Display;
import android.view.View;

import com.q71.q71imageshome.R;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.Q71GestureImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;

import java.time.Duration;
import java.util.List;
import java.util.function.IntSupplier;

import app.ui.AppGlobals;
import app.doodle.DoodleItem;
import doodle.DoodleMode;
import mosaic.MosaicBitmapMode;

/**
 * The Doodle (2004), Mosaic (2008) and Painting (2007) tools started on AppGlobals.pendingBitmap, as
 * the editor starts them: a stroke drawn on the view changes the saved image where it was drawn and
 * nowhere else, and undo then save hands back the original; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawToolsTest {
    /**
     * The save tests stroke along y = 150, which is H / 2, the middle of the band
     * changedOutsideBand skips.
     */
    private static final int W = 400, H = 300;
    /**
     * One colour everywhere, so any pixel not equal to it was changed by a tool.
     */
    private static final int BG = Color.rgb(100, 150, 200);

    private static Bitmap image() {
        Bitmap b = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        b.eraseColor(BG);
        return b;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void touch(View v, int action, float x, float y) {
        // Down time and event time are the same; the event is recycled once the view has handled
        // it.
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** The view point where the image pixel (x, y) is shown now. */
    private static float[] onView(Q71GestureImageView v, float x, float y) {
        // The state matrix maps image pixels into the content area inside the padding, so padding
        // is added afterwards. Example: zoom 0.5, no offset and no padding map pixel (200, 150) to
        // (100, 75).
        Matrix m = new Matrix();
        v.getController().getState().get(m);
        float[] p = {x, y};
        m.mapPoints(p);
        p[0] += v.getPaddingLeft();
        p[1] += v.getPaddingTop();
        return p;
    }

    /** Draws the view once, as the screen does before a finger lands on it. */
    private static void frame(View v) {
        // The view must already have a size: createBitmap throws IllegalArgumentException for a
        // width or height of 0.
        v.draw(new android.graphics.Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** A drag over the image pixels given as x0, y0, x1, y1, ... */
    private static void stroke(Q71GestureImageView v, float... xy) {
        frame(v);
        // DOWN lands on the first point and the loop sends a MOVE to every point, the first
        // included, so stroke(v, 80, 150, 320, 150) gives DOWN at 80, MOVE at 80, MOVE at 320 and
        // UP at 320; xy needs an even length of at least 2.
        float[] p = onView(v, xy[0], xy[1]);
        touch(v, MotionEvent.ACTION_DOWN, p[0], p[1]);
        for (int i = 0; i < xy.length; i += 2) {
            // Each point is mapped just before its event, so a view state that changes during the
            // stroke is followed.
            p = onView(v, xy[i], xy[i + 1]);
            touch(v, MotionEvent.ACTION_MOVE, p[0], p[1]);
        }
        touch(v, MotionEvent.ACTION_UP, p[0], p[1]);
        // Runs what the lift posted before the caller checks the result.
        idle(0);
    }

    /** Pixels that differ from the background outside the band |y - H / 2| <= 25. */
    private static int changedOutsideBand(Bitmap b) {
        int n = 0;
        for (int y = 0; y < b.getHeight(); y++) {
            // H / 2 is 150 in integer arithmetic, so rows 125 to 175 are skipped.
            if (Math.abs(y - H / 2) <= 25) continue;
            for (int x = 0; x < b.getWidth(); x++) {
                if (b.getPixel(x, y) != BG) n++;
            }
        }
        return n;
    }

    private static int changed(Bitmap b) {
        int n = 0;
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                if (b.getPixel(x, y) != BG) n++;
            }
        }
        return n;
    }

    private static <T extends android.app.Activity> T open(Class<T> type) {
        // A fresh image per open, so a second or third activity in one test starts from untouched
        // background even after an earlier save replaced pendingBitmap.
        AppGlobals.pendingBitmap = image();
        T aty = Robolectric.buildActivity(type).setup().get();
        idle(300);
        return aty;
    }

    // ---- Doodle ----

    private static ControlPanelAtyDoodle openDoodle() {
        ControlPanelAtyDoodle aty = open(ControlPanelAtyDoodle.class);
        // Set after setup and before any stroke; red makes drawn pixels easy to find, and a width
        // of 4 keeps the line well inside the ±25 row band.
        aty.doodleView.getDoodleSettingsPre().shape = 1;          // free line
        aty.doodleView.getDoodleSettingsPre().color = Color.RED;
        aty.doodleView.getDoodleSettingsPre().dashed = false;
        aty.doodleView.getDoodleSettingsPre().cap = 1;
        aty.doodleView.getDoodleSettingsPre().strokeWidth = 4;
        return aty;
    }

    @Test
    public void doodleStrokeIsSavedWhereDrawnAndUndoGivesTheOriginalBack() {
        ControlPanelAtyDoodle aty = openDoodle();
        assertTrue(aty.doodleView.getWidth() > 0);
        // A horizontal line at y = 150 from x = 80 to 320; the checks below expect red at its
        // middle (200, 150) and background at x = 20, left of its start.
        stroke(aty.doodleView, 80, 150, 140, 150, 200, 150, 260, 150, 320, 150);
        // The first finished stroke becomes item 0 and is the selected one.
        assertEquals(0, aty.doodleView.selectedIndex);
        aty.findViewById(R.id.doodle_preview_button).performClick();          // save
        idle(300);
        assertEquals(1001, shadowOf(aty).getResultCode());
        Bitmap saved = AppGlobals.pendingBitmap;
        assertEquals(W, saved.getWidth());
        assertEquals(Color.RED, saved.getPixel(200, 150));
        assertEquals(BG, saved.getPixel(20, 150));
        // Nothing outside rows 125 to 175 may change, so a stroke saved at the wrong place or
        // scale fails here.
        assertEquals(0, changedOutsideBand(saved));

        ControlPanelAtyDoodle again = openDoodle();
        stroke(again.doodleView, 80, 150, 200, 150, 320, 150);
        again.findViewById(R.id.doodle_retry_button).performClick();          // undo
        // Undo moves the index to -1, leaving no item active.
        assertEquals(-1, again.doodleView.selectedIndex);
        again.findViewById(R.id.doodle_preview_button).performClick();
        idle(300);
        assertEquals(1001, shadowOf(again).getResultCode());
        // Saving after the undo still gives 1001, and the undone line must not reach the output:
        // no pixel differs from the background.
        assertEquals(0, changed(AppGlobals.pendingBitmap));

        ControlPanelAtyDoodle leaving = openDoodle();
        leaving.resizePanel.performClick();                                // exit, then its confirm
        // resizePanel asks before leaving, so lightPanel shows; doodle_text_button then confirms
        // and the tool ends with 1002.
        assertEquals(View.VISIBLE, leaving.lightPanel.getVisibility());
        leaving.findViewById(R.id.doodle_text_button).performClick();
        assertEquals(1002, shadowOf(leaving).getResultCode());
        assertTrue(leaving.isFinishing());
    }

    // ---- Mosaic ----

    private static ControlPanelAtyMosaic openMosaic() {
        ControlPanelAtyMosaic aty = open(ControlPanelAtyMosaic.class);
        // GPUImage's drawing is a stand-in that hands back copies: give each style a colour of its
        // own so that what a stroke reveals can be told apart (the eraser keeps the original).
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA};
        for (int i = 0; i < colours.length; i++) {
            // The five styles are indices 0 to 4; the ZHONG stroke later reveals blue, so ZHONG
            // draws from index 2.
            aty.mosaicView.mosaicBitmaps.get(i).eraseColor(colours[i]);
        }
        return aty;
    }

    @Test
    public void mosaicStrokeIsSavedWhereDrawnAndUndoGivesTheOriginalBack() {
        ControlPanelAtyMosaic aty = openMosaic();
        aty.findViewById(R.id.menuButton3).performClick();                // ZHONG
        assertEquals(MosaicBitmapMode.ZHONG, aty.mosaicView.getMosaicBitmapMode());
        stroke(aty.mosaicView, 80, 150, 140, 150, 200, 150, 260, 150, 320, 150);
        assertEquals(0, aty.mosaicView.currentIndex);
        // the eraser, drawn after it, brings the original back across x = 200
        aty.findViewById(R.id.menuButtonStrokeUp).performClick();
        assertEquals(MosaicBitmapMode.ERASER, aty.mosaicView.getMosaicBitmapMode());
        // A short vertical eraser stroke at x = 200, rows 140 to 160, across the middle of the
        // ZHONG stroke.
        stroke(aty.mosaicView, 200, 140, 200, 150, 200, 160);
        aty.redoLayout.performClick();                                     // save
        idle(300);
        assertEquals(1001, shadowOf(aty).getResultCode());
        Bitmap saved = AppGlobals.pendingBitmap;
        // Blue at 140 and 260 where only ZHONG ran, background at 200 where the later eraser
        // crossed: steps are applied in the order drawn.
        assertEquals(Color.BLUE, saved.getPixel(140, 150));
        assertEquals(Color.BLUE, saved.getPixel(260, 150));
        assertEquals(BG, saved.getPixel(200, 150));
        assertEquals(BG, saved.getPixel(20, 150));
        assertEquals(0, changedOutsideBand(saved));

        ControlPanelAtyMosaic again = openMosaic();
        // The mode is set directly here rather than through a menu button.
        again.mosaicView.setMosaicBitmapMode(MosaicBitmapMode.WEIXIAO);
        stroke(again.mosaicView, 80, 150, 200, 150, 320, 150);
        again.findViewById(R.id.mosaicPrimaryAction).performClick();      // undo
        assertEquals(-1, again.mosaicView.currentIndex);
        again.redoLayout.performClick();
        idle(300);
        assertEquals(1001, shadowOf(again).getResultCode());
        // The undone stroke leaves no trace in the saved image.
        assertEquals(0, changed(AppGlobals.pendingBitmap));

        ControlPanelAtyMosaic leaving = openMosaic();
        // resetLayout asks to leave and undoLayout confirms, giving 1002.
        leaving.resetLayout.performClick();                                // exit, then its confirm
        leaving.undoLayout.performClick();
        assertEquals(1002, shadowOf(leaving).getResultCode());
        assertTrue(leaving.isFinishing());
    }

    // ---- Painting ----

    @Test
    public void paintingStrokeIsSavedWhereDrawnAndUndoGivesTheOriginalBack() {
        ControlPanelAtyPainting aty = open(ControlPanelAtyPainting.class);
        aty.findViewById(R.id.paintingMenuButton1).performClick();        // the second texture
        assertEquals(2, aty.paintingView.getPaintingItem().mode);
        // Read before the stroke from the texture the mode selects, so the saved pixel can be
        // compared with it.
        int texture = aty.paintingView.getPaintingItem().getBitmap(2).getPixel(200, 150);
        stroke(aty.paintingView, 80, 150, 140, 150, 200, 150, 260, 150, 320, 150);
        assertEquals(0, aty.paintingView.currentIndex);
        aty.redoLayout.performClick();                                     // save
        idle(300);
        assertEquals(1001, shadowOf(aty).getResultCode());
        Bitmap saved = AppGlobals.pendingBitmap;
        assertEquals(texture, saved.getPixel(200, 150));
        // Guards the check above: if the texture there matched the background, equality would pass
        // with nothing drawn.
        assertNotEquals(BG, saved.getPixel(200, 150));
        assertEquals(BG, saved.getPixel(20, 150));
        assertEquals(0, changedOutsideBand(saved));
        // Compared with the texture colour read at (200, 150), so this relies on the texture
        // having the same colour at x = 140.
        assertEquals(texture, saved.getPixel(140, 150));

        ControlPanelAtyPainting again = open(ControlPanelAtyPainting.class);
        // Mode 2 set straight on the item, the same texture the menu button picked above.
        again.paintingView.getPaintingItem().mode = 2;
        stroke(again.paintingView, 80, 150, 200, 150, 320, 150);
        // paintingPrimaryAction undoes, dropping the index to -1.
        again.findViewById(R.id.paintingPrimaryAction).performClick();    // undo
        assertEquals(-1, again.paintingView.currentIndex);
        again.redoLayout.performClick();
        idle(300);
        assertEquals(1001, shadowOf(again).getResultCode());
        assertEquals(0, changed(AppGlobals.pendingBitmap));

        ControlPanelAtyPainting leaving = open(ControlPanelAtyPainting.class);
        // Same exit flow as Mosaic: resetLayout asks, undoLayout confirms, giving 1002.
        leaving.resetLayout.performClick();                                // exit, then its confirm
        leaving.undoLayout.performClick();
        assertEquals(1002, shadowOf(leaving).getResultCode());
        assertTrue(leaving.isFinishing());
    }

    // ---- The rules they rest on ----

    /** Whether the filled area of the path holds the view point (x, y). */
    private static boolean holds(Path path, float x, float y) {
        Region r = new Region();
        // setPath takes the path's filled area clipped to a ±10000 box, so only enclosed area
        // counts: an open line has no fill and holds no point.
        r.setPath(path, new Region(-10000, -10000, 10000, 10000));
        // Region works on whole pixels, so the point is rounded first.
        return r.contains(Math.round(x), Math.round(y));
    }

    @Test
    public void doodleShapesBuildTheirPaths() {
        ControlPanelAtyDoodle aty = openDoodle();
        // Worked corners: with corner radius 20, the point 3 px in lies about 24 px from the arc's
        // centre, outside it, and the point 10 px in about 14 px away, inside. At zoom 1 the
        // circle is 100 across, and its 10 px point lies about 57 px from the centre, beyond
        // radius 50.
        Object[][] table = {
                // shape, constrained, bounds square?, holds centre?, holds point 3 px in from the corner?, 10 px in?
                {1, false, false, false, false, false},   // free line
                {2, false, false, false, false, false},   // straight line
                {3, false, false, true, false, false},    // ellipse
                {4, false, false, true, true, true},      // rectangle
                {5, false, false, true, false, true},     // rounded rectangle (radius 20)
                {3, true, true, true, false, false},      // circle
                {4, true, true, true, true, true},        // square
        };
        for (Object[] row : table) {
            aty.doodleView.getDoodleSettingsPre().shape = (Integer) row[0];
            aty.doodleView.getDoodleSettingsPre().keepAspect = (Boolean) row[1];
            // The drag spans 200 by 100 image pixels from (100, 100); free shapes fill that box,
            // while constrained ones take the shorter side and become 100 by 100 from the start
            // corner.
            stroke(aty.doodleView, 100, 100, 200, 150, 300, 200);
            float[] a = onView(aty.doodleView, 100, 100);
            float[] b = onView(aty.doodleView, 300, 200);
            Path path = aty.doodleView.items.get(aty.doodleView.selectedIndex).path;
            RectF bounds = new RectF();
            path.computeBounds(bounds, true);
            String what = "shape " + row[0] + (((Boolean) row[1]) ? " constrained" : "");
            // The start corner is checked in view coordinates, to half a pixel.
            assertEquals(what, a[0], bounds.left, 0.5f);
            assertEquals(what, a[1], bounds.top, 0.5f);
            if ((Boolean) row[2]) {
                // the shorter side decides: a square of the drag's height
                assertEquals(what, b[1] - a[1], bounds.width(), 0.5f);
                assertEquals(what, b[1] - a[1], bounds.height(), 0.5f);
            } else {
                assertEquals(what, b[0], bounds.right, 0.5f);
                assertEquals(what, b[1], bounds.bottom, 0.5f);
            }
            // The centre, 3 px and 10 px points are measured from the path's own bounds, not from
            // the drag.
            assertEquals(what, row[3], holds(path, bounds.centerX(), bounds.centerY()));
            assertEquals(what, row[4], holds(path, bounds.left + 3, bounds.top + 3));
            assertEquals(what, row[5], holds(path, bounds.left + 10, bounds.top + 10));
        }
        // the arrow: a closed wedge from the start with its tip at the end point
        aty.doodleView.getDoodleSettingsPre().shape = 6;
        aty.doodleView.getDoodleSettingsPre().keepAspect = false;
        // A horizontal drag along y = 150 from x = 100 to 300.
        stroke(aty.doodleView, 100, 150, 200, 150, 300, 150);
        float[] a = onView(aty.doodleView, 100, 150);
        float[] b = onView(aty.doodleView, 300, 150);
        Path arrow = aty.doodleView.items.get(aty.doodleView.selectedIndex).path;
        RectF bounds = new RectF();
        arrow.computeBounds(bounds, true);
        assertEquals(a[0], bounds.left, 0.5f);
        assertEquals(b[0], bounds.right, 0.5f);
        float density = aty.getResources().getDisplayMetrics().density;
        // Truncated to int: at density 2 head is 7 and the bounds reach 14 px above and below the
        // line; at density 1, (int) 3.5 gives 3 and ±6.
        int head = (int) (density * 3.5f);
        assertEquals(b[1] - 2 * head, bounds.top, 0.5f);          // the head is twice the body's half width
        assertEquals(b[1] + 2 * head, bounds.bottom, 0.5f);
        // 3 px back from the tip, on the line, lies inside the head.
        assertTrue(holds(arrow, b[0] - 3, b[1]));
        // Half-way along, head + 2 px below the line is outside, so the body there is narrower
        // than that.
        assertFalse(holds(arrow, (a[0] + b[0]) / 2, b[1] + head + 2));
    }

    private static void tap(View v, float[] p) {
        // Down and up at one point with no move between, so it is taken as a tap, not a drag.
        touch(v, MotionEvent.ACTION_DOWN, p[0], p[1]);
        touch(v, MotionEvent.ACTION_UP, p[0], p[1]);
        idle(0);
    }

    @Test
    public void doodleControlTabSelectsTheTopmostItemUnderTheFinger() {
        ControlPanelAtyDoodle aty = openDoodle();
        aty.doodleView.getDoodleSettingsPre().shape = 4;
        // Shape 4 rectangles: A spans image (60, 60) to (160, 140) and B (120, 100) to (260, 200),
        // overlapping from (120, 100) to (160, 140).
        stroke(aty.doodleView, 60, 60, 160, 140);        // A
        stroke(aty.doodleView, 120, 100, 260, 200);      // B, over A
        DoodleItem first = aty.doodleView.items.get(0), second = aty.doodleView.items.get(1);
        aty.tabLayout.selectTab(aty.tabLayout.getTabAt(1));
        idle(0);
        // Tab 1 is the control tab; it puts the view in CONTROL_IMAGE before any item is picked.
        assertEquals(DoodleMode.CONTROL_IMAGE, aty.doodleView.mode);

        // (140, 120) lies in the overlap, and B, drawn later, wins.
        tap(aty.doodleView, onView(aty.doodleView, 140, 120));        // in both: the top one
        assertSame(second, aty.doodleView.getTheSelectedPath());
        assertEquals(DoodleMode.CONTROL_ITEM, aty.doodleView.mode);
        tap(aty.doodleView, onView(aty.doodleView, 70, 70));          // in A only
        assertSame(first, aty.doodleView.getTheSelectedPath());
        tap(aty.doodleView, onView(aty.doodleView, 350, 270));        // in neither
        // A tap on no item clears the selection and drops back to CONTROL_IMAGE.
        assertNull(aty.doodleView.getTheSelectedPath());
        assertEquals(DoodleMode.CONTROL_IMAGE, aty.doodleView.mode);

        // an undone item can't be picked: the point in both now finds A
        aty.findViewById(R.id.doodle_retry_button).performClick();
        tap(aty.doodleView, onView(aty.doodleView, 140, 120));
        assertSame(first, aty.doodleView.getTheSelectedPath());

        // the control page's delete asks first, then takes the selected item out
        RecyclerView pages = (RecyclerView) aty.viewPager.getChildAt(0);
        // The pager's item 1 is the control page; its frame view starts the delete.
        pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.frame).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Nothing is removed until the dialog is confirmed.
        assertEquals(2, aty.doodleView.items.size());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(-1, aty.doodleView.selectedIndex);
        assertEquals(1, aty.doodleView.items.size());
        // A was selected and is the one removed, leaving B, though undone, as the only item at
        // index 0.
        assertSame(second, aty.doodleView.items.get(0));
        assertNull(aty.doodleView.getTheSelectedPath());
    }

    /**
     * Robolectric gives activities a base context with no display, while the gesture library's exit
     * detection (ViewPositionAnimator) asks the view's context for its display on every drag; a
     * device's activity context has one.
     */
    @Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
    public static class DisplayContext extends ShadowContextImpl {
        @Implementation
        protected Display getDisplay() {
            // Answers with Robolectric's default display instead of none.
            return ShadowDisplay.getDefaultDisplay();
        }
    }

    @Test
    @Config(shadows = DisplayContext.class)
    public void doodleSelectedItemFollowsTheFingerAndIsSavedThere() {
        ControlPanelAtyDoodle aty = openDoodle();
        // A horizontal stroke at y = 150 from x = 100 to 200, then tab 1 to control it.
        stroke(aty.doodleView, 100, 150, 150, 150, 200, 150);
        aty.tabLayout.selectTab(aty.tabLayout.getTabAt(1));
        idle(0);
        // a slow drag from the stroke 100 image pixels down, held still before the finger lifts
        float[] p = onView(aty.doodleView, 150, 150);
        float[] q = onView(aty.doodleView, 150, 250);
        long t = SystemClock.uptimeMillis();
        // Moves come 20 ms apart, each a tenth of the way from p to q, so the finger covers the
        // 100 pixels in 200 ms; the last MOVE repeats q 300 ms later and the UP comes at that same
        // instant.
        aty.doodleView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
        for (int i = 1; i <= 10; i++) {
            aty.doodleView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, p[0], p[1] + (q[1] - p[1]) * i / 10, 0));
        }
        aty.doodleView.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, q[0], q[1], 0));
        aty.doodleView.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, q[0], q[1], 0));
        idle(0);
        DoodleItem item = aty.doodleView.items.get(0);
        assertSame(item, aty.doodleView.getTheSelectedPath());
        // the item moved by what the finger moved past the touch slop
        int dy = Math.round(item.transform.getY() / aty.doodleView.getController().getState().getZoom());
        // At most the 100 pixels the finger moved; the lower bound of 61 leaves room for what the
        // touch slop takes.
        assertTrue("moved " + dy, dy > 60 && dy <= 100);
        aty.findViewById(R.id.doodle_preview_button).performClick();
        idle(300);
        Bitmap saved = AppGlobals.pendingBitmap;
        // The stroke's middle must be red at its moved row and background at its old one.
        assertEquals(Color.RED, saved.getPixel(150, 150 + dy));
        assertEquals(BG, saved.getPixel(150, 150));
        // Every pixel more than 10 rows from the moved line must be background, so nothing is left
        // at y = 150 or drawn elsewhere.
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                if (Math.abs(y - 150 - dy) > 10) {
                    assertEquals(x + "," + y, BG, saved.getPixel(x, y));
                }
            }
        }
    }

    /** Three strokes, two undos and a redo, then a new stroke: the old third step is gone for good. */
    private static void checkRedoTailCut(String tool, Q71GestureImageView view, List<?> steps, IntSupplier index, View undo, View redo) {
        for (int i = 0; i < 3; i++) {
            // Lines at y = 60, 140 and 220, from x = 80 to 320.
            stroke(view, 80, 60 + 80 * i, 320, 60 + 80 * i);
        }
        Object second = steps.get(1), third = steps.get(2);
        // Index trace: 2 after three strokes, 1 after the first undo, 0 after the second, 1 after
        // the redo.
        undo.performClick();
        undo.performClick();
        redo.performClick();
        assertEquals(tool, 1, index.getAsInt());
        // The new stroke replaces the undone third step: the size stays 3 and the index moves to
        // 2.
        stroke(view, 80, 150, 320, 150);
        assertEquals(tool, 3, steps.size());
        assertEquals(tool, 2, index.getAsInt());
        assertSame(tool, second, steps.get(1));
        // The second step is the same object; the third is a new one.
        assertNotSame(tool, third, steps.get(2));
        // No redo is left, so the index stays at 2.
        redo.performClick();
        assertEquals(tool, 2, index.getAsInt());
    }

    @Test
    public void aNewStrokeCutsTheRedoTail() {
        ControlPanelAtyDoodle doodle = openDoodle();
        // One helper serves all three tools: each passes its own step list, an IntSupplier for its
        // current index, and its undo and redo buttons.
        checkRedoTailCut("doodle", doodle.doodleView, doodle.doodleView.items, () -> doodle.doodleView.selectedIndex,
                doodle.findViewById(R.id.doodle_retry_button), doodle.findViewById(R.id.doodle_clear_button));
        ControlPanelAtyMosaic mosaic = openMosaic();
        checkRedoTailCut("mosaic", mosaic.mosaicView, mosaic.mosaicView.paths, () -> mosaic.mosaicView.currentIndex,
                mosaic.findViewById(R.id.mosaicPrimaryAction), mosaic.findViewById(R.id.mosaicSecondaryAction));
        ControlPanelAtyPainting painting = open(ControlPanelAtyPainting.class);
        checkRedoTailCut("painting", painting.paintingView, painting.paintingView.paths, () -> painting.paintingView.currentIndex,
                painting.findViewById(R.id.paintingPrimaryAction), painting.findViewById(R.id.paintingSecondaryAction));
    }
}
