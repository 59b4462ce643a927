/*
 * Runs a two-page control panel for the mosaic editor through a RecyclerView adapter that reports
 * exactly two items. Each holder inflates both page layouts into one container and shows only the
 * page for its bound position. The first page's buttons change the stroke width or the
 * MosaicBitmapMode on the activity's mosaicView, then redraw the matching indicator by reading the
 * value back from the view. The second page's buttons zoom the same view by a fixed factor. The
 * holder constructor already reads stroke width and mode from activity.mosaicView, so that view
 * must exist before the first holder is created.
 */
package com.q71.q71imageshome.controlpanel;

import android.content.res.ColorStateList;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.q71.q71imageshome.R;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71mosaicview.Q71MosaicView;

import common.ActivityHelper;
import gestures.ZoomHelper;

public class MosaicPanelAdapter extends RecyclerView.Adapter {
    /**
     * Owning activity; its mosaicView is the target of every button on both pages.
     */
    private ControlPanelAtyMosaic activity;

    public MosaicPanelAdapter(ControlPanelAtyMosaic activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // One item per panel page, matching the two cases in onBindViewHolder; a position outside
        // 0 and 1 would match no case and leave both pages GONE as the constructor set them.
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MosaicPanelHolder.
        MosaicPanelHolder panelHolder = (MosaicPanelHolder) holder;
        // Every holder carries both pages, so binding only chooses which one is visible: position
        // 0 shows the first page, position 1 the second.
        switch (position) {
            case 0: {
                panelHolder.firstPage.setVisibility(View.VISIBLE);
                panelHolder.secondPage.setVisibility(View.GONE);
            }
            // Without this break, case 0 would fall into case 1 and hide the first page again.
            break;
            case 1: {
                panelHolder.firstPage.setVisibility(View.GONE);
                panelHolder.secondPage.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new MosaicPanelHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mosaic_panel_pages, parent, false));
    }


    /**
     * Builds both pages once, wires their buttons to activity.mosaicView, and keeps the mode and
     * stroke indicators in step with the view.
     */
    class MosaicPanelHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        View firstPage, secondPage;
        /**
         * First-page buttons; undoButton is bound to R.id.button_cycle_mosaic_stroke and cycles
         * the stroke width.
         */
        private LinearLayout
                undoButton,
                weixiaoButton,
                xiaoButton,
                zhongButton,
                daButton,
                moshaButton,
                eraserButton
                ;

        /**
         * One indicator per mode button; updateModeIndicator leaves at most one of them visible.
         */
        private LinearLayout
                weixiaoIndicator,
                xiaoIndicator,
                zhongIndicator,
                daIndicator,
                moshaIndicator,
                eraserIndicator
                ;


        private LinearLayout zoomInButton, zoomOutButton;
        /**
         * Stroke-width dots; strokeDotSpare is tinted with the others but updateStrokeIndicator
         * never shows or hides it.
         */
        ImageView
                strokeDotDefault, strokeDot10, strokeDot15, strokeDot20,
                strokeDotSpare // 备
                ;
        ImageView toolIconFirst, toolIconSecond;

        /**
         * Hides all six indicators first, so a mode change never leaves the previous indicator
         * showing, then shows the one for the view's current mode.
         */
        private void updateModeIndicator() {
            weixiaoIndicator.setVisibility(View.INVISIBLE);
            xiaoIndicator.setVisibility(View.INVISIBLE);
            zhongIndicator.setVisibility(View.INVISIBLE);
            daIndicator.setVisibility(View.INVISIBLE);
            moshaIndicator.setVisibility(View.INVISIBLE);
            eraserIndicator.setVisibility(View.INVISIBLE);

            LinearLayout indicator;
            switch (activity.mosaicView.getMosaicBitmapMode()) {
                case  WEIXIAO:
                    indicator = weixiaoIndicator;
                    break;
                case  XIAO:
                    indicator = xiaoIndicator;
                    break;
                case  ZHONG:
                    indicator = zhongIndicator;
                    break;
                case DA:
                    indicator = daIndicator;
                    break;
                case MOSHA:
                    indicator = moshaIndicator;
                    break;
                case  ERASER:
                    indicator = eraserIndicator;
                    break;
                // For a mode outside these six cases this returns before any indicator is shown,
                // so all stay hidden.
                default:
                    return;
            }
            indicator.setVisibility(View.VISIBLE);
        }

