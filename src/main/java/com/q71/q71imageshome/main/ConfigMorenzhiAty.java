/*
 * Shows and edits the stored default settings behind a configuration screen, reading every value
 * from ConfigDefaults and mirroring it in the bound layout. onCreate inflates the layout and runs
 * each update method once, so every icon, check mark and label matches the store. Only then does
 * it attach numbered click listeners to the rows. The update methods and saveCustomColor are
 * public, so code holding the activity can re-sync one group of views after a setting changes. The
 * binding field and colorMode are the state they share. showColorPickerDialog reads the starting
 * color from the store that colorMode selects, and saveCustomColor writes a picked color back to
 * that same store.
 */
package com.q71.q71imageshome.main;

import app.messagebox.list.ActionHandler;

import app.auth.QQLoginHelper;

import app.theme.ThemeManager;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.MorenzhiConfigActivityBinding;
import app.databinding.ColorPanelLayoutBinding;
import app.databinding.ColorPanelBaseBinding;

import app.ui.ConfigMorenzhiClickListener;
import app.ui.ItemSaveCallback;
import app.ui.ConfigMorenzhiDialogClickListener;
import app.ui.ColorChoiceClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;

import app.config.db.ConfigDefaults;
import app.config.db.ConfigEntity;
import app.config.db.DefaultItemEntry;

import mode.CanvasSizeMode;

import app.main.ActionHolder;

import touch.TouchListeners;

public class ConfigMorenzhiAty extends AppCompatActivity {

    /**
     * Value of colorMode for which saveCustomColor returns without storing anything.
     */
    public static final int DEFAULT_MODE = 0;
    /**
     * Chooses which color store the picker dialog reads and saveCustomColor writes, mapped through
     * CanvasSizeMode.ordinal to case 0 (attribute panel) or case 1 (extra attribute panel); any
     * other result makes the dialog not open.
     */
    public int colorMode;
    /**
     * Set once in onCreate and read by every update method, so none of them may run before
     * onCreate has assigned it.
     */
    public MorenzhiConfigActivityBinding binding;
    /**
     * Registered with a QQLoginHelper built around this activity as the result callback; it is
     * kept here so a launch can be started from outside onCreate.
     */
    public ActivityResultLauncher<Intent> activityLauncher;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme call comes before the layout is set, so whatever it changes on the activity is
        // already in place when the views are inflated.
        ThemeManager.getInstance().applyTheme(this, 1, false);
        // The null check means a second pass through onCreate on the same instance reuses the
        // existing binding rather than inflating the layout again.
        if (binding == null) {
            binding = DataBindingUtil.setContentView(this, 2131492946);
        }


