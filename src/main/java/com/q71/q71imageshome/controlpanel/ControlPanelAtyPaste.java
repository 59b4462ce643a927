/*
 * Runs the paste-layer editing screen. It shows the shared pending bitmap in a Q71PasteView,
 * connects the panel's buttons, tabs and pager to listener objects, and sends each touch gesture
 * either to a separate touch layer or through the normal view tree. onCreate must run first,
 * because dispatchTouchEvent, refreshIconColors and showViewPager all read the view and drawable
 * fields it fills. The two static helpers take the activity as a parameter and change its title,
 * icon tints, label colors and panel visibility. Touch routing keeps per-gesture state in
 * touchCount, touchMode and touchHandled, and every ACTION_DOWN resets that state.
 */
package com.q71.q71imageshome.controlpanel;

import app.ads.init.CompositeHandler;

import tabs.PanelChangeListener;

import app.theme.ThemeManager;
import colors.ThemeColors;

import app.panel.PasteActionListener;
import app.panel.DeleteClickListener;
import app.panel.PasteToggleListener;
import app.panel.PasteLayoutListener;
import app.panel.PasteCategoryAdapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.AppGlobals;

import com.alexvasilkov.gestures.Settings;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.q71.q71imageshome.R;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71pasteview.Q71PasteView;

import callback.VipCallback;

import util.ActivityUtils;

/**
 * The static helpers below read these public fields through the activity passed to them. All of
 * them stay null until onCreate has done its lookups.
 */