        /**
         * Hides the four dots, then shows one chosen by exact float comparison with 20, 15 and 10.
         * Any other width, for example 12.5f, shows strokeDotDefault.
         */
        private void updateStrokeIndicator() {
            strokeDotDefault.setVisibility(View.INVISIBLE);
            strokeDot10.setVisibility(View.INVISIBLE);
            strokeDot15.setVisibility(View.INVISIBLE);
            strokeDot20.setVisibility(View.INVISIBLE);

            ImageView indicator;
            // Exact equality means a width such as 14.999f matches none of the three and falls
            // through to the default dot.
            if (activity.mosaicView.getStrokeWidth() == 20.0f)
                indicator = strokeDot20;
            else if (activity.mosaicView.getStrokeWidth() == 15.0f)
                indicator = strokeDot15;
            else if (activity.mosaicView.getStrokeWidth() == 10.0f)
                indicator = strokeDot10;
            else
                indicator = strokeDotDefault;

            indicator.setVisibility(View.VISIBLE);
        }

        /**
         * Applies the color from ActivityHelper.colorResource.resourceId as the background tint of
         * all five dots. View.setBackgroundTintList exists only from API 21, so older devices go
         * through ViewCompat, and both branches give the same result.
         */
        void tintStrokeIndicators() {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                ViewCompat.setBackgroundTintList(strokeDotDefault, ColorStateList.valueOf(activity.getResources().getColor(ActivityHelper.colorResource.resourceId)));
                ViewCompat.setBackgroundTintList(strokeDot10, ColorStateList.valueOf(activity.getResources().getColor(ActivityHelper.colorResource.resourceId)));
                ViewCompat.setBackgroundTintList(strokeDot15, ColorStateList.valueOf(activity.getResources().getColor(ActivityHelper.colorResource.resourceId)));
                ViewCompat.setBackgroundTintList(strokeDot20, ColorStateList.valueOf(activity.getResources().getColor(ActivityHelper.colorResource.resourceId)));
                ViewCompat.setBackgroundTintList(strokeDotSpare, ColorStateList.valueOf(activity.getResources().getColor(ActivityHelper.colorResource.resourceId)));
            } else {
                strokeDotDefault.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(ActivityHelper.colorResource.resourceId)));
                strokeDot10.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(ActivityHelper.colorResource.resourceId)));
                strokeDot15.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(ActivityHelper.colorResource.resourceId)));
                strokeDot20.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(ActivityHelper.colorResource.resourceId)));
                strokeDotSpare.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(ActivityHelper.colorResource.resourceId)));
            }
        }

        /**
         * Same tint as the stroke dots, applied to the two second-page icons, with the same
         * ViewCompat path below API 21.
         */
        void tintToolIcons() {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                ViewCompat.setBackgroundTintList(toolIconFirst, ColorStateList.valueOf(activity.getResources().getColor(ActivityHelper.colorResource.resourceId)));
                ViewCompat.setBackgroundTintList(toolIconSecond, ColorStateList.valueOf(activity.getResources().getColor(ActivityHelper.colorResource.resourceId)));
            } else {
                toolIconFirst.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(ActivityHelper.colorResource.resourceId)));
                toolIconSecond.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(ActivityHelper.colorResource.resourceId)));
            }
        }

        MosaicPanelHolder(View view) {
            super(view);
            // Keeps this holder out of RecyclerView's recycled pool, so it is not reused for
            // another position.
            setIsRecyclable(false);
            container = view.findViewById(R.id.mosaic_panel_pages);
            // Both pages are inflated with attachToRoot false and added to the container
            // explicitly; they start GONE until onBindViewHolder makes one visible.
            firstPage = LayoutInflater.from(container.getContext()).inflate(R.layout.mosaic_panel_page_fnt, container, false);
            secondPage = LayoutInflater.from(container.getContext()).inflate(R.layout.mosaic_panel_page_snd, container, false);
            firstPage.setVisibility(View.GONE);
            secondPage.setVisibility(View.GONE);
            container.addView(firstPage);
            container.addView(secondPage);
            // All of these lookups search firstPage, not the item view, so the ids only need to be
            // unique within that page.
            undoButton = firstPage.findViewById(R.id.button_cycle_mosaic_stroke);
            weixiaoButton = firstPage.findViewById(R.id.button_mosaic_weixiao);
            xiaoButton = firstPage.findViewById(R.id.button_mosaic_xiao);
            zhongButton = firstPage.findViewById(R.id.button_mosaic_zhong);
            daButton = firstPage.findViewById(R.id.button_mosaic_da);
            moshaButton = firstPage.findViewById(R.id.button_mosaic_mosha);
            eraserButton = firstPage.findViewById(R.id.button_mosaic_eraser);

            weixiaoIndicator = firstPage.findViewById(R.id.indicator_mosaic_weixiao);
            xiaoIndicator = firstPage.findViewById(R.id.indicator_mosaic_xiao);
            zhongIndicator = firstPage.findViewById(R.id.indicator_mosaic_zhong);
            daIndicator = firstPage.findViewById(R.id.indicator_mosaic_da);
            moshaIndicator = firstPage.findViewById(R.id.indicator_mosaic_mosha);
            eraserIndicator = firstPage.findViewById(R.id.indicator_mosaic_eraser);

            strokeDotDefault = firstPage.findViewById(R.id.indicator_stroke_dot_default);
            strokeDot10 = firstPage.findViewById(R.id.indicator_stroke_dot_10);
            strokeDot15 = firstPage.findViewById(R.id.indicator_stroke_dot_15);
            strokeDot20 = firstPage.findViewById(R.id.indicator_stroke_dot_20);
            strokeDotSpare = firstPage.findViewById(R.id.indicator_stroke_dot_spare);

            // Cycles the width on the view first, then redraws the dots, because
            // updateStrokeIndicator reads the new width back from mosaicView.
            undoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.mosaicView.cycleStrokeWidth();
                    updateStrokeIndicator();
                }
            });

            // Each mode button follows the same order: set the mode on mosaicView, then call
            // updateModeIndicator, which reads the mode back, so the indicator shows what the view
            // now holds.
            weixiaoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.mosaicView.setMosaicBitmapMode(Q71MosaicView.MosaicBitmapMode.WEIXIAO);
                    updateModeIndicator();
                }
            });

            xiaoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.mosaicView.setMosaicBitmapMode(Q71MosaicView.MosaicBitmapMode.XIAO);
                    updateModeIndicator();
                }
            });

            zhongButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.mosaicView.setMosaicBitmapMode(Q71MosaicView.MosaicBitmapMode.ZHONG);
                    updateModeIndicator();
                }
            });

            daButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.mosaicView.setMosaicBitmapMode(Q71MosaicView.MosaicBitmapMode.DA);
                    updateModeIndicator();
                }
            });

            moshaButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.mosaicView.setMosaicBitmapMode(Q71MosaicView.MosaicBitmapMode.MOSHA);
                    updateModeIndicator();
                }
            });

            eraserButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.mosaicView.setMosaicBitmapMode(Q71MosaicView.MosaicBitmapMode.ERASER);
                    updateModeIndicator();
                }
            });

            // end of first page, from undoButton to eraserButton

            zoomInButton = secondPage.findViewById(2131297685);
            // The zoom buttons and tool icons live on the second page, so they are looked up in
            // secondPage.
            zoomOutButton = secondPage.findViewById(2131297951);
            toolIconFirst = secondPage.findViewById(R.id.icon_mf);
            toolIconSecond = secondPage.findViewById(R.id.icon_mo);

            zoomInButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Multiplies the current zoom by 1.2, so repeated taps compound: 1.0 becomes
                    // 1.2, then 1.44.
                    ZoomHelper.zoomTo(activity.mosaicView, activity.mosaicView.getController().getState().getZoom() * 1.2f);
                }
            });

            zoomOutButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Multiplies by 0.8, which does not undo a zoom-in: 1.0 × 1.2 × 0.8 = 0.96.
                    ZoomHelper.zoomTo(activity.mosaicView, activity.mosaicView.getController().getState().getZoom() * 0.8f);
                }
            });

            // Syncs the indicators and tints with the view's current state before any button is
            // pressed.
            updateStrokeIndicator();
            updateModeIndicator();
            tintStrokeIndicators();
            tintToolIcons();
        }
    }
}
