/*
 * Drives a three-page crop editor. The adapter reports three items, and each page's holder builds
 * the zoom, crop and ratio panels together. Their buttons are wired straight to the owning
 * ControlPanelAtyEdit's gesture image view and crop controller. Binding only decides which of the
 * three panels a page shows. The chosen aspect ratio lives in the adapter's mode field, which
 * every holder reads through outerAdapter(). Each ratio tap updates the controller first and then
 * redraws the selection markers from that field, and each crop operation is followed by redrawing
 * the flip and rotate icons from the controller's enabled flags.
 */
package com.q71.q71imageshome.controlpanel;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.q71.q71imageshome.R;

import gesture.ZoomHelper;
import helper.ActivityHelper;

public class AspectRatioAdapter extends RecyclerView.Adapter {

    /**
     * Owning screen. Every handler reads or writes its gestureImageView, cropController,
     * tabLayout, bitmaps and initialized flag, so these must be ready before a holder is created.
     * The holder constructor already queries cropController through updateFlipIcons.
     */
    private ControlPanelAtyEdit activity;

    // 选择状态枚举和变量
    enum AspectMode {
        /**
         * One value per selectable ratio item, in the same order as the twelve markers found in
         * the ratio panel; A4BILI and A3BILI back the two paper-size items.
         */
        FREE,  //自由比例
        ORIG,  //原比例
        SCREEN,  //屏幕比例
        A1B1,  //1:1
        A3B2,  //3:2
        A2B3,  //2:3
        A4B3,  //4:3
        A3B4,  //3:4
        A16B9,  //16:9
        A9B16,  //9:16
        A4BILI,  //A4
        A3BILI  //A3
    }
    /**
     * Current ratio selection, held on the adapter rather than on a holder so that all pages share
     * one value. It starts as FREE, so the free marker is the one shown when a page is first
     * built.
     */
    AspectMode mode;

    public AspectRatioAdapter(ControlPanelAtyEdit activity) {
        this.activity = activity;
        mode = AspectMode.FREE;
    }

    /**
     * Every page inflates the same outer layout; the three panels are added into its container by
     * the holder constructor, not here.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.crop_tab_layout2, parent, false);
        return new AspectViewHolder(view);
    }

    /**
     * Fixed at three pages: position 0 is zoom, 1 is crop, 2 is ratio. onBindViewHolder has no
     * case above 2, so any extra position would keep all three panels GONE.
     */
    @Override
    public int getItemCount() {
        return 3;
    }

    /**
     * Shows exactly one of the holder's three panels and hides the other two. Nothing else is
     * rebound, because listeners and icon state were set once in the holder constructor.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AspectViewHolder aspectHolder = (AspectViewHolder) holder;
        // 根据位置显示对应的面板
        switch (position) {
            case 0:
                aspectHolder.zoomPanel.setVisibility(View.VISIBLE);
                aspectHolder.cropPanel.setVisibility(View.GONE);
                aspectHolder.ratioPanel.setVisibility(View.GONE);

                break;
            case 1:
                aspectHolder.zoomPanel.setVisibility(View.GONE);
                aspectHolder.cropPanel.setVisibility(View.VISIBLE);
                aspectHolder.ratioPanel.setVisibility(View.GONE);
                break;
            case 2:
                aspectHolder.zoomPanel.setVisibility(View.GONE);
                aspectHolder.cropPanel.setVisibility(View.GONE);
                aspectHolder.ratioPanel.setVisibility(View.VISIBLE);

                break;
        }

    }

    /**
     * Each instance holds its own copy of all three panels with their own listeners, so per-page
     * state such as icon images lives here, while the ratio choice lives on the adapter.
     */
    class AspectViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;

        // 面板成员变量
        View zoomPanel;  // 缩放面板
        View cropPanel;  // 裁切面板
        View ratioPanel;  // 比例面板

