/*
 * Edits one of seven adjustment modes on an image through a single DiscreteSeekBar, with the mode
 * picked by CanvasSizeMode.ordinal(adjustState.adjustMode). setupSeekBar rebuilds the bar for the
 * current mode and turns the stored AdjustState value into an integer slider position.
 * updateModeSelection shows the indicator layout for that mode. onCreate creates the AdjustState,
 * binds panels to AdjustClickListener codes, and calls both methods last so they see the finished
 * views and state. dispatchTouchEvent routes touches like the main control panel, sending gestures
 * that start outside zoomImageView to previewLayer.
 */
package com.q71.q71imageshome.controlpanel;

import app.panel.AdjustClickListener;
import app.panel.ColorTouchListener;
import app.panel.PanelLayoutListener;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.q71.q71imageshome.R;

import mode.CanvasSizeMode;

import app.fonts.list.Dispatcher;

import zoom.ZoomImageView;

import java.math.BigDecimal;
import java.math.RoundingMode;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import app.theme.ThemeManager;
import util.ActivityUtils;
import colors.ThemeColors;

import adjust.AdjustState;

public class ControlPanelAtyAdjust extends AppCompatActivity {

    /**
     * Read on every event after ACTION_DOWN, so it must be assigned before any gesture reaches
     * dispatchTouchEvent.
     */
    public ZoomImageView zoomImageView;
    public GPUImageView gpuImageView = null;
    /**
     * Holds the current value of each adjustment plus the selected mode; setupSeekBar and
     * updateModeSelection both read it.
     */
    public AdjustState adjustState;
    public ImageView previewImage = null;
    public ImageView tintIcon; public Drawable tintDrawable; public DiscreteSeekBar seekBar;
    public TextView titleText , hintText , valueText; public BitmapDrawable previewDrawable;
    public LinearLayout previewLayer, seekBarContainer, resetButton, applyButton, cropPanel ;
    public ImageView modeIcon0, modeIcon1, modeIcon2, modeIcon3, modeIcon4, modeIcon5 , modeIcon6;
    public LinearLayout modeLayout0, modeLayout1, modeLayout2, modeLayout3, modeLayout4, modeLayout5, modeLayout6;
    public LinearLayout presetPanel, filterPanel, sharpenPanel, exposurePanel, contrastPanel, saturationPanel, huePanel, warmthPanel, tintPanel, brightnessPanel, vignettePanel, blurPanel, vibrancePanel, grainPanel, fadePanel;

    /**
     * Per-gesture state as in the main panel: touchCount counts events since ACTION_DOWN, and
     * touchMode is fixed on the second event. gestureActive makes the rest of the gesture be
     * consumed.
     */
    public int touchCount = 0; public boolean gestureActive = false; public int touchMode;

