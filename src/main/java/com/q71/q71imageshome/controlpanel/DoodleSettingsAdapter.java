/*
 * Drives a two-page bottom control panel for a doodle view. Page 0 edits the preset settings used
 * for new strokes, and page 1 acts on the drawn item that is currently selected. Each ViewHolder
 * inflates both panel layouts into its container and wires every control once in its constructor,
 * so binding only chooses which panel is visible. Click handlers write either to the doodle view's
 * preset settings or to the selected path's settings, depending on the shared itemSelected flag,
 * and then call an update method that redraws icons and labels from those settings. The doodle
 * view's selection listener sets that flag and re-runs the update methods on every bound holder,
 * so both pages follow selection changes.
 */
package com.q71.q71imageshome.controlpanel;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.config.PrefsStore;
import com.q71.q71imageshome.R;
import com.q71.q71imageshome.main.ColorSelectorAty;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71doodleview.DoodleSettings;
import theme.ActivityHelper;
import zoom.ZoomHelper;
import listener.ItemSelectedStatusListener;

/**
 * Exactly two items exist, and each holder wires listeners onto views owned by the activity as
 * well as onto its own views. The adapter therefore depends on each holder being built once and
 * kept for its page rather than recycled.
 */
public class DoodleSettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owning activity. It supplies the doodle view, the tab layout, the color panel, the preview
     * and icon drawables, and the palette buttons that every handler reads or writes.
     */
    private ControlPanelAtyDoodle activity;
    /**
     * True while the doodle view reports a selected item. Only the selection listener below sets
     * it, and handlers read it to choose between the selected path's settings and the preset
     * settings. It starts false, so the first refresh in each holder takes the unselected
     * branches.
     */
    boolean itemSelected=false;
    // The holder last bound at each position, so that selection changes reach both pages.
    private final PanelViewHolder[] panelHolders = new PanelViewHolder[2];


    /**
     * Keeps only the activity. All view state lives in the holders, which reach the activity and
     * the selection flag through this adapter instance.
     */
    public DoodleSettingsAdapter(ControlPanelAtyDoodle atyDoodle) {
        this.activity=atyDoodle;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself. All lookups and
        // listener wiring then happen in the PanelViewHolder constructor, not in onBindViewHolder.
        return new PanelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.doodle_bottom_panel_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //每个列表项布局中有一个容器（布局），用来放“draw_settings_panel”和“selected_path_panel”两个面板
        // holder 即“doodle_bottom_panel_list”
        PanelViewHolder panelView= (PanelViewHolder) holder;
        // Recording the holder here is what lets the selection listener reach it later. Positions
        // are only 0 and 1 because getItemCount returns 2, so this two-slot array is never indexed
        // past its end.
        panelHolders[position] = panelView;
        // Visibility is set on every bind, because the holder constructor leaves both panels GONE.
        // Without this, a freshly bound page would show nothing.
        switch (position){
            case 0:
                //把绘制模式画板加入，隐藏已绘制路径画板
                panelView.drawSettingsView.setVisibility(View.VISIBLE);
                panelView.selectedPathView.setVisibility(View.GONE);
                break;
            case 1:
                //把绘制模式画板隐藏，显示已绘制路径画板
                panelView.drawSettingsView.setVisibility(View.GONE);
                panelView.selectedPathView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at two pages. Both panelHolders and the switch in onBindViewHolder assume exactly
        // positions 0 and 1.
        return 2;
    }

    /**
     * A non-static inner class, so it reads the adapter's activity and itemSelected directly. Both
     * holders therefore share one selection flag, and a change made through either page is seen by
     * the other.
     */
    class PanelViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;//每个列表项布局中的容器，用来放“draw_settings_panel”和“selected_path_panel”两个面板
        View drawSettingsView;//draw_settings_panel
        View selectedPathView;//selected_path_panel
        //—————————————————————————————“draw_settings_panel”中的控件——————————————————
        //涂鸦模式面板和图形设置面板
        private LinearLayout paintTypePanel, shapeSettingsPanel;
        //涂鸦模式：自由，直线，圆圈，矩形，圆角矩形，箭头
        private LinearLayout freePaintButton, linePaintButton, rectPaintButton,yjRectPaintButton, circlePaintButton, arrowPaintButton;
        private ImageView freePaintIcon, linePaintIcon, rectPaintIcon,yjRectPaintIcon, circlePaintIcon, arrowPaintIcon;
        //底部标志条
        private LinearLayout freePaintIndicator,linePaintIndicator,circlePaintIndicator,
                rectPaintIndicator,yjRectPaintIndicator,arrowPaintIndicator;
        private LinearLayout panelToggleButton, restoreDefaultButton, showColorPanelButton;
        private LinearLayout fillStyleButton, strokeStyleButton, ratioButton, outlineButton, hidePanelButton;
        private ImageView freeLineWidthIcon, thinLineIcon, mediumLineIcon, thickLineIcon;
        private ImageView noneIcon, solidLineIcon, dashedLineIcon;
        private ImageView hollowCircleIcon, solidCircleIcon;
        private ImageView lockedRatioIcon, freeRatioIcon, ratioIcon, freeIcon, dotIcon;
        private TextView lineStyleLabel, circleStyleLabel, ratioLabel;

        /**
         * Resets all six indicator bars to INVISIBLE and then shows the one that matches the
         * preset paint type. For each of the six types exactly one bar ends visible. INVISIBLE,
         * unlike GONE, keeps each hidden bar's layout space. Called after every paint-type click
         * and once at construction.
         */
        void updatePaintTypeIndicator() {
            freePaintIndicator.setVisibility(View.INVISIBLE);
            linePaintIndicator.setVisibility(View.INVISIBLE);
            circlePaintIndicator.setVisibility(View.INVISIBLE);
            rectPaintIndicator.setVisibility(View.INVISIBLE);
            yjRectPaintIndicator.setVisibility(View.INVISIBLE);
            arrowPaintIndicator.setVisibility(View.INVISIBLE);
            // The preset is read fresh on each call rather than cached, so the bars always match
            // the most recent setPaintType. For example, after a click on the circle button only
            // circlePaintIndicator is visible.
            switch (activity.doodleView.getDoodleSettingsPre().getPaintType()) {
                case FREE_PAINT:
                    freePaintIndicator.setVisibility(View.VISIBLE);
                    break;
                case LINE_PAINT:
                    linePaintIndicator.setVisibility(View.VISIBLE);
                    break;
                case CIRCLE_PAINT:
                    circlePaintIndicator.setVisibility(View.VISIBLE);
                    break;
                case RECT_PAINT:
                    rectPaintIndicator.setVisibility(View.VISIBLE);
                    break;
                case YJRECT_PAINT:
                    yjRectPaintIndicator.setVisibility(View.VISIBLE);
                    break;
                case ARROW_PAINT:
                    arrowPaintIndicator.setVisibility(View.VISIBLE);
                    break;
            }
        }

        /**
         * Rebuilds the draw-panel style icons from the preset settings. Every icon in the
         * line-width, stroke, fill and ratio groups is first set GONE, then icons are made VISIBLE
         * from the current values, and the three labels get matching text. Clearing first means no
         * icon from an earlier state stays on screen.
         */
        void updateLineStyleIndicators() {
            freeLineWidthIcon.setVisibility(View.GONE);
            thinLineIcon.setVisibility(View.GONE);
            mediumLineIcon.setVisibility(View.GONE);
            thickLineIcon.setVisibility(View.GONE);
            solidLineIcon.setVisibility(View.GONE);
            dashedLineIcon.setVisibility(View.GONE);
            hollowCircleIcon.setVisibility(View.GONE);
            solidCircleIcon.setVisibility(View.GONE);
            freeRatioIcon.setVisibility(View.GONE);
            lockedRatioIcon.setVisibility(View.GONE);
            ratioIcon.setVisibility(View.GONE);
            freeIcon.setVisibility(View.GONE);

            // Line width maps to one icon: 2 shows thinLineIcon, 3 shows mediumLineIcon and 4
            // shows thickLineIcon. Any other value, for example 1 or 10, falls to the default case
            // and shows freeLineWidthIcon.
            int lineWidth = activity.doodleView.getDoodleSettingsPre().getLineWidth();
            switch (lineWidth) {
                case 2:
                    thinLineIcon.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    mediumLineIcon.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    thickLineIcon.setVisibility(View.VISIBLE);
                    break;
                default:
                    freeLineWidthIcon.setVisibility(View.VISIBLE);
                    break;
            }

            // The label text reads "dashed" or "solid line" in Chinese and is kept in step with
            // whichever icon is shown.
            if (activity.doodleView.getDoodleSettingsPre().isDashed()) {
                dashedLineIcon.setVisibility(View.VISIBLE);
                lineStyleLabel.setText("虚线");
            } else {
                solidLineIcon.setVisibility(View.VISIBLE);
                lineStyleLabel.setText("实线");
            }

            // Only circleMode 2 shows the solid-circle icon and the "solid" label. Every other
            // value, including 0, 1 or a negative number, takes the hollow icon and label.
            if (activity.doodleView.getDoodleSettingsPre().getCircleMode() != 2) {
                hollowCircleIcon.setVisibility(View.VISIBLE);
                circleStyleLabel.setText("空心");
            } else {
                solidCircleIcon.setVisibility(View.VISIBLE);
                circleStyleLabel.setText("实心");
            }

            // isFixedRatio alone picks ratioIcon or freeIcon and the "proportional" or "free"
            // label. It is independent of ratioMode below, which drives a separate pair of icons.
            if (activity.doodleView.getDoodleSettingsPre().isFixedRatio()) {
                ratioIcon.setVisibility(View.VISIBLE);
                ratioLabel.setText("等比");
            } else {
                freeIcon.setVisibility(View.VISIBLE);
                ratioLabel.setText("自由");
            }

            // ratioMode 2 shows freeRatioIcon, and any other value shows lockedRatioIcon. Together
            // with the isFixedRatio pair above, two ratio-related icons are visible at the same
            // time.
            if (activity.doodleView.getDoodleSettingsPre().getRatioMode() != 2) {
                lockedRatioIcon.setVisibility(View.VISIBLE);
            } else {
                freeRatioIcon.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Tints the activity's shared preview drawable with the color in force and puts it on the
         * preview image. That color is the selected path's color while an item is selected,
         * otherwise the preset color. If the activity has no preview drawable, the method returns
         * without changing anything. Every palette handler ends with this call so the swatch
         * follows each pick.
         */
        void refreshColorPreview() {
            if (itemSelected) {
                if (activity.colorPreviewDrawable==null) return;
                // getTheSelectedPath is dereferenced only in this branch, which runs only while
                // the selection flag is true.
                DrawableCompat.setTint(activity.colorPreviewDrawable,activity.doodleView.getTheSelectedPath().getSettings().getColor());
                activity.colorPreviewImage.setImageDrawable(activity.colorPreviewDrawable);
            }else{
                if (activity.colorPreviewDrawable==null) return;
                DrawableCompat.setTint(activity.colorPreviewDrawable,activity.doodleView.getDoodleSettingsPre().getColor());
                activity.colorPreviewImage.setImageDrawable(activity.colorPreviewDrawable);
            }
        }

        /**
         * Switches the page-1 tab title, the four icon drawables, the swatch background and five
         * labels between the theme accent color when an item is selected and the grey
         * activiy_night_bg3 when none is. This changes only how the controls look; what each
         * handler does is still decided by its own itemSelected check.
         */
        void updateControlColors() {
            //判断是否有条目选中,改变tablayout的tab的文本
            if (itemSelected){
                // The tab title reads "control drawing layer" in Chinese. TabLayout.getTabAt
                // returns null for a missing index, which would throw inside setText. The catch
                // prints that and lets the recoloring below still run.
                try {
                    activity.tabLayout.getTabAt(1).setText("控制绘制层");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Each icon drawable is tinted only if the activity created it. A null drawable is
                // skipped, and its ImageView keeps whatever it showed before.
                if (activity.firstIconDrawable != null) {
                    DrawableCompat.setTint(activity.firstIconDrawable, ContextCompat.getColor(activity, ActivityHelper.ColorResource.resourceId));
                    firstColorIcon.setImageDrawable(activity.firstIconDrawable);
                }if (activity.secondIconDrawable != null) {
                    DrawableCompat.setTint(activity.secondIconDrawable,ContextCompat.getColor(activity,ActivityHelper.ColorResource.resourceId));
                    secondColorIcon.setImageDrawable(activity.secondIconDrawable);
                }if (activity.thirdIconDrawable != null) {
                    DrawableCompat.setTint(activity.thirdIconDrawable, ContextCompat.getColor(activity, ActivityHelper.ColorResource.resourceId));
                    thirdColorIcon.setImageDrawable(activity.thirdIconDrawable);
                }if (activity.fourthIconDrawable != null) {
                    DrawableCompat.setTint(activity.fourthIconDrawable, ContextCompat.getColor(activity, ActivityHelper.ColorResource.resourceId));
                    fourthColorIcon.setImageDrawable(activity.fourthIconDrawable);
                }
                // Sets a background tint, not an image tint, so the swatch's background takes the
                // accent color while its image is unchanged.
                ViewCompat.setBackgroundTintList(colorSwatch, ColorStateList.valueOf(ContextCompat.getColor(activity, ActivityHelper.ColorResource.resourceId)));
                 // All five labels take the same accent color so the whole row changes together
                 // with the icons above.
                 colorLabel1.setTextColor(activity.getResources().getColor(ActivityHelper.ColorResource.resourceId));
                 colorLabel2.setTextColor(activity.getResources().getColor(ActivityHelper.ColorResource.resourceId));
                 colorLabel3.setTextColor(activity.getResources().getColor(ActivityHelper.ColorResource.resourceId));
                 colorLabel4.setTextColor(activity.getResources().getColor(ActivityHelper.ColorResource.resourceId));
                 colorLabel5.setTextColor(activity.getResources().getColor(ActivityHelper.ColorResource.resourceId));


            }else{
                // Losing the selection closes the color panel only when the page-1 tab is showing.
                // On page 0 the panel may be open for the preset color, so it is left as it is.
                if (activity.tabLayout.getSelectedTabPosition()==1){
                    activity.colorPanel.setVisibility(View.GONE);
                }
                try {
                    // The title returns to the Chinese for "control layer" when nothing is
                    // selected, guarded the same way as in the selected branch.
                    activity.tabLayout.getTabAt(1).setText("控制图层");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This mirrors the selected branch, with every tint and text color replaced by the
                // grey resource.
                if (activity.firstIconDrawable != null) {
                    DrawableCompat.setTint(activity.firstIconDrawable, ContextCompat.getColor(activity, R.color.activiy_night_bg3));
                    firstColorIcon.setImageDrawable(activity.firstIconDrawable);
                }if (activity.secondIconDrawable != null) {
                    DrawableCompat.setTint(activity.secondIconDrawable,ContextCompat.getColor(activity,R.color.activiy_night_bg3));
                    secondColorIcon.setImageDrawable(activity.secondIconDrawable);
                }if (activity.thirdIconDrawable != null) {
                    DrawableCompat.setTint(activity.thirdIconDrawable, ContextCompat.getColor(activity, R.color.activiy_night_bg3));
                    thirdColorIcon.setImageDrawable(activity.thirdIconDrawable);
                }if (activity.fourthIconDrawable != null) {
                    DrawableCompat.setTint(activity.fourthIconDrawable, ContextCompat.getColor(activity, R.color.activiy_night_bg3));
                    fourthColorIcon.setImageDrawable(activity.fourthIconDrawable);
                }
                ViewCompat.setBackgroundTintList(colorSwatch, ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.activiy_night_bg3)));
                colorLabel1.setTextColor(activity.getResources().getColor(R.color.activiy_night_bg3));
                colorLabel2.setTextColor(activity.getResources().getColor(R.color.activiy_night_bg3));
                colorLabel3.setTextColor(activity.getResources().getColor(R.color.activiy_night_bg3));
                colorLabel4.setTextColor(activity.getResources().getColor(R.color.activiy_night_bg3));
                colorLabel5.setTextColor(activity.getResources().getColor(R.color.activiy_night_bg3));
            }
        }

        //—————————————————————————————“selected_path_panel”中的控件——————————————————
        private LinearLayout selectedPanel, selectedPanelEdit;
        private LinearLayout enlargeButton, shrinkButton, moveLeftButton, moveRightButton, refreshButton, deleteButton;
        private LinearLayout editButton;
        private ImageView colorIconOne, colorIconTwo;//两处颜色图标
        private ImageView firstColorIcon, secondColorIcon, thirdColorIcon, fourthColorIcon, colorSwatch;
        private TextView colorLabel1, colorLabel2, colorLabel3, colorLabel4, colorLabel5;
        private LinearLayout selectedRestoreButton, selectedCancelButton, selectedFillButton;
        private LinearLayout selectedOutlineButton, selectedRatioButton, selectedBackButton;
        private ImageView selectedFreeIcon, selectedLineIcon, selectedCircleIcon, selectedRectIcon;
        private ImageView selectedColorIcon;
        private ImageView selectedSolidIcon, selectedDashedIcon;
        private ImageView selectedHollowIcon, selectedSolidFillIcon;
        private ImageView selectedFreeRatioIcon, selectedFixedRatioIcon;
        private ImageView selectedSwatch;
        private TextView selectedColorLabel1, selectedColorLabel2, selectedStyleLabel, selectedRatioLabel, selectedTypeLabel;

        /**
         * With an item selected, tints every edit-row icon and label with the accent color, then
         * rebuilds icon visibility from the selected path's settings, much as
         * updateLineStyleIndicators does for the preset. Without a selection it only tints grey
         * and leaves visibility as last set, because there are no selected settings to read.
         */
        void updateSelectedPathColors() {
            if (itemSelected){
                int color = ContextCompat.getColor(activity, ActivityHelper.ColorResource.resourceId);
                ViewCompat.setBackgroundTintList(selectedFreeIcon, ColorStateList.valueOf(color));
                ViewCompat.setBackgroundTintList(selectedLineIcon, ColorStateList.valueOf(color));
                ViewCompat.setBackgroundTintList(selectedCircleIcon, ColorStateList.valueOf(color));
                ViewCompat.setBackgroundTintList(selectedRectIcon, ColorStateList.valueOf(color));
                // The shared selected-color drawable is tinted only if the activity created it.
                // The tint color is the same accent value that was resolved into color above.
                if (activity.selectedColorIconDrawable != null) {
                    DrawableCompat.setTint(activity.selectedColorIconDrawable, ContextCompat.getColor(activity, ActivityHelper.ColorResource.resourceId));
                    selectedColorIcon.setImageDrawable(activity.selectedColorIconDrawable);
                }ViewCompat.setBackgroundTintList(selectedSolidIcon, ColorStateList.valueOf(color));
                 ViewCompat.setBackgroundTintList(selectedDashedIcon, ColorStateList.valueOf(color));
                 ViewCompat.setBackgroundTintList(selectedHollowIcon, ColorStateList.valueOf(color));
                 ViewCompat.setBackgroundTintList(selectedSolidFillIcon, ColorStateList.valueOf(color));
                 ViewCompat.setBackgroundTintList(selectedFreeRatioIcon, ColorStateList.valueOf(color));
                 ViewCompat.setBackgroundTintList(selectedFixedRatioIcon, ColorStateList.valueOf(color));
                 selectedColorLabel1.setTextColor(activity.getResources().getColor(ActivityHelper.ColorResource.resourceId));
                selectedColorLabel2.setTextColor(activity.getResources().getColor(ActivityHelper.ColorResource.resourceId));
                selectedStyleLabel.setTextColor(activity.getResources().getColor(ActivityHelper.ColorResource.resourceId));
                selectedRatioLabel.setTextColor(activity.getResources().getColor(ActivityHelper.ColorResource.resourceId));
                selectedTypeLabel.setTextColor(activity.getResources().getColor(ActivityHelper.ColorResource.resourceId));
                // All ten state icons are hidden before any are shown, so exactly one icon per
                // group is visible afterwards.
                selectedFreeIcon.setVisibility(View.GONE);
                selectedLineIcon.setVisibility(View.GONE);
                selectedCircleIcon.setVisibility(View.GONE);
                selectedRectIcon.setVisibility(View.GONE);
                selectedSolidIcon.setVisibility(View.GONE);
                selectedDashedIcon.setVisibility(View.GONE);
                selectedHollowIcon.setVisibility(View.GONE);
                selectedSolidFillIcon.setVisibility(View.GONE);
                selectedFreeRatioIcon.setVisibility(View.GONE);
                selectedFixedRatioIcon.setVisibility(View.GONE);
                // Width maps onto the edit-row icons: 2 shows selectedLineIcon, 3 shows
                // selectedCircleIcon and 4 shows selectedRectIcon. Any other value shows
                // selectedFreeIcon, so for width 3 only selectedCircleIcon ends VISIBLE.
                int lineWidth =activity.doodleView.getTheSelectedPath().getSettings().getLineWidth();
                switch(lineWidth) {
                    case 2:
                        selectedLineIcon.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        selectedCircleIcon.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        selectedRectIcon.setVisibility(View.VISIBLE);
                        break;
                    default:
                        selectedFreeIcon.setVisibility(View.VISIBLE);
                        break;
                }
                // selectedStyleLabel receives the Chinese "dashed" or "solid line" text that
                // matches the stroke icon shown.
                if (activity.doodleView.getTheSelectedPath().getSettings().isDashed()) {
                    selectedDashedIcon.setVisibility(View.VISIBLE);
                    selectedStyleLabel.setText("虚线");
                } else {
                    selectedSolidIcon.setVisibility(View.VISIBLE);
                    selectedStyleLabel.setText("实线");
                }
                // circleMode 2 shows selectedSolidFillIcon and writes "solid" to
                // selectedRatioLabel. Any other value shows selectedHollowIcon with "hollow".
                if (activity.doodleView.getTheSelectedPath().getSettings().getCircleMode() != 2) {
                    selectedHollowIcon.setVisibility(View.VISIBLE);
                    selectedRatioLabel.setText("空心");
                } else {
                    selectedSolidFillIcon.setVisibility(View.VISIBLE);
                    selectedRatioLabel.setText("实心");
                }
                // ratioMode 2 shows selectedFixedRatioIcon, and any other value shows
                // selectedFreeRatioIcon. No label text is changed for this setting.
                if (activity.doodleView.getTheSelectedPath().getSettings().getRatioMode() != 2) {
                    selectedFreeRatioIcon.setVisibility(View.VISIBLE);
                } else {
                    selectedFixedRatioIcon.setVisibility(View.VISIBLE);
                }


            }else{
                // Only colors change in this branch. The icon visibility from the last selected
                // refresh stays, so the edit row keeps the last selected path's icons, now grey.
                int color =ContextCompat.getColor(activity, R.color.activiy_night_bg3);
                ViewCompat.setBackgroundTintList(selectedFreeIcon, ColorStateList.valueOf(color));
                ViewCompat.setBackgroundTintList(selectedLineIcon, ColorStateList.valueOf(color));
                ViewCompat.setBackgroundTintList(selectedCircleIcon, ColorStateList.valueOf(color));
                ViewCompat.setBackgroundTintList(selectedRectIcon, ColorStateList.valueOf(color));
                if (activity.selectedColorIconDrawable != null) {
                    DrawableCompat.setTint(activity.selectedColorIconDrawable, ContextCompat.getColor(activity, R.color.activiy_night_bg3));
                    selectedColorIcon.setImageDrawable(activity.selectedColorIconDrawable);
                }ViewCompat.setBackgroundTintList(selectedSolidIcon, ColorStateList.valueOf(color));
                ViewCompat.setBackgroundTintList(selectedDashedIcon, ColorStateList.valueOf(color));
                ViewCompat.setBackgroundTintList(selectedHollowIcon, ColorStateList.valueOf(color));
                ViewCompat.setBackgroundTintList(selectedSolidFillIcon, ColorStateList.valueOf(color));
                ViewCompat.setBackgroundTintList(selectedFreeRatioIcon, ColorStateList.valueOf(color));
                ViewCompat.setBackgroundTintList(selectedFixedRatioIcon, ColorStateList.valueOf(color));
                selectedColorLabel1.setTextColor(activity.getResources().getColor(R.color.activiy_night_bg3));
                selectedColorLabel2.setTextColor(activity.getResources().getColor(R.color.activiy_night_bg3));
                selectedStyleLabel.setTextColor(activity.getResources().getColor(R.color.activiy_night_bg3));
                selectedRatioLabel.setTextColor(activity.getResources().getColor(R.color.activiy_night_bg3));
                selectedTypeLabel.setTextColor(activity.getResources().getColor(R.color.activiy_night_bg3));

            }
        }


        /**
         * Builds both panels into this item's container and does all of this holder's wiring once.
         * With setIsRecyclable(false), RecyclerView does not return the holder to its pool for
         * reuse, so the listeners and the panelHolders entry stay tied to one page.
         */
        PanelViewHolder(@NonNull View itemView) {
            super(itemView);
            setIsRecyclable(false);
            //——————————————————————————————引用控件—————————————————————————————————
            container =(LinearLayout) itemView.findViewById(R.id.panel_container);
            // Both panel layouts are inflated with attachToRoot false and then added to the
            // container explicitly. They start GONE so that onBindViewHolder alone decides which
            // one is visible.
            drawSettingsView = LayoutInflater.from(container.getContext()).
                    inflate(R.layout.draw_settings_panel, container, false);
            selectedPathView = LayoutInflater.from(container.getContext()).
                    inflate(R.layout.selected_path_panel, container, false);
            drawSettingsView.setVisibility(View.GONE);
            selectedPathView.setVisibility(View.GONE);
            container.addView(drawSettingsView);
            container.addView(selectedPathView);
            //1、“draw_settings_panel”中的控件的赋值
            paintTypePanel=(LinearLayout)drawSettingsView.findViewById(R.id.paint_type_panel);
            shapeSettingsPanel=(LinearLayout)drawSettingsView.findViewById(R.id.shape_settings_panel);
            //六种涂鸦模式
            freePaintButton=(LinearLayout)drawSettingsView.findViewById(R.id.free_paint_button);
            linePaintButton=(LinearLayout)drawSettingsView.findViewById(R.id.line_paint_button);
            rectPaintButton=(LinearLayout)drawSettingsView.findViewById(R.id.rect_paint_button);
            yjRectPaintButton=(LinearLayout)drawSettingsView.findViewById(R.id.yjrect_paint_button);
            circlePaintButton=(LinearLayout)drawSettingsView.findViewById(R.id.circle_paint_button);
            arrowPaintButton=(LinearLayout)drawSettingsView.findViewById(R.id.arrow_paint_button);
            //六种涂鸦模式图片
            freePaintIcon=(ImageView)drawSettingsView.findViewById(R.id.free_paint_icon);
            linePaintIcon=(ImageView)drawSettingsView.findViewById(R.id.line_paint_icon);
            rectPaintIcon=(ImageView)drawSettingsView.findViewById(R.id.rect_paint_icon);
            yjRectPaintIcon=(ImageView)drawSettingsView.findViewById(R.id.yjrect_paint_icon);
            circlePaintIcon=(ImageView)drawSettingsView.findViewById(R.id.circle_paint_icon);
            arrowPaintIcon=(ImageView)drawSettingsView.findViewById(R.id.arrow_paint_icon);
            //六种标志条
            freePaintIndicator=(LinearLayout)drawSettingsView.findViewById(R.id.free_paint_indicator);
            linePaintIndicator=(LinearLayout)drawSettingsView.findViewById(R.id.line_paint_indicator);
            circlePaintIndicator=(LinearLayout)drawSettingsView.findViewById(R.id.circle_paint_indicator);
            rectPaintIndicator=(LinearLayout)drawSettingsView.findViewById(R.id.rect_paint_indicator);
            yjRectPaintIndicator=(LinearLayout)drawSettingsView.findViewById(R.id.yjrect_paint_indicator);
            arrowPaintIndicator=(LinearLayout)drawSettingsView.findViewById(R.id.arrow_paint_indicator);
            panelToggleButton=(LinearLayout)drawSettingsView.findViewById(R.id.panel_toggle_button);
            restoreDefaultButton=(LinearLayout)drawSettingsView.findViewById(R.id.restore_default_button);
            showColorPanelButton=(LinearLayout)drawSettingsView.findViewById(R.id.show_color_panel_button);
            fillStyleButton=(LinearLayout)drawSettingsView.findViewById(R.id.fill_style_button);
            strokeStyleButton=(LinearLayout)drawSettingsView.findViewById(R.id.stroke_style_button);
            ratioButton=(LinearLayout)drawSettingsView.findViewById(R.id.ratio_button);
            outlineButton=(LinearLayout)drawSettingsView.findViewById(R.id.outline_button);
            hidePanelButton=(LinearLayout)drawSettingsView.findViewById(R.id.hide_panel_button);
            freeLineWidthIcon=(ImageView)drawSettingsView.findViewById(R.id.free_line_width_icon);
            thinLineIcon=(ImageView)drawSettingsView.findViewById(R.id.thin_line_icon);
            mediumLineIcon=(ImageView)drawSettingsView.findViewById(R.id.medium_line_icon);
            thickLineIcon=(ImageView)drawSettingsView.findViewById(R.id.thick_line_icon);
            noneIcon=(ImageView)drawSettingsView.findViewById(R.id.none_icon);
            solidLineIcon=(ImageView)drawSettingsView.findViewById(R.id.solid_line_icon);
            dashedLineIcon=(ImageView)drawSettingsView.findViewById(R.id.dashed_line_icon);
            hollowCircleIcon=(ImageView)drawSettingsView.findViewById(R.id.hollow_circle_icon);
            solidCircleIcon=(ImageView)drawSettingsView.findViewById(R.id.solid_circle_icon);;
            lockedRatioIcon=(ImageView)drawSettingsView.findViewById(R.id.locked_ratio_icon);
            freeRatioIcon=(ImageView)drawSettingsView.findViewById(R.id.free_ratio_icon);
            ratioIcon=(ImageView)drawSettingsView.findViewById(R.id.ratio_icon);
            freeIcon=(ImageView)drawSettingsView.findViewById(R.id.free_icon);
            dotIcon=(ImageView)drawSettingsView.findViewById(R.id.dot_icon);
            lineStyleLabel=(TextView)drawSettingsView.findViewById(R.id.line_style_label);
            circleStyleLabel=(TextView)drawSettingsView.findViewById(R.id.circle_style_label);
            ratioLabel=(TextView)drawSettingsView.findViewById(R.id.ratio_label);
            //2、“selected_path_panel”中的控件的赋值
            selectedPanel=(LinearLayout)selectedPathView.findViewById(R.id.selected_panel);
            selectedPanelEdit=(LinearLayout)selectedPathView.findViewById(R.id.selected_panel_edit);
            enlargeButton=(LinearLayout)selectedPathView.findViewById(R.id.enlarge_button);
            shrinkButton=(LinearLayout)selectedPathView.findViewById(R.id.shrink_button);
            moveLeftButton=(LinearLayout)selectedPathView.findViewById(R.id.move_left_button);
            moveRightButton=(LinearLayout)selectedPathView.findViewById(R.id.move_right_button);
            refreshButton=(LinearLayout)selectedPathView.findViewById(R.id.refresh_button);
            deleteButton=(LinearLayout)selectedPathView.findViewById(R.id.delete_button);
            editButton=(LinearLayout)selectedPathView.findViewById(R.id.edit_button);
            colorIconOne=(ImageView)selectedPathView.findViewById(R.id.color_icon_one);
            colorIconTwo=(ImageView)selectedPathView.findViewById(R.id.color_icon_two);
            firstColorIcon=(ImageView)selectedPathView.findViewById(R.id.first_color_icon);
            firstColorIcon=(ImageView)selectedPathView.findViewById(R.id.first_color_icon);
            secondColorIcon=(ImageView)selectedPathView.findViewById(R.id.second_color_icon);
            thirdColorIcon=(ImageView)selectedPathView.findViewById(R.id.third_color_icon);
            fourthColorIcon=(ImageView)selectedPathView.findViewById(R.id.fourth_color_icon);
            colorSwatch=(ImageView)selectedPathView.findViewById(R.id.color_swatch);
            colorLabel1=(TextView)selectedPathView.findViewById(R.id.color_label1);
            colorLabel2=(TextView)selectedPathView.findViewById(R.id.color_label2);
            colorLabel3=(TextView)selectedPathView.findViewById(R.id.color_label3);
            colorLabel4=(TextView)selectedPathView.findViewById(R.id.color_label4);
            colorLabel5=(TextView)selectedPathView.findViewById(R.id.color_label5);
            selectedRestoreButton=(LinearLayout)selectedPathView.findViewById(R.id.selected_restore_button);
            selectedCancelButton=(LinearLayout)selectedPathView.findViewById(R.id.selected_cancel_button);
            selectedFillButton=(LinearLayout)selectedPathView.findViewById(R.id.selected_fill_button);
            selectedOutlineButton=(LinearLayout)selectedPathView.findViewById(R.id.selected_outline_button);
            selectedRatioButton=(LinearLayout)selectedPathView.findViewById(R.id.selected_ratio_button);
            selectedBackButton=(LinearLayout)selectedPathView.findViewById(R.id.selected_back_button);
            selectedFreeIcon=(ImageView)selectedPathView.findViewById(R.id.selected_free_icon);
            selectedLineIcon=(ImageView)selectedPathView.findViewById(R.id.selected_line_icon);
            selectedCircleIcon=(ImageView)selectedPathView.findViewById(R.id.selected_circle_icon);
            selectedRectIcon=(ImageView)selectedPathView.findViewById(R.id.selected_rect_icon);
            selectedColorIcon=(ImageView)selectedPathView.findViewById(R.id.selected_color_icon);
            selectedSolidIcon=(ImageView)selectedPathView.findViewById(R.id.selected_solid_icon);
            selectedDashedIcon=(ImageView)selectedPathView.findViewById(R.id.selected_dashed_icon);
            selectedHollowIcon=(ImageView)selectedPathView.findViewById(R.id.selected_hollow_icon);
            selectedSolidFillIcon=(ImageView)selectedPathView.findViewById(R.id.selected_solid_fill_icon);
            selectedFreeRatioIcon=(ImageView)selectedPathView.findViewById(R.id.selected_free_ratio_icon);
            selectedFixedRatioIcon=(ImageView)selectedPathView.findViewById(R.id.selected_fixed_ratio_icon);
            selectedSwatch=(ImageView)selectedPathView.findViewById(R.id.selected_swatch);
            selectedColorLabel1=(TextView)selectedPathView.findViewById(R.id.selected_color_label1);
            selectedColorLabel2=(TextView)selectedPathView.findViewById(R.id.selected_color_label2);
            selectedStyleLabel=(TextView)selectedPathView.findViewById(R.id.selected_style_label);
            selectedRatioLabel=(TextView)selectedPathView.findViewById(R.id.selected_ratio_label);
            selectedTypeLabel=(TextView)selectedPathView.findViewById(R.id.selected_type_label);

            //——————————————————————————————对控件添加事件———————————————————————————————

            //——————————————————————————————1、“draw_settings_panel”中的控件事件——————————————
            //六种涂鸦模式：更新标志条
            freePaintButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each paint-type button changes only the preset, never the selected path, and
                    // then redraws the six indicator bars.
                    activity.doodleView.getDoodleSettingsPre().setPaintType(DoodleSettings.PaintType.FREE_PAINT);
                    updatePaintTypeIndicator();
                }
            });
            linePaintButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.doodleView.getDoodleSettingsPre().setPaintType(DoodleSettings.PaintType.LINE_PAINT);
                    updatePaintTypeIndicator();
                }
            });
            rectPaintButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.doodleView.getDoodleSettingsPre().setPaintType(DoodleSettings.PaintType.RECT_PAINT);
                    updatePaintTypeIndicator();
                }
            });
            yjRectPaintButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.doodleView.getDoodleSettingsPre().setPaintType(DoodleSettings.PaintType.YJRECT_PAINT);
                    updatePaintTypeIndicator();
                }
            });
            circlePaintButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.doodleView.getDoodleSettingsPre().setPaintType(DoodleSettings.PaintType.CIRCLE_PAINT);
                    updatePaintTypeIndicator();
                }
            });
            arrowPaintButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.doodleView.getDoodleSettingsPre().setPaintType(DoodleSettings.PaintType.ARROW_PAINT);
                    updatePaintTypeIndicator();
                }
            });
            panelToggleButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    // Swaps the paint-type row for the shape settings row. hidePanelButton does
                    // the reverse.
                    paintTypePanel.setVisibility(View.GONE);
                    shapeSettingsPanel.setVisibility(View.VISIBLE);
                }
            });
            restoreDefaultButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    // restoreDefaults acts on the preset settings only. The icons are rebuilt
                    // afterwards so that they match the restored values.
                    activity.doodleView.getDoodleSettingsPre().restoreDefaults();
                    updateLineStyleIndicators();
                }
            });
            showColorPanelButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    // Opens the shared color panel for the preset only when nothing is selected.
                    // With a selection, the page-1 button selectedCancelButton opens it instead,
                    // so that palette clicks reach the selected path.
                    if (!itemSelected){
                        activity.colorPanel.setVisibility(View.VISIBLE);
                        refreshColorPreview();
                    }

                }
            });
            fillStyleButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    // The four style buttons follow one pattern: change the preset through a
                    // DoodleSettings method, then call updateLineStyleIndicators, which redraws
                    // every style group at once.
                    activity.doodleView.getDoodleSettingsPre().selectFillStyle();
                    updateLineStyleIndicators();
                }
            });
            strokeStyleButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    activity.doodleView.getDoodleSettingsPre().selectStrokeStyle();
                    updateLineStyleIndicators();
                }
            });
            ratioButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    activity.doodleView.getDoodleSettingsPre().toggleRatio();
                    updateLineStyleIndicators();
                }
            });
            outlineButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    activity.doodleView.getDoodleSettingsPre().selectOutlineStyle();
                    updateLineStyleIndicators();
                }
            });
            hidePanelButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    // Returns to the paint-type row and also closes the color panel, whichever
                    // page opened it.
                    paintTypePanel.setVisibility(View.VISIBLE);
                    shapeSettingsPanel.setVisibility(View.GONE);
                    activity.colorPanel.setVisibility(View.GONE);
                }
            });
            //——————————————————2、“selected_path_panel”中的控件——————————————————
            enlargeButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    // With a selection, only the item is scaled, about the center of its current
                    // bounds. Without one, the whole doodle view zooms. The factor is 1.2, so a
                    // zoom of 1.0 becomes 1.2 and a zoom of 1.5 becomes 1.8.
                    if (itemSelected){
                        RectF rectF=activity.doodleView.getCurrentItemRectF();
                        ZoomHelper.zoomItemTo(activity.doodleView.getItemController(), activity.doodleView.getItemController().getState().getZoom() * 1.2f,rectF.centerX(), rectF.centerY());
                        return;
                    }
                    // Uses the view's own controller state, not the item controller, so the zoom
                    // factor is relative to the view's current zoom.
                    ZoomHelper.zoomViewTo(activity.doodleView, activity.doodleView.getController().getState().getZoom() * 1.2f);
                }
            });
            shrinkButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    // The factor 0.8 is not the inverse of 1.2. Enlarging then shrinking takes 1.0
                    // to 1.2 and then to 0.96, so each such pair leaves the zoom about four
                    // percent smaller.
                    if (itemSelected){
                        RectF rectF=activity.doodleView.getCurrentItemRectF();
                        ZoomHelper.zoomItemTo(activity.doodleView.getItemController(), activity.doodleView.getItemController().getState().getZoom() * 0.8f,rectF.centerX(), rectF.centerY());
                        return;
                    }
                    ZoomHelper.zoomViewTo(activity.doodleView, activity.doodleView.getController().getState().getZoom() * 0.8f);
                }
            });
            moveLeftButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    // Acts only with a selection and moves the item left about the center of its
                    // bounds. The step size is decided inside ZoomHelper.
                    if (itemSelected){
                        RectF rectF=activity.doodleView.getCurrentItemRectF();
                        ZoomHelper.moveItem(activity.doodleView.getItemController(), ZoomHelper.MoveDirection.LEFTJS,rectF.centerX(), rectF.centerY());
                    }

                }
            });
            moveRightButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    // Same as moveLeftButton with the RIGHTJS direction. Without a selection
                    // nothing happens.
                    if (itemSelected){
                        RectF rectF=activity.doodleView.getCurrentItemRectF();
                        ZoomHelper.moveItem(activity.doodleView.getItemController(), ZoomHelper.MoveDirection.RIGHTJS,rectF.centerX(), rectF.centerY());
                    }
                }
            });
            refreshButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    // Calls the doodle view's refresh only while an item is selected. Otherwise
                    // the click does nothing.
                    if (itemSelected){
                        activity.doodleView.refresh();
                    }
                }
            });
            deleteButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    if (itemSelected){
                        // Asks "confirm delete?" in Chinese before deleting. The positive button
                        // calls deleteSelected, and the negative button has no listener, so it
                        // only dismisses the dialog.
                        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("确认删除?")
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        activity.doodleView.deleteSelected();
                                    }
                                }).setNegativeButton("取消",null).show();
                        // getButton is called after show() because AlertDialog creates its buttons
                        // only when it is shown and returns null before that.
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.activiy_night_bg));
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.activiy_night_bg));
                        Window window = dialog.getWindow();
                        // Any exception while setting the window animation is caught and printed.
                        // The dialog is already showing either way.
                        try {
                            window.setWindowAnimations(R.style.animTranslateUpDown);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            editButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    // Switches page 1 from its action row to its edit row and fills the edit row
                    // from the selected path's settings as they are at that moment.
                    if (itemSelected){
                        selectedPanel.setVisibility(View.GONE);
                        selectedPanelEdit.setVisibility(View.VISIBLE);
                        updateSelectedPathColors();
                    }

                }
            });
            selectedRestoreButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    if (itemSelected){
                        // Every change to the selected path's settings is followed by commit() and
                        // then by a refresh of the edit row. The preset-side handlers have no
                        // commit step.
                        activity.doodleView.getTheSelectedPath().getSettings().restoreDefaults();
                        activity.doodleView.getTheSelectedPath().commit();
                        updateSelectedPathColors();
                    }

                }
            });
            selectedCancelButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    // Despite the field's name, this opens the color panel for the selected path
                    // and retints the preview from that path's color.
                    if (itemSelected) {
                        activity.colorPanel.setVisibility(View.VISIBLE);
                        refreshColorPreview();
                    }
                }
            });
            selectedFillButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    if (itemSelected) {
                        activity.doodleView.getTheSelectedPath().getSettings().selectFillStyle();
                        activity.doodleView.getTheSelectedPath().commit();
                        updateSelectedPathColors();
                    }
                }
            });
            selectedOutlineButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    if (itemSelected) {
                        activity.doodleView.getTheSelectedPath().getSettings().selectOutlineStyle();
                        activity.doodleView.getTheSelectedPath().commit();
                        updateSelectedPathColors();
                    }
                }
            });
            selectedRatioButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    if (itemSelected) {
                        activity.doodleView.getTheSelectedPath().getSettings().toggleRatio();
                        activity.doodleView.getTheSelectedPath().commit();
                        updateSelectedPathColors();
                    }
                }
            });
            selectedBackButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    // Works with or without a selection. It returns to the action row and closes
                    // the color panel.
                    selectedPanel.setVisibility(View.VISIBLE);
                    selectedPanelEdit.setVisibility(View.GONE);
                    activity.colorPanel.setVisibility(View.GONE);
                }
            });
            /*颜色面板监听*/
            activity.moreColorsButton.setOnClickListener(new View.OnClickListener() {
                @Override//跳转到ColorSelectorAty界面
                public void onClick(View v) {
                    // Sends the color currently in force as the "color" extra. The chosen result
                    // comes back through the activity's onActivityResult with request code 4001.
                    Intent intent = new Intent(activity, ColorSelectorAty.class);
                    intent.putExtra("color", itemSelected?activity.doodleView.getTheSelectedPath().getSettings().getColor():activity.doodleView.getDoodleSettingsPre().getColor());
                    activity.startActivityForResult(intent, 4001);
                }
            });
            // The palette buttons belong to the activity and are rewired by each holder that is
            // built. A View keeps only one click listener, so the last holder's listeners remain.
            // They read only adapter and activity state, so they behave the same whichever holder
            // set them.
            activity.blackColorButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a selection, the color goes to the selected path and is committed;
                    // otherwise it becomes the preset for new strokes. In both cases
                    // refreshColorPreview then retints from the same source that was just written.
                    if (itemSelected) {
                        activity.doodleView.getTheSelectedPath().getSettings().setColor(activity.getResources().getColor(R.color.black));
                        activity.doodleView.getTheSelectedPath().commit();
                    }else{
                        activity.doodleView.getDoodleSettingsPre().setColor(activity.getResources().getColor(R.color.black));
                    }
                    refreshColorPreview();
                }
            });
            activity.deepGrayColorButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemSelected) {
                        activity.doodleView.getTheSelectedPath().getSettings().setColor(activity.getResources().getColor(R.color.deep_gray));
                        activity.doodleView.getTheSelectedPath().commit();
                    }else{
                        activity.doodleView.getDoodleSettingsPre().setColor(activity.getResources().getColor(R.color.deep_gray));
                    }
                    refreshColorPreview();
                }
            });
            activity.grayColorButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemSelected) {
                        activity.doodleView.getTheSelectedPath().getSettings().setColor(activity.getResources().getColor(R.color.gray));
                        activity.doodleView.getTheSelectedPath().commit();
                    }else{
                        activity.doodleView.getDoodleSettingsPre().setColor(activity.getResources().getColor(R.color.gray));
                    }
                    refreshColorPreview();
                }
            });
            activity.shallowGrayColorButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemSelected) {
                        activity.doodleView.getTheSelectedPath().getSettings().setColor(activity.getResources().getColor(R.color.shallow_gray));
                        activity.doodleView.getTheSelectedPath().commit();
                    }else{
                        activity.doodleView.getDoodleSettingsPre().setColor(activity.getResources().getColor(R.color.shallow_gray));
                    }
                    refreshColorPreview();
                }
            });
            activity.shallowerGrayColorButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemSelected) {
                        activity.doodleView.getTheSelectedPath().getSettings().setColor(activity.getResources().getColor(R.color.shallower_gray));
                        activity.doodleView.getTheSelectedPath().commit();
                    }else{
                        activity.doodleView.getDoodleSettingsPre().setColor(activity.getResources().getColor(R.color.shallower_gray));
                    }
                    refreshColorPreview();
                }
            });
            activity.whiteColorButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemSelected) {
                        activity.doodleView.getTheSelectedPath().getSettings().setColor(activity.getResources().getColor(R.color.white));
                        activity.doodleView.getTheSelectedPath().commit();
                    }else{
                        activity.doodleView.getDoodleSettingsPre().setColor(activity.getResources().getColor(R.color.white));
                    }
                    refreshColorPreview();
                }
            });
            activity.purpleColorButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemSelected) {
                        activity.doodleView.getTheSelectedPath().getSettings().setColor(activity.getResources().getColor(R.color.purple));
                        activity.doodleView.getTheSelectedPath().commit();
                    }else{
                        activity.doodleView.getDoodleSettingsPre().setColor(activity.getResources().getColor(R.color.purple));
                    }
                    refreshColorPreview();
                }
            });
            activity.yellowColorButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemSelected) {
                        activity.doodleView.getTheSelectedPath().getSettings().setColor(activity.getResources().getColor(R.color.yellow));
                        activity.doodleView.getTheSelectedPath().commit();
                    }else{
                        activity.doodleView.getDoodleSettingsPre().setColor(activity.getResources().getColor(R.color.yellow));
                    }
                    refreshColorPreview();
                }
            });
            activity.orangeColorButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemSelected) {
                        activity.doodleView.getTheSelectedPath().getSettings().setColor(activity.getResources().getColor(R.color.orange));
                        activity.doodleView.getTheSelectedPath().commit();
                    }else{
                        activity.doodleView.getDoodleSettingsPre().setColor(activity.getResources().getColor(R.color.orange));
                    }
                    refreshColorPreview();
                }
            });
            activity.nightBg3ColorButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is the same grey resource that updateControlColors and
                    // updateSelectedPathColors use for unselected controls, so picking it gives a
                    // path that color.
                    if (itemSelected) {
                        activity.doodleView.getTheSelectedPath().getSettings().setColor(activity.getResources().getColor(R.color.activiy_night_bg3));
                        activity.doodleView.getTheSelectedPath().commit();
                    }else{
                        activity.doodleView.getDoodleSettingsPre().setColor(activity.getResources().getColor(R.color.activiy_night_bg3));
                    }
                    refreshColorPreview();
                }
            });
            activity.nightBgColorButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemSelected) {
                        activity.doodleView.getTheSelectedPath().getSettings().setColor(activity.getResources().getColor(R.color.activiy_night_bg));
                        activity.doodleView.getTheSelectedPath().commit();
                    }else{
                        activity.doodleView.getDoodleSettingsPre().setColor(activity.getResources().getColor(R.color.activiy_night_bg));
                    }
                    refreshColorPreview();
                }
            });
            activity.customColorButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemSelected) {
                        // The stored custom color string is read and parsed on every click.
                        // Color.parseColor throws IllegalArgumentException for a string it does
                        // not recognize, and nothing here catches it.
                        activity.doodleView.getTheSelectedPath().getSettings().setColor(Color.parseColor(PrefsStore.getZdyColor1()));
                        activity.doodleView.getTheSelectedPath().commit();
                    }else{
                        activity.doodleView.getDoodleSettingsPre().setColor(Color.parseColor(PrefsStore.getZdyColor1()));
                    }
                    refreshColorPreview();
                }
            });
            activity.customColorButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemSelected) {
                        // Same pattern as the first custom slot, using the second stored color
                        // string.
                        activity.doodleView.getTheSelectedPath().getSettings().setColor(Color.parseColor(PrefsStore.getZdyColor2()));
                        activity.doodleView.getTheSelectedPath().commit();
                    }else{
                        activity.doodleView.getDoodleSettingsPre().setColor(Color.parseColor(PrefsStore.getZdyColor2()));
                    }
                    refreshColorPreview();
                }
            });
            activity.customColorButton3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemSelected) {
                        activity.doodleView.getTheSelectedPath().getSettings().setColor(Color.parseColor(PrefsStore.getZdyColor3()));
                        activity.doodleView.getTheSelectedPath().commit();
                    }else{
                        activity.doodleView.getDoodleSettingsPre().setColor(Color.parseColor(PrefsStore.getZdyColor3()));
                    }
                    refreshColorPreview();
                }
            });
            activity.customColorButton4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemSelected) {
                        activity.doodleView.getTheSelectedPath().getSettings().setColor(Color.parseColor(PrefsStore.getZdyColor4()));
                        activity.doodleView.getTheSelectedPath().commit();
                    }else{
                        activity.doodleView.getDoodleSettingsPre().setColor(Color.parseColor(PrefsStore.getZdyColor4()));
                    }
                    refreshColorPreview();
                }
            });
            activity.customColorButton5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemSelected) {
                        // The fifth custom slot, handled like the other four. The preview refresh
                        // runs only after parsing has succeeded.
                        activity.doodleView.getTheSelectedPath().getSettings().setColor(Color.parseColor(PrefsStore.getZdyColor5()));
                        activity.doodleView.getTheSelectedPath().commit();
                    }else{
                        activity.doodleView.getDoodleSettingsPre().setColor(Color.parseColor(PrefsStore.getZdyColor5()));
                    }
                    refreshColorPreview();
                }
            });
            activity.closeColorPanelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only hides the panel. Colors already applied stay, and no settings are
                    // reverted.
                    activity.colorPanel.setVisibility(View.GONE);
                }
            });
            //获得Q71View是否有条目选中的标志并据此调用控制面板文本颜色改变方法
            activity.doodleView.setDoodleItemSelectedStatusChangeListener(new ItemSelectedStatusListener() {
                @Override
                public void update(boolean isSelected) {
                    // The shared flag is set first because every update method below branches on
                    // it. Each recorded holder then recolors its controls, rebuilds the edit row
                    // and retints the preview. A slot that is still null, because its page has not
                    // been bound yet, is skipped.
                    itemSelected=isSelected;
                    for (PanelViewHolder h : panelHolders) {
                        if (h == null) continue;
                        h.updateControlColors();
                        h.updateSelectedPathColors();
                        h.refreshColorPreview();
                    }
                }
            });

            //--------------------------设置控件的初始状态
            updatePaintTypeIndicator();//设置初始标志条状态
            // The initial sync runs last, after every field lookup, because each update method
            // dereferences those fields. itemSelected is whatever the adapter holds at that
            // moment, which is false until the first selection callback.
            updateLineStyleIndicators();
            updateControlColors();
            updateSelectedPathColors();
            // Done last so that the preview shows the color in force as soon as the holder exists,
            // before any palette click.
            refreshColorPreview();
        }
    }

}