        public AspectViewHolder(@NonNull View itemView) {
            super(itemView);
            // Keeps this holder out of the recycle pool, so its panels, listeners and icon state
            // are not handed to another position.
            this.setIsRecyclable(false);

            container = itemView.findViewById(R.id.tab_panel_container);
            // The panels are inflated with attachToRoot false and added explicitly below, so each
            // one can be kept as a field and toggled on its own.
            zoomPanel = LayoutInflater.from(container.getContext()).inflate(R.layout.crop_tab_layout2_content1, container, false);
            cropPanel = LayoutInflater.from(container.getContext()).inflate(R.layout.crop_tab_layout2_content2, container, false);
            ratioPanel = LayoutInflater.from(container.getContext()).inflate(R.layout.crop_tab_layout2_content3, container, false);
            // All three start GONE, so a freshly built holder shows nothing until onBindViewHolder
            // picks one panel.
            zoomPanel.setVisibility(View.GONE);
            cropPanel.setVisibility(View.GONE);
            ratioPanel.setVisibility(View.GONE);
            container.addView(zoomPanel);
            container.addView(cropPanel);
            container.addView(ratioPanel);

            // 缩放工具图标初始化
            topLeftIcon = zoomPanel.findViewById(R.id.topLeftIcon);
            topRightIcon = zoomPanel.findViewById(R.id.topRightIcon);
            bottomLeftIcon = zoomPanel.findViewById(R.id.bottomLeftIcon);
            bottomRightIcon = zoomPanel.findViewById(R.id.bottomRightIcon);
            centerIcon = zoomPanel.findViewById(R.id.centerIcon);

            // 工具图标初始化
            flipIcon = zoomPanel.findViewById(R.id.flipIcon);
            resetIcon = zoomPanel.findViewById(R.id.resetIcon);


            zoomPanel.findViewById(R.id.zoomInBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap multiplies the live zoom read from the controller state by 1.2.
                    // Zoom out multiplies by 0.8, so the two do not cancel: from 1.0, in then out
                    // gives 1.2 then 0.96.
                    ZoomHelper.setZoom(activity.gestureImageView, activity.gestureImageView.getController().getState().getZoom() * 1.2f);
                }
            });

            zoomPanel.findViewById(R.id.zoomOutBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZoomHelper.setZoom(activity.gestureImageView, activity.gestureImageView.getController().getState().getZoom() * 0.8f);
                }
            });
            zoomPanel.findViewById(R.id.leftAdjustBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Left and right adjust delegate to ZoomHelper with a direction value and
                    // leave the zoom factor as it is.
                    ZoomHelper.adjust(activity.gestureImageView, ZoomHelper.MoveDirection.LEFTJS);
                }
            });
            zoomPanel.findViewById(R.id.rightAdjustBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZoomHelper.adjust(activity.gestureImageView, ZoomHelper.MoveDirection.RIGHTJS);
                }
            });
            zoomPanel.findViewById(R.id.flipButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switches the view between two sources. When initialized is true it shows
                    // ActivityHelper.currentBitmap wrapped in a new BitmapDrawable, otherwise the
                    // activity's originalBitmap. The flag is then inverted, so successive taps
                    // alternate between the two.
                    if (activity.initialized) {
                        activity.gestureImageView.setImageDrawable(new BitmapDrawable(activity.getResources(), ActivityHelper.currentBitmap));
                    } else {
                        activity.gestureImageView.setImageDrawable(activity.originalBitmap);
                    }
                    activity.initialized = !activity.initialized;
                }
            });
            zoomPanel.findViewById(R.id.resetButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reset and refresh go straight to the crop controller and, unlike the crop
                    // panel's buttons, do not redraw the flip and rotate icons afterwards.
                    activity.cropController.reset();
                }
            });
            zoomPanel.findViewById(R.id.refreshButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.cropController.refresh();
                }
            });

            // 裁切面板图标初始化
            flipVerticalIcon = cropPanel.findViewById(R.id.crop_content2_icon1_damager);
            flipHorizontalIcon = cropPanel.findViewById(R.id.crop_content2_icon2_damager);
            rotateLeftIcon = cropPanel.findViewById(R.id.crop_content2_icon3_damager);
            rotateRightIcon = cropPanel.findViewById(R.id.crop_content2_icon4_damager);

            // Each of the four crop buttons runs its controller operation first and only then
            // calls updateFlipIcons, so the icons reflect which operations are enabled after the
            // flip or rotation.
            cropPanel.findViewById(R.id.crop_content2_bkg_item1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.cropController.flipVertical();
                    updateFlipIcons();
                }
            });
            cropPanel.findViewById(R.id.crop_content2_bkg_item2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.cropController.flipHorizontal();
                    updateFlipIcons();
                }
            });
            cropPanel.findViewById(R.id.crop_content2_bkg_item3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.cropController.rotateLeft();
                    updateFlipIcons();
                }
            });
            cropPanel.findViewById(R.id.crop_content2_bkg_item4).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.cropController.rotateRight();
                    updateFlipIcons();
                }
            });

            // 比例面板设置选择图标初始化
            ratioIcon1 = ratioPanel.findViewById(R.id.crop_content3_chosen_icon1);
            ratioIcon2 = ratioPanel.findViewById(R.id.crop_content3_chosen_icon2);
            ratioIcon3 = ratioPanel.findViewById(R.id.crop_content3_chosen_icon3);
            ratioIcon4 = ratioPanel.findViewById(R.id.crop_content3_ratio_icon_free);
            ratioIcon5 = ratioPanel.findViewById(R.id.crop_content3_ratio_icon_AImage);
            ratioIcon6 = ratioPanel.findViewById(R.id.crop_content3_ratio_icon_screen);
            ratioIcon7 = ratioPanel.findViewById(R.id.crop_content3_ratio_icon_square);
            ratioIcon8 = ratioPanel.findViewById(R.id.crop_content3_ratio_icon_32);
            ratioIcon9 = ratioPanel.findViewById(R.id.crop_content3_ratio_icon_23);
            ratioIcon10 = ratioPanel.findViewById(R.id.crop_content3_ratio_icon_43);
            ratioIcon11 = ratioPanel.findViewById(R.id.crop_content3_ratio_icon_34);
            ratioIcon12 = ratioPanel.findViewById(R.id.crop_content3_ratio_icon_169);

            // 比例面板比例选择初始化
            freeRatioItem = ratioPanel.findViewById(2131297728);
            origRatioItem = ratioPanel.findViewById(2131297841);
            screenRatioItem = ratioPanel.findViewById(2131297898);
            ratio1x1Item = ratioPanel.findViewById(2131297544);
            ratio3x2Item = ratioPanel.findViewById(2131297548);
            ratio2x3Item = ratioPanel.findViewById(2131297546);
            ratio4x3Item = ratioPanel.findViewById(2131297552);
            ratio3x4Item = ratioPanel.findViewById(2131297550);
            ratio16x9Item = ratioPanel.findViewById(2131297542);
            ratio9x16Item = ratioPanel.findViewById(2131297554);
            ratioA4Item = ratioPanel.findViewById(2131297558);
            ratioA3Item = ratioPanel.findViewById(2131297556);

            //设置比例选择点击
            ratioPanel.findViewById(R.id.crop_content3_free_bkg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.tabLayout.B(2).r("自由比例");
                    // 自由比例，比例为0表示不限制
                    activity.cropController.setAspectRatio(0);
                    // Free mode only clears the constraint. Unlike every other ratio item, it
                    // neither switches adjustment off nor calls update on the controller.
                    outerAdapter().mode = AspectMode.FREE;
                    updateRatioSelection();
                }
            });

            ratioPanel.findViewById(R.id.crop_content3_original_bkg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.tabLayout.B(2).r("原图比例");
                    // 原图比例
                    activity.cropController.setAdjustEnabled(false, false);
                    // Width over height of the loaded image. The 1f factor forces float division,
                    // so a 4000 by 3000 image gives 1.333 instead of an integer 1. Under float
                    // rules a zero height gives Infinity, or NaN if the width is also zero.
                    activity.cropController.setAspectRatio(1f * activity.gestureImageView.getController().getSettings().getImageWidth() / (float) activity.gestureImageView.getController().getSettings().getImageHeight());
                    // Every fixed-ratio item uses this order: adjustment off, set the ratio,
                    // update, adjustment back on, then store the mode and redraw the markers. The
                    // controller is therefore updated while both adjust flags are false.
                    activity.cropController.update();
                    activity.cropController.setAdjustEnabled(true, true);

                    // The mode is stored only after the controller has the new ratio;
                    // updateRatioSelection then reads it back from the adapter.
                    outerAdapter().mode = AspectMode.ORIG;
                    updateRatioSelection();
                }
            });

            ratioPanel.findViewById(R.id.crop_content3_screen_bkg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.tabLayout.B(2).r("屏幕比例");
                    // 屏幕比例
                    activity.cropController.setAdjustEnabled(false, false);
                    // Uses the current display size in pixels, so the result follows orientation:
                    // a 1080 by 2400 portrait display gives 0.45, which makes the box taller than
                    // wide.
                    activity.cropController.setAspectRatio((float) 1f * activity.getResources().getDisplayMetrics().widthPixels / (float) (1f * activity.getResources().getDisplayMetrics().heightPixels));
                    activity.cropController.update();
                    activity.cropController.setAdjustEnabled(true, true);

                    outerAdapter().mode = AspectMode.SCREEN;
                    updateRatioSelection();
                }
            });

            ratioPanel.findViewById(R.id.crop_content3_square_bkg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.tabLayout.B(2).r("1 : 1");
                    activity.cropController.setAdjustEnabled(false, false);
                    // A ratio of 1 keeps the crop width equal to its height.
                    activity.cropController.setAspectRatio(1);
                    activity.cropController.update();
                    activity.cropController.setAdjustEnabled(true, true);

                    outerAdapter().mode = AspectMode.A1B1;
                    updateRatioSelection();
                }
            });

            ratioPanel.findViewById(R.id.crop_content3_32_bkg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.tabLayout.B(2).r("3 : 2");
                    activity.cropController.setAdjustEnabled(false, false);
                    // Ratios are width divided by height, so 3:2 is 1.5 and the 2:3 item below is
                    // its reciprocal, about 0.667.
                    activity.cropController.setAspectRatio(1.5f);
                    activity.cropController.update();
                    activity.cropController.setAdjustEnabled(true, true);
                    outerAdapter().mode = AspectMode.A3B2;
                    updateRatioSelection();
                }
            });

            ratioPanel.findViewById(R.id.crop_content3_23_bkg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.tabLayout.B(2).r("2 : 3");
                    activity.cropController.setAdjustEnabled(false, false);
                    activity.cropController.setAspectRatio(2f / 3f);
                    activity.cropController.update();
                    activity.cropController.setAdjustEnabled(true, true);
                    outerAdapter().mode = AspectMode.A2B3;
                    updateRatioSelection();
                }
            });

            ratioPanel.findViewById(R.id.crop_content3_43_bkg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.tabLayout.B(2).r("4 : 3");
                    activity.cropController.setAdjustEnabled(false, false);
                    // Written as float divisions: 4:3 is about 1.333 and 3:4 is exactly 0.75.
                    activity.cropController.setAspectRatio(4f / 3f);
                    activity.cropController.update();
                    activity.cropController.setAdjustEnabled(true, true);
                    outerAdapter().mode = AspectMode.A4B3;
                    updateRatioSelection();
                }
            });

            ratioPanel.findViewById(R.id.crop_content3_34_bkg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.tabLayout.B(2).r("3 : 4");
                    activity.cropController.setAdjustEnabled(false, false);
                    activity.cropController.setAspectRatio(3f / 4f);
                    activity.cropController.update();
                    activity.cropController.setAdjustEnabled(true, true);
                    outerAdapter().mode = AspectMode.A3B4;
                    updateRatioSelection();
                }
            });

            ratioPanel.findViewById(R.id.crop_content3_169_bkg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.tabLayout.B(2).r("16 : 9");
                    activity.cropController.setAdjustEnabled(false, false);
                    // 16:9 gives about 1.778 and 9:16 about 0.5625, the same pair inverted.
                    activity.cropController.setAspectRatio(16f / 9f);
                    activity.cropController.update();
                    activity.cropController.setAdjustEnabled(true, true);
                    outerAdapter().mode = AspectMode.A16B9;
                    updateRatioSelection();
                }
            });
            ratioPanel.findViewById(R.id.crop_content3_916_bkg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.tabLayout.B(2).r("9 : 16");
                    activity.cropController.setAdjustEnabled(false, false);
                    activity.cropController.setAspectRatio(9f / 16f);
                    activity.cropController.update();
                    activity.cropController.setAdjustEnabled(true, true);
                    outerAdapter().mode = AspectMode.A9B16;
                    updateRatioSelection();
                }
            });

            ratioPanel.findViewById(R.id.crop_content3_A4_bkg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.tabLayout.B(2).r("A4比例");
                    activity.cropController.setAdjustEnabled(false, false);
                    // A4 uses 0.7070707, which is below 1, so the box is taller than wide. The A3
                    // item uses 1.4141414, twice this value, which gives a box wider than tall.
                    activity.cropController.setAspectRatio(0.7070707f);
                    activity.cropController.update();
                    activity.cropController.setAdjustEnabled(true, true);
                    outerAdapter().mode = AspectMode.A4BILI;
                    updateRatioSelection();
                }
            });

            ratioPanel.findViewById(R.id.crop_content3_A3_bkg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.tabLayout.B(2).r("A3比例");
                    activity.cropController.setAdjustEnabled(false, false);
                    activity.cropController.setAspectRatio(1.4141414f);
                    activity.cropController.update();
                    activity.cropController.setAdjustEnabled(true, true);
                    outerAdapter().mode = AspectMode.A3BILI;
                    updateRatioSelection();
                }
            });

            // 初始化选中框
            updateFlipIcons();
            // Runs last because both updates read fields assigned above. On first build the
            // markers show FREE and the crop icons show whatever the controller currently allows.
            updateRatioSelection();
        }

        /**
         * Gives the anonymous listeners a direct path to the enclosing adapter, so they write the
         * shared mode field rather than anything on the holder.
         */
        final AspectRatioAdapter outerAdapter() {
            return AspectRatioAdapter.this;
        }

        // 缩放工具图像控件
        private ImageView topLeftIcon;
        private ImageView topRightIcon;
        private ImageView bottomLeftIcon;
        private ImageView bottomRightIcon;
        private ImageView centerIcon;

        // 工具图标
        private ImageView flipIcon;
        private ImageView resetIcon;

        // 工具图像成员
        // 裁切图像控件
        private ImageView flipVerticalIcon;    // 上下翻转图标
        private ImageView flipHorizontalIcon;   // 左右翻转图标
        private ImageView rotateLeftIcon; // 逆时针旋转图标
        private ImageView rotateRightIcon;// 顺时针旋转图标


        private ImageView ratioIcon1;    // 比例选择图标1
        private ImageView ratioIcon2;    // 比例选择图标2
        private ImageView ratioIcon3;    // 比例选择图标3
        private ImageView ratioIcon4;    // 自由比例图标
        private ImageView ratioIcon5;    // 原比例图标
        private ImageView ratioIcon6;    // 屏幕比例图标
        private ImageView ratioIcon7;    // 1:1图标
        private ImageView ratioIcon8;    // 3:2图标
        private ImageView ratioIcon9;    // 2:3图标
        private ImageView ratioIcon10;    // 4:3图标
        private ImageView ratioIcon11;    // 3:4图标
        private ImageView ratioIcon12;    // 16:9图标

        // 比例选择项的引用
        private LinearLayout freeRatioItem;
        private LinearLayout origRatioItem;
        private LinearLayout screenRatioItem;
        private LinearLayout ratio1x1Item;
        private LinearLayout ratio3x2Item;
        private LinearLayout ratio2x3Item;
        private LinearLayout ratio4x3Item;
        private LinearLayout ratio3x4Item;
        private LinearLayout ratio16x9Item;
        private LinearLayout ratio9x16Item;
        private LinearLayout ratioA4Item;
        private LinearLayout ratioA3Item;

        // 更新裁切图标状态的方法
        void updateFlipIcons() {
            // 重置所有图标为默认状态
            flipVerticalIcon.setImageResource(R.drawable.crop_content_icon_h_normal);
            // All four icons are reset to the normal image before checking. Otherwise an icon
            // disabled earlier would keep its disabled image after the operation becomes available
            // again.
            flipHorizontalIcon.setImageResource(R.drawable.crop_content_icon_h_normal);
            rotateLeftIcon.setImageResource(R.drawable.crop_content_icon_h_normal);
            rotateRightIcon.setImageResource(R.drawable.crop_content_icon_h_normal);

            // 不可用的操作显示禁用图标
            if (!activity.cropController.isFlipVerticalEnabled()) {
                flipVerticalIcon.setImageResource(R.drawable.crop_content_icon_h_disable);
            }
            if (!activity.cropController.isFlipHorizontalEnabled()) {
                flipHorizontalIcon.setImageResource(R.drawable.crop_content_icon_h_disable);
            }
            if (!activity.cropController.isRotateLeftEnabled()) {
                rotateLeftIcon.setImageResource(R.drawable.crop_content_icon_h_disable);
            }
            if (!activity.cropController.isRotateRightEnabled()) {
                rotateRightIcon.setImageResource(R.drawable.crop_content_icon_h_disable);
            }

        }

        /**
         * Markers are set INVISIBLE rather than GONE, so each keeps its space and the layout does
         * not shift when the selection moves. Only the marker for the adapter's mode is then made
         * visible.
         */
        void updateRatioSelection() {
            // 重置所有比例选择状态
            freeRatioItem.setVisibility(View.INVISIBLE);
            origRatioItem.setVisibility(View.INVISIBLE);
            screenRatioItem.setVisibility(View.INVISIBLE);
            ratio1x1Item.setVisibility(View.INVISIBLE);
            ratio3x2Item.setVisibility(View.INVISIBLE);
            ratio2x3Item.setVisibility(View.INVISIBLE);
            ratio4x3Item.setVisibility(View.INVISIBLE);
            ratio3x4Item.setVisibility(View.INVISIBLE);
            ratio16x9Item.setVisibility(View.INVISIBLE);
            ratio9x16Item.setVisibility(View.INVISIBLE);
            ratioA4Item.setVisibility(View.INVISIBLE);
            ratioA3Item.setVisibility(View.INVISIBLE);

            // 根据当前模式设置选中状态
            View selectedView = null;
            // The mode is read from the adapter, so a selection made on one page is what this page
            // shows the next time it redraws.
            switch (outerAdapter().mode) {
                case FREE:
                    selectedView = freeRatioItem;
                    break;
                case ORIG:
                    selectedView = origRatioItem;
                    break;
                case SCREEN:
                    selectedView = screenRatioItem;
                    break;
                case A1B1:
                    selectedView = ratio1x1Item;
                    break;
                case A3B2:
                    selectedView = ratio3x2Item;
                    break;
                case A2B3:
                    selectedView = ratio2x3Item;
                    break;
                case A4B3:
                    selectedView = ratio4x3Item;
                    break;
                case A3B4:
                    selectedView = ratio3x4Item;
                    break;
                case A16B9:
                    selectedView = ratio16x9Item;
                    break;
                case A9B16:
                    selectedView = ratio9x16Item;
                    break;
                case A4BILI:
                    selectedView = ratioA4Item;
                    break;
                case A3BILI:
                    selectedView = ratioA3Item;
                    break;
            }

            if (selectedView != null) {
                selectedView.setVisibility(View.VISIBLE);
            }
        }
    }
}
