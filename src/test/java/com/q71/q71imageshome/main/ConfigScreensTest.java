/*
 * Drives the new-canvas flow, the colour picker, the per-tool defaults screen, themes and the
 * about screen under Robolectric with native graphics, so the bitmaps the flows create hold real
 * pixels to read back. start() grants storage permissions, answers later permission prompts with
 * yes, launches the app and accepts the agreement, and mine() and sizeScreen() then navigate from
 * the main screen. Results are checked through shared state: AppGlobals.pendingBitmap, the
 * Q71Application helpers, the ConfigDefaults maps and DAOs backed by ConfigDB, ThemeManager and
 * SharedPreferences. All of this outlives a test, so @After puts each of them back and empties the
 * config tables and maps.
 */
package com.q71.q71imageshome.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;
import static start.AppHost.bindingIn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.function.Consumer;

import app.ads.AdInitializer;
import app.config.db.ConfigDefaults;
import app.databinding.FilterPanelBaseBinding;
import app.theme.ThemeManager;
import app.ui.AppGlobals;
import app.update.ui.NoticeDialogManager;
import com.q71.q71imageshome.controlpanel.ControlPanelAty;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyPainting;
import notice.TextItem;
import start.AppHost;
import top.defaults.colorpicker.ColorPickerView;

/** The new canvas, custom canvas colour, colour picker, per-tool defaults, theme and about jobs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@SuppressWarnings({"unchecked", "rawtypes"})
public class ConfigScreensTest {
    // Resource entry names of the main screen's new-canvas entry and of a confirm button, passed
    // to host.tap by name.
    private static final String NEW_CANVAS = "id_7f090133", OK = "id_7f0905bc";
    // JUnit makes a new instance for each test, so each test gets its own host and fake server.
    private final AppHost host = new AppHost(null, null);
    private Q71MainAty main;

    @After
    public void stop() throws Exception {
        host.close();
        // A fresh TextItem replaces whatever the last test left in the shared field.
        Q71Application.secondaryHelper = new TextItem();
        // Set to null so the next test starts without this test's notice dialog manager.
        NoticeDialogManager.instance = null;
        // Checked for null, since a test may never have created the ad instance.
        if (AdInitializer.instance != null) AdInitializer.instance.ready = false;
        ThemeManager.getInstance().themeIndex = 0;
        // The file provider keeps this test's folders process-wide once the about download opened its file: forget them.
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        // The config database and its maps are process-wide: leave the defaults for other tests.
        com.q71.q71imageshome.q71_db_pkg.configdb.ConfigDB.getInstance(host.app, ConfigDefaults.dbPath).clearAllTables();
        // These nine maps hold the values the getters return;
        // eachConfigTableKeepsItsValueAcrossARestart clears the same nine before a relaunch.
        for (HashMap<String, String> map : java.util.Arrays.asList(ConfigDefaults.customColors, ConfigDefaults.featureFlags,
                ConfigDefaults.defaultItems, ConfigDefaults.preAttrDefaults, ConfigDefaults.extendedDefaults, ConfigDefaults.preAttrValues,
                ConfigDefaults.bichuDefaults, ConfigDefaults.bichuOverrides, ConfigDefaults.featureOverrides)) {
            map.clear();
        }
    }

    private Q71MainAty start() {
        host.app.getSharedPreferences("q71dzy_global_the_sp", 0).edit().putLong("SP_RPS_PERMI_TIMESTAMP", System.currentTimeMillis()).commit();
        // Storage permissions are granted up front, so flows that need them do not stop at a
        // prompt.
        host.grant(AppGlobals.storagePermissions);
        // Any permission request the app makes later is answered with yes.
        host.allowWhenAsked = true;
        host.launch();
        main = (Q71MainAty) host.tap("agree_button");
        return main;
    }

    private Activity click(View view) {
        view.performClick();
        // follow() returns whatever screen is in front after the click's work has run.
        return host.follow();
    }

    /** Opens the "mine" panel and taps one of its rows. */
    private Activity mine(java.util.function.Function<FilterPanelBaseBinding, View> row) {
        // The main screen is put back in front, since the caller may have left another screen
        // there.
        host.current = main;
        click(main.getBinding().fourthEntry);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The panel lives in a dialog, so its binding is found from the dialog's decor view and
        // then the chosen row is clicked.
        return click(row.apply((FilterPanelBaseBinding) bindingIn(dialog.getWindow().getDecorView())));
    }

    /** The new-canvas flow up to the size screen. */
    private NewCanvasAtyCanvasSize sizeScreen() {
        start();
        host.tap(NEW_CANVAS);
        // A confirm step may come before the size screen; it is tapped only if the size screen is
        // not already in front.
        if (!(host.current instanceof NewCanvasAtyCanvasSize)) host.tap(OK);
        return (NewCanvasAtyCanvasSize) host.current;
    }

    @Test
    public void newCanvasOpensTheEditorOnACanvasOfTheChosenSizeAndColour() {
        NewCanvasAtyCanvasSize size = sizeScreen();
        // The second size option gives a 1600x900 canvas.
        NewCanvasAtyCanvasColor colour = (NewCanvasAtyCanvasColor) click(size.binding.secondOption);
        colour.getBinding().firstOption.performClick();                    // a double tap opens one canvas
        assertTrue(click(colour.getBinding().firstOption) instanceof ControlPanelAty);
        // The first colour option gives white; (800, 450) is the centre of 1600x900.
        assertEquals(1600, AppGlobals.pendingBitmap.getWidth());
        assertEquals(900, AppGlobals.pendingBitmap.getHeight());
        assertEquals(Color.WHITE, AppGlobals.pendingBitmap.getPixel(800, 450));
        // Once the editor opens, both screens of the flow have closed themselves.
        assertTrue(size.isFinishing());
        assertTrue(colour.isFinishing());
    }

    @Test
    public void backStepsBackOneScreenAndCloseLeavesTheFlow() {
        NewCanvasAtyCanvasSize size = sizeScreen();
        NewCanvasAtyCanvasColor colour = (NewCanvasAtyCanvasColor) click(size.binding.firstOption);
        // The finish button goes back one step to the size screen, which stays open.
        assertEquals(size, click(colour.getBinding().finishButton));
        assertTrue(colour.isFinishing());
        assertFalse(size.isFinishing());
        colour = (NewCanvasAtyCanvasColor) click(size.binding.firstOption);
        // The nav button closes the whole flow and returns to the main screen.
        assertEquals(main, click(colour.getBinding().navButton));
        assertTrue(size.isFinishing());
        assertTrue(colour.isFinishing());
    }

    /** The rule: each size option gives its canvas size (the screen's long by short side, 1600x900, 1280x720). */
    @Test
    public void eachSizeOptionGivesItsCanvasSize() {
        start();
        int[][] sizes = {
                {app.ui.ScreenSize.getLongSide(main), app.ui.ScreenSize.getShortSide(main)},
                {1600, 900},
                {1280, 720}};
        // Each round starts from the main screen, because the previous round ended in the editor.
        for (int option = 0; option < 3; option++) {
            host.current = main;
            host.tap(NEW_CANVAS);
            NewCanvasAtyCanvasSize size = (NewCanvasAtyCanvasSize) host.current;
            View[] options = {size.binding.firstOption, size.binding.secondOption, size.binding.thirdOption};
            NewCanvasAtyCanvasColor colour = (NewCanvasAtyCanvasColor) click(options[option]);
            // the second background: the app's own background colour
            assertTrue(click(colour.getBinding().secondOption) instanceof ControlPanelAty);
            assertEquals("option " + option, sizes[option][0], AppGlobals.pendingBitmap.getWidth());
            assertEquals("option " + option, sizes[option][1], AppGlobals.pendingBitmap.getHeight());
            // (5, 5) is inside every canvas size tried, so the pixel check holds for each option.
            assertEquals(host.app.getColor(com.q71.q71imageshome.R.color.q71background), AppGlobals.pendingBitmap.getPixel(5, 5));
        }
    }

    @Test
    public void aCustomColourCanvasTakesThePickedPresetAndALongPressSavesTheSwatch() {
        NewCanvasAtyCanvasSize size = sizeScreen();
        NewCanvasAtyCanvasColor colour = (NewCanvasAtyCanvasColor) click(size.binding.thirdOption);
        NewCanvasAtyCanvasZDYColor zdy = (NewCanvasAtyCanvasZDYColor) click(colour.getBinding().thirdOption);
        click(zdy.getBinding().colorSelector.colorPanel.colorOption8);
        // The preset tap leaves its colour in the shared helper, so the test never needs to know
        // the preset's value.
        int picked = Q71Application.sharedHelper.selected;
        // A long press on swatch slot 3 stores the picked colour as custom colour 1.
        assertTrue(zdy.getBinding().colorSelector.colorPanel.colorOption3.performLongClick());
        host.follow();
        assertEquals(picked, Color.parseColor(ConfigDefaults.getZdyColor1()));
        // The help screen opens from the custom-colour screen, and back returns to it.
        assertTrue(click(zdy.findViewById(com.q71.q71imageshome.R.id.id_7f09060e)) instanceof NewCanvasAtyCanvasZDYColorHelp);
        host.back();
        assertEquals(zdy, host.current);
        assertTrue(click(zdy.findViewById(com.q71.q71imageshome.R.id.id_7f0906c0)) instanceof ControlPanelAty);
        // The third size option gives 1280x720, and the canvas is filled with the picked colour.
        assertEquals(1280, AppGlobals.pendingBitmap.getWidth());
        assertEquals(720, AppGlobals.pendingBitmap.getHeight());
        assertEquals(picked, AppGlobals.pendingBitmap.getPixel(10, 10));
    }

    /** Taps the wheel halfway between its centre and its right edge. */
    private static void turn(ColorPickerView wheel) {
        // Taps at x = cx + width / 4, halfway from the centre to the right edge; for a wheel 400
        // wide, that is x = 300 at mid-height.
        float cx = wheel.getWidth() / 2f, cy = wheel.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time, with no modifier state, form a single tap.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, cx + wheel.getWidth() / 4f, cy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, cx + wheel.getWidth() / 4f, cy, 0));
    }

    @Test
    public void aCustomColourCanvasTakesTheWheelsColour() {
        NewCanvasAtyCanvasSize size = sizeScreen();
        NewCanvasAtyCanvasColor colour = (NewCanvasAtyCanvasColor) click(size.binding.thirdOption);
        NewCanvasAtyCanvasZDYColor zdy = (NewCanvasAtyCanvasZDYColor) click(colour.getBinding().thirdOption);
        ColorPickerView wheel = zdy.getBinding().colorSelector.colorPicker;
        turn(wheel);
        int shown = ((android.graphics.drawable.ColorDrawable) zdy.getBinding().colorSelector.newColorView.getBackground()).getColor();
        assertEquals(wheel.getColor(), shown);
        // The shown colour must differ from custom_middle, so the tap really moved the wheel.
        assertTrue(shown != host.app.getColor(com.q71.q71imageshome.R.color.custom_middle));
        zdy.findViewById(com.q71.q71imageshome.R.id.id_7f0906c0).performClick();
        assertTrue(click(zdy.findViewById(com.q71.q71imageshome.R.id.id_7f0906c0)) instanceof ControlPanelAty);
        assertEquals(shown, AppGlobals.pendingBitmap.getPixel(10, 10));
    }

    @Test
    public void aSavedSwatchSurvivesARestart() {
        NewCanvasAtyCanvasSize size = sizeScreen();
        NewCanvasAtyCanvasColor colour = (NewCanvasAtyCanvasColor) click(size.binding.firstOption);
        NewCanvasAtyCanvasZDYColor zdy = (NewCanvasAtyCanvasZDYColor) click(colour.getBinding().thirdOption);
        click(zdy.getBinding().colorSelector.colorPanel.colorOption9);
        int picked = Q71Application.sharedHelper.selected;
        zdy.getBinding().colorSelector.colorPanel.colorOption7.performLongClick();
        host.follow();
        // The in-memory colours are cleared, so after the relaunch the swatch can only come from
        // the database.
        ConfigDefaults.customColors.clear();
        main = (Q71MainAty) host.launch();
        host.tap(NEW_CANVAS);
        size = (NewCanvasAtyCanvasSize) host.current;
        colour = (NewCanvasAtyCanvasColor) click(size.binding.firstOption);
        zdy = (NewCanvasAtyCanvasZDYColor) click(colour.getBinding().thirdOption);
        // The colour long-pressed onto slot 7 must come back in the saved swatch savedColor5.
        assertEquals(picked, ((android.graphics.drawable.ColorDrawable) zdy.getBinding().colorSelector.colorPanel.savedColor5.getBackground()).getColor());
    }

    @Test
    public void thePickerComparesOldAndNewAndCancelReturnsNoColour() {
        start();
        // The picker starts with red as its old colour; request code 7 is only needed to start it
        // for a result.
        main.startActivityForResult(new Intent(main, ColorSelectorAty.class).putExtra("color", Color.RED), 7);
        ColorSelectorAty picker = (ColorSelectorAty) host.follow();
        click(picker.getBinding().colorSelector.colorPanel.colorOption8);
        int chosen = picker.currentColor;
        assertTrue(chosen != Color.RED);
        assertEquals(Color.RED, ((android.graphics.drawable.ColorDrawable) picker.getBinding().colorSelector.oldColorView.getBackground()).getColor());
        assertTrue(picker.getBinding().colorSelector.colorPanel.colorOption4.performLongClick());
        // Saved colours are forced fully opaque, so the chosen colour is compared with alpha 0xFF
        // set.
        assertEquals(chosen | 0xFF000000, Color.parseColor(ConfigDefaults.getZdyColor2()));
        assertEquals(chosen | 0xFF000000, ((android.graphics.drawable.ColorDrawable) picker.getBinding().colorSelector.colorPanel.savedColor2.getBackground()).getColor());
        // Tapping the old colour view makes red the current colour again.
        click(picker.getBinding().colorSelector.oldColorView);
        assertEquals(Color.RED, picker.currentColor);
        assertTrue(click(picker.getBinding().rightPanel) instanceof ColorSelectorAtyHelp);
        host.back();
        assertEquals(picker, host.current);
        // The left panel cancels: the picker closes with RESULT_CANCELED and no result intent.
        click(picker.getBinding().leftPanel);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        assertEquals(null, shadowOf(picker).getResultIntent());
    }

    @Test
    public void thePickerReturnsTheColourItShows() {
        start();
        Intent intent = new Intent(main, ColorSelectorAty.class).putExtra("color", Color.RED);
        main.startActivityForResult(intent, 7);
        ColorSelectorAty picker = (ColorSelectorAty) host.follow();
        ColorPickerView wheel = picker.getBinding().colorSelector.colorPicker;
        turn(wheel);
        int shown = ((android.graphics.drawable.ColorDrawable) picker.getBinding().colorSelector.newColorView.getBackground()).getColor();
        assertEquals(wheel.getColor(), shown);
        assertTrue(shown != Color.RED);
        // This row confirms: the result code is 1001 and the "color" extra holds the shown colour.
        click(picker.findViewById(com.q71.q71imageshome.R.id.widget_color2_row));
        assertTrue(picker.isFinishing());
        assertEquals(1001, shadowOf(picker).getResultCode());
        assertEquals(shown, shadowOf(picker).getResultIntent().getIntExtra("color", 0));
    }

    @Test
    public void aDefaultChangedOnTheDefaultsScreenIsWhatThePaintingToolReadsNext() {
        start();
        ConfigMorenzhiAty defaults = (ConfigMorenzhiAty) mine(b -> b.defaultsEntry);
        int before = ConfigDefaults.getBichuSize();
        click(defaults.binding.imagePanel.row15);
        // The size steps up by 5 and wraps to 5 once it reaches 25: 10 gives 15, and 20 gives 5.
        int after = before + 5 < 25 ? before + 5 : 5;
        assertEquals(after, ConfigDefaults.getBichuSize());
        // The painting screen needs a pending bitmap before it is built, so a 400x300 one is
        // supplied.
        AppGlobals.pendingBitmap = android.graphics.Bitmap.createBitmap(400, 300, android.graphics.Bitmap.Config.ARGB_8888);
        // Built directly through Robolectric, so its painting view shows which default it read.
        ControlPanelAtyPainting painting = Robolectric.buildActivity(ControlPanelAtyPainting.class).setup().get();
        // The stroke width is a float, hence the 0.01 tolerance.
        assertEquals(after, painting.paintingView.getStrokeWidth(), 0.01);
    }

    /** Each of the eight panels of the defaults screen changes its table: the map the tools read, and the stored rows. */
    @Test
    public void eachDefaultsPanelStoresItsChange() {
        start();
        ConfigMorenzhiAty d = (ConfigMorenzhiAty) mine(b -> b.defaultsEntry);
        // Each row gives a name for messages, the control to change, the map it must change, and a
        // loader that fills a map from that panel's stored rows.
        Object[][] panels = {
                {"crop", d.binding.generalPanel.dialogRow9, ConfigDefaults.featureFlags, (Consumer<HashMap>) m -> ConfigDefaults.imageDao.loadAll(m)},
                {"nine-grid", d.binding.layerPanel.dialogRow1, ConfigDefaults.featureOverrides, (Consumer<HashMap>) m -> ConfigDefaults.borderDao.loadAll(m)},
                {"doodle", d.binding.attrPanel.row2, ConfigDefaults.preAttrDefaults, (Consumer<HashMap>) m -> ConfigDefaults.gridDao.loadAll(m)},
                {"text", d.binding.extraAttrPanel.row11, ConfigDefaults.preAttrValues, (Consumer<HashMap>) m -> ConfigDefaults.entryDao.loadAll(m)},
                {"painting", d.binding.imagePanel.row17, ConfigDefaults.bichuDefaults, (Consumer<HashMap>) m -> ConfigDefaults.layoutDao.loadAll(m)},
                {"mosaic", d.binding.alignPanel.row22, ConfigDefaults.bichuOverrides, (Consumer<HashMap>) m -> ConfigDefaults.fontDao.loadAll(m)},
                {"filter tab", d.binding.attrTabBar.tabLayout, ConfigDefaults.defaultItems, (Consumer<HashMap>) m -> ConfigDefaults.pageDao.loadAll(m)},
                {"paste tab", d.binding.extraTabBar.tabLayout, ConfigDefaults.extendedDefaults, (Consumer<HashMap>) m -> ConfigDefaults.sheetDao.loadAll(m)},
        };
        for (Object[] panel : panels) {
            HashMap<String, String> map = (HashMap<String, String>) panel[2];
            // A copy taken before the change; the map must differ from it afterwards.
            HashMap<String, String> before = new HashMap<>(map);
            if (panel[1] instanceof com.google.android.material.tabs.TabLayout) {
                com.google.android.material.tabs.TabLayout tabs = (com.google.android.material.tabs.TabLayout) panel[1];
                // Selects tab 1, or tab 2 if tab 1 is already selected, so the selection always
                // moves.
                tabs.getTabAt(tabs.getSelectedTabPosition() == 1 ? 2 : 1).select();
                host.follow();
            } else {
                click((View) panel[1]);
            }
            assertFalse((String) panel[0], before.equals(map));
            HashMap<String, String> stored = new HashMap<>();
            ((Consumer<HashMap>) panel[3]).accept(stored);
            // The stored rows must equal the updated map, so the change was written through and
            // not only kept in memory.
            assertEquals((String) panel[0], map, stored);
        }
    }

    @Test
    public void aThemeChoiceSurvivesARestart() {
        start();
        // With ready set, a locked theme can be applied; aLockedThemeStaysLockedForANonVipUser
        // shows the case without it.
        AdInitializer.getInstance(null).ready = true;
        ThemeAty themes = (ThemeAty) mine(b -> b.themeEntry);
        themes.binding.recyclerView.findViewHolderForAdapterPosition(5).itemView.performClick();
        host.follow();
        click(themes.binding.themeCard);
        assertTrue(themes.isFinishing());
        // Row 5 is stored as 5.
        assertEquals(5, host.app.getSharedPreferences("q71dzy_global_the_sp", 0).getInt("SP_CURRENT_THEME", -1));
        // The in-memory index is reset before the relaunch, so the 6 read next can only come from
        // the stored 5.
        ThemeManager.getInstance().themeIndex = 0;
        host.launch();
        assertEquals(6, ThemeManager.getInstance().themeIndex);
    }

    @Test
    public void aLockedThemeStaysLockedForANonVipUser() {
        start();
        ThemeAty themes = (ThemeAty) mine(b -> b.themeEntry);
        themes.binding.recyclerView.findViewHolderForAdapterPosition(5).itemView.performClick();
        host.follow();
        click(themes.binding.themeCard);
        assertFalse(themes.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(-1, host.app.getSharedPreferences("q71dzy_global_the_sp", 0).getInt("SP_CURRENT_THEME", -1));
    }

    /** The rule: theme row r is stored as r and restarts the app in theme value r + 1 (row 16, "random", aside). */
    @Test
    public void eachThemeRowMapsToItsStoredIndexAndThemeValue() {
        start();
        AdInitializer.getInstance(null).ready = true;
        // Row 16 is left out, as the rule above sets aside.
        for (int row : new int[]{0, 1, 15, 17, 31}) {
            ThemeAty themes = (ThemeAty) mine(b -> b.themeEntry);
            themes.binding.recyclerView.scrollToPosition(row);
            host.follow();
            themes.binding.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
            host.follow();
            click(themes.binding.themeCard);
            assertEquals("row " + row, row, host.app.getSharedPreferences("q71dzy_global_the_sp", 0).getInt("SP_CURRENT_THEME", -1));
            assertEquals("row " + row, row + 1, ThemeManager.getInstance().themeIndex);
            // Applying a theme leaves a new main screen in front, and the next round's mine()
            // needs that one.
            main = (Q71MainAty) host.current;
        }
    }

    /** The rule: a value written to each config table is read back by its getter after a restart. */
    @Test
    public void eachConfigTableKeepsItsValueAcrossARestart() {
        start();
        // Each row gives a table name, a writer, a getter and the value the getter must return
        // after a relaunch.
        Object[][] tables = {
                {"Global", (Runnable) () -> { if (ConfigDefaults.textDao.update(new app.config.db.ColorPrefEntry("zdy_color3", "#123456")) < 1) ConfigDefaults.textDao.insert(new app.config.db.ColorPrefEntry("zdy_color3", "#123456")); },
                        (java.util.function.Supplier<Object>) ConfigDefaults::getZdyColor3, "#123456"},
                {"Edit", (Runnable) () -> { if (ConfigDefaults.imageDao.update(new app.config.db.EditConfigEntity("wanggexian_shuliang", "4")) < 1) ConfigDefaults.imageDao.insert(new app.config.db.EditConfigEntity("wanggexian_shuliang", "4")); },
                        (java.util.function.Supplier<Object>) ConfigDefaults::getWanggexianCount, 4},
                {"Filter", (Runnable) () -> { if (ConfigDefaults.pageDao.update(new app.config.db.FilterConfigEntity("default_item", "3")) < 1) ConfigDefaults.pageDao.insert(new app.config.db.FilterConfigEntity("default_item", "3")); },
                        (java.util.function.Supplier<Object>) ConfigDefaults::getMapDefaultItem, 3},
                {"Doodle", (Runnable) () -> { if (ConfigDefaults.gridDao.update(new app.config.db.DefaultItemEntry("pre_attr_bichudaxiao", "4")) < 1) ConfigDefaults.gridDao.insert(new app.config.db.DefaultItemEntry("pre_attr_bichudaxiao", "4")); },
                        (java.util.function.Supplier<Object>) ConfigDefaults::getPreAttrBichuDaxiao, 4},
                {"Paste", (Runnable) () -> { if (ConfigDefaults.sheetDao.update(new app.config.db.PasteConfigEntity("default_item", "2")) < 1) ConfigDefaults.sheetDao.insert(new app.config.db.PasteConfigEntity("default_item", "2")); },
                        (java.util.function.Supplier<Object>) ConfigDefaults::getExtendedDefaultItem, 2},
                {"Text", (Runnable) () -> { if (ConfigDefaults.entryDao.update(new app.config.db.ConfigEntity("pre_attr_zihao", "25")) < 1) ConfigDefaults.entryDao.insert(new app.config.db.ConfigEntity("pre_attr_zihao", "25")); },
                        (java.util.function.Supplier<Object>) ConfigDefaults::getPreAttrZihao, 25},
                {"Painting", (Runnable) () -> { if (ConfigDefaults.layoutDao.update(new app.config.db.PaintingConfigEntity("bichudaxiao", "20")) < 1) ConfigDefaults.layoutDao.insert(new app.config.db.PaintingConfigEntity("bichudaxiao", "20")); },
                        (java.util.function.Supplier<Object>) ConfigDefaults::getBichuSize, 20},
                {"Mosaic", (Runnable) () -> { if (ConfigDefaults.fontDao.update(new app.config.db.MosaicConfigEntity("bichudaxiao", "15")) < 1) ConfigDefaults.fontDao.insert(new app.config.db.MosaicConfigEntity("bichudaxiao", "15")); },
                        (java.util.function.Supplier<Object>) ConfigDefaults::getBichuSizeOverride, 15},
                {"Jiuge", (Runnable) () -> { if (ConfigDefaults.borderDao.update(new app.config.db.JiugeConfigEntity("shoubing_color", "1")) < 1) ConfigDefaults.borderDao.insert(new app.config.db.JiugeConfigEntity("shoubing_color", "1")); },
                        (java.util.function.Supplier<Object>) ConfigDefaults::getShoubingColorOverride, 1},
        };
        // Each writer updates the row and inserts it when the update changed fewer than one row,
        // so it works whether or not the key already exists.
        for (Object[] table : tables) ((Runnable) table[1]).run();
        // The in-memory maps are cleared, so the getters can only see the values by reloading them
        // at the relaunch.
        for (java.util.HashMap<String, String> map : java.util.Arrays.asList(ConfigDefaults.customColors, ConfigDefaults.featureFlags,
                ConfigDefaults.defaultItems, ConfigDefaults.preAttrDefaults, ConfigDefaults.extendedDefaults, ConfigDefaults.preAttrValues,
                ConfigDefaults.bichuDefaults, ConfigDefaults.bichuOverrides, ConfigDefaults.featureOverrides)) {
            map.clear();
        }
        host.launch();
        for (Object[] table : tables) {
            // The getters return typed values, so ints are compared with the boxed expected
            // numbers such as 4 and 25.
            assertEquals((String) table[0], table[3], ((java.util.function.Supplier<?>) table[2]).get());
        }
    }

    @Test
    public void aboutShowsTheInstalledVersionAndTheNewerOneFromTheServer() {
        // The fake server advertises version code 9001 named "9.0", so the about screen finds a
        // newer version.
        host.server.setLatestVersion(9001, "9.0", "修复若干问题");
        start();
        // Closes the dialog that is showing after start(), so the "mine" panel can open.
        ShadowDialog.getLatestDialog().dismiss();
        AboutAty about = (AboutAty) mine(b -> b.aboutEntry);
        // The shown text must carry the installed version name, and that name must not be null.
        assertEquals("版本：" + Q71Application.primaryHelper.versionName, about.getBinding().versionText.getText().toString());
        assertNotNull(Q71Application.primaryHelper.versionName);
        assertEquals(View.VISIBLE, about.getBinding().newVersionLayout.getVisibility());
        assertEquals("新版本：9.0", about.getBinding().newVersionText.getText().toString());
    }

    @Test
    public void aboutDownloadsTheNewVersionShowsTheContactAndItsRowsOpenWhatTheirCodeSays() throws Exception {
        host.server.setLatestVersion(9001, "9.0", "修复若干问题");
        start();
        ShadowDialog.getLatestDialog().dismiss();
        AboutAty about = (AboutAty) mine(b -> b.aboutEntry);
        click(about.getBinding().downloadButton);
        // The download is expected under the app's external "download" folder as app.apk.
        java.io.File apk = new java.io.File(about.getExternalFilesDir("download"), "app.apk");
        // Polls up to 100 times 50 ms, about five seconds, and runs the main thread's work between
        // polls.
        for (int i = 0; i < 100 && !apk.isFile(); i++) {
            Thread.sleep(50);
            host.follow();
        }
        assertTrue(host.server.requests().contains("/download/app.apk"));
        assertTrue(apk.isFile());

        click(about.getBinding().contactButton);
        Dialog contact = ShadowDialog.getLatestDialog();
        assertTrue(contact.isShowing());
        contact.dismiss();

        View[] rows = {about.getBinding().firstActionItem, about.getBinding().secondActionItem, about.getBinding().thirdActionItem,
                about.getBinding().fourthActionItem};
        String[] screens = {"UserServiceAgreementAty", "PrivacyPolicyAty", "MemberServiceAgreementAty", "KhfwAty"};
        for (int i = 0; i < rows.length; i++) {
            // The first four rows open these screens in order, and back returns to the about
            // screen each time.
            assertEquals(screens[i], click(rows[i]).getClass().getSimpleName());
            host.back();
            assertEquals(about, host.current);
        }
        click(about.getBinding().fifthActionItem);
        // host.outside records intents that leave the app; the last one must be the store page for
        // this package.
        assertEquals("market://details?id=" + about.getPackageName(), host.outside.get(host.outside.size() - 1).getDataString());
        click(about.getBinding().sixthActionItem);
        // The sixth row opens the system's app-details settings.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", host.outside.get(host.outside.size() - 1).getAction());
        click(about.getBinding().extraActionItem);
        // The last row closes the about screen.
        assertTrue(about.isFinishing());
    }

    @Test
    public void theDefaultsColourDialogsMoreOpensThePickerAndStoresTheColourItReturns() {
        start();
        ConfigMorenzhiAty defaults = (ConfigMorenzhiAty) mine(b -> b.defaultsEntry);
        click(defaults.binding.attrPanel.dialogRow4);
        // The colour dialog's binding is found from its decor view; its bottom bar opens the full
        // picker.
        app.databinding.ColorPanelBaseBinding dialog = (app.databinding.ColorPanelBaseBinding) bindingIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        ColorSelectorAty picker = (ColorSelectorAty) click(dialog.bottomBar);
        click(picker.getBinding().colorSelector.colorPanel.colorOption10);
        int chosen = picker.currentColor;
        // Confirming in the picker returns to the defaults screen.
        assertEquals(defaults, click(picker.findViewById(com.q71.q71imageshome.R.id.widget_color2_row)));
        // The stored default is the chosen colour made fully opaque.
        assertEquals(chosen | 0xFF000000, Color.parseColor(ConfigDefaults.getPreAttrDefaultColor()));
    }
}