        // AndroidX requires result launchers to be registered before the activity reaches STARTED,
        // which is why this happens in onCreate and not when a launch is first needed.
        activityLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new QQLoginHelper(this)
        );


        ContextCompat.getDrawable(this, 2131165407);

        // All of these sync calls run before any listener is attached, so the screen shows the
        // stored values before the user can interact with it.
        updateDepthLabel();
        updateGridSizeLabel();
        updateFourthToggleIcon();
        updateFirstToggleIcon();
        updateThirdToggleIcon();
        updateSecondToggleIcon();

        binding.attrTabBar.tabLayout.selectTab(binding.attrTabBar.tabLayout.getTabAt(ConfigDefaults.getMapDefaultItem()));
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so a
        // malformed stored color fails here during onCreate.
        ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor(ConfigDefaults.getPreAttrDefaultColor()));
        ViewCompat.setBackgroundTintList(binding.attrPanel.colorPreview, colorStateList);

        updateFrameVisibility();
        updateStyleVisibility();
        updateLineModeViews();
        updateCenterModeViews();
        updateFillModeVisibility();
        updateRatioModeViews();


        binding.extraTabBar.tabLayout.selectTab(binding.extraTabBar.tabLayout.getTabAt(ConfigDefaults.getExtendedDefaultItem()));
        ColorStateList colorStateList1 = ColorStateList.valueOf(Color.parseColor(ConfigDefaults.getPreAttrColor()));
        ViewCompat.setBackgroundTintList(binding.extraAttrPanel.colorPreview, colorStateList1);

        // Each option mark is hidden first and shown only when its flag is on; INVISIBLE rather
        // than GONE keeps the row layout the same either way.
        binding.extraAttrPanel.option1Mark.setVisibility(View.INVISIBLE);
        if (ConfigDefaults.isPreAttrCuti()) {
            binding.extraAttrPanel.option1Mark.setVisibility(View.VISIBLE);
        }

        binding.extraAttrPanel.option4Mark.setVisibility(View.INVISIBLE);
        if (ConfigDefaults.isPreAttrShanchuxian()) {
            binding.extraAttrPanel.option4Mark.setVisibility(View.VISIBLE);
        }

        binding.extraAttrPanel.option3Mark.setVisibility(View.INVISIBLE);
        if (ConfigDefaults.isPreAttrXiahuaxian()) {
            binding.extraAttrPanel.option3Mark.setVisibility(View.VISIBLE);
        }

        binding.extraAttrPanel.option2Mark.setVisibility(View.INVISIBLE);
        if (ConfigDefaults.isPreAttrXieti()) {
            binding.extraAttrPanel.option2Mark.setVisibility(View.VISIBLE);
        }

        // All five previews are loaded with the same chain and the same argument of 20; they
        // differ only in the resource ID and the target image view.
        Glide.with(this).load(2131165897).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(binding.imagePanel.previewImage1);
        Glide.with(this).load(2131165899).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(binding.imagePanel.previewImage2);
        Glide.with(this).load(2131165901).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(binding.imagePanel.previewImage3);
        Glide.with(this).load(2131165903).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(binding.imagePanel.previewImage4);
        Glide.with(this).load(2131165905).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(binding.imagePanel.previewImage5);

        // These syncs cover the image, align and layer panels and are independent of one another,
        // so their order does not matter.
        updateTypeVisibility();
        updateModeVisibility();
        updateSizeVisibility();
        updateAlignVisibility();
        updateShadeLabel();
        updateEighthToggleIcon();
        updateFifthToggleIcon();
        updateSeventhToggleIcon();
        updateSixthToggleIcon();

        // Every ConfigMorenzhiClickListener here gets this activity plus a distinct code from 0 to
        // 29. The number is the only thing that tells the instances apart, so a new row needs an
        // unused code.
        binding.backButton.setOnClickListener(new ConfigMorenzhiClickListener(this, 19));

        // Only the first row of several panels (dialog rows 0 and 8 here, then rows 15, 22 and 28)
        // also gets the shared button touch listener, and it is attached before the click
        // listener.
        binding.generalPanel.dialogRow0.setOnTouchListener(TouchListeners.buttonTouchListener);
        // ConfigMorenzhiDialogClickListener codes run from 0 to 12 across the general, layer,
        // attribute and extra attribute panels, one code per row.
        binding.generalPanel.dialogRow0.setOnClickListener(new ConfigMorenzhiDialogClickListener(this, 0));
        binding.generalPanel.dialogRow8.setOnTouchListener(TouchListeners.buttonTouchListener);
        binding.generalPanel.dialogRow8.setOnClickListener(new ConfigMorenzhiDialogClickListener(this, 8));

        binding.generalPanel.dialogRow9.setOnClickListener(new ConfigMorenzhiDialogClickListener(this, 9));
        binding.generalPanel.dialogRow10.setOnClickListener(new ConfigMorenzhiDialogClickListener(this, 10));
        binding.generalPanel.dialogRow11.setOnClickListener(new ConfigMorenzhiDialogClickListener(this, 11));
        binding.generalPanel.dialogRow12.setOnClickListener(new ConfigMorenzhiDialogClickListener(this, 12));

        // The two tab-bar callbacks differ only in their constructor number, 1 for the attribute
        // tab bar and 0 for the extra tab bar.
        ItemSaveCallback colorCallback = new ItemSaveCallback(1);
        TabLayout colorTabLayout = binding.attrTabBar.tabLayout;
        colorTabLayout.addOnTabSelectedListener(colorCallback);

        binding.attrPanel.row0.setOnClickListener(new ConfigMorenzhiClickListener(this, 0));
        binding.attrPanel.row1.setOnClickListener(new ConfigMorenzhiClickListener(this, 1));
        binding.attrPanel.row2.setOnClickListener(new ConfigMorenzhiClickListener(this, 2));
        binding.attrPanel.row3.setOnClickListener(new ConfigMorenzhiClickListener(this, 3));
        binding.attrPanel.row4.setOnClickListener(new ConfigMorenzhiClickListener(this, 4));
        binding.attrPanel.row5.setOnClickListener(new ConfigMorenzhiClickListener(this, 5));
        binding.attrPanel.row6.setOnClickListener(new ConfigMorenzhiClickListener(this, 6));
        binding.attrPanel.row7.setOnClickListener(new ConfigMorenzhiClickListener(this, 7));
        binding.attrPanel.row8.setOnClickListener(new ConfigMorenzhiClickListener(this, 8));
        binding.attrPanel.row9.setOnClickListener(new ConfigMorenzhiClickListener(this, 9));
        binding.attrPanel.row10.setOnClickListener(new ConfigMorenzhiClickListener(this, 10));

        ItemSaveCallback shapeCallback = new ItemSaveCallback(0);
        TabLayout shapeTabLayout = binding.extraTabBar.tabLayout;
        shapeTabLayout.addOnTabSelectedListener(shapeCallback);

        binding.extraAttrPanel.row11.setOnClickListener(new ConfigMorenzhiClickListener(this, 11));
        binding.extraAttrPanel.row12.setOnClickListener(new ConfigMorenzhiClickListener(this, 12));
        binding.extraAttrPanel.row13.setOnClickListener(new ConfigMorenzhiClickListener(this, 13));
        binding.extraAttrPanel.row14.setOnClickListener(new ConfigMorenzhiClickListener(this, 14));

        binding.imagePanel.row15.setOnTouchListener(TouchListeners.buttonTouchListener);
        binding.imagePanel.row15.setOnClickListener(new ConfigMorenzhiClickListener(this, 15));
        binding.imagePanel.row16.setOnClickListener(new ConfigMorenzhiClickListener(this, 16));
        binding.imagePanel.row17.setOnClickListener(new ConfigMorenzhiClickListener(this, 17));
        binding.imagePanel.row18.setOnClickListener(new ConfigMorenzhiClickListener(this, 18));
        binding.imagePanel.row20.setOnClickListener(new ConfigMorenzhiClickListener(this, 20));
        binding.imagePanel.row21.setOnClickListener(new ConfigMorenzhiClickListener(this, 21));

        binding.alignPanel.row22.setOnTouchListener(TouchListeners.buttonTouchListener);
        binding.alignPanel.row22.setOnClickListener(new ConfigMorenzhiClickListener(this, 22));
        binding.alignPanel.row23.setOnClickListener(new ConfigMorenzhiClickListener(this, 23));
        binding.alignPanel.row24.setOnClickListener(new ConfigMorenzhiClickListener(this, 24));
        binding.alignPanel.row25.setOnClickListener(new ConfigMorenzhiClickListener(this, 25));
        binding.alignPanel.row26.setOnClickListener(new ConfigMorenzhiClickListener(this, 26));
        binding.alignPanel.row27.setOnClickListener(new ConfigMorenzhiClickListener(this, 27));


        binding.layerPanel.row28.setOnTouchListener(TouchListeners.buttonTouchListener);
        binding.layerPanel.row28.setOnClickListener(new ConfigMorenzhiClickListener(this, 28));
        binding.layerPanel.row29.setOnClickListener(new ConfigMorenzhiClickListener(this, 29));


        // The dialog rows for codes 1 to 7 sit in three different panels, so their codes do not
        // follow the panel order.
        binding.layerPanel.dialogRow1.setOnClickListener(new ConfigMorenzhiDialogClickListener(this, 1));
        binding.layerPanel.dialogRow2.setOnClickListener(new ConfigMorenzhiDialogClickListener(this, 2));
        binding.layerPanel.dialogRow3.setOnClickListener(new ConfigMorenzhiDialogClickListener(this, 3));
        binding.attrPanel.dialogRow4.setOnClickListener(new ConfigMorenzhiDialogClickListener(this, 4));
        binding.extraAttrPanel.dialogRow5.setOnClickListener(new ConfigMorenzhiDialogClickListener(this, 5));
        binding.extraAttrPanel.dialogRow6.setOnClickListener(new ConfigMorenzhiDialogClickListener(this, 6));
        binding.extraAttrPanel.dialogRow7.setOnClickListener(new ConfigMorenzhiDialogClickListener(this, 7));
    }


    /**
     * Hides both ratio icons and clears the label, then shows exactly one icon with its text.
     * Called again after a change, this leaves no stale icon from the previous state.
     */
    public final void updateRatioModeViews() {
        binding.attrPanel.freeRatioIcon.setVisibility(View.GONE);
        binding.attrPanel.equalRatioIcon.setVisibility(View.GONE);
        binding.attrPanel.ratioLabel.setText("");
        boolean equalRatio = ConfigDefaults.isPreAttrFangzheng();
        if (equalRatio) {
            binding.attrPanel.equalRatioIcon.setVisibility(View.VISIBLE);
            binding.attrPanel.ratioLabel.setText("等比");
        } else {
            binding.attrPanel.freeRatioIcon.setVisibility(View.VISIBLE);
            binding.attrPanel.ratioLabel.setText("自由");
        }
    }

    public final void updateLineModeViews() {
        binding.attrPanel.solidLineIcon.setVisibility(View.GONE);
        binding.attrPanel.dashedLineIcon.setVisibility(View.GONE);
        binding.attrPanel.lineLabel.setText("");
        // A true value shows the dashed icon with "虚线"; false shows the solid icon with "实线".
        boolean isDotted = ConfigDefaults.isPreAttrXuxian();
        if (isDotted) {
            binding.attrPanel.dashedLineIcon.setVisibility(View.VISIBLE);
            binding.attrPanel.lineLabel.setText("虚线");
        } else {
            binding.attrPanel.solidLineIcon.setVisibility(View.VISIBLE);
            binding.attrPanel.lineLabel.setText("实线");
        }
    }

    public final void updateCenterModeViews() {
        binding.attrPanel.hollowIcon.setVisibility(View.GONE);
        binding.attrPanel.solidIcon.setVisibility(View.GONE);
        binding.attrPanel.centerLabel.setText("");
        int centerMode = ConfigDefaults.getPreAttrKongxinShixin();
        // Only a stored value of exactly 2 counts as solid ("实心"); 0, 1 or any other number shows
        // the hollow icon and "空心".
        if (centerMode != 2) {
            binding.attrPanel.hollowIcon.setVisibility(View.VISIBLE);
            binding.attrPanel.centerLabel.setText("空心");
        } else {
            binding.attrPanel.solidIcon.setVisibility(View.VISIBLE);
            binding.attrPanel.centerLabel.setText("实心");
        }
    }

    public final void updateFillModeVisibility() {
        binding.attrPanel.fillModeDefaultIcon.setVisibility(View.GONE);
        binding.attrPanel.fillModeTwoIcon.setVisibility(View.GONE);
        int fillMode = ConfigDefaults.getPreAttrXianmao();
        // Same rule as the center mode: only 2 selects the second icon, and every other value
        // falls back to the default icon.
        if (fillMode != 2) {
            binding.attrPanel.fillModeDefaultIcon.setVisibility(View.VISIBLE);
        } else {
            binding.attrPanel.fillModeTwoIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears all six marks and then shows one, so exactly one frame mark is ever visible. Values 1
     * to 5 have their own mark, while 0, a negative number or anything above 5 shows the default
     * mark.
     */
    public final void updateFrameVisibility() {
        binding.attrPanel.frameCheckDefault.setVisibility(View.INVISIBLE);
        binding.attrPanel.frameCheck1.setVisibility(View.INVISIBLE);
        binding.attrPanel.frameCheck2.setVisibility(View.INVISIBLE);
        binding.attrPanel.frameCheck3.setVisibility(View.INVISIBLE);
        binding.attrPanel.frameCheck4.setVisibility(View.INVISIBLE);
        binding.attrPanel.frameCheck5.setVisibility(View.INVISIBLE);


        int frameIndex = ConfigDefaults.getPreAttrDefaultItem();
        switch (frameIndex) {
            case 1:
                binding.attrPanel.frameCheck1.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.attrPanel.frameCheck2.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.attrPanel.frameCheck3.setVisibility(View.VISIBLE);
                break;
            case 4:
                binding.attrPanel.frameCheck4.setVisibility(View.VISIBLE);
                break;
            case 5:
                binding.attrPanel.frameCheck5.setVisibility(View.VISIBLE);
                break;
            default:
                binding.attrPanel.frameCheckDefault.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Styles 1, 3 and 4 have their own marks. Any other value, for example 2 or 0, shows the
     * default mark. GONE is used here, so hidden marks take no space.
     */
    public final void updateStyleVisibility() {
        binding.attrPanel.styleCheck1.setVisibility(View.GONE);
        binding.attrPanel.styleCheckDefault.setVisibility(View.GONE);
        binding.attrPanel.styleCheck3.setVisibility(View.GONE);
        binding.attrPanel.styleCheck4.setVisibility(View.GONE);

        int styleIndex = ConfigDefaults.getPreAttrBichuDaxiao();
        switch (styleIndex) {
            case 1:
                binding.attrPanel.styleCheck1.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.attrPanel.styleCheck3.setVisibility(View.VISIBLE);
                break;
            case 4:
                binding.attrPanel.styleCheck4.setVisibility(View.VISIBLE);
                break;
            default:
                binding.attrPanel.styleCheckDefault.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the exact values 5, 15 and 20 have their own mark; any other stored size, such as 10 or
     * 0, shows the default mark.
     */
    public final void updateSizeVisibility() {
        binding.alignPanel.sizeCheck5.setVisibility(View.GONE);
        binding.alignPanel.sizeCheckDefault.setVisibility(View.GONE);
        binding.alignPanel.sizeCheck15.setVisibility(View.GONE);
        binding.alignPanel.sizeCheck20.setVisibility(View.GONE);
        int index = ConfigDefaults.getBichuSizeOverride();
        switch (index) {
            case 5:
                binding.alignPanel.sizeCheck5.setVisibility(View.VISIBLE);
                break;
            case 15:
                binding.alignPanel.sizeCheck15.setVisibility(View.VISIBLE);
                break;
            case 20:
                binding.alignPanel.sizeCheck20.setVisibility(View.VISIBLE);
                break;
            default:
                binding.alignPanel.sizeCheckDefault.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Gravity values 0, 2, 3 and 4 have their own mark; 1 or any out-of-range value shows the
     * default mark.
     */
    public final void updateAlignVisibility() {
        binding.alignPanel.alignCheck0.setVisibility(View.INVISIBLE);
        binding.alignPanel.alignCheckDefault.setVisibility(View.INVISIBLE);
        binding.alignPanel.alignCheck2.setVisibility(View.INVISIBLE);
        binding.alignPanel.alignCheck3.setVisibility(View.INVISIBLE);
        binding.alignPanel.alignCheck4.setVisibility(View.INVISIBLE);

        int gravityIndex = ConfigDefaults.getDefaultItemOverride();
        switch (gravityIndex) {
            case 0:
                binding.alignPanel.alignCheck0.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.alignPanel.alignCheck2.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.alignPanel.alignCheck3.setVisibility(View.VISIBLE);
                break;
            case 4:
                binding.alignPanel.alignCheck4.setVisibility(View.VISIBLE);
                break;
            default:
                binding.alignPanel.alignCheckDefault.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the same 5/15/20-or-default rule as updateSizeVisibility, but for the image panel's
     * type marks.
     */
    public final void updateTypeVisibility() {
        binding.imagePanel.typeCheck5.setVisibility(View.GONE);
        binding.imagePanel.typeCheckDefault.setVisibility(View.GONE);
        binding.imagePanel.typeCheck15.setVisibility(View.GONE);
        binding.imagePanel.typeCheck20.setVisibility(View.GONE);
        int typeIndex = ConfigDefaults.getBichuSize();
        switch (typeIndex) {
            case 5:
                binding.imagePanel.typeCheck5.setVisibility(View.VISIBLE);
                break;
            case 15:
                binding.imagePanel.typeCheck15.setVisibility(View.VISIBLE);
                break;
            case 20:
                binding.imagePanel.typeCheck20.setVisibility(View.VISIBLE);
                break;
            default:
                binding.imagePanel.typeCheckDefault.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Mode values 1 to 4 have their own mark, and everything else, including 0, shows the default
     * mark.
     */
    public final void updateModeVisibility() {
        binding.imagePanel.modeCheckDefault.setVisibility(View.INVISIBLE);
        binding.imagePanel.modeCheck1.setVisibility(View.INVISIBLE);
        binding.imagePanel.modeCheck2.setVisibility(View.INVISIBLE);
        binding.imagePanel.modeCheck3.setVisibility(View.INVISIBLE);
        binding.imagePanel.modeCheck4.setVisibility(View.INVISIBLE);

        int modeIndex = ConfigDefaults.getDefaultItem();
        switch (modeIndex) {
            case 1:
                binding.imagePanel.modeCheck1.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.imagePanel.modeCheck2.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.imagePanel.modeCheck3.setVisibility(View.VISIBLE);
                break;
            case 4:
                binding.imagePanel.modeCheck4.setVisibility(View.VISIBLE);
                break;
            default:
                binding.imagePanel.modeCheckDefault.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * All eight toggle methods use the same pair of drawable IDs, the first when the stored flag
     * is on and the second when it is off, so changing one pair means changing all eight.
     */
    public final void updateFourthToggleIcon() {
        boolean isFullScreen = ConfigDefaults.isShoubingAvailable();
        if (isFullScreen) {
            binding.generalPanel.fourthToggleIcon.setImageResource(2131165477);
        } else {
            binding.generalPanel.fourthToggleIcon.setImageResource(2131165478);
        }
    }

    public final void updateFirstToggleIcon() {
        boolean isPortrait = ConfigDefaults.isFreepanAvailable();
        if (isPortrait) {
            binding.generalPanel.firstToggleIcon.setImageResource(2131165477);
        } else {
            binding.generalPanel.firstToggleIcon.setImageResource(2131165478);
        }
    }

    public final void updateThirdToggleIcon() {
        boolean isBlackAndWhite = ConfigDefaults.isFreezoomAvailable();
        if (isBlackAndWhite) {
            binding.generalPanel.thirdToggleIcon.setImageResource(2131165477);
        } else {
            binding.generalPanel.thirdToggleIcon.setImageResource(2131165478);
        }
    }

    public final void updateSecondToggleIcon() {
        boolean isRecognize = ConfigDefaults.isFreerotateAvailable();
        if (isRecognize) {
            binding.generalPanel.secondToggleIcon.setImageResource(2131165477);
        } else {
            binding.generalPanel.secondToggleIcon.setImageResource(2131165478);
        }
    }

    public final void updateFifthToggleIcon() {
        boolean isText = ConfigDefaults.isFreepanAvailableOverride();
        if (isText) {
            binding.layerPanel.fifthToggleIcon.setImageResource(2131165477);
        } else {
            binding.layerPanel.fifthToggleIcon.setImageResource(2131165478);
        }
    }

    public final void updateEighthToggleIcon() {
        boolean isOpaque = ConfigDefaults.isShoubingAvailableOverride();
        if (isOpaque) {
            binding.layerPanel.eighthToggleIcon.setImageResource(2131165477);
        } else {
            binding.layerPanel.eighthToggleIcon.setImageResource(2131165478);
        }
    }

    public final void updateSeventhToggleIcon() {
        boolean isSequence = ConfigDefaults.isFreezoomAvailableOverride();
        if (isSequence) {
            binding.layerPanel.seventhToggleIcon.setImageResource(2131165477);
        } else {
            binding.layerPanel.seventhToggleIcon.setImageResource(2131165478);
        }
    }

    public final void updateSixthToggleIcon() {
        boolean isFirst = ConfigDefaults.isFreerotateAvailableOverride();
        if (isFirst) {
            binding.layerPanel.sixthToggleIcon.setImageResource(2131165477);
        } else {
            binding.layerPanel.sixthToggleIcon.setImageResource(2131165478);
        }
    }

    /**
     * Java matches case labels regardless of where default is written, so only 1 gives "深" and
     * every other value, such as 0 or 2, gives "浅".
     */
    public final void updateShadeLabel() {
        int shadeIndex = ConfigDefaults.getShoubingColorOverride();
        switch (shadeIndex) {
            default:
                binding.layerPanel.shadeLabel.setText("浅");
                break;
            case 1:
                binding.layerPanel.shadeLabel.setText("深");
                break;
        }
    }


    /**
     * Same rule as updateShadeLabel but for the general panel: 1 shows "深", anything else "浅".
     */
    public final void updateDepthLabel() {
        int depthIndex = ConfigDefaults.getShoubingColor();

        switch (depthIndex) {
            default:
                binding.generalPanel.depthLabel.setText("浅");
                break;
            case 1:
                binding.generalPanel.depthLabel.setText("深");
                break;
        }
    }

    /**
     * Values 0, 1, 3, 4 and 5 print their own "NxN" text. 2 and any unlisted value share the
     * default branch, so a stored 7 also shows "2x2".
     */
    public final void updateGridSizeLabel() {
        int gridIndex = ConfigDefaults.getWanggexianCount();
        switch (gridIndex) {
            default:
                binding.generalPanel.gridSizeLabel.setText("2x2");
                break;
            case 0:
                binding.generalPanel.gridSizeLabel.setText("0x0");
                break;
            case 1:
                binding.generalPanel.gridSizeLabel.setText("1x1");
                break;
            case 3:
                binding.generalPanel.gridSizeLabel.setText("3x3");
                break;
            case 4:
                binding.generalPanel.gridSizeLabel.setText("4x4");
                break;
            case 5:
                binding.generalPanel.gridSizeLabel.setText("5x5");
                break;
        }
    }

    /**
     * Stores a picked color for the panel chosen by colorMode, then re-reads the stored value to
     * tint that panel's preview. The preview therefore shows what the store now returns rather
     * than the raw argument.
     */
    public final void saveCustomColor(int colorValue) {
        if (colorMode == DEFAULT_MODE) {
            return;
        }
        // 只保留 RGB，去掉透明度
        int rgbValue = colorValue & 0xFFFFFF;
        // The mask keeps only the RGB bits, so the result always has six hex digits; for example
        // 0x80FF8000 becomes 0xFF8000 and then "#FF8000", and opaque blue 0xFF0000FF becomes
        // "#0000FF" thanks to the zero padding.
        String colorString = String.format("#%06X", rgbValue);

        switch (CanvasSizeMode.ordinal(colorMode)) {
            case 0:
                // Both stores use the same key "pre_attr_color", but each has its own entry type
                // and item list, and each is refreshed right after the insert so the getter below
                // sees the new value.
                ConfigDefaults.gridDao.upsert(new DefaultItemEntry("pre_attr_color", colorString));
                ConfigDefaults.gridDao.loadAll(ConfigDefaults.preAttrDefaults);
                ViewCompat.setBackgroundTintList(binding.attrPanel.colorPreview, ColorStateList.valueOf(Color.parseColor(ConfigDefaults.getPreAttrDefaultColor())));
                break;
            case 1:
                ConfigDefaults.entryDao.upsert(new ConfigEntity("pre_attr_color", colorString));
                ConfigDefaults.entryDao.loadAll(ConfigDefaults.preAttrValues);
                ViewCompat.setBackgroundTintList(binding.extraAttrPanel.colorPreview, ColorStateList.valueOf(Color.parseColor(ConfigDefaults.getPreAttrColor())));
                break;
        }
    }

    /**
     * Static and given the activity explicitly. It opens the dialog only when colorMode maps to
     * case 0 or 1, so DEFAULT_MODE or an unknown mode returns without showing anything.
     */
    public static void showColorPickerDialog(ConfigMorenzhiAty activity) {
        int colorValue;
        boolean showDialog = true;
        switch (CanvasSizeMode.ordinal(activity.colorMode)) {
            case 0:
                colorValue = Color.parseColor(ConfigDefaults.getPreAttrDefaultColor());
                break;
            case 1:
                colorValue = Color.parseColor(ConfigDefaults.getPreAttrColor());
                break;
            default:
                colorValue = Color.WHITE;
                showDialog = false;
                break;
        }
        if (!showDialog) {
            return;
        }

        ColorPanelBaseBinding dialogBinding = DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                2131492947,
                null,
                false);


        // The dialog is shown before setContentView so that its window exists and the custom root
        // view replaces the default AlertDialog content; getWindow is read only after that.
        final AlertDialog colorDialog = new AlertDialog.Builder(activity).create();
        colorDialog.show();

        View rootView = dialogBinding.getRoot();
        ColorPanelLayoutBinding panelBinding = dialogBinding.colorPanel;
        colorDialog.setContentView(rootView);
        Window dialogWindow = colorDialog.getWindow();

        //此处可以修改dialog的一些属性，比如它的宽高
        //以便于自定义修改它的样式
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // MATCH_PARENT on both sides makes the picker fill the screen instead of using the default
        // dialog size.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);


        dialogWindow.setBackgroundDrawableResource(2131035316);
        dialogWindow.setWindowAnimations(2131821725);

        //设置点击外围是否取消dialog界面
        colorDialog.setCanceledOnTouchOutside(false);
        // The top bar gets an ActionHolder tied to the dialog with code 7, and the bottom bar an
        // ActionHandler with code 5, the activity and the dialog.
        dialogBinding.topBar.setOnClickListener(new ActionHolder(colorDialog, 7));
        // The preview starts with the color currently stored for the selected panel, the value
        // parsed in the switch above.
        ColorDrawable previewDrawable = new ColorDrawable(colorValue);
        dialogBinding.preview.setImageDrawable(previewDrawable);
        dialogBinding.bottomBar.setOnClickListener(new ActionHandler(5, activity, colorDialog));
        // Each of the five saved swatches is parsed with Color.parseColor, so an unparseable
        // stored swatch throws here, after the dialog is already on screen.
        panelBinding.savedColor1.setBackgroundColor(Color.parseColor(ConfigDefaults.getZdyColor1()));
        panelBinding.savedColor2.setBackgroundColor(Color.parseColor(ConfigDefaults.getZdyColor2()));
        panelBinding.savedColor3.setBackgroundColor(Color.parseColor(ConfigDefaults.getZdyColor3()));
        panelBinding.savedColor4.setBackgroundColor(Color.parseColor(ConfigDefaults.getZdyColor4()));
        panelBinding.savedColor5.setBackgroundColor(Color.parseColor(ConfigDefaults.getZdyColor5()));

        // Each of the sixteen color options gets its own index from 0 to 15 together with the
        // activity and the whole dialog binding, so the listener can reach both the dialog's views
        // and the activity's methods.
        panelBinding.colorOption0.setOnClickListener(new ColorChoiceClickListener(activity, dialogBinding, 0));
        panelBinding.colorOption1.setOnClickListener(new ColorChoiceClickListener(activity, dialogBinding, 1));
        panelBinding.colorOption2.setOnClickListener(new ColorChoiceClickListener(activity, dialogBinding, 2));
        panelBinding.colorOption3.setOnClickListener(new ColorChoiceClickListener(activity, dialogBinding, 3));
        panelBinding.colorOption4.setOnClickListener(new ColorChoiceClickListener(activity, dialogBinding, 4));
        panelBinding.colorOption5.setOnClickListener(new ColorChoiceClickListener(activity, dialogBinding, 5));
        panelBinding.colorOption6.setOnClickListener(new ColorChoiceClickListener(activity, dialogBinding, 6));
        panelBinding.colorOption7.setOnClickListener(new ColorChoiceClickListener(activity, dialogBinding, 7));
        panelBinding.colorOption8.setOnClickListener(new ColorChoiceClickListener(activity, dialogBinding, 8));
        panelBinding.colorOption9.setOnClickListener(new ColorChoiceClickListener(activity, dialogBinding, 9));
        panelBinding.colorOption10.setOnClickListener(new ColorChoiceClickListener(activity, dialogBinding, 10));
        panelBinding.colorOption11.setOnClickListener(new ColorChoiceClickListener(activity, dialogBinding, 11));
        panelBinding.colorOption12.setOnClickListener(new ColorChoiceClickListener(activity, dialogBinding, 12));
        panelBinding.colorOption13.setOnClickListener(new ColorChoiceClickListener(activity, dialogBinding, 13));
        panelBinding.colorOption14.setOnClickListener(new ColorChoiceClickListener(activity, dialogBinding, 14));
        panelBinding.colorOption15.setOnClickListener(new ColorChoiceClickListener(activity, dialogBinding, 15));
    }

}
