package com.q71.q71imageshome.controlpanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.AppHost.bindingIn;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import app.ads.AdInitializer;
import app.panel.ImageAdapter;
import app.panel.PasteCategoryAdapter;
import overlay.TextAttrs;
import com.q71.q71imageshome.main.ColorSelectorAty;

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
        // the - and + buttons step by one, within 1 to 30
        aty.panelM.performClick();
        assertEquals(11, aty.textView.getQ71TextAttrPre().textSize);
        aty.sizeSeekBar.setProgress(1);
        aty.panelM.performClick();
        assertEquals(1, aty.textView.getQ71TextAttrPre().textSize);
        aty.sizeSeekBar.setProgress(30);
        aty.panelHh.performClick();
        assertEquals(30, aty.textView.getQ71TextAttrPre().textSize);
        assertEquals("30", aty.sizeLabel.getText().toString());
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

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private AppHost host;

    @After
    public void closeHost() {
        if (host != null) host.close();
        host = null;
        if (AdInitializer.instance != null) AdInitializer.instance.ready = false;
    }

    /** Picks a 400x300 photo on the main screen (the album entry) and returns the editor it opens. */
    private ControlPanelAty openEditor() throws Exception {
        host = new AppHost(null, AppHost.png(image(), temp.newFile("photo.png")));
        return host.openEditor();
    }

    private static Bitmap shownBitmap(android.widget.ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void bothToolsOpenFromTheEditorOnItsImageAndTheEditorShowsWhatTheyReturn() throws Exception {
        ControlPanelAty editor = openEditor();
        ControlPanelAtyPaste paste = (ControlPanelAtyPaste) host.tap("cp_watermarkLayout");
        assertSame(AppGlobals.pendingBitmap, shownBitmap(paste.pasteView));
        addSticker(paste, 0, 0);
        float[] c = centreInImage(paste.pasteView, paste.pasteView.selectedItem);
        // save (1001): the editor shows the image with the sticker
        assertSame(editor, host.tap("paste_panel_flip_vertical"));
        assertSame(AppGlobals.pendingBitmap, shownBitmap(editor.gestureImageView));
        assertNotEquals(BASE, AppGlobals.pendingBitmap.getPixel(Math.round(c[0]), Math.round(c[1])));
        assertEquals(BASE, AppGlobals.pendingBitmap.getPixel(2, 2));
        ControlPanelAtyText text = (ControlPanelAtyText) host.tap("cp_fontLayout");
        Bitmap before = AppGlobals.pendingBitmap;
        assertSame(before, shownBitmap(text.textView));
        addText(text, 0);
        // cancel (1002): the editor shows the image as it was
        assertSame(editor, host.tap("text_panel_invert"));
        assertSame(before, AppGlobals.pendingBitmap);
        assertSame(before, shownBitmap(editor.gestureImageView));
    }

    /** The text pager's second page, the layer page (its tab selected first). */
    private static View layerPage(ControlPanelAtyText aty) {
        aty.tabLayout.getTabAt(1).view.performClick();
        idle(100);
        RecyclerView pages = (RecyclerView) aty.viewPager.getChildAt(0);
        return pages.findViewHolderForAdapterPosition(1).itemView;
    }

    @Test
    public void textColourFromThePickerAndTheFiveSavedSwatchesGoesToTheSelectedLayerOrElseThePreset() throws Exception {
        Map<String, String> saved = new HashMap<>(ConfigDefaults.customColors);
        try {
            openEditor();
            ControlPanelAtyText aty = (ControlPanelAtyText) host.tap("cp_fontLayout");
            onDisplay(aty);
            TextOverlay item = addText(aty, 0);
            // the layer page's colour entry opens the colour row; its first entry is the picker
            layerPage(aty).findViewById(R.id.left_row_style_item_2).performClick();
            assertEquals(View.VISIBLE, aty.colorPanel.getVisibility());
            aty.panelA.performClick();
            ColorSelectorAty picker = (ColorSelectorAty) host.follow();
            assertEquals(item.style.color, picker.previousColor);
            // five palette colours, each kept in one of the five custom slots by a long press
            app.databinding.ColorPanelLayoutBinding panel = picker.getBinding().colorSelector.colorPanel;
            View[] palette = {panel.colorOption8, panel.colorOption9, panel.colorOption10, panel.colorOption11, panel.colorOption12};
            View[] slots = {panel.colorOption3, panel.colorOption4, panel.colorOption5, panel.colorOption6, panel.colorOption7};
            int[] kept = new int[5];
            for (int i = 0; i < 5; i++) {
                palette[i].performClick();
                kept[i] = picker.currentColor;
                assertTrue(slots[i].performLongClick());
            }
            panel.colorOption13.performClick();
            int picked = picker.currentColor;
            assertSame(aty, host.tap("widget_color2_row"));
            assertEquals(picked, item.style.color);
            assertEquals(picked, item.paint.getColor());
            // back on the tool the swatches show the kept colours, and each gives its colour to the layer
            ImageView[] swatches = {aty.colorSwatch1, aty.colorSwatch2, aty.colorSwatch3, aty.colorSwatch4, aty.colorSwatch5};
            for (int i = 0; i < 5; i++) {
                assertEquals(kept[i], ((ColorDrawable) swatches[i].getBackground()).getColor());
                assertNotEquals(kept[i], item.style.color);
                swatches[i].performClick();
                assertEquals(kept[i], item.style.color);
                assertEquals(kept[i], item.paint.getColor());
            }
            // without a selected layer the picked colour is the preset of new text
            drag(aty, aty.textView, 5, aty.textView.getHeight() / 2f, 0, 0);
            assertNull(aty.textView.selectedItem);
            aty.panelA.performClick();
            picker = (ColorSelectorAty) host.follow();
            assertEquals(aty.textView.getQ71TextAttrPre().color, picker.previousColor);
            picker.getBinding().colorSelector.colorPanel.colorOption14.performClick();
            picked = picker.currentColor;
            assertSame(aty, host.tap("widget_color2_row"));
            assertEquals(picked, aty.textView.getQ71TextAttrPre().color);
            assertEquals(kept[4], item.style.color);
        } finally {
            // the custom colours are static: leave the next test the ones it had
            ConfigDefaults.customColors.clear();
            ConfigDefaults.customColors.putAll(saved);
        }
    }

    @Test
    public void fontsAndStylesGoToTheSelectedLayerOrElseThePresetOfNewText() {
        ControlPanelAtyText aty = openText();
        TextAttrs preset = aty.textView.getQ71TextAttrPre();
        int presetFont = preset.font;
        boolean[] presetFlags = {preset.bold, preset.italic, preset.underline, preset.strikeThrough};
        TextOverlay item = addText(aty, 0);
        View page = layerPage(aty);
        // the layer page's font entry opens the row of nine fonts, in font order
        page.findViewById(R.id.left_row_alignment_item_2).performClick();
        assertEquals(View.VISIBLE, aty.panelJj.getVisibility());
        LinearLayout[] fonts = {aty.panelKk, aty.panelSs, aty.panelRr, aty.panelPp, aty.panelMm, aty.panelLl, aty.panelOo, aty.panelNn, aty.panelQq};
        ImageView[] marks = {aty.iconViewV, aty.iconViewW, aty.iconViewX, aty.iconViewY, aty.iconViewZ, aty.iconViewA0, aty.iconViewB0, aty.iconViewC0, aty.iconViewD0};
        for (int f = 1; f <= 9; f++) {
            assertSame(fonts[f - 1], marks[f - 1].getParent());
            fonts[f - 1].performClick();
            assertEquals(f, item.style.font);
            assertSame(RequestUtils.getTypeface(aty, f), item.paint.getTypeface());
            // the mark under the chosen font's button shows, the others don't
            for (int g = 1; g <= 9; g++) assertEquals(f == g ? View.VISIBLE : View.INVISIBLE, marks[g - 1].getVisibility());
        }
        // bold, italic, underline and strike-through of the layer page
        page.findViewById(R.id.left_row_shape_item_2).performClick();
        page.findViewById(R.id.left_row_text_overlay_item_2).performClick();
        page.findViewById(R.id.left_row_line_spacing_item_2).performClick();
        page.findViewById(R.id.left_row_Kerning_item_2).performClick();
        assertEquals(!presetFlags[0], item.paint.isFakeBoldText());
        assertEquals(presetFlags[1] ? 0f : -0.3f, item.paint.getTextSkewX(), 0.001f);
        assertEquals(!presetFlags[2], item.paint.isUnderlineText());
        assertEquals(!presetFlags[3], item.paint.isStrikeThruText());
        assertEquals(presetFont, preset.font);
        assertEquals(presetFlags[0], preset.bold);
        // without a selected layer, the text page's entries set the preset
        drag(aty, aty.textView, 5, aty.textView.getHeight() / 2f, 0, 0);
        assertNull(aty.textView.selectedItem);
        aty.tabLayout.getTabAt(0).view.performClick();
        idle(100);
        RecyclerView pages = (RecyclerView) aty.viewPager.getChildAt(0);
        View textPage = pages.findViewHolderForAdapterPosition(0).itemView;
        textPage.findViewById(R.id.left_row_alignment_item).performClick();
        assertEquals(View.VISIBLE, aty.panelJj.getVisibility());
        int font = presetFont == 3 ? 4 : 3;
        fonts[font - 1].performClick();
        assertEquals(font, preset.font);
        assertEquals(View.VISIBLE, marks[font - 1].getVisibility());
        textPage.findViewById(R.id.left_row_shape_item).performClick();
        textPage.findViewById(R.id.left_row_text_overlay_item).performClick();
        textPage.findViewById(R.id.left_row_line_spacing_item).performClick();
        textPage.findViewById(R.id.left_row_Kerning_item).performClick();
        assertEquals(9, item.style.font);
        assertEquals(!presetFlags[0], item.style.bold);
        // new text takes the preset's font and styles
        TextOverlay next = addText(aty, 0);
        assertEquals(font, next.style.font);
        assertSame(RequestUtils.getTypeface(aty, font), next.paint.getTypeface());
        assertEquals(!presetFlags[0], next.paint.isFakeBoldText());
        assertEquals(presetFlags[1] ? 0f : -0.3f, next.paint.getTextSkewX(), 0.001f);
        assertEquals(!presetFlags[2], next.paint.isUnderlineText());
        assertEquals(!presetFlags[3], next.paint.isStrikeThruText());
    }

    @Test
    public void bubbleTextIsDrawnOnItsBubbleIntoTheSavedImage() {
        ControlPanelAtyText aty = openText();
        TextOverlay item = addText(aty, 1);
        assertFalse(item.autoBounds);
        assertEquals(R.drawable.text_arch_01, item.id);
        android.graphics.Rect frame = new android.graphics.Rect(item.bounds);
        aty.inputText.setText("HH\n\nHH");
        // three lines, the middle one at the middle of the bubble, one line spacing apart; the
        // bubble keeps its size
        assertEquals(frame, item.bounds);
        assertEquals(3, item.lines.size());
        assertEquals("", item.lines.get(1).text);
        assertEquals(frame.centerY() + item.textHeight / 3, item.lines.get(1).y, 0.5);
        assertEquals(item.lineSpacing, item.lines.get(2).y - item.lines.get(1).y, 0.5);
        assertEquals(item.lineSpacing, item.lines.get(1).y - item.lines.get(0).y, 0.5);
        aty.textView.getTheSelectedItem().setColor(Color.RED);
        android.graphics.drawable.Drawable bubble = aty.textView.drawables.get(item.id);
        int bubbleColour = ((BitmapDrawable) bubble).getBitmap().getPixel(1, 1);
        // where the bubble's own rectangle lands in the image
        Matrix m = new Matrix();
        item.scratch.get(m);
        Matrix v = new Matrix();
        aty.textView.getController().getState().get(v);
        Matrix inv = new Matrix();
        v.invert(inv);
        m.postConcat(inv);
        android.graphics.RectF rect = new android.graphics.RectF(bubble.getBounds());
        m.mapRect(rect);
        // a new bubble sits in the middle of the view, here of the image
        assertEquals(200, rect.centerX(), 1);
        assertEquals(150, rect.centerY(), 1);
        aty.findViewById(R.id.imageview_quit_text_panel).performClick();
        idle(300);
        assertEquals(1001, shadowOf(aty).getResultCode());
        Bitmap saved = AppGlobals.pendingBitmap;
        int[] box = changedBox(saved);
        assertNotNull(box);
        assertTrue(boundsInImage(aty.textView, item).contains(box[0], box[1]) && boundsInImage(aty.textView, item).contains(box[2], box[3]));
        // the bubble fills its rectangle, and the text is drawn on it, red in the middle
        int bubblePixels = 0, textPixels = 0;
        for (int y = Math.round(rect.top) + 1; y < Math.round(rect.bottom) - 1; y++) {
            for (int x = Math.round(rect.left) + 1; x < Math.round(rect.right) - 1; x++) {
                int p = saved.getPixel(x, y);
                if (p == bubbleColour) bubblePixels++;
                else if (Color.red(p) > Color.red(bubbleColour) - 10 && Color.green(p) < Color.green(bubbleColour) - 40) textPixels++;
            }
        }
        assertTrue(bubblePixels > rect.width() * rect.height() / 2);
        assertTrue(textPixels > 0);
        assertEquals(bubbleColour, saved.getPixel(Math.round(rect.left) + 2, Math.round(rect.top) + 2));
    }

    @Test
    public void anUndoneTextFollowsTheImageAndIsInPlaceWhenRedone() {
        ControlPanelAtyText aty = openText();
        Q71TextView view = aty.textView;
        TextOverlay text = addText(aty, 0);
        aty.findViewById(R.id.text_panel_flip_horizontal).performClick();
        // a tap away gives the touches back to the image
        drag(aty, view, 5, view.getHeight() / 2f, 0, 0);
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        Matrix m = new Matrix();
        text.scratch.get(m);
        float[] before = {text.bounds.exactCenterX(), text.bounds.exactCenterY()};
        m.mapPoints(before);
        // the image moves while the text is undone
        view.getController().getState().translateBy(100, 40);
        view.draw(canvas);
        aty.findViewById(R.id.text_panel_flip_vertical).performClick();
        view.draw(canvas);
        text.scratch.get(m);
        float[] after = {text.bounds.exactCenterX(), text.bounds.exactCenterY()};
        m.mapPoints(after);
        assertEquals(before[0] + 100, after[0], 1);
        assertEquals(before[1] + 40, after[1], 1);
    }

    @Test
    public void textHitTestTakesTopMostLayerAndUndoRedoStepThroughLayers() {
        ControlPanelAtyText aty = openText();
        Q71TextView view = aty.textView;
        TextOverlay first = addText(aty, 0);
        TextOverlay second = addText(aty, 0);
        assertEquals(2, view.items.size());
        Matrix m = new Matrix();
        first.scratch.get(m);
        float[] c = {first.bounds.exactCenterX(), first.bounds.exactCenterY()};
        m.mapPoints(c);
        // both are centred: a tap there takes the later (top-most) one
        drag(aty, view, 5, view.getHeight() / 2f, 0, 0);
        assertNull(view.selectedItem);
        drag(aty, view, c[0], c[1], 0, 0);
        assertSame(second, view.selectedItem);
        View undo = aty.findViewById(R.id.text_panel_flip_horizontal);
        View redo = aty.findViewById(R.id.text_panel_flip_vertical);
        undo.performClick();
        assertEquals(0, view.currentIndex);
        assertNull(view.selectedItem);
        // the undone layer is no longer hit: the one below is
        drag(aty, view, c[0], c[1], 0, 0);
        assertSame(first, view.selectedItem);
        undo.performClick();
        undo.performClick();
        assertEquals(-1, view.currentIndex);
        drag(aty, view, c[0], c[1], 0, 0);
        assertNull(view.selectedItem);
        redo.performClick();
        assertEquals(0, view.currentIndex);
        // new text after an undo drops the undone one
        TextOverlay third = addText(aty, 0);
        assertEquals(2, view.items.size());
        assertSame(first, view.items.get(0));
        assertSame(third, view.items.get(1));
        redo.performClick();
        assertEquals(1, view.currentIndex);
        // cancel returns 1002 and leaves the image as it was
        Bitmap before = AppGlobals.pendingBitmap;
        aty.findViewById(R.id.text_panel_invert).performClick();
        assertEquals(1002, shadowOf(aty).getResultCode());
        assertSame(before, AppGlobals.pendingBitmap);
    }

    @Test
    public void pasteCategoriesEachBrowseTheirOwnStickers() {
        ControlPanelAtyPaste aty = openPaste();
        String[] names = {"穿戴", "食物", "元素", "动物", "大自然", "交通工具", "节日", "文字"};
        PasteCategoryAdapter adapter = (PasteCategoryAdapter) aty.viewPager.getAdapter();
        ImageAdapter[] rows = {adapter.firstRowAdapter, adapter.secondRowAdapter, adapter.thirdRowAdapter, adapter.fourthRowAdapter,
                adapter.fifthRowAdapter, adapter.sixthRowAdapter, adapter.seventhRowAdapter, adapter.eighthRowAdapter};
        assertEquals(8, aty.tabLayout.getTabCount());
        for (int i = 0; i < 8; i++) {
            assertEquals(names[i], aty.tabLayout.getTabAt(i).getText().toString());
            aty.tabLayout.getTabAt(i).view.performClick();
            idle(1000);
            // the category's stickers show in place of the tool strip
            assertEquals(i, aty.viewPager.getCurrentItem());
            assertEquals(View.VISIBLE, aty.viewPager.getVisibility());
            assertEquals(View.GONE, aty.scrollView.getVisibility());
            RecyclerView pages = (RecyclerView) aty.viewPager.getChildAt(0);
            RecyclerView list = pages.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.list);
            assertSame(rows[i], list.getAdapter());
            assertTrue(list.getChildCount() > 0);
        }
        // a sticker of the last category is added, and the header brings the tool strip back
        addSticker(aty, 7, 3);
        assertEquals(rows[7].items.get(3).resource, aty.pasteView.selectedItem.index);
        aty.headerLayout.performClick();
        assertEquals(View.GONE, aty.viewPager.getVisibility());
        assertEquals(View.VISIBLE, aty.scrollView.getVisibility());
        assertEquals(View.VISIBLE, aty.toolbarLayout.getVisibility());
    }

    @Test
    public void textButtonsZoomRotateAndMirrorTheSelectedLayerAndTheSavedImageShowsIt() {
        ControlPanelAtyText aty = openText();
        TextOverlay item = addText(aty, 0);
        aty.inputText.setText("HHHHHHHH");
        View page = layerPage(aty);
        float zoom = item.scratch.getZoom();
        page.findViewById(R.id.left_row_magic_wrap_drawer_mode_item).performClick();
        idle(1000);
        assertEquals(zoom * 1.2f, item.scratch.getZoom(), zoom * 0.01f);
        page.findViewById(R.id.left_row_vector_effects_item).performClick();
        idle(1000);
        assertEquals(90, Math.abs(item.scratch.getRotation()), 0.5);
        page.findViewById(R.id.left_row_image_stack_item).performClick();
        assertTrue(item.dirty);
        aty.findViewById(R.id.imageview_quit_text_panel).performClick();
        idle(300);
        assertEquals(1001, shadowOf(aty).getResultCode());
        // the wide line stands upright in the saved image
        int[] box = changedBox(AppGlobals.pendingBitmap);
        assertNotNull(box);
        assertTrue(box[3] - box[1] > 2 * (box[2] - box[0]));
    }

    /**
     * A two-finger gesture through the activity: the first finger holds (cx, cy) in the view's
     * coordinates, the second starts d away at angle from (degrees, clockwise from the x axis) and
     * ends d * scale away, turned by degrees.
     */
    private static void pinch(android.app.Activity aty, View view, float cx, float cy, float d, float from, float scale, float degrees) {
        int[] at = new int[2];
        ((View) view.getParent()).getLocationInWindow(at);
        ActivityUtils.topInset = at[1];
        view.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
        }
        for (int step = 0; step <= 12; step++) {
            double f = Math.min(1, Math.max(0, (step - 1) / 10.0));
            double a = Math.toRadians(from + degrees * f);
            double span = d * (1 + (scale - 1) * f);
            coords[0].x = at[0] + cx;
            coords[0].y = at[1] + cy;
            coords[1].x = at[0] + cx + (float) (span * Math.cos(a));
            coords[1].y = at[1] + cy + (float) (span * Math.sin(a));
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 1 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                    : step == 12 ? MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            aty.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * step, action, step == 0 ? 1 : 2, props, coords, 0, 0, 1, 1, 0, 0, android.view.InputDevice.SOURCE_TOUCHSCREEN, 0));
        }
        aty.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, 1, props, coords, 0, 0, 1, 1, 0, 0, android.view.InputDevice.SOURCE_TOUCHSCREEN, 0));
        idle(500);
    }

    @Test
    public void stickerAndTextScaleAndRotateByTwoFingers() {
        ControlPanelAtyPaste paste = openPaste();
        addSticker(paste, 0, 0);
        PasteItem sticker = paste.pasteView.selectedItem;
        float[] c = centreInView(paste.pasteView, sticker);
        float zoom = sticker.transform.getZoom();
        // (the second finger away from the panels, and far enough that the pinch counts as one)
        pinch(paste, paste.pasteView, c[0], c[1], 360, -135, 1.4f, 60);
        assertSame(sticker, paste.pasteView.selectedItem);
        // (the first few pixels of either change go to the touch slop)
        assertTrue(sticker.transform.getZoom() > zoom * 1.1f && sticker.transform.getZoom() < zoom * 1.45f);
        assertEquals(60, sticker.transform.getRotation(), 10);
        ControlPanelAtyText aty = openText();
        TextOverlay text = addText(aty, 0);
        Matrix m = new Matrix();
        text.scratch.get(m);
        float[] t = {text.bounds.exactCenterX(), text.bounds.exactCenterY()};
        m.mapPoints(t);
        zoom = text.scratch.getZoom();
        pinch(aty, aty.textView, t[0], t[1], 360, -45, 1.4f, -60);
        assertSame(text, aty.textView.selectedItem);
        assertTrue(text.scratch.getZoom() > zoom * 1.1f && text.scratch.getZoom() < zoom * 1.45f);
        assertEquals(-60, text.scratch.getRotation(), 10);
    }
}
