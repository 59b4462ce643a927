package com.q71.q71imageshome.controlpanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import app.config.db.ConfigDefaults;
import app.databinding.FilterPanelBaseBinding;
import app.paste.PasteItem;
import overlay.TextOverlay;
import app.ui.AppGlobals;
import com.q71.q71imageshome.main.ConfigMorenzhiAty;
import com.q71.q71imageshome.main.Q71MainAty;
import request.RequestUtils;
import start.AppHost;
import util.ActivityUtils;
import com.q71.q71imageshome.R;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71pasteview.Q71PasteView;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71textview.Q71TextView;

/**
 * The Paste (2005) and Text (2006) tools, each started on AppGlobals.pendingBitmap as the editor
 * starts it: a layer added and saved is drawn into the returned image where it sits, delete
 * removes it, undo/redo step through the layers, and the text preset applies to new text only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayerToolsTest {
    private static final int BASE = Color.rgb(100, 150, 200);

    private static Bitmap image() {
        Bitmap b = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        b.eraseColor(BASE);
        return b;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static ControlPanelAtyPaste openPaste() {
        AppGlobals.pendingBitmap = image();
        ControlPanelAtyPaste aty = Robolectric.buildActivity(ControlPanelAtyPaste.class).setup().get();
        onDisplay(aty);
        idle(100);
        return aty;
    }

    /**
     * Robolectric builds the activity on a context that is not tied to a display, as a device's
     * activity is; the gesture library asks the view's context for the display size once a drag
     * scrolls the image.
     */
    static void onDisplay(android.app.Activity aty) {
        android.content.Context base = aty.getBaseContext();
        while (base instanceof android.content.ContextWrapper) base = ((android.content.ContextWrapper) base).getBaseContext();
        ReflectionHelpers.setField(base, "mContextType", 2); // ContextImpl.CONTEXT_TYPE_ACTIVITY
    }

    /** Opens sticker category tab and taps its sticker at position i. */
    private static void addSticker(ControlPanelAtyPaste aty, int tab, int i) {
        aty.tabLayout.getTabAt(tab).view.performClick();
        // the pager scrolls to the category (from the default category of the settings)
        idle(1000);
        assertEquals(View.VISIBLE, aty.viewPager.getVisibility());
        RecyclerView pages = (RecyclerView) aty.viewPager.getChildAt(0);
        RecyclerView list = pages.findViewHolderForAdapterPosition(tab).itemView.findViewById(R.id.list);
        list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.container).performClick();
        idle(100);
    }

    /** Where the centre of a sticker layer lands in the base image's pixels. */
    private static float[] centreInImage(Q71PasteView view, PasteItem item) {
        Matrix m = new Matrix();
        item.transform.get(m);
        Matrix view2image = new Matrix();
        Matrix v = new Matrix();
        view.getController().getState().get(v);
        v.invert(view2image);
        m.postConcat(view2image);
        float[] p = {view.drawables.get(item.index).getBounds().exactCenterX(), view.drawables.get(item.index).getBounds().exactCenterY()};
        m.mapPoints(p);
        return p;
    }

    @Test
    public void pasteStickerIsDrawnIntoSavedImage() {
        ControlPanelAtyPaste aty = openPaste();
        addSticker(aty, 0, 0);
        Q71PasteView view = aty.pasteView;
        assertEquals(1, view.items.size());
        assertSame(view.items.get(0), view.selectedItem);
        float[] c = centreInImage(view, view.items.get(0));
        Bitmap before = AppGlobals.pendingBitmap;
        aty.findViewById(R.id.paste_panel_flip_vertical).performClick();
        idle(300);
        assertEquals(1001, shadowOf(aty).getResultCode());
        assertNotSame(before, AppGlobals.pendingBitmap);
        assertEquals(400, AppGlobals.pendingBitmap.getWidth());
        assertNotEquals(BASE, AppGlobals.pendingBitmap.getPixel(Math.round(c[0]), Math.round(c[1])));
        assertEquals(BASE, AppGlobals.pendingBitmap.getPixel(2, 2));
    }

    /** Pixels of the saved image that differ from the base colour, as their bounding box (or null). */
    private static int[] changedBox(Bitmap b) {
        int[] box = null;
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                if (b.getPixel(x, y) != BASE) {
                    if (box == null) box = new int[]{x, y, x, y};
                    box[0] = Math.min(box[0], x);
                    box[1] = Math.min(box[1], y);
                    box[2] = Math.max(box[2], x);
                    box[3] = Math.max(box[3], y);
                }
            }
        }
        return box;
    }

    /** A one-finger drag on a view, from (x, y) by (dx, dy) in its own coordinates, through the activity. */
    private static void drag(android.app.Activity aty, View view, float x, float y, float dx, float dy) {
        int[] at = new int[2];
        // the tool hands a gesture's later events to its root shifted by the status bar height: here
        // the root's own offset in the window
        ((View) view.getParent()).getLocationInWindow(at);
        ActivityUtils.topInset = at[1];
        view.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        aty.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        for (int i = 1; i <= 10; i++) {
            aty.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, at[0] + x + dx * i / 10, at[1] + y + dy * i / 10, 0));
        }
        aty.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, at[0] + x + dx, at[1] + y + dy, 0));
        idle(50);
    }

    /** The centre of a sticker layer in the view's coordinates. */
    private static float[] centreInView(Q71PasteView view, PasteItem item) {
        Matrix m = new Matrix();
        item.transform.get(m);
        float[] p = {view.drawables.get(item.index).getBounds().exactCenterX(), view.drawables.get(item.index).getBounds().exactCenterY()};
        m.mapPoints(p);
        return p;
    }

    @Test
    public void pasteStickerSelectedByTouchMovesAndDeleteRemovesIt() {
        ControlPanelAtyPaste aty = openPaste();
        addSticker(aty, 1, 0);
        Q71PasteView view = aty.pasteView;
        PasteItem item = view.items.get(0);
        float[] c = centreInView(view, item);
        // a tap away from the sticker drops the selection and gives the touches back to the image
        drag(aty, view, 5, view.getHeight() / 2f, 0, 0);
        assertNull(view.selectedItem);
        // a drag that starts on the sticker selects it and moves it
        // (the first few pixels go to the touch slop)
        drag(aty, view, c[0], c[1], 100, 80);
        assertSame(item, view.selectedItem);
        float[] moved = centreInView(view, item);
        assertEquals(100, moved[0] - c[0], 40);
        assertEquals(80, moved[1] - c[1], 40);
        assertEquals((moved[0] - c[0]) / 100, (moved[1] - c[1]) / 80, 0.2);
        aty.toolButtonM.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(50);
        assertEquals(0, view.items.size());
        assertEquals(-1, view.currentIndex);
        aty.findViewById(R.id.paste_panel_flip_vertical).performClick();
        idle(300);
        assertEquals(1001, shadowOf(aty).getResultCode());
        assertNull(changedBox(AppGlobals.pendingBitmap));
    }

    @Test
    public void pasteHitTestTakesTopMostLayerAndUndoRedoStepThroughLayers() {
        ControlPanelAtyPaste aty = openPaste();
        addSticker(aty, 0, 0);
        addSticker(aty, 0, 1);
        Q71PasteView view = aty.pasteView;
        assertEquals(2, view.items.size());
        PasteItem first = view.items.get(0);
        PasteItem second = view.items.get(1);
        // both are centred: a touch at the centre takes the later (top-most) one
        float[] c = centreInView(view, first);
        assertTrue(Q71PasteView.selectItemAt(view, c[0], c[1]));
        assertSame(second, view.selectedItem);
        View undo = aty.findViewById(R.id.paste_panel_invert);
        View redo = aty.findViewById(R.id.imageview_quit_control_panel);
        undo.performClick();
        assertEquals(0, view.currentIndex);
        // the undone layer is no longer hit: the one below is
        assertTrue(Q71PasteView.selectItemAt(view, c[0], c[1]));
        assertSame(first, view.selectedItem);
        undo.performClick();
        undo.performClick();
        assertEquals(-1, view.currentIndex);
        redo.performClick();
        assertEquals(0, view.currentIndex);
        // a new sticker after an undo drops the undone one
        addSticker(aty, 0, 2);
        assertEquals(2, view.items.size());
        assertSame(first, view.items.get(0));
        assertNotSame(second, view.items.get(1));
        redo.performClick();
        assertEquals(1, view.currentIndex);
        // cancel returns 1002 and leaves the image as it was
        Bitmap before = AppGlobals.pendingBitmap;
        aty.findViewById(R.id.paste_panel_flip_horizontal).performClick();
        assertEquals(1002, shadowOf(aty).getResultCode());
        assertSame(before, AppGlobals.pendingBitmap);
    }

    private static ControlPanelAtyText openText() {
        AppGlobals.pendingBitmap = image();
        ControlPanelAtyText aty = Robolectric.buildActivity(ControlPanelAtyText.class).setup().get();
        onDisplay(aty);
        idle(100);
        return aty;
    }

    /** Taps entry i of the text page's bubble row (0 = plain text). */
    private static TextOverlay addText(ControlPanelAtyText aty, int i) {
        RecyclerView pages = (RecyclerView) aty.viewPager.getChildAt(0);
        View page = pages.findViewHolderForAdapterPosition(0).itemView;
        // the text entry of the text page opens the row of text and bubbles
        page.findViewById(R.id.left_row_color_item).performClick();
        idle(50);
        RecyclerView list = page.findViewById(R.id.line_style_list);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
        row.itemView.findViewById(R.id.PoseView2).performClick();
        idle(50);
        return aty.textView.selectedItem;
    }

    /** The text layer's bounds in the base image's pixels. */
    private static android.graphics.RectF boundsInImage(Q71TextView view, TextOverlay item) {
        Matrix m = new Matrix();
        item.scratch.get(m);
        Matrix v = new Matrix();
        view.getController().getState().get(v);
        Matrix inv = new Matrix();
        v.invert(inv);
        m.postConcat(inv);
        android.graphics.RectF r = new android.graphics.RectF(item.bounds);
        m.mapRect(r);
        return r;
    }

    @Test
    public void textTypedIsDrawnIntoSavedImageWhereItSits() {
        ControlPanelAtyText aty = openText();
        TextOverlay item = addText(aty, 0);
        assertNotNull(item);
        aty.inputText.setText("HHHH\nHH");
        assertEquals("HHHH\nHH", item.text);
        // two lines, centred on the layer, one line spacing apart
        assertEquals(2, item.lines.size());
        assertEquals(item.bounds.centerX(), item.lines.get(0).x, 0.5);
        assertEquals(item.lineSpacing, item.lines.get(1).y - item.lines.get(0).y, 0.5);
        android.graphics.RectF where = boundsInImage(aty.textView, item);
        aty.findViewById(R.id.imageview_quit_text_panel).performClick();
        idle(300);
        assertEquals(1001, shadowOf(aty).getResultCode());
        int[] box = changedBox(AppGlobals.pendingBitmap);
        assertNotNull(box);
        assertTrue(where.contains(box[0], box[1]) && where.contains(box[2], box[3]));
    }

    @Test
    public void textPresetAppliesToNewTextOnlyAndDeleteRemovesTheLayer() {
        ControlPanelAtyText aty = openText();
        Q71TextView view = aty.textView;
        TextOverlay first = addText(aty, 0);
        int firstColour = first.style.color;
        assertEquals(view.getQ71TextAttrPre().color, firstColour);
        // a tap away from the text drops the selection: a colour now goes to the preset
        drag(aty, view, 5, view.getHeight() / 2f, 0, 0);
        assertNull(view.selectedItem);
        aty.panelB.performClick();
        int preset = androidx.core.content.ContextCompat.getColor(aty, 2131034519);
        assertNotEquals(firstColour, preset);
        assertEquals(preset, view.getQ71TextAttrPre().color);
        assertEquals(firstColour, first.style.color);
        assertEquals(firstColour, first.paint.getColor());
        // new text takes the preset
        TextOverlay second = addText(aty, 0);
        assertNotSame(first, second);
        assertEquals(preset, second.style.color);
        assertEquals(preset, second.paint.getColor());
        // with the layer selected, a colour goes to that layer and leaves the preset
        aty.panelC.performClick();
        assertNotEquals(preset, second.style.color);
        assertEquals(preset, view.getQ71TextAttrPre().color);
        assertEquals(firstColour, first.style.color);
        // delete, on the layer page, after its confirm dialog
        aty.tabLayout.getTabAt(1).view.performClick();
        idle(100);
        RecyclerView pages = (RecyclerView) aty.viewPager.getChildAt(0);
        pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.left_row_reset_item).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(50);
        assertEquals(1, view.items.size());
        assertSame(first, view.items.get(0));
        assertEquals(0, view.currentIndex);
        assertNull(view.selectedItem);
    }

    private static androidx.databinding.ViewDataBinding bindingIn(View view) {
        androidx.databinding.ViewDataBinding binding = androidx.databinding.DataBindingUtil.getBinding(view);
        if (binding == null && view instanceof android.view.ViewGroup) {
            for (int i = 0; binding == null && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                binding = bindingIn(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
        return binding;
    }

    @Test
    public void defaultFontChosenOnDefaultsScreenIsThePresetOfNewText() {
        AppHost host = new AppHost(null, null);
        String before = ConfigDefaults.preAttrValues.get("pre_attr_ziti");
        try {
            host.app.getSharedPreferences("q71dzy_global_the_sp", 0).edit().putLong("SP_RPS_PERMI_TIMESTAMP", System.currentTimeMillis()).commit();
            host.grant(AppGlobals.storagePermissions);
            host.allowWhenAsked = true;
            host.launch();
            Q71MainAty main = (Q71MainAty) host.tap("agree_button");
            // mine panel, then its defaults entry
            main.getBinding().fourthEntry.performClick();
            host.follow();
            FilterPanelBaseBinding mine = (FilterPanelBaseBinding) bindingIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            mine.defaultsEntry.performClick();
            ConfigMorenzhiAty defaults = (ConfigMorenzhiAty) host.follow();
            // the default font row opens the font list; pick the fifth font
            defaults.binding.extraAttrPanel.dialogRow7.performClick();
            idle(50);
            RecyclerView fonts = ((app.databinding.MorenzhiFontStyleAlertDialogBinding) bindingIn(ShadowDialog.getLatestDialog().getWindow().getDecorView())).recyclerView;
            int pick = ConfigDefaults.getPreAttrZiti() == 4 ? 5 : 4;
            ((app.fonts.list.ItemViewHolder) fonts.findViewHolderForAdapterPosition(pick)).binding.rightButton.performClick();
            assertEquals(pick, ConfigDefaults.getPreAttrZiti());
            assertEquals(String.valueOf(pick), ConfigDefaults.preAttrValues.get("pre_attr_ziti"));
            // the text tool starts with it as its preset, and new text takes it
            ControlPanelAtyText aty = openText();
            assertEquals(pick + 1, aty.textView.getQ71TextAttrPre().font);
            TextOverlay text = addText(aty, 0);
            assertEquals(pick + 1, text.style.font);
            assertSame(RequestUtils.getTypeface(aty, pick + 1), text.paint.getTypeface());
        } finally {
            // the settings maps are static: leave the next test the font it had
            if (before == null) ConfigDefaults.preAttrValues.remove("pre_attr_ziti");
            else ConfigDefaults.preAttrValues.put("pre_attr_ziti", before);
            host.close();
        }
    }

    @Test
    public void pasteButtonsZoomRotateMirrorTheLayerAndHideThePanels() {
        ControlPanelAtyPaste aty = openPaste();
        addSticker(aty, 2, 0);
        PasteItem item = aty.pasteView.selectedItem;
        assertTrue(aty.isPasteLayerMode);
        float zoom = item.transform.getZoom();
        aty.toolButtonH.performClick();
        idle(1000);
        assertEquals(zoom * 1.2f, item.transform.getZoom(), zoom * 0.01f);
        aty.toolButtonJ.performClick();
        idle(1000);
        assertEquals(90, Math.abs(item.transform.getRotation()), 0.5);
        assertEquals(false, item.mirrored);
        aty.toolButtonL.performClick();
        assertEquals(true, item.mirrored);
        aty.toolButtonP.performClick();
        assertEquals(View.GONE, aty.toolButtonN.getVisibility());
        assertEquals(View.VISIBLE, aty.toolButtonR.getVisibility());
        aty.toolButtonR.performClick();
        assertEquals(View.VISIBLE, aty.toolButtonN.getVisibility());
        assertEquals(View.GONE, aty.toolButtonR.getVisibility());
    }

    @Test
    public void textSizeBarSizesTheSelectedLayerOrElseThePreset() {
        ControlPanelAtyText aty = openText();
        TextOverlay text = addText(aty, 0);
        int preset = aty.textView.getQ71TextAttrPre().textSize;
        int spacing = text.lineSpacing;
        int size = preset == 30 ? 10 : 30;
        aty.sizeSeekBar.setProgress(size);
        assertEquals(size, text.style.textSize);
        assertEquals(size > preset, text.lineSpacing > spacing);
        assertEquals(preset, aty.textView.getQ71TextAttrPre().textSize);
        drag(aty, aty.textView, 5, aty.textView.getHeight() / 2f, 0, 0);
        assertNull(aty.textView.selectedItem);
        aty.sizeSeekBar.setProgress(12);
        assertEquals(12, aty.textView.getQ71TextAttrPre().textSize);
        assertEquals(size, text.style.textSize);
        // a drag that starts on the text selects it again and moves it
        Matrix m = new Matrix();
        text.scratch.get(m);
        float[] c = {text.bounds.exactCenterX(), text.bounds.exactCenterY()};
        m.mapPoints(c);
        drag(aty, aty.textView, c[0], c[1], -100, 80);
        assertSame(text, aty.textView.selectedItem);
        m.reset();
        text.scratch.get(m);
        float[] moved = {text.bounds.exactCenterX(), text.bounds.exactCenterY()};
        m.mapPoints(moved);
        assertEquals(-100, moved[0] - c[0], 40);
        assertEquals(80, moved[1] - c[1], 40);
    }
}