    public final void updateModeSelection(){
        // All seven layouts are hidden first, so at most one is visible after the switch. A mode
        // index outside 0 to 6 leaves every one hidden, and INVISIBLE keeps their space in the
        // row.
        modeLayout0.setVisibility(View.INVISIBLE);modeLayout1.setVisibility(View.INVISIBLE);modeLayout2.setVisibility(View.INVISIBLE);modeLayout3.setVisibility(View.INVISIBLE);modeLayout4.setVisibility(View.INVISIBLE);modeLayout5.setVisibility(View.INVISIBLE);modeLayout6.setVisibility(View.INVISIBLE);
        switch (CanvasSizeMode.ordinal(adjustState.adjustMode)){
            case 0: modeLayout0.setVisibility(View.VISIBLE);break;//亮 度
            case 1: modeLayout1.setVisibility(View.VISIBLE);break;//对比度
            case 2: modeLayout2.setVisibility(View.VISIBLE);break;//高 光
            case 3: modeLayout3.setVisibility(View.VISIBLE);break;//阴 影
            case 4: modeLayout4.setVisibility(View.VISIBLE);break;//饱和度
            case 5: modeLayout5.setVisibility(View.VISIBLE);break;//色 温
            case 6: modeLayout6.setVisibility(View.VISIBLE);break;//锐 化
        }
    }
    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent){
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchCount = 1; gestureActive = false;
                return super.dispatchTouchEvent(motionEvent);
            default:
                touchCount = touchCount + 1;
                if(touchCount == 2){
                    // On the second event of a gesture, zoomImageView.touchOutside decides the
                    // route; mode 1 sends the gesture to previewLayer.
                    if(zoomImageView.touchOutside){
                        touchMode = 1;
                    }else{
                        touchMode = 2;
                    }
                }
        }
        if(touchMode == 1) {
            // As in the main panel, y is reduced by the status bar height before previewLayer
            // receives the event.
            motionEvent.setLocation(motionEvent.getX(),motionEvent.getY()-ActivityUtils.statusBarHeight);
            return previewLayer.dispatchTouchEvent(motionEvent);
        }
        // An animating zoom or a second pointer marks the gesture active until the next
        // ACTION_DOWN, and active gestures are consumed here.
        if(zoomImageView.getController().isAnimating()){
            gestureActive = true;
        }
        if (motionEvent.getPointerCount() > 1) {
            gestureActive = true;
        }
        if(gestureActive) {
            return true;
        }else{
            return super.dispatchTouchEvent(motionEvent);
        }
    }
    public final void setupSeekBar(){
        // Cleared on every call, so rebuilding for a new mode replaces the previous bar instead of
        // stacking another one.
        seekBarContainer.removeAllViews();
        View view = LayoutInflater.from(this).inflate(R.layout.item_seekbar, null);
        seekBar = view.findViewById(R.id.seekBar);

        switch (CanvasSizeMode.ordinal(adjustState.adjustMode)){
            // Signed modes (0, 1, 4, 5) run from -100 to 100 and one-sided modes (2, 3, 6) from 0
            // to 100. The range is set before setProgress below so a negative position fits.
            // Indices outside 0 to 6 keep the range from the inflated layout.
            case 0: case 1:case 4:case 5: seekBar.setMin(-100);seekBar.setMax(100);break;
            case 2:case 3:case 6: seekBar.setMin(0);seekBar.setMax(100);break;
        }
        float[] getParameter = {0}; int parameter2;
        // Only element 0 feeds the conversion below, so for mode 5 the temperature is used and the
        // tint beside it is ignored here. The default branch covers mode 0 and any unknown index
        // with brightness.
        switch (CanvasSizeMode.ordinal(adjustState.adjustMode)){
            default: getParameter = new float[]{adjustState.brightness};break;//亮
            case 1: getParameter = new float[]{adjustState.contrast};break;//对
            case 2: getParameter = new float[]{adjustState.highlights};break;//高
            case 3: getParameter = new float[]{adjustState.shadows};break;//阴
            case 4: getParameter = new float[]{adjustState.saturation};break;//饱
            case 5: getParameter = new float[]{adjustState.temperature,adjustState.tint};break;//温
            case 6: getParameter = new float[]{adjustState.sharpness};break;//锐
        }

        // Float.toString is used first so the BigDecimal holds the short decimal form. For
        // example, 0.1f becomes exactly 0.1 instead of 0.100000001490116119384765625.
        BigDecimal bd_parameter = new BigDecimal(Float.toString(getParameter[0]));
        // Each result is cast to int, which drops any fraction toward zero.
        switch (CanvasSizeMode.ordinal(adjustState.adjustMode)) {
            // Brightness scales by 1000: 0.05 gives 50.
            case 0: parameter2 = (int)(bd_parameter.multiply(new BigDecimal(1000)).floatValue());break;//亮
            // Contrast is centred on 1: 1.25 gives 0.25 × 200 = 50, and 0.75 gives -50.
            case 1: parameter2 = (int)(bd_parameter.subtract(new BigDecimal(1)).multiply(new BigDecimal(200)).floatValue());break;//对
            // Highlights are inverted around 1: 0.4 gives (0.4 - 1) × -100 = 60, and 1 gives 0.
            case 2: parameter2 = (int)(bd_parameter.subtract(new BigDecimal(1)).multiply(new BigDecimal(-100)).floatValue());break;//高
            // Shadows scale by 100: 0.3 gives 30.
            case 3: parameter2 = (int)(bd_parameter.multiply(new BigDecimal(100)).floatValue());break;//阴
            // Saturation below 1 uses a factor of 200, and at or above 1 a factor of 100. So 0.5
            // gives -100, 1 gives 0 and 2 gives 100.
            case 4: parameter2 = (int)((bd_parameter).compareTo(new BigDecimal(1)) < 0 ? (bd_parameter.multiply(new BigDecimal(1)).subtract(new BigDecimal(1))).multiply(new BigDecimal(200)).floatValue() : (bd_parameter.subtract(new BigDecimal(1))).multiply(new BigDecimal(100)).floatValue());break;//饱
            // Temperature is centred on 5000, at 10 units per step below and 20 above, divided to
            // three decimals with HALF_UP. So 4000 gives -100, 6000 gives 50 and 7000 gives 100,
            // while 4995 gives -0.5, which the cast truncates to 0.
            case 5: parameter2 = (int)((bd_parameter).compareTo(new BigDecimal(5000)) < 0 ? (bd_parameter).subtract(new BigDecimal(5000)).divide(new BigDecimal(10),3,RoundingMode.HALF_UP).floatValue() : ((bd_parameter).subtract(new BigDecimal(5000))).divide(new BigDecimal(20),3, RoundingMode.HALF_UP).floatValue());break;//温
            // Sharpness scales by 100: 0.25 gives 25.
            case 6: parameter2 = (int)((bd_parameter.multiply(new BigDecimal(1)).multiply(new BigDecimal(100))).floatValue());break;//锐
            // Keeps parameter2 definitely assigned, so an unknown mode shows 0.
            default: parameter2 = 0;
        }

        // The label shows the same integer as the slider. Later changes are handled by a
        // Dispatcher with code 6 that holds this activity.
        seekBar.setProgress(parameter2);
        valueText.setText(String.valueOf(parameter2));
        seekBar.setOnProgressChangeListener(new Dispatcher(6,this));
        seekBarContainer.addView(seekBar);
    }
    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        ThemeManager.getInstance().applyTheme(this,2,false);
        setContentView(R.layout.activity_adjust);
        // Created before the rest of setup because setupSeekBar and updateModeSelection read it at
        // the end of onCreate.
        adjustState = new AdjustState(this);

        presetPanel = findViewById(R.id.presetPanel);filterPanel = findViewById(R.id.filterPanel);sharpenPanel = findViewById(R.id.sharpenPanel);
        exposurePanel = findViewById(R.id.exposurePanel);contrastPanel = findViewById(R.id.contrastPanel);saturationPanel = findViewById(R.id.saturationPanel);huePanel=findViewById(R.id.huePanel);
        warmthPanel = findViewById(R.id.warmthPanel);tintPanel = findViewById(R.id.tintPanel);vignettePanel = findViewById(R.id.vignettePanel);
        previewLayer = findViewById(R.id.previewLayer);seekBarContainer = findViewById(R.id.seekBarContainer);
        resetButton = findViewById(R.id.resetButton); applyButton = findViewById(R.id.applyButton);valueText = findViewById(R.id.valueText);

        TextView gimpTitleText_noParameter = findViewById(R.id.gimpTitleText_noParameter);
        modeIcon0 = findViewById(R.id.modeIcon0);
        TextView gimpTitleText_color = findViewById(R.id.gimpTitleText_color);modeIcon1= findViewById(R.id.modeIcon1);
        TextView gimpTitleText_blur = findViewById(R.id.gimpTitleText_blur);modeIcon2 = findViewById(R.id.modeIcon2);
        TextView gimpTitleText_smallParticle = findViewById(R.id.gimpTitleText_smallParticle);modeIcon3 = findViewById(R.id.modeIcon3);
        TextView gimpTitleText_hardView = findViewById(R.id.gimpTitleText_hardView);modeIcon4 = findViewById(R.id.modeIcon4);
        TextView gimpTitleText_partSkin = findViewById(R.id.gimpTitleText_partSkin);modeIcon5 = findViewById(R.id.modeIcon5);
        TextView gimpTitleText_transparent = findViewById(R.id.gimpTitleText_transparent);modeIcon6 = findViewById(R.id.modeIcon6);
        modeLayout0=findViewById(R.id.modeLayout0);modeLayout1=findViewById(R.id.modeLayout1);modeLayout2=findViewById(R.id.modeLayout2);modeLayout3=findViewById(R.id.modeLayout3);modeLayout4=findViewById(R.id.modeLayout4);modeLayout5=findViewById(R.id.modeLayout5);modeLayout6=findViewById(R.id.modeLayout6);
        ImageView brightnessIcon = findViewById(R.id.brightnessIcon);ImageView effectBlurIcon = findViewById(R.id.effectBlurIcon);ImageView vibranceIcon = findViewById(R.id.vibranceIcon);ImageView luhanIcon = findViewById(R.id.luhanIcon);
        ImageView grainIcon = findViewById(R.id.grainIcon);ImageView fadeIcon = findViewById(R.id.fadeIcon);ImageView vignetteIcon = findViewById(R.id.vignetteIcon);
        titleText = findViewById(R.id.titleText);hintText = findViewById(R.id.hintText);tintIcon = findViewById(R.id.tintIcon);brightnessPanel = findViewById(R.id.brightnessPanel);blurPanel = findViewById(R.id.blurPanel);vibrancePanel = findViewById(R.id.vibrancePanel);
        grainPanel = findViewById(R.id.grainPanel);fadePanel = findViewById(R.id.fadePanel);cropPanel = findViewById(R.id.cropPanel);
        ProgressBar progressBar = findViewById(R.id.progressBar);
        ImageView Adjust_Crop_Portrait = findViewById(R.id.Adjust_Crop_Portrait);ImageView Adjust_Crop_Landscape = findViewById(R.id.Adjust_Crop_Landscape);ImageView Adjust_Crop_Fixed = findViewById(R.id.Adjust_Crop_Fixed);
        ImageView Adjust_Crop_Circular = findViewById(R.id.Adjust_Crop_Circular);ImageView Adjust_Crop_Free = findViewById(R.id.Adjust_Crop_Free);ImageView Adjust_Crop_Square = findViewById(R.id.Adjust_Crop_Square);
        tintDrawable = ContextCompat.getDrawable(this, R.drawable.brush);
        // getDrawable can return null, so tinting and setting the icon happen only when the brush
        // drawable loaded. The tint is the colour resource ThemeColors resolves from the current
        // theme.
        if(tintDrawable!=null){DrawableCompat.setTint(tintDrawable,ContextCompat.getColor(this, ThemeColors.getInstance().resolveColorAttr(this).resourceId));tintIcon.setImageDrawable(tintDrawable);}
        // PanelLayoutListener with code 1 reacts to previewLayer's layout passes.
        previewLayer.getViewTreeObserver().addOnGlobalLayoutListener(new PanelLayoutListener(1, this));
        // Each AdjustClickListener code selects the action for its view; codes 0 to 12 are spread
        // over these panels and the reset and apply buttons.
        presetPanel.setOnClickListener(new AdjustClickListener(this, 5));
        filterPanel.setOnClickListener(new AdjustClickListener(this, 6));
        sharpenPanel.setOnClickListener(new AdjustClickListener(this, 7));
        exposurePanel.setOnClickListener(new AdjustClickListener(this, 8));
        contrastPanel.setOnClickListener(new AdjustClickListener(this, 9));
        saturationPanel.setOnClickListener(new AdjustClickListener(this, 10));
        huePanel.setOnClickListener(new AdjustClickListener(this, 11));
        warmthPanel.setOnClickListener(new AdjustClickListener(this, 12));
        tintPanel.setOnClickListener(new AdjustClickListener(this, 0));
        vignettePanel.performClick();vignettePanel.setOnTouchListener(new ColorTouchListener(this,0));

        resetButton.setOnClickListener(new AdjustClickListener(this, 1));
        applyButton.setOnClickListener(new AdjustClickListener(this, 2));
        vibrancePanel.setOnClickListener(new AdjustClickListener(this, 3));
        fadePanel.setOnClickListener(new AdjustClickListener(this, 4));
        // These calls come last because they read adjustState, seekBarContainer, valueText and the
        // mode layouts assigned above.
        setupSeekBar();
        updateModeSelection();
    }
}
