/*
 * Builds a two-page RecyclerView of painting controls, where every item inflates both a stroke
 * panel and a zoom panel and binding only chooses which one is visible. The stroke panel's buttons
 * act on the activity's paintingView, cycling its stroke width through nextStrokeWidth or setting
 * the bitmap kind of its painting item, and the zoom buttons scale the view's current zoom through
 * ZoomHelper. After each change the holder reads that state back from paintingView to move its
 * highlight markers, so the view, not the holder, decides what shows as selected. Tint colors are
 * applied once, when a holder is built.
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

import com.bumptech.glide.Glide;
import com.q71.q71imageshome.R;
import com.q71.q71imageshome.q71_lib_pkg.q71gestureimageview.q71paintingview.PaintingItem;

import h0.f_2;
import helper.ActivityHelper;
import z.d0_2;
import zoom.ZoomHelper;

/**
 * Holds no data list; the page count and content are fixed, and all control state lives in the
 * activity's paintingView.
 */
public class PaintingPanelAdapter extends RecyclerView.Adapter {

    /**
     * The owning activity, used as the Glide context, as the source of resources for tinting, and
     * for its paintingView field that every button listener reads or changes.
     */
    private ControlPanelAtyPainting activity;

    public PaintingPanelAdapter(ControlPanelAtyPainting activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // Fixed at two pages: position 0 is the stroke panel and position 1 the zoom panel.
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PaintingViewHolder phol=(PaintingViewHolder) holder;
        // page 0 shows the brush and stroke controls, page 1 the zoom controls
        switch (position){
            case 0:{phol.strokeView.setVisibility(View.VISIBLE);phol.zoomView.setVisibility(View.GONE);}break;
            case 1:{phol.strokeView.setVisibility(View.GONE);phol.zoomView.setVisibility(View.VISIBLE);}break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item layout supplies only the root_layout container; the panel contents are added in
        // the holder's constructor.
        View v=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_painting, parent, false);
        PaintingViewHolder holder=new PaintingViewHolder(v);

        return holder;
    }

    /**
     * Inner, non-static class so its listeners can reach the adapter's activity; it builds both
     * panels and wires all of their controls in its constructor.
     */
    class PaintingViewHolder extends RecyclerView.ViewHolder{

        LinearLayout rootLayout;

        View strokeView;

        ImageView widthDotSmall,widthDotMedium,widthDotLarge,widthDotXLarge;
        ImageView colorIcon;

        View zoomView;

        ImageView zoomInIcon,zoomOutIcon;

