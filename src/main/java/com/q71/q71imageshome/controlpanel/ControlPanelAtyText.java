/*
 * Runs the text-layer editing screen. It shows the shared pending bitmap in a Q71TextView, loads
 * the preset text attributes and five custom color swatches from ConfigDefaults, and connects
 * tabs, pager, text input and buttons to listener objects. Touches are routed by the same
 * per-gesture rules as the paste panel. onCreate fills the view and drawable fields that
 * dispatchTouchEvent and onActivityResult later read. Color picks come back through
 * onActivityResult under REQUEST_CODE_SHUZI. For such a result the swatches are always reloaded,
 * and a result code of 1001 applies the returned color. The pager adapter's enabled flag decides
 * whether that color goes to the selected text item or to the preset used for new text.
 */
package com.q71.q71imageshome.controlpanel;

import tabs.PanelChangeListener;

import app.theme.ThemeManager;

import app.panel.ControlPanelTextAdapter;
import app.panel.TextInputWatcher;
import app.panel.TextPanelClickListener;
import app.panel.TextPanelLayoutListener;

import app.network.AppCallbackHandler;

import app.ads.AdManager;

import app.config.db.ConfigDefaults;

import util.ActivityUtils;

import anim.AnimUtil;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71textview.Q71TextView;

import mode.CanvasSizeMode;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class ControlPanelAtyText extends AppCompatActivity {
    public Q71TextView textView;
    /**
     * Receives mode-1 gestures with their y shifted up by ActivityUtils.topInset.
     */
    public FrameLayout touchFrame;
    // 1: 事件交给触控层处理, 2: 由本界面处理
    public int touchMode;
    /**
     * Events seen in the current gesture, with the ACTION_DOWN counted as 1. The mode is decided
     * when this reaches 2.
     */
    public int touchCount = 0;
    /**
     * Set by isAnimating() or by a second pointer. It stays set, and every remaining event is consumed,
     * until the next ACTION_DOWN resets it.
     */
    public boolean touchHandled = false;
    /**
     * Routes gestures the same way as the paste panel, with textView.isBeingTouched() deciding the
     * mode. In mode 1 the rest of the gesture goes to touchFrame, with y shifted. In mode 2 events
     * pass to super until the controller's isAnimating() returns true or more than one pointer is down;
     * after that the gesture is consumed to its end.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchCount = 1;
                touchHandled = false;
                return super.dispatchTouchEvent(ev);
            default:
                touchCount++;
                // 按下后的第一个后续事件决定触控模式
                if (touchCount == 2) {
                    // isBeingTouched() is read only after the ACTION_DOWN has already gone through
                    // super. The choice holds until the next ACTION_DOWN.
                    if (textView.isBeingTouched()) {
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
                    // Example: with topInset 60, a touch at y=300 arrives at touchFrame at y=240.
                    // touchFrame's result is returned directly, and super is never called for
                    // these events.
                    return touchFrame.dispatchTouchEvent(ev);
                } else {
                    boolean shouldBlockEvent = textView.getController().isAnimating();
                    if (shouldBlockEvent)touchHandled=true;
                    // 多指必定拦截
                    if (ev.getPointerCount() > 1) {
                        touchHandled=true;
                    }
                    // Once the latch is set, even the ACTION_UP is reported as handled without
                    // reaching super.
                    if (touchHandled){
                        return true;
                    }
                    // 其他情况不拦截，执行原有逻辑
                    return super.dispatchTouchEvent(ev);
                    }
        }
    }
    public LinearLayout rootLayout;
    public LinearLayout hideLayout1;
    public LinearLayout hideLayout2;
    public EditText inputText;
    public LinearLayout colorPanel;
    public ImageView colorIconView;
    public LinearLayout attrPreLeft;
    public LinearLayout attrPreCenter;
    public LinearLayout attrPreRight;
    public LinearLayout alignUpPanel;
    public LinearLayout alignDownPanel;
    public LinearLayout panelA;
    public LinearLayout panelB;
    public LinearLayout panelC;
    public LinearLayout panelD;
    public LinearLayout panelE;
    public LinearLayout panelF;
    public LinearLayout panelG;
    public LinearLayout panelH;
    public LinearLayout panelI;
    public LinearLayout panelJ;
    public LinearLayout panelK;
    public LinearLayout panelL;
    public LinearLayout panelM;
    public ImageView colorSwatch1;
    public ImageView colorSwatch2;
    public ImageView colorSwatch3;
    public ImageView colorSwatch4;
    public ImageView colorSwatch5;
    public LinearLayout panelF3;
    public LinearLayout panelGg;
    public LinearLayout panelHh;
    /**
     * onCreate fixes its range to 1 through 30 before anything else uses it.
     */
    public org.adw.library.widgets.discreteseekbar.DiscreteSeekBar sizeSeekBar;
    public TextView sizeLabel;

    public LinearLayout panelIi;

    public LinearLayout panelJj;

    public LinearLayout panelKk;

    public LinearLayout panelLl;

    public LinearLayout panelMm;

    public LinearLayout panelNn;

    public LinearLayout panelOo;

    public LinearLayout panelPp;

    public LinearLayout panelQq;

    public LinearLayout panelRr;

    public LinearLayout panelSs;

    public LinearLayout panelTt;

    public ImageView iconViewV;
    public ImageView iconViewW;
    public ImageView iconViewX;
    public ImageView iconViewY;
    public ImageView iconViewZ;
    public ImageView iconViewA0;
    public ImageView iconViewB0;
    public ImageView iconViewC0;
    public ImageView iconViewD0;
    public LinearLayout panelN;

    public FrameLayout frameJ;

    public LinearLayout panelO;

    public LinearLayout panelP;

    public LinearLayout panelQ;

    public LinearLayout panelR;
    public LinearLayout panelS;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    /**
     * Kept in a field because onActivityResult reads its enabled flag to decide where a picked
     * color goes.
     */
    public ControlPanelTextAdapter pagerAdapter;
    public ImageView iconViewT;
    public ImageView iconViewU;
    /**
     * These are eight separate copies of square_black, each mutated right after loading. Each copy
     * can therefore carry its own tint without changing the others or any other drawable from that
     * resource.
     */
    public Drawable shadowDrawableA1;
    public Drawable shadowDrawableT0;
    public Drawable shadowDrawableU0;
    public Drawable shadowDrawableV0;
    public Drawable shadowDrawableW0;
    public Drawable shadowDrawableX0;
    public Drawable shadowDrawableY0;
    public Drawable shadowDrawableZ0;
    public Drawable styleDrawableR0;
    public Drawable styleDrawableS0;
    public Drawable iconDrawableM0;
    public Drawable iconDrawableN0;
    public Drawable iconDrawableO0;
    public Drawable iconDrawableP0;
    public Drawable iconDrawableQ0;
    /**
     * The dot icon shown in colorIconView. onActivityResult tints it with the most recently
     * applied color.
     */
    public Drawable colorDrawable;
    /**
     * Looked up once in onCreate from the input method system service.
     */
    public InputMethodManager inputMethodManager;
    /**
     * The request code onActivityResult matches. Results with any other code only go to super.
     */
    private static final int REQUEST_CODE_SHUZI = 4001;
    /**
     * Steps run in this order: theme before setContentView, view lookups, drawable loading, preset
     * attributes, gesture settings, the bitmap, then pager, tabs and listeners. Each listener is
     * therefore attached after the views it uses exist.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置UI主题
        ThemeManager.getInstance().applyTheme(this, 2, false);
        // 设置控制面板布局
        setContentView(R.layout.activity_control_panel_text);

        rootLayout = findViewById(R.id.layout_fullscreen);
        textView = findViewById(R.id.control_panel_activity_text_image_view);
        touchFrame = (FrameLayout) findViewById(R.id.touch_layer_text);
        hideLayout1 = findViewById(R.id.control_panel_text_hide1);
        hideLayout2 = findViewById(R.id.control_panel_text_hide2);
        inputText = findViewById(R.id.control_panel_button_input_text);
        colorPanel = findViewById(R.id.layout_k);
        colorIconView = findViewById(R.id.imageViewK);
        attrPreLeft = findViewById(R.id.text_attr_pre_left);
        attrPreCenter = findViewById(R.id.text_attr_pre_center);
        attrPreRight = findViewById(R.id.text_attr_pre_right);
        alignUpPanel = findViewById(R.id.text_panel_control_text_align_up);
        alignDownPanel = findViewById(R.id.text_panel_control_text_align_down);
        panelA = findViewById(R.id.rlK);
        panelB = findViewById(R.id.rlY);
        panelC = findViewById(R.id.layout_c);
        panelD = findViewById(R.id.ll_hide1);
        panelE = findViewById(R.id.control_panel_text_hide6);
        panelF = findViewById(R.id.rlZ);
        panelG = findViewById(R.id.rlW);
        panelH = findViewById(R.id.layout_l);
        panelI = findViewById(R.id.rlO);
        panelJ = findViewById(R.id.rlN);
        panelK = findViewById(R.id.rlF8);
        panelL = findViewById(R.id.rlJ);

        panelM= findViewById(R.id.size_2);
        colorSwatch1= findViewById(R.id.zdy_color_1);
        colorSwatch2= findViewById(R.id.zdy_color_2);
        colorSwatch3= findViewById(R.id.zdy_color_3);
        colorSwatch4= findViewById(R.id.zdy_color_4);
        colorSwatch5= findViewById(R.id.zdy_color_5);
        // Each stored custom color string goes through Color.parseColor, so it must be a form that
        // method accepts, such as "#RRGGBB". An unparseable value makes creation throw
        // IllegalArgumentException.
        colorSwatch1.setBackgroundColor(Color.parseColor(ConfigDefaults.getZdyColor1()));
        colorSwatch2.setBackgroundColor(Color.parseColor(ConfigDefaults.getZdyColor2()));
        colorSwatch3.setBackgroundColor(Color.parseColor(ConfigDefaults.getZdyColor3()));
        colorSwatch4.setBackgroundColor(Color.parseColor(ConfigDefaults.getZdyColor4()));
        colorSwatch5.setBackgroundColor(Color.parseColor(ConfigDefaults.getZdyColor5()));
        panelF3 = findViewById(R.id.layout_f_3);
        panelGg = findViewById(R.id.layout_g);
        panelHh = findViewById(R.id.size_1);
        sizeSeekBar = findViewById(R.id.shortcut_size);
        sizeLabel = findViewById(R.id.text_large);

        panelHh = findViewById(R.id.size_1);
        panelIi = findViewById(R.id.shortcut_qu_1);

        panelIi = findViewById(R.id.shortcut_qu_1);
        panelJj = findViewById(R.id.shortcut_qu_2);
        panelKk = findViewById(R.id.shortcut_qu_3);
        panelLl = findViewById(R.id.shortcut_qu_4);
        panelMm = findViewById(R.id.shortcut_qu_5);

        panelNn = findViewById(R.id.shortcut_qu_1_5);

        panelOo = findViewById(R.id.shortcut_qu_18);
        panelPp = findViewById(R.id.shortcut_qu_6);
        panelQq = findViewById(R.id.shortcut_qu_8);
        panelRr = findViewById(R.id.shortcut_qu_10);
        panelSs = findViewById(R.id.shortcut_qu_15);
        panelTt = findViewById(R.id.shortcut_qu_13);
        iconViewV = findViewById(R.id.imageViewi1);
        iconViewW = findViewById(R.id.imageViewi2);
        iconViewX = findViewById(R.id.imageViewi3);
        iconViewY = findViewById(R.id.imageViewi4);
        iconViewZ = findViewById(R.id.imageViewi5);
        iconViewA0 = findViewById(R.id.imageViewi6);
        iconViewB0 = findViewById(R.id.imageViewi7);
        iconViewC0 = findViewById(R.id.imageViewi8);
        iconViewD0 = findViewById(R.id.imageViewi9);
        ImageView iconViewi10 = findViewById(R.id.imageViewi10);
        panelN = findViewById(R.id.layout_n);
        frameJ = findViewById(R.id.layout_j);

        panelO = findViewById(R.id.layout_o);
        panelP = findViewById(R.id.layout_p);
        panelQ = findViewById(R.id.layout_q);
        panelR = findViewById(R.id.layout_r);
        panelS = findViewById(R.id.layout_s);
        ProgressBar progressBar = findViewById(R.id.progress_bar_text);
        ImageView iconViewo1 = findViewById(R.id.imageViewo1);
        ImageView iconViewo2 = findViewById(R.id.imageViewo2);
        iconViewT = findViewById(R.id.imageViewN);
        iconViewU = findViewById(R.id.imageViewN1);
        ImageView iconViewN2 = findViewById(R.id.imageViewN2);
        ImageView iconViewN3 = findViewById(R.id.imageViewN3);
        ImageView iconViewN4 = findViewById(R.id.imageViewN4);
        ImageView iconViewN5 = findViewById(R.id.imageViewN5);
        ImageView iconViewN6 = findViewById(R.id.imageViewk3);
        ImageView iconViewImageViewq1 = findViewById(R.id.imageViewq1);
        ImageView iconViewN7 = findViewById(R.id.imageViewN7);

        // Both N icons get the same activated-color background tint, each through a different
        // helper.
        AnimUtil.setBackgroundTint(this, R.color.colorControlActivated, iconViewU);
        ViewCompat.setBackgroundTintList(iconViewT, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorControlActivated)));
        colorDrawable = ContextCompat.getDrawable(this, R.drawable.dot_21_black);
        // mutate() gives this copy its own state. The tint set in onActivityResult then changes
        // only this copy and not other drawables loaded from dot_21_black.
        colorDrawable = colorDrawable.mutate();

        iconDrawableM0 = ContextCompat.getDrawable(this, R.drawable.text_panel_select_zoomin);
        iconDrawableN0 = ContextCompat.getDrawable(this, R.drawable.text_panel_select_zoomout);
        iconDrawableO0 = ContextCompat.getDrawable(this, R.drawable.pastepanel_d);
        iconDrawableP0 = ContextCompat.getDrawable(this, R.drawable.pastepanel_g);
        iconDrawableQ0 = ContextCompat.getDrawable(this, R.drawable.zhongdianmaopian);
        // The rectangle_black copies and the square_black copies below are each mutated right
        // after loading, for the same reason as the dot.
        styleDrawableR0 = ContextCompat.getDrawable(this, R.drawable.rectangle_black);
        styleDrawableR0 = styleDrawableR0.mutate();
        styleDrawableS0 = ContextCompat.getDrawable(this, R.drawable.rectangle_black);
        styleDrawableS0 = styleDrawableS0.mutate();
        shadowDrawableT0 = ContextCompat.getDrawable(this, R.drawable.square_black);
        shadowDrawableT0 = shadowDrawableT0.mutate();
        shadowDrawableU0 = ContextCompat.getDrawable(this, R.drawable.square_black);
        shadowDrawableU0 = shadowDrawableU0.mutate();
        shadowDrawableV0 = ContextCompat.getDrawable(this, R.drawable.square_black);
        shadowDrawableV0 = shadowDrawableV0.mutate();
        shadowDrawableW0 = ContextCompat.getDrawable(this, R.drawable.square_black);
        shadowDrawableW0 = shadowDrawableW0.mutate();
        shadowDrawableX0 = ContextCompat.getDrawable(this, R.drawable.square_black);
        shadowDrawableX0 = shadowDrawableX0.mutate();
        shadowDrawableY0 = ContextCompat.getDrawable(this, R.drawable.square_black);
        shadowDrawableY0 = shadowDrawableY0.mutate();
        shadowDrawableZ0 = ContextCompat.getDrawable(this, R.drawable.square_black);
        shadowDrawableZ0 = shadowDrawableZ0.mutate();
        shadowDrawableA1 = ContextCompat.getDrawable(this, R.drawable.square_black);
        shadowDrawableA1 = shadowDrawableA1.mutate();
        // The layout listener on textView is built with 0, and rootLayout gets its own listener
        // built with 1. Both run on every global layout pass, not only once.
        textView
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(new TextPanelLayoutListener(this, 0));
        // AppCallbackHandler is built with 8 and this activity, and is registered as the text item
        // refresh listener.
        textView.setTextItemRefreshListener(new AppCallbackHandler(8, this));
        Paint transparentPaint = new Paint();
        Typeface typeface = transparentPaint.getTypeface();
        // Sets the bounds before any value is shown on the bar.
        sizeSeekBar.setMin(1);
        sizeSeekBar.setMax(30);
        // 文字预设属性
        textView.getQ71TextAttrPre().color = Color.parseColor(ConfigDefaults.getPreAttrColor());
        // The stored size and style flags go straight into the preset object without range checks
        // here.
        textView.getQ71TextAttrPre().textSize = ConfigDefaults.getPreAttrZihao();
        // The stored font number is used directly as an array index. It must be below the length
        // of the array that CanvasSizeMode.values(9) returns, or creation throws
        // ArrayIndexOutOfBoundsException.
        textView.getQ71TextAttrPre().font = CanvasSizeMode.values(9)[ConfigDefaults.getPreAttrZiti()];
        textView.getQ71TextAttrPre().bold = ConfigDefaults.isPreAttrCuti();
        textView.getQ71TextAttrPre().italic = ConfigDefaults.isPreAttrXieti();
        textView.getQ71TextAttrPre().underline = ConfigDefaults.isPreAttrXiahuaxian();
        textView.getQ71TextAttrPre().strikeThrough = ConfigDefaults.isPreAttrShanchuxian();
        inputMethodManager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));

        rootLayout.getViewTreeObserver()
                .addOnGlobalLayoutListener(new TextPanelLayoutListener(this, 1));

        // 手势设置
        Settings settings=textView.getController().getSettings();
        // These gesture values are identical to the paste panel's. Change both activities together
        // to keep the two panels consistent.
        settings.setPanEnabled(true);
        settings.setZoomEnabled(true);
        settings.setDoubleTapEnabled(true);
        settings.setRotationEnabled(false);
        settings.setRestrictRotation(false);
        textView.getController().updateState();
        settings.setOverzoomFactor(2f);
        settings.setFillViewport(true);
        settings.setFitMethod(Settings.Fit.INSIDE);
        settings.setGravity(17);

        // Shows the same AppGlobals.pendingBitmap as the paste panel, read at creation time.
        textView.setImageDrawable(new BitmapDrawable(getResources(), AppGlobals.pendingBitmap));
        tabLayout = findViewById(R.id.tab_layout_pager_text);
        viewPager = findViewById(R.id.view_pager_pager_text);
        pagerAdapter = new ControlPanelTextAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setUserInputEnabled(false);  // 禁用滑动切换
        // 绑定ViewPager2和TabLayout
        new TabLayoutMediator(tabLayout, viewPager, new AdManager(8)).attach();
        // 监听标签选中
        tabLayout.addOnTabSelectedListener(new PanelChangeListener(7,this));
        // Each TextPanelClickListener receives this same activity and a different code from 0 to
        // 6. Since the activity is the same for all of them, the code is what separates one
        // control's action from another's.
        findViewById(R.id.text_panel_flip_horizontal).setOnClickListener(new TextPanelClickListener(this,3));
        findViewById(R.id.text_panel_flip_vertical).setOnClickListener(new TextPanelClickListener(this,4));
        findViewById(R.id.text_panel_invert).setOnClickListener(new TextPanelClickListener(this,5));
        findViewById(R.id.imageview_quit_text_panel).setOnClickListener(new TextPanelClickListener(this,6));
        // Every edit to inputText is reported to TextInputWatcher, which also holds this activity.
        inputText.addTextChangedListener(new TextInputWatcher(this));
        findViewById(R.id.text_panel_control_text_align_left).setOnClickListener(new TextPanelClickListener(this,0));
        panelP.setOnClickListener(new TextPanelClickListener(this,1));
        panelR.setOnClickListener(new TextPanelClickListener(this,2));
    }
    /**
     * Handles only results for REQUEST_CODE_SHUZI. The swatches are redrawn from ConfigDefaults
     * for every such result, whatever the resultCode, so saved custom colors appear even when no
     * color comes back. Only result code 1001 changes a color. Example: result 1001 with extra
     * "color" set to opaque red and enabled true turns the selected item and the dot red. With
     * enabled false, only the preset and the dot change.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data){
        // super is called first so the base activity still receives every result, including ones
        // this method ignores.
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE_SHUZI){
            // 刷新自定义颜色
            colorSwatch1.setBackgroundColor(Color.parseColor(ConfigDefaults.getZdyColor1()));
            colorSwatch2.setBackgroundColor(Color.parseColor(ConfigDefaults.getZdyColor2()));
            colorSwatch3.setBackgroundColor(Color.parseColor(ConfigDefaults.getZdyColor3()));
            colorSwatch4.setBackgroundColor(Color.parseColor(ConfigDefaults.getZdyColor4()));
            colorSwatch5.setBackgroundColor(Color.parseColor(ConfigDefaults.getZdyColor5()));
            if (resultCode == 1001) {
                // 获取返回的颜色
                int receivedColor = getResources().getColor(R.color.colorControlPressed);
                // The color starts as colorControlPressed. That same color is the fallback when
                // data is null or has no "color" extra, so a 1001 result always applies some
                // color.
                if (data != null) {
                    receivedColor = data.getIntExtra("color", getResources().getColor( R.color.colorControlPressed)); // 获取颜色值
                }
                // 应用到选中的文字或预设属性
                if(pagerAdapter.enabled){
                    // invalidate() makes the view redraw, so the item's new color becomes visible
                    // at once.
                    textView.getTheSelectedItem().setColor(receivedColor);
                    textView.invalidate();
                }else{
                    // Without an enabled adapter, the color only becomes the preset for text
                    // created later, and nothing is redrawn here.
                    textView.getQ71TextAttrPre().color=receivedColor;
                }
                if (colorDrawable != null) {
                    // Tinting the mutated dot keeps the on-screen color indicator matched to the
                    // last applied color.
                    DrawableCompat.setTint(colorDrawable, receivedColor);
                    colorIconView.setImageDrawable(colorDrawable);
                }
            }
        }
    }
}
