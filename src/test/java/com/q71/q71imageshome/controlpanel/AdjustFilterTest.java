/*
 * Runs the Adjust and Filter control-panel activities under Robolectric and checks what reaches
 * their GPUImage filter chains and what each tool hands back. A test either goes through the whole
 * app with AppHost (openEditor, then host.tap on view ids, which returns the activity in front) or
 * builds the tool directly after putting a small image in AppGlobals.pendingBitmap. The main
 * looper is paused, so each step that posts work is followed by idle. The Filter tool also renders
 * on its own thread, which awaitRender waits out. Parameters are read back by reflection (param)
 * from the group the tool built (inChain), and result codes 1001 and 1002 tell apply from reset or
 * cancel.
 */
package com.q71.q71imageshome.controlpanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.AppGlobals;
import start.AppHost;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHalftoneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSmoothToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * The Adjust (2002) and Filter (2003) tools on AppGlobals.pendingBitmap: one test per tool opened
 * from the editor, and the rules they rest on (slider scaling, the filter list per tab) on the tool
 * started directly with a pendingBitmap, as the editor starts it. GPUImage's drawing is a stand-in
 * (stubs/sdk); the filter chain it is handed is the app's own and is read back from it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdjustFilterTest {
    /**
     * JUnit creates this folder before each test and deletes it afterwards; openEditor writes the
     * picked photo into it.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    /**
     * Set only by openEditor; tests that build a tool directly leave it null.
     */
    private AppHost host;

    @After
    public void stop() {
        // Closes the app that openEditor started; the null check covers tests that never started
        // it.
        if (host != null) host.close();
    }

    /** Picks a 400x300 photo on the main screen (the album entry) and returns the editor it opens. */
    private ControlPanelAty openEditor() throws Exception {
        // The apply checks later expect 400 by 300, so the output must come back at this photo's
        // size.
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(100, 150, 200));
        host = new AppHost(null, AppHost.png(photo, temp.newFile("photo.png")));
        return host.openEditor();
    }

    private static Bitmap image() {
        // Tools built directly get this 40 by 30 image; the tests that use it check only filter
        // parameters and result codes, never the output size.
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.rgb(100, 150, 200));
        return b;
    }

    private static void idle(long ms) {
        // idleFor moves the paused main looper's clock forward by ms and runs each message that
        // falls due; with 0 it runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A private parameter of a GPUImage filter, by field path ("toonFilter.texelWidth"). */
    private static float param(Object filter, String path) throws Exception {
        Object o = filter;
        // Each dotted segment is one field hop: for "toonFilter.texelWidth" the first pass fetches
        // the filter's toonFilter object and the second reads texelWidth from that object.
        for (String name : path.split("\\.")) {
            Class<?> c = o.getClass();
            Field f = null;
            // getDeclaredField sees only a class's own fields, so the search climbs superclasses
            // until one declares the name; a name no class declares climbs past Object, c becomes
            // null and the next lookup throws NullPointerException.
            while (f == null) {
                try {
                    f = c.getDeclaredField(name);
                } catch (NoSuchFieldException e) {
                    c = c.getSuperclass();
                }
            }
            // The parameters are private fields, so access is opened before get.
            f.setAccessible(true);
            o = f.get(o);
        }
        // The last segment must name a float field; anything else fails here with
        // ClassCastException.
        return (Float) o;
    }

    /** The filter of the given class in the chain a GPUImage stand-in was handed. */
    private static GPUImageFilter inChain(GPUImageFilter chain, Class<?> type) {
        // The chain must be a GPUImageFilterGroup or the cast throws; the first filter of the
        // class in list order is returned, so a chain holding two of one class yields the earlier
        // one.
        for (GPUImageFilter f : ((GPUImageFilterGroup) chain).getFilters()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not in the chain");
    }

    private static void press(View v, int action) {
        // One event at (5, 5) with the same down and event time; callers differ only in the
        // action.
        v.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 5, 5, 0));
    }

    // ---- Adjust ----

    private static ControlPanelAtyAdjust openAdjust() {
        // Set before setup() runs the lifecycle, so the tool finds its image there just as it does
        // when the editor starts it.
        AppGlobals.pendingBitmap = image();
        ControlPanelAtyAdjust aty = Robolectric.buildActivity(ControlPanelAtyAdjust.class).setup().get();
        // Lets 300 ms of work posted during setup run before the test touches the views.
        idle(300);
        return aty;
    }

    @Test
    public void adjustContrastReachesTheChainsAndApplyHandsBackTheImage() throws Exception {
        ControlPanelAty editor = openEditor();
        // tap returns the activity in front after the tap, so the cast fails if this control
        // started anything but the Adjust tool.
        ControlPanelAtyAdjust aty = (ControlPanelAtyAdjust) host.tap("cp_stretchLayout");   // 2002
        host.tap("exposurePanel");                 // contrast
        // Two steps up and one down from 50 leave 51, the value that the text and both chains are
        // checked against.
        aty.seekBar.setProgress(50);
        host.tap("presetPanel");                   // +1
        host.tap("presetPanel");                   // +1
        host.tap("filterPanel");                   // -1
        assertEquals("51", aty.valueText.getText().toString());
        assertEquals(View.VISIBLE, aty.modeIcon1.getVisibility());
        // on screen and for the full-size output alike: 51 / 200 + 1
        assertEquals(1.255f, param(inChain(aty.gpuImageView.getFilter(), GPUImageContrastFilter.class), "contrast"), 1e-6);
        // The same value must also reach the off-screen GPUImage that renders the full-size
        // result, not only the preview view.
        assertEquals(1.255f, param(inChain(aty.adjustState.gpuImage.getFilter(), GPUImageContrastFilter.class), "contrast"), 1e-6);

        // hold to compare: no adjustment while pressed, back on release
        press(aty.vignettePanel, MotionEvent.ACTION_DOWN);
        // An exact class check: while pressed the preview holds a bare GPUImageFilter, and any
        // subclass fails it.
        assertEquals(GPUImageFilter.class, aty.gpuImageView.getFilter().getClass());
        press(aty.vignettePanel, MotionEvent.ACTION_UP);
        // assertSame: release must put back the very filter objects held in adjustState, not
        // rebuilt ones, so the settings survive a compare.
        assertSame(aty.adjustState.viewFilter, aty.gpuImageView.getFilter());
        assertSame(aty.adjustState.imageFilter, aty.adjustState.gpuImage.getFilter());

        // the sub-panels swap and swap back
        host.tap("vibrancePanel");
        // vibrancePanel swaps the grain panel in for the brightness panel; fadePanel swaps them
        // back.
        assertEquals(View.VISIBLE, aty.grainPanel.getVisibility());
        assertEquals(View.GONE, aty.brightnessPanel.getVisibility());
        host.tap("fadePanel");
        assertEquals(View.GONE, aty.grainPanel.getVisibility());
        assertEquals(View.VISIBLE, aty.brightnessPanel.getVisibility());

        Bitmap before = AppGlobals.pendingBitmap;
        // Apply returns to the same editor instance that started the tool, which tap reports as
        // the activity in front.
        assertSame(editor, host.tap("applyButton"));
        assertEquals(1001, shadowOf(aty).getResultCode());
        // A new bitmap object at the photo's 400 by 300 shows the adjustment was rendered onto the
        // full image rather than left in place.
        assertNotSame(before, AppGlobals.pendingBitmap);
        assertEquals(400, AppGlobals.pendingBitmap.getWidth());
        assertEquals(300, AppGlobals.pendingBitmap.getHeight());
    }

    @Test
    public void adjustSliderScalesToEachAdjustmentsParameter() throws Exception {
        ControlPanelAtyAdjust aty = openAdjust();
        // Each row picks a panel and sets the slider; which filter a panel drives comes from the
        // table, not from the panel's field name. Worked case: contrast at -50 is -50 / 200 + 1 =
        // 0.75, the same scaling that gave 1.255 at 51.
        Object[][] table = {
                // panel id, slider, filter, parameter, value
                {aty.sharpenPanel, 50, GPUImageBrightnessFilter.class, "brightness", 0.05f},
                {aty.exposurePanel, -50, GPUImageContrastFilter.class, "contrast", 0.75f},
                {aty.contrastPanel, 40, GPUImageHighlightShadowFilter.class, "highlights", 0.6f},
                {aty.saturationPanel, 30, GPUImageHighlightShadowFilter.class, "shadows", 0.3f},
                {aty.huePanel, -100, GPUImageSaturationFilter.class, "saturation", 0.5f},
                {aty.huePanel, 100, GPUImageSaturationFilter.class, "saturation", 2.0f},
                {aty.warmthPanel, -100, GPUImageWhiteBalanceFilter.class, "temperature", 4000f},
                {aty.warmthPanel, 100, GPUImageWhiteBalanceFilter.class, "temperature", 7000f},
                {aty.tintPanel, 25, GPUImageSharpenFilter.class, "sharpness", 0.25f},
        };
        // The rows run in order on one activity, so each starts from what earlier rows left; the
        // two huePanel rows reuse one adjustment.
        for (Object[] row : table) {
            ((View) row[0]).performClick();
            // setProgress comes after the click so the value lands on the adjustment the click
            // just picked.
            aty.seekBar.setProgress((Integer) row[1]);
            String what = row[3] + " at " + row[1];
            assertEquals(what, (Float) row[4], param(inChain(aty.gpuImageView.getFilter(), (Class<?>) row[2]), (String) row[3]), 1e-4);
            // Both the preview chain and adjustState.imageFilter are checked, so a value that
            // reaches only one of them fails.
            assertEquals(what, (Float) row[4], param(inChain(aty.adjustState.imageFilter, (Class<?>) row[2]), (String) row[3]), 1e-4);
            // picking the adjustment again shows the slider where it was left
            ((View) row[0]).performClick();
            // The slider value is kept per adjustment: clicking the panel again must restore the
            // progress this row set, not reset it.
            assertEquals(what, (int) (Integer) row[1], aty.seekBar.getProgress());
        }
        // Reset ends the tool with result code 1002, apart from apply's 1001.
        aty.resetButton.performClick();
        assertEquals(1002, shadowOf(aty).getResultCode());
    }

    // ---- Filter ----

    private static ControlPanelAtyFilter openFilter() {
        AppGlobals.pendingBitmap = image();
        ControlPanelAtyFilter aty = Robolectric.buildActivity(ControlPanelAtyFilter.class).setup().get();
        idle(300);
        return aty;
    }

    /** Waits for FilterApplyTask's thread and its message 1001. */
    private static void awaitRender(ControlPanelAtyFilter aty) throws InterruptedException {
        // At most 500 passes of a real 10 ms sleep, about 5 s: the render runs on a real thread
        // that only wall time moves, while idle(0) delivers its message to the paused main looper.
        // The loop stops as soon as seekBarPanel is hidden.
        for (int i = 0; i < 500 && aty.seekBarPanel.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            idle(0);
        }
        // Fails when the panel is still shown after the last pass, so a render that never finishes
        // is caught.
        assertEquals(View.GONE, aty.seekBarPanel.getVisibility());
    }

    /** The labels of the filter list shown under tab i. */
    private static List<String> showTab(ControlPanelAtyFilter aty, int i) {
        // Selecting the tab and idling 300 ms lets the pager settle on page i before its list is
        // read.
        aty.tabLayout.selectTab(aty.tabLayout.getTabAt(i));
        idle(300);
        // The pager's first child is a RecyclerView whose item i is the page for tab i; each page
        // holds its own filter_list.
        RecyclerView pages = (RecyclerView) aty.viewPager.getChildAt(0);
        RecyclerView list = (RecyclerView) pages.findViewHolderForAdapterPosition(i).itemView.findViewById(com.q71.q71imageshome.R.id.filter_list);
        List<String> labels = new ArrayList<>();
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            // Only laid-out rows have holders, so each row is scrolled to and laid out first;
            // otherwise findViewHolderForAdapterPosition returns null for rows off screen.
            list.scrollToPosition(p);
            idle(0);
            labels.add(((TextView) list.findViewHolderForAdapterPosition(p).itemView.findViewById(com.q71.q71imageshome.R.id.label)).getText().toString());
        }
        return labels;
    }

    private static void tapFilter(ControlPanelAtyFilter aty, int tab, String label) {
        showTab(aty, tab);
        RecyclerView pages = (RecyclerView) aty.viewPager.getChildAt(0);
        RecyclerView list = (RecyclerView) pages.findViewHolderForAdapterPosition(tab).itemView.findViewById(com.q71.q71imageshome.R.id.filter_list);
        // Same scan as showTab, stopping at the first row whose label matches.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            idle(0);
            View row = list.findViewHolderForAdapterPosition(p).itemView;
            if (((TextView) row.findViewById(com.q71.q71imageshome.R.id.label)).getText().toString().equals(label)) {
                // The click goes to the row's bg child, not to the row view itself.
                row.findViewById(com.q71.q71imageshome.R.id.bg).performClick();
                return;
            }
        }
        // Reached only when no row under that tab carries the label.
        throw new AssertionError(label + " not under tab " + tab);
    }

    @Test
    public void filterTabsListTheirFilters() {
        ControlPanelAtyFilter aty = openFilter();
        // Titles and lists are compared whole and in order, so adding, dropping or reordering a
        // tab or a filter breaks this test.
        assertEquals(5, aty.tabLayout.getTabCount());
        String[] titles = {"风景", "人物", "食物", "胶片", "特效"};
        List<List<String>> lists = Arrays.asList(
                Arrays.asList("生动", "天空", "阳光", "霓虹", "LOMO", "去雾"),
                Arrays.asList("自然", "日系", "可爱", "物语", "童话", "梦幻", "糖果", "菲林", "暖茶", "年华"),
                Arrays.asList("曲奇", "汽水", "拿铁", "美味", "烧烤", "全麦", "甜品"),
                Arrays.asList("底片", "静谧", "时光", "灰系", "黑白", "老照片"),
                Arrays.asList("卡通", "油画", "素描", "钢笔", "印刷", "浮雕", "晕影"));
        for (int i = 0; i < 5; i++) {
            assertEquals(titles[i], aty.tabLayout.getTabAt(i).getText().toString());
            assertEquals(lists.get(i), showTab(aty, i));
        }
    }

    @Test
    public void filterVignetteReachesTheChainAndApplyHandsBackTheImage() throws Exception {
        ControlPanelAty editor = openEditor();
        // cp_autoFillLayout opens the Filter tool; the cast fails if another screen comes up.
        ControlPanelAtyFilter aty = (ControlPanelAtyFilter) host.tap("cp_autoFillLayout");   // 2003
        // 晕影 is the last entry under tab 4.
        tapFilter(aty, 4, "晕影");
        awaitRender(aty);
        assertEquals("晕影", aty.labelText.getText().toString());
        assertEquals(View.VISIBLE, aty.saturationPanel.getVisibility());
        // A newly picked filter starts at intensity 50.
        assertEquals(50, aty.intensitySeekBar.getProgress());
        // default intensity 50: (50 - 100) × -0.005 + 0.2
        assertEquals(0.45f, param(inChain(aty.effectProcessor.getFilter(), GPUImageVignetteFilter.class), "vignetteStart"), 1e-6);
        // 51 gives (51 - 100) × -0.005 + 0.2 = 0.445, checked below.
        host.tap("filter_blur_btn");               // +1
        awaitRender(aty);
        assertEquals(51, aty.intensitySeekBar.getProgress());
        assertEquals("51", aty.hintText.getText().toString());
        assertEquals(0.445f, param(inChain(aty.effectProcessor.getFilter(), GPUImageVignetteFilter.class), "vignetteStart"), 1e-6);
        host.tap("filter_sharpness_btn");          // -1
        awaitRender(aty);
        assertEquals(0.45f, param(inChain(aty.effectProcessor.getFilter(), GPUImageVignetteFilter.class), "vignetteStart"), 1e-6);
        // a drag to the end of the bar applies on release: 100 gives 0.2
        press(aty.intensitySeekBar, MotionEvent.ACTION_DOWN);
        // The touch starts at x = 5 and lifts at x = 10000, far past the bar's end, so progress
        // clamps to its maximum 100.
        aty.intensitySeekBar.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10000, 5, 0));
        awaitRender(aty);
        assertEquals("100", aty.hintText.getText().toString());
        assertEquals(0.2f, param(inChain(aty.effectProcessor.getFilter(), GPUImageVignetteFilter.class), "vignetteStart"), 1e-6);
        // the intensity bar shows only under the chosen filter's tab
        showTab(aty, 0);
        // The chosen filter sits under tab 4, so tab 0 hides the intensity bar and going back to
        // tab 4 shows it again.
        assertEquals(View.GONE, aty.saturationPanel.getVisibility());
        showTab(aty, 4);
        assertEquals(View.VISIBLE, aty.saturationPanel.getVisibility());

        // hold to compare: the original while pressed, the filtered image on release
        Bitmap working = aty.workingBitmap;
        // workingBitmap was kept just before the press so release can be checked to restore that
        // exact bitmap.
        press(aty.vignettePanel, MotionEvent.ACTION_DOWN);
        assertSame(aty.originalBitmap, ((BitmapDrawable) aty.previewImage.getDrawable()).getBitmap());
        press(aty.vignettePanel, MotionEvent.ACTION_UP);
        assertSame(working, ((BitmapDrawable) aty.previewImage.getDrawable()).getBitmap());

        Bitmap before = AppGlobals.pendingBitmap;
        // Again 1001 and a new pendingBitmap, 400 wide like the picked photo.
        assertSame(editor, host.tap("filter_brightness_btn"));   // apply
        assertEquals(1001, shadowOf(aty).getResultCode());
        assertNotSame(before, AppGlobals.pendingBitmap);
        assertEquals(400, AppGlobals.pendingBitmap.getWidth());
    }

    @Test
    public void filterIntensityScalesToEachFiltersParameter() throws Exception {
        ControlPanelAtyFilter aty = openFilter();
        // The vignette row repeats the end-of-bar case of the previous test: 100 gives (100 - 100)
        // × -0.005 + 0.2 = 0.2.
        Object[][] table = {
                // tab, filter, slider, filter class, parameter, value
                {0, "去雾", 100, GPUImageHazeFilter.class, "distance", 0.5f},
                {3, "老照片", 50, GPUImageSepiaToneFilter.class, "intensity", 0.5f},
                {4, "卡通", 100, GPUImageSmoothToonFilter.class, "toonFilter.texelWidth", 0.002f},
                {4, "印刷", 100, GPUImageHalftoneFilter.class, "fractionalWidthOfAPixel", 0.019f},
                {4, "浮雕", 30, GPUImageEmbossFilter.class, "intensity", 3.0f},
                {4, "晕影", 100, GPUImageVignetteFilter.class, "vignetteStart", 0.2f},
        };
        for (Object[] row : table) {
            tapFilter(aty, (Integer) row[0], (String) row[1]);
            awaitRender(aty);
            // the slider is set one short and stepped up by +1, which applies it
            aty.intensitySeekBar.setProgress((Integer) row[2] - 1);
            // blurPanel is the +1 step; awaitRender then waits for the render it starts, so the
            // chain read next holds the new value.
            aty.blurPanel.performClick();
            awaitRender(aty);
            assertEquals(row[1] + " at " + row[2], (Float) row[5],
                    param(inChain(aty.effectProcessor.getFilter(), (Class<?>) row[3]), (String) row[4]), 1e-6);
        }
        // Cancel ends the tool with 1002, like Adjust's reset.
        aty.contrastPanel.performClick();          // cancel
        assertEquals(1002, shadowOf(aty).getResultCode());
    }
}