public class ControlPanelAtyPaste extends AppCompatActivity {
    public Q71PasteView pasteView;
    public FrameLayout touchLayer;
    public ImageView backgroundButtonLeft;
    public ImageView backgroundButtonRight;
    public HorizontalScrollView scrollView;
    public LinearLayout toolbarLayout;
    public LinearLayout toolButtonH;
    public LinearLayout toolButtonI;
    public LinearLayout toolButtonJ;
    public LinearLayout toolButtonK;
    public LinearLayout toolButtonL;
    public LinearLayout toolButtonM;
    public LinearLayout toolButtonN;
    public LinearLayout toolButtonO;
    public LinearLayout toolButtonP;
    public LinearLayout toolButtonQ;
    public LinearLayout toolButtonR;
    public LinearLayout toolButtonS;
    public LinearLayout headerLayout;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public ImageView iconView1;
    public ImageView iconView2;
    public ImageView iconView3;
    public ImageView iconView4;
    public Drawable iconDrawable1;
    public Drawable iconDrawable2;
    public Drawable iconDrawable3;
    public Drawable iconDrawable4;
    public TextView labelText1;
    public TextView labelText2;
    public TextView labelText3;
    public TextView labelText4;
    public TextView titleText;
    // 1: 事件交给触控层处理, 2: 由本界面处理
    public int touchMode;
    /**
     * Selects the branch in refreshIconColors. True gives the paste-layer title with
     * theme-resolved colors; false gives the plain layer title with colorControlActivated.
     * onCreate never sets it, so it starts as false.
     */
    public boolean isPasteLayerMode = false;
    /**
     * Counts the events in the current gesture, with the ACTION_DOWN counted as 1. Only the value
     * 2 matters, because touchMode is decided at that event.
     */
    public int touchCount = 0;
    /**
     * Latch for the current gesture. Once it is set, every later event up to the next ACTION_DOWN
     * is consumed without being dispatched.
     */
    public boolean touchHandled = false;
    /**
     * Splits each gesture at its first event after the press. Example: down (count 1, normal
     * dispatch), then the first move (count 2, isBeingTouched() is read and the mode is fixed), then
     * further moves and the up, which all follow that mode. In mode 1 the touch layer receives the
     * gesture starting from its second event. In mode 2 events keep going to super until the
     * controller's isAnimating() returns true or a second pointer appears; after that the rest of the
     * gesture is swallowed.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture clears the latch and restarts the count. The previous gesture's
                // touchMode is left in place, but it is overwritten at count 2 before it is used
                // again.
                touchCount = 1;
                touchHandled = false;
                // The press itself always takes the normal path, so isBeingTouched() is read only after
                // the down has passed through the views.
                return super.dispatchTouchEvent(ev);
            default:
                // Every action except ACTION_DOWN lands here, including pointer down and up,
                // ACTION_UP and ACTION_CANCEL, and each one advances the count.
                touchCount++;
                // 按下后的第一个后续事件决定触控模式
                if (touchCount == 2) {
                    // The mode is decided once per gesture. A later change to isBeingTouched() within
                    // the same gesture does not switch the mode.
                    if (pasteView.isBeingTouched()) {
                        touchMode = 1;
                    }
                    else {
                        touchMode = 2;
                    }
                }
                // 根据模式决定行为
                if (touchMode == 1) {
                    // 交给触控层，调整事件坐标
                    ev.setLocation(ev.getX(), ev.getY() - ActivityUtils.topInset);
                    // The event is shifted in place before it is forwarded. With topInset 80, a
                    // touch at y=500 reaches the layer at y=420. The layer's return value is
                    // returned directly, and super is never called for these events.
                    return touchLayer.dispatchTouchEvent(ev);
                } else {
                    // isAnimating() is checked on every mode-2 event. A true result only ever sets the latch
                    // and never clears it.
                    boolean shouldBlockEvent = pasteView.getController().isAnimating();
                    if (shouldBlockEvent)touchHandled=true;
                    // 多指必定拦截
                    if (ev.getPointerCount() > 1) {
                        touchHandled=true;
                    }
                    // Once the latch is set, the rest of the gesture, including its ACTION_UP,
                    // never reaches super.
                    if (touchHandled){
                        return true;
                    }
                    // 其他情况不拦截，执行原有逻辑
                    return super.dispatchTouchEvent(ev);
                    }
        }
    }

    /**
     * Builds the screen in a fixed order. The theme call comes before setContentView, which is
     * where the layout is inflated. View lookups come before any tint or listener uses those
     * views. Gesture settings are written before the bitmap is placed in the view.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置UI主题
        ThemeManager.getInstance().applyTheme(this, 2, false);
        // 设置控制面板布局
        setContentView(R.layout.activity_control_panel_paste);
        // 查找控件
        ImageView pasteImageViewH = findViewById(R.id.pasteImageViewH);
        ImageView pasteImageViewI = findViewById(R.id.pasteImageViewI);
        backgroundButtonLeft = findViewById(R.id.paste_panel_back_button_left);
        backgroundButtonRight = findViewById(R.id.paste_panel_back_button_right);
        ImageView pasteImageViewJ = findViewById(R.id.pasteImageViewJ);
        ImageView pasteImageViewK = findViewById(R.id.pasteImageViewK);
        pasteView = findViewById(R.id.control_panel_activity_paste_image_view);
        touchLayer = findViewById(R.id.touch_layer_paste);

        // Both back buttons get the fixed activated color as their background tint, whatever the
        // value of isPasteLayerMode.
        ViewCompat.setBackgroundTintList(backgroundButtonRight, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorControlActivated)));
        ViewCompat.setBackgroundTintList(backgroundButtonLeft, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorControlActivated)));

        // 加载图标
        iconDrawable1 = ContextCompat.getDrawable(this, R.drawable.text_panel_select_zoomin);
        // The four icon drawables are kept in fields so refreshIconColors can retint them later.
        // Its null checks allow getDrawable to have returned null here.
        iconDrawable2 = ContextCompat.getDrawable(this, R.drawable.text_panel_select_zoomout);
        iconDrawable3 = ContextCompat.getDrawable(this, R.drawable.pastepanel_d);
        iconDrawable4 = ContextCompat.getDrawable(this, R.drawable.pastepanel_g);

        // This listener runs on every global layout pass of pasteView, not only the first. It is
        // built with 0, while the pager's listener below is built with 1.
        pasteView
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(new PasteLayoutListener(this, 0));
        pasteView.setPasteItemRefreshListener(new VipCallback(8, this));
        // 手势设置
        Settings settings=pasteView.getController().getSettings();
        // These values go straight into the controller's settings and are identical to the text
        // panel's values. Change them in both activities together so the two panels handle
        // gestures the same way.
        settings.setPanEnabled(true);
        settings.setZoomEnabled(true);
        settings.setDoubleTapEnabled(true);
        settings.setRotationEnabled(false);
        settings.setRestrictRotation(false);
        pasteView.getController().updateState();
        settings.setOverzoomFactor(2f);
        settings.setFillViewport(true);
        settings.setFitMethod(Settings.Fit.INSIDE);
        settings.setGravity(17);

        // Shows whatever AppGlobals.pendingBitmap holds at creation time. The bitmap is wrapped
        // with this activity's resources, so the drawable takes the current display density.
        pasteView.setImageDrawable(new BitmapDrawable(getResources(), AppGlobals.pendingBitmap));
        tabLayout = findViewById(R.id.tab_layout_pager_paste);
        viewPager = findViewById(R.id.view_pager_pager_paste);
        scrollView = findViewById(R.id.paste_scroll_view);
        headerLayout = findViewById(R.id.layout_e);
        titleText = findViewById(R.id.text_project2);
        toolbarLayout = findViewById(R.id.layout_f);

        toolButtonH = findViewById(R.id.paste_panel_button_h);
        toolButtonI = findViewById(R.id.layout_i_panel_back);
        toolButtonJ = findViewById(R.id.paste_panel_button_j);
        toolButtonK = findViewById(R.id.paste_panel_button_k);
        toolButtonL = findViewById(R.id.paste_panel_button_l);
        toolButtonM = findViewById(R.id.paste_panel_button_m);
        ImageView pasteImageViewL = findViewById(R.id.pasteImageViewL);
        ImageView pasteImageViewM = findViewById(R.id.pasteImageViewM);

        iconView1 = findViewById(R.id.imageView1);
        iconView2 = findViewById(R.id.imageView2);
        iconView3 = findViewById(R.id.imageView3);
        iconView4 = findViewById(R.id.imageView4);
        labelText1 = findViewById(R.id.text_project1);
        labelText2 = findViewById(R.id.text_project21);
        labelText3 = findViewById(R.id.text_project3);
        labelText4 = findViewById(R.id.text_project4);

        toolButtonN = findViewById(R.id.paste_panel_button_n);
        toolButtonO = findViewById(R.id.paste_panel_button_o);
        toolButtonP = findViewById(R.id.paste_panel_button_p);
        toolButtonQ = findViewById(R.id.paste_panel_button_q);
        toolButtonR = findViewById(R.id.paste_panel_button_r);
        toolButtonS = findViewById(R.id.paste_panel_button_s);

        ProgressBar progressBar = findViewById(R.id.progress_bar_paste);
        // 创建适配器并绑定至ViewPager2
        PasteCategoryAdapter adapter = new PasteCategoryAdapter(this);
        // With swiping turned off, the pager's page changes only when code sets the current item.
        viewPager.setAdapter(adapter);
        viewPager.setUserInputEnabled(false);  // 禁用滑动切换
        // 绑定ViewPager2和TabLayout
        new TabLayoutMediator(tabLayout, viewPager, new CompositeHandler(8)).attach();
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new PasteLayoutListener(this, 1));
        // Every PasteActionListener receives this same activity plus an integer, and each view
        // gets a different integer from 0 to 11. The number is the only thing that sets one
        // instance's action apart from another's, so reusing a number gives two views the same
        // behaviour.
        headerLayout.setOnClickListener(new PasteActionListener(this,8));
        // 监听标签选中
        tabLayout.addOnTabSelectedListener(new PanelChangeListener(6,this));
        findViewById(R.id.paste_panel_flip_horizontal).setOnClickListener(new PasteActionListener(this,9));
        findViewById(R.id.paste_panel_flip_vertical).setOnClickListener(new PasteActionListener(this,10));
        findViewById(R.id.paste_panel_invert).setOnClickListener(new PasteActionListener(this,11));
        findViewById(R.id.imageview_quit_control_panel).setOnClickListener(new PasteActionListener(this,0));
        toolButtonH.setOnClickListener(new PasteActionListener(this,1));
        toolButtonI.setOnClickListener(new PasteActionListener(this,2));
        toolButtonJ.setOnClickListener(new PasteActionListener(this,3));
        toolButtonK.setOnClickListener(new PasteActionListener(this,4));
        toolButtonL.setOnClickListener(new PasteActionListener(this,5));
        // Only button M uses DeleteClickListener instead of a numbered PasteActionListener.
        toolButtonM.setOnClickListener(new DeleteClickListener(this));

        pasteView.setPasteItemSelectedStatusChangeListener(new PasteToggleListener(this));
        toolButtonP.setOnClickListener(new PasteActionListener(this,6));
        toolButtonR.setOnClickListener(new PasteActionListener(this,7));
    }
    /**
     * This is static, so callers pass the activity in. Both branches set the title, tint the four
     * cached drawables, put them back into their image views and recolor the four labels; the only
     * difference is where the color comes from. Each call tints the same drawable objects, so
     * calling it again replaces the previous tint.
     */
    public static void refreshIconColors(ControlPanelAtyPaste app) {
        if (app.isPasteLayerMode) {
                app.titleText.setText("控制贴图层");
                // 图标颜色
                if (app.iconDrawable1 != null) {
                    // The theme color is resolved again for every icon and label. resolveColorAttr
                    // supplies a color resource id, and ContextCompat turns that id into the final
                    // color value.
                    DrawableCompat.setTint(app.iconDrawable1, ContextCompat.getColor(app, ThemeColors.getInstance().resolveColorAttr(app).resourceId));
                    app.iconView1.setImageDrawable(app.iconDrawable1);
                }
                if (app.iconDrawable2 != null) {
                    DrawableCompat.setTint(app.iconDrawable2, ContextCompat.getColor(app, ThemeColors.getInstance().resolveColorAttr(app).resourceId));
                    app.iconView2.setImageDrawable(app.iconDrawable2);
                }
                if (app.iconDrawable3 != null) {
                    DrawableCompat.setTint(app.iconDrawable3, ContextCompat.getColor(app, ThemeColors.getInstance().resolveColorAttr(app).resourceId));
                    app.iconView3.setImageDrawable(app.iconDrawable3);
                }
                if (app.iconDrawable4 != null) {
                    DrawableCompat.setTint(app.iconDrawable4, ContextCompat.getColor(app, ThemeColors.getInstance().resolveColorAttr(app).resourceId));
                    app.iconView4.setImageDrawable(app.iconDrawable4);
                }
                // 文字颜色
                app.labelText1.setTextColor(ContextCompat.getColor(app, ThemeColors.getInstance().resolveColorAttr(app).resourceId));
                app.labelText2.setTextColor(ContextCompat.getColor(app, ThemeColors.getInstance().resolveColorAttr(app).resourceId));
                app.labelText3.setTextColor(ContextCompat.getColor(app, ThemeColors.getInstance().resolveColorAttr(app).resourceId));
                app.labelText4.setTextColor(ContextCompat.getColor(app, ThemeColors.getInstance().resolveColorAttr(app).resourceId));
        } else {
                // Outside paste-layer mode, every icon and label uses the fixed
                // colorControlActivated resource.
                app.titleText.setText("控制图层");
                // 图标颜色
                if (app.iconDrawable1 != null) {
                    DrawableCompat.setTint(app.iconDrawable1, ContextCompat.getColor(app, R.color.colorControlActivated));
                    app.iconView1.setImageDrawable(app.iconDrawable1);
                }
                if (app.iconDrawable2 != null) {
                    DrawableCompat.setTint(app.iconDrawable2, ContextCompat.getColor(app, R.color.colorControlActivated));
                    app.iconView2.setImageDrawable(app.iconDrawable2);
                }
                if (app.iconDrawable3 != null) {
                    DrawableCompat.setTint(app.iconDrawable3, ContextCompat.getColor(app, R.color.colorControlActivated));
                    app.iconView3.setImageDrawable(app.iconDrawable3);
                }
                if (app.iconDrawable4 != null) {
                    DrawableCompat.setTint(app.iconDrawable4, ContextCompat.getColor(app, R.color.colorControlActivated));
                    app.iconView4.setImageDrawable(app.iconDrawable4);
                }
                // 文字颜色
                app.labelText1.setTextColor(ContextCompat.getColor(app, R.color.colorControlActivated));
                app.labelText2.setTextColor(ContextCompat.getColor(app, R.color.colorControlActivated));
                app.labelText3.setTextColor(ContextCompat.getColor(app, R.color.colorControlActivated));
                app.labelText4.setTextColor(ContextCompat.getColor(app, R.color.colorControlActivated));
        }
    }
    /**
     * Swaps the lower panel from the scrolling tool strip to the tab pager, and tints the tab
     * indicator with the theme color.
     */
    public static void showViewPager(ControlPanelAtyPaste app) {
        app.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(app, ThemeColors.getInstance().resolveColorAttr(app).resourceId));
        app.scrollView.setVisibility(View.GONE);
        app.viewPager.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the toolbar's space in the layout, while the scroll view above uses GONE
        // and gives its space up.
        app.toolbarLayout.setVisibility(View.INVISIBLE);
    }
}