        PaintingViewHolder(View itemView) {
            super(itemView);
            // Stops the RecyclerView from placing this holder in its pool for reuse at another
            // position.
            setIsRecyclable(false);

            rootLayout=itemView.findViewById(R.id.root_layout);

            // Both panels are inflated with attachToRoot false and then added by hand, so each
            // holder carries both and onBindViewHolder can switch between them with visibility
            // alone.
            strokeView= LayoutInflater.from(rootLayout.getContext()).inflate(R.layout.layout_tabhorizontal_painting_strokeitem,rootLayout,false);
            zoomView= LayoutInflater.from(rootLayout.getContext()).inflate(R.layout.layout_tabhorizontal_painting_zoomitem,rootLayout,false);

            // Starting hidden means a holder shows nothing until onBindViewHolder picks a panel; a
            // position other than 0 or 1 would leave both hidden.
            strokeView.setVisibility(View.GONE);
            zoomView.setVisibility(View.GONE);

            rootLayout.addView(strokeView);
            rootLayout.addView(zoomView);


            preview1=strokeView.findViewById(R.id.preview1);
            preview2=strokeView.findViewById(R.id.preview2);
            preview3=strokeView.findViewById(R.id.preview3);
            preview4=strokeView.findViewById(R.id.preview4);
            preview5=strokeView.findViewById(R.id.preview5);

            // Each of the five preview slots loads its own brush drawable with the same request
            // option applied; the drawables are fixed resources, not read from paintingView.
            Glide.with(activity).load(R.drawable.painting_brush1).apply(f_2.e0(new d0_2(20))).into(preview1);
            Glide.with(activity) .load(R.drawable.painting_brush2).apply(f_2.e0(new d0_2(20))) .into(preview2);
            Glide.with(activity).load(R.drawable.painting_brush3).apply(f_2.e0(new d0_2(20))).into(preview3);
            Glide.with(activity) .load(R.drawable.painting_brush4).apply(f_2.e0(new d0_2(20))) .into(preview4);
            Glide.with(activity).load(R.drawable.painting_brush5).apply(f_2.e0(new d0_2(20))).into(preview5);

            clearButton=strokeView.findViewById(R.id.clearbutton);
            widthDotSmall=strokeView.findViewById(R.id.width_dot_small);
            widthDotMedium=strokeView.findViewById(R.id.width_dot_medium);
            widthDotLarge=strokeView.findViewById(R.id.width_dot_large);
            widthDotXLarge=strokeView.findViewById(R.id.width_dot_xlarge);
            brush1Button=strokeView.findViewById(R.id.brush1button);
            brush2Button=strokeView.findViewById(R.id.brush2button);
            brush3Button=strokeView.findViewById(R.id.brush3button);
            brush4Button=strokeView.findViewById(R.id.brush4button);
            brush5Button=strokeView.findViewById(R.id.brush5button);
            eraserButton=strokeView.findViewById(R.id.eraserbutton);
            brush1Highlight=strokeView.findViewById(R.id.brush1highlight);
            brush2Highlight=strokeView.findViewById(R.id.brush2highlight);
            brush3Highlight=strokeView.findViewById(R.id.brush3highlight);
            brush4Highlight=strokeView.findViewById(R.id.brush4highlight);
            brush5Highlight=strokeView.findViewById(R.id.brush5highlight);
            eraserHighlight=strokeView.findViewById(R.id.eraserhighlight);
            widthDotSmall=strokeView.findViewById(R.id.width_dot_small);
            widthDotMedium=strokeView.findViewById(R.id.width_dot_medium);
            widthDotLarge=strokeView.findViewById(R.id.width_dot_large);
            widthDotXLarge=strokeView.findViewById(R.id.width_dot_xlarge);
            colorIcon=strokeView.findViewById(R.id.color_icon);

            // The listeners below are attached once per holder and call straight into
            // activity.paintingView, so that view must already exist when a holder is created.
            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Advances the view's stroke width to its next step, then re-reads it so the
                    // width dot matches; the dot choice is made in updateStrokeHighlight.
                    activity.paintingView.nextStrokeWidth();
                    updateStrokeHighlight();
                }
            });
            // Each brush button, and the eraser below, writes one BitmapKind into the painting
            // item and then refreshes all six highlights, so the newly chosen button is the one
            // marked.
            brush1Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.paintingView.getPaintingItem().setBitmapKind(PaintingItem.BitmapKind.BM1);
                    updateBrushHighlight();
                }
            });
            brush2Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.paintingView.getPaintingItem().setBitmapKind(PaintingItem.BitmapKind.BM2);
                    updateBrushHighlight();
                }
            });
            brush3Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.paintingView.getPaintingItem().setBitmapKind(PaintingItem.BitmapKind.BM3);
                    updateBrushHighlight();
                }
            });
            brush4Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.paintingView.getPaintingItem().setBitmapKind(PaintingItem.BitmapKind.BM4);
                    updateBrushHighlight();
                }
            });
            brush5Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.paintingView.getPaintingItem().setBitmapKind(PaintingItem.BitmapKind.BM5);
                    updateBrushHighlight();
                }
            });
            eraserButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.paintingView.getPaintingItem().setBitmapKind(PaintingItem.BitmapKind.ERASER);
                    updateBrushHighlight();
                }
            });

            // These are looked up in zoomView, not strokeView, because each panel has its own
            // layout.
            zoomInButton=zoomView.findViewById(R.id.zoom_in_viewer);
            zoomOutButton=zoomView.findViewById(R.id.zoom_out_viewer);

            zoomInIcon=zoomView.findViewById(R.id.zoom_in_icon);
            zoomOutIcon=zoomView.findViewById(R.id.zoom_out_icon);

            zoomInButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Zoom changes multiply the current zoom, so steps compound: from 1.0 one tap
                    // gives 1.2 and a second 1.44.
                    ZoomHelper.setZoom(activity.paintingView,activity.paintingView.getController().getState().getZoom()*1.2f);
                }
            });
            zoomOutButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Zoom-out uses 0.8 rather than the inverse of 1.2, so an in-then-out pair
                    // does not return to the start: 1.0 × 1.2 × 0.8 = 0.96.
                    ZoomHelper.setZoom(activity.paintingView,activity.paintingView.getController().getState().getZoom()*0.8f);
                }
            });

            // Run last, after every view and listener is set, so the new holder's highlights and
            // tints match paintingView's current state from the start.
            updateStrokeHighlight();
            updateBrushHighlight();
            tintStrokeIcons();
            tintZoomIcons();
        }

        /**
         * These fields are declared after the constructor but are still assigned in it; Java lets
         * the constructor use fields declared anywhere in the class.
         */
        private LinearLayout clearButton;
        private LinearLayout brush1Button,brush2Button,brush3Button,brush4Button,brush5Button;
        private LinearLayout eraserButton;
        private LinearLayout brush1Highlight,brush2Highlight,brush3Highlight,brush4Highlight,brush5Highlight;
        private LinearLayout eraserHighlight;
        private ImageView preview1,preview2,preview3,preview4,preview5;

        /**
         * Clears all six highlights first and then shows only the one matching the current
         * BitmapKind, so at most one highlight is visible; a kind not listed in the switch leaves
         * all hidden.
         */
        private void updateBrushHighlight(){
            brush1Highlight.setVisibility(View.INVISIBLE);
            brush2Highlight.setVisibility(View.INVISIBLE);
            brush3Highlight.setVisibility(View.INVISIBLE);
            brush4Highlight.setVisibility(View.INVISIBLE);
            brush5Highlight.setVisibility(View.INVISIBLE);
            eraserHighlight.setVisibility(View.INVISIBLE);

            switch (activity.paintingView.getPaintingItem().getBitmapKind()){
                case BM1:{
                    brush1Highlight.setVisibility(View.VISIBLE);
                }break;
                case BM2:{
                    brush2Highlight.setVisibility(View.VISIBLE);
                }break;
                case BM3:{
                    brush3Highlight.setVisibility(View.VISIBLE);
                }break;
                case BM4:{
                    brush4Highlight.setVisibility(View.VISIBLE);
                }break;
                case BM5:{
                    brush5Highlight.setVisibility(View.VISIBLE);
                }break;
                case ERASER:{
                    eraserHighlight.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * Hides all four width dots, then shows one by exact float match on the stroke width: 20
         * selects the extra-large dot, 15 large, 10 medium, and any other value, such as 5 or
         * 12.5, falls through to the small dot.
         */
        private void updateStrokeHighlight(){
            widthDotSmall.setVisibility(View.INVISIBLE);
            widthDotMedium.setVisibility(View.INVISIBLE);
            widthDotLarge.setVisibility(View.INVISIBLE);
            widthDotXLarge.setVisibility(View.INVISIBLE);

            (activity.paintingView.getStrokeWidth()==20f?widthDotXLarge : (activity.paintingView.getStrokeWidth()==15f? widthDotLarge: (activity.paintingView.getStrokeWidth()==10f?widthDotMedium:widthDotSmall))).setVisibility(View.VISIBLE);
        }

        /**
         * Gives the four width dots and the color icon the same background tint, read from the
         * resource id held in ActivityHelper.ColorResource at the moment this runs.
         */
        void tintStrokeIcons(){
            // Both branches apply the same tint; API 21 and above use the View method, older
            // versions go through ViewCompat.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                widthDotSmall.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(ActivityHelper.ColorResource.resourceId)));
                widthDotMedium.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(ActivityHelper.ColorResource.resourceId)));
                widthDotLarge.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(ActivityHelper.ColorResource.resourceId)));
                widthDotXLarge.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(ActivityHelper.ColorResource.resourceId)));
                colorIcon.setBackgroundTintList( ColorStateList.valueOf(activity.getResources().getColor(ActivityHelper.ColorResource.resourceId)));
            }else {
                ViewCompat.setBackgroundTintList(widthDotSmall,ColorStateList.valueOf(activity.getResources().getColor(ActivityHelper.ColorResource.resourceId)));
                ViewCompat.setBackgroundTintList(widthDotMedium,ColorStateList.valueOf(activity.getResources().getColor(ActivityHelper.ColorResource.resourceId)));
                ViewCompat.setBackgroundTintList(widthDotLarge,ColorStateList.valueOf(activity.getResources().getColor(ActivityHelper.ColorResource.resourceId)));
                ViewCompat.setBackgroundTintList(widthDotXLarge,ColorStateList.valueOf(activity.getResources().getColor(ActivityHelper.ColorResource.resourceId)));
                ViewCompat.setBackgroundTintList(colorIcon,ColorStateList.valueOf(activity.getResources().getColor(ActivityHelper.ColorResource.resourceId)));
            }
        }

        /**
         * Same tinting rule as tintStrokeIcons, applied to the two zoom icons; the clickable
         * containers themselves are left untinted.
         */
        void tintZoomIcons(){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                zoomInIcon.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(ActivityHelper.ColorResource.resourceId)));
                zoomOutIcon.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(ActivityHelper.ColorResource.resourceId)));
            }else {
                ViewCompat.setBackgroundTintList(zoomInIcon, ColorStateList.valueOf(activity.getResources().getColor(ActivityHelper.ColorResource.resourceId)));
                ViewCompat.setBackgroundTintList(zoomOutIcon, ColorStateList.valueOf(activity.getResources().getColor(ActivityHelper.ColorResource.resourceId)));
            }
        }

        /**
         * Zoom buttons are the clickable containers; the icons inside them are tinted separately.
         */
        private LinearLayout zoomInButton,zoomOutButton;
    }
}
