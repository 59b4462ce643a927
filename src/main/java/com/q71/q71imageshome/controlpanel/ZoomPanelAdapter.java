/*
 * Runs a two-page control panel for the crop editor, using the same pattern of a two-item adapter
 * whose single holder inflates both pages and shows the one for its position. The first page zooms
 * the activity's gestureView, calls ZoomHelper.rotate on it, swaps the displayed image while
 * flipping activity.cropMode, and applies the crop through activity.cropController. The second
 * page toggles four cropController options and then redraws four checkbox icons by reading the
 * flags back. The holder constructor already reads cropController, so it must exist when the first
 * holder is created.
 */
package com.q71.q71imageshome.controlpanel;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.q71.q71imageshome.R;

import common.ActivityHelper;
import gestures.ZoomHelper;

public class ZoomPanelAdapter extends RecyclerView.Adapter {
    /**
     * Owning activity; supplies gestureView, cropController, cropMode and backgroundDrawable to
     * the button handlers.
     */
    private ControlPanelAtyJiuge1 activity;

    public ZoomPanelAdapter(ControlPanelAtyJiuge1 activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // One item per page, matching the two cases in onBindViewHolder.
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ZoomPanelHolder panelHolder = (ZoomPanelHolder) holder;
        // Position 0 shows the first page and position 1 the second; the break keeps case 0 from
        // falling into case 1.
        switch (position) {
            case 0: {
                panelHolder.firstPage.setVisibility(View.VISIBLE);
                panelHolder.secondPage.setVisibility(View.GONE);
            }
            break;
            case 1: {
                panelHolder.firstPage.setVisibility(View.GONE);
                panelHolder.secondPage.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ZoomPanelHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.crop_panel_pages, parent, false));
    }


    class ZoomPanelHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        View firstPage, secondPage;
        private ImageView firstPageIcon1, firstPageIcon2, firstPageIcon3, firstPageIcon4, firstPageIcon5, firstPageIcon6;
        /**
         * Checkbox icons in the order revert1, mirror1, revert2, mirror2, the same order the
         * toggles are checked in updateToggleIcons.
         */
        private ImageView secondPageIcon1, secondPageIcon2, secondPageIcon3, secondPageIcon4;

        void reset() {
        }

        // a box is checked while the matching option is not disabled
        void updateToggleIcons() {
            // Blanks all four boxes before setting the checked ones, so each icon depends only on
            // the current flags and not on what it showed before.
            secondPageIcon1.setImageResource(R.drawable.ic_check_box_outline_blank_black_24dp);
            secondPageIcon2.setImageResource(R.drawable.ic_check_box_outline_blank_black_24dp);
            secondPageIcon3.setImageResource(R.drawable.ic_check_box_outline_blank_black_24dp);
            secondPageIcon4.setImageResource(R.drawable.ic_check_box_outline_blank_black_24dp);

            if (!activity.cropController.isRevert1Disabled())
                secondPageIcon1.setImageResource(R.drawable.ic_check_box_black_24dp);
            if (!activity.cropController.isMirror1Disabled())
                secondPageIcon2.setImageResource(R.drawable.ic_check_box_black_24dp);
            if (!activity.cropController.isRevert2Disabled())
                secondPageIcon3.setImageResource(R.drawable.ic_check_box_black_24dp);
            if (!activity.cropController.isMirror2Disabled())
                secondPageIcon4.setImageResource(R.drawable.ic_check_box_black_24dp);
        }

        ZoomPanelHolder(View view) {
            super(view);
            // Keeps this holder out of the recycled pool; both pages are then added to the
            // container GONE until onBindViewHolder shows one.
            setIsRecyclable(false);
            container = view.findViewById(R.id.crop_panel_pages);
            firstPage = LayoutInflater.from(container.getContext()).inflate(R.layout.crop_panel_page_fnt, container, false);
            secondPage = LayoutInflater.from(container.getContext()).inflate(R.layout.crop_panel_page_snd, container, false);
            firstPage.setVisibility(View.GONE);
            secondPage.setVisibility(View.GONE);
            container.addView(firstPage);
            container.addView(secondPage);
            firstPageIcon1 = firstPage.findViewById(R.id.icon_aka_i5);
            firstPageIcon2 = firstPage.findViewById(R.id.icon_aka_i6);
            firstPageIcon3 = firstPage.findViewById(R.id.icon_aka_i1);
            firstPageIcon4 = firstPage.findViewById(R.id.icon_aka_i2);
            firstPageIcon5 = firstPage.findViewById(R.id.icon_aka_i3);
            firstPageIcon6 = firstPage.findViewById(R.id.icon_aka_i4);

            firstPage.findViewById(R.id.button_zoom_in).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Zoom in by a factor of 1.2 on each tap, e.g. 1.0 to 1.2 to 1.44; zoom out
                    // below uses 0.8, so one of each gives 0.96.
                    ZoomHelper.zoomTo(activity.gestureView, activity.gestureView.getController().getState().getZoom() * 1.2f);
                }
            });

            firstPage.findViewById(R.id.button_zoom_out).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZoomHelper.zoomTo(activity.gestureView, activity.gestureView.getController().getState().getZoom() * 0.8f);
                }
            });

            firstPage.findViewById(R.id.button_move_left).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The left and right buttons both call ZoomHelper.rotate, passing LEFTJS and
                    // RIGHTJS respectively.
                    ZoomHelper.rotate(activity.gestureView, ZoomHelper.MoveDirection.LEFTJS);
                }
            });

            firstPage.findViewById(R.id.button_move_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZoomHelper.rotate(activity.gestureView, ZoomHelper.MoveDirection.RIGHTJS);
                }
            });

            firstPage.findViewById(R.id.button_origin_pic).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Chooses the image from cropMode as it was before the tap: if it was true,
                    // the view gets ActivityHelper.bitmap wrapped in a BitmapDrawable; otherwise
                    // it gets backgroundDrawable. Starting from false, the first tap shows
                    // backgroundDrawable and the second shows the bitmap.
                    if (activity.cropMode) {
                        activity.gestureView.setImageDrawable(new BitmapDrawable(activity.getResources(), ActivityHelper.bitmap));
                    } else {
                        activity.gestureView.setImageDrawable(activity.backgroundDrawable);
                    }
                    // The flip comes after the choice, so each tap alternates between the two
                    // images.
                    activity.cropMode = !activity.cropMode;
                }
            });

            firstPage.findViewById(R.id.button_set_crop).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.cropController.applyCrop();
                }
            });

            // end of page 1


            secondPageIcon1= secondPage.findViewById(R.id.icon_aka_i2p);
            secondPageIcon2= secondPage.findViewById(R.id.icon_aka_i8);
            secondPageIcon3= secondPage.findViewById(R.id.icon_aka_ia);
            secondPageIcon4= secondPage.findViewById(2131296722);

            // Each toggle changes cropController first and then redraws the boxes, because
            // updateToggleIcons reads the flags back from the controller.
            secondPage.findViewById(R.id.button_revert1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.cropController.toggleRevert1();
                    updateToggleIcons();
                }
            });

            secondPage.findViewById(R.id.button_mirror1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.cropController.toggleMirror1();
                    updateToggleIcons();
                }
            });

            secondPage.findViewById(R.id.button_revert2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.cropController.toggleRevert2();
                    updateToggleIcons();
                }
            });

            secondPage.findViewById(R.id.button_mirror2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.cropController.toggleMirror2();
                    updateToggleIcons();
                }
            });

            // end of page 2

            reset();
            // Syncs the boxes with cropController's flags before any toggle is tapped.
            updateToggleIcons();
        }
    }
}
