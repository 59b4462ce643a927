/*
 * Runs a two-page RecyclerView of text-editing controls for ControlPanelAtyText. Page 0 (topPanel)
 * edits the textView's getQ71TextAttrPre attributes, and page 1 (bottomPanel) edits the text item
 * currently selected on textView. Each ControlPanelViewHolder builds both panels, wires its own
 * rows and the activity's shared color, size and style panels, and registers a selection listener
 * on textView. The adapter-wide textLayerSelected flag decides which attribute set every handler
 * writes to. A selection change sets that flag and then reruns the refresh methods on every holder
 * in holders, so tints, markers, seek bar and color preview follow the new target.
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

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.q71.q71imageshome.main.ColorSelectorAty;

import java.util.ArrayList;
import java.util.List;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import app.config.DefaultStyles;
import app.config.PrefsStore;
import helper.ActivityHelper;
import controlpanel.paste.PresetItem;
import textattr.SelectedStatusListener;
import zoom.ZoomHelper;

public class ControlPanelAdapter extends RecyclerView.Adapter{
    // true while a text item on the canvas is selected
    boolean textLayerSelected=false;
    /**
     * The owning screen. Holders read and write its shared views (colorPanel, sizePanel,
     * stylePanel, sizeSeekBar, colorPreview, the color and style buttons) and its textView
     * directly. The holder constructor dereferences all of these, so they must be non-null before
     * RecyclerView asks for the first holder.
     */
    private ControlPanelAtyText activity;
    // every holder created so far, so one selection listener can refresh them all
    private final List<ControlPanelViewHolder> holders=new ArrayList<ControlPanelViewHolder>();
    /**
     * Only stores the activity. No view is touched until RecyclerView calls onCreateViewHolder, so
     * the activity's view fields may still be unset at this point.
     */
    public ControlPanelAdapter(ControlPanelAtyText activity){
        this.activity=activity;
    }

    /**
     * Fixed at two pages. Position 0 is the panel for the Q71TextAttrPre attributes and position 1
     * is the panel for the selected item; onBindViewHolder has a case for exactly these two
     * positions.
     */
    @Override
    public int getItemCount(){
        return 2;
    }

    /**
     * Both panels already exist inside every holder, so binding only chooses which one is visible:
     * position 0 shows topPanel and hides bottomPanel, and position 1 does the reverse. The cast
     * assumes every holder came from onCreateViewHolder below. Nothing else is rebound, because
     * each holder's content is fixed at construction.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,int p){
        final ControlPanelViewHolder vh=(ControlPanelViewHolder)holder;
        switch(p){
            case 0:
                vh.topPanel.setVisibility(View.VISIBLE);
                vh.bottomPanel.setVisibility(View.GONE);
                break;
            case 1:
                vh.topPanel.setVisibility(View.GONE);
                vh.bottomPanel.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Inflates the container layout with attachToRoot false, as RecyclerView requires, and hands
     * it to the holder constructor, which does all of the wiring. The view type p is ignored, so
     * every position gets an identical holder, and binding decides which panel it shows.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int p){
        return new ControlPanelViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(2131492942,parent,false));
    }

    /**
     * One page of controls. Besides its own panel rows, the constructor also sets listeners on
     * views owned by the activity, so each new holder re-registers those shared listeners, and
     * Android keeps only the last OnClickListener per view. Each of those handlers reads the
     * adapter-wide flag and activity fields, so the outcome does not depend on which holder
     * registered it.
     */
    class ControlPanelViewHolder extends RecyclerView.ViewHolder{
        /**
         * Both panels are inflated into panelContainer by the constructor and start GONE.
         * onBindViewHolder then makes exactly one of them visible.
         */
        View topPanel,bottomPanel;
        LinearLayout panelContainer;

        /**
         * Rows of topPanel. topToggleRow and strikeRow swap topMenuGroup and topSubGroup. The tab
         * rows and the bold, italic and underline rows act only while no item is selected.
         */
        private LinearLayout topMenuGroup,topSubGroup,topToggleRow,textTabRow,sizeTabRow,styleTabRow,colorTabRow,boldRow,italicRow,underlineRow,strikeRow;
        /**
         * Main top icon and label. refreshTopColors tints them with the theme color when nothing
         * is selected and with the fixed color resource otherwise.
         */
        private ImageView topColorIcon;
        private TextView topColorLabel;
        /**
         * Top-panel icons whose tint refreshTopEffects switches between the theme color and color
         * resource 2131034202, depending on textLayerSelected.
         */
        private ImageView fontIconBase,colorIconTop1,colorIconTop2,colorIconTop3,colorIconTop4,colorIconTop5,colorIconTop6,topIconMore;
        private TextView colorLabel1,colorLabel2,colorLabel3,colorLabel4,colorLabel5,colorLabel6,colorLabel7;
        /**
         * Top-panel markers. Each one is shown or hidden from one flag of the Q71TextAttrPre
         * attributes: 1 strike-through, 2 bold, 3 italic, 4 underline.
         */
        private ImageView effectIcon1,effectIcon2,effectIcon3,effectIcon4;
        /**
         * Rows of bottomPanel. The two zoom rows act in both selection states, zooming either the
         * selected item or the whole textView. The alignment, delete and layer rows act only while
         * an item is selected.
         */
        private LinearLayout bottomMenuGroup1,bottomMenuGroup2,bottomTextSize,bottomTextSizeMinus,alignLeftRow,alignRightRow,alignCenterRow,deleteRow,layerRow;
        /**
         * Bottom icons and labels recolored by refreshBottomColors. Icons 3 to 6 are tinted
         * through their drawables, and icon 7 through its background.
         */
        private ImageView bottomIcon1,bottomIcon2,bottomIcon3,bottomIcon4,bottomIcon5,bottomIcon6,bottomIcon7;
        private TextView bottomLabel1,bottomLabel2,bottomLabel3,bottomLabel4,bottomLabel5;
        /**
         * Horizontal preset list. The constructor looks it up inside topPanel and fills it from
         * effectList through presetAdapter.
         */
        private RecyclerView presetList;
        private TextPanelAdapter presetAdapter;
        /**
         * Raw List filled once by the constructor and handed to TextPanelAdapter. Entries keep
         * insertion order, so a list position follows the order of the add calls.
         */
        private List effectList=new ArrayList<PresetItem>();

        /**
         * Bottom side rows. The edit, color, size and style rows open the keyboard or the shared
         * panels for the selected item. The strike-through, bold, italic and underline rows toggle
         * the selected item's flags. bottomBackRow restores bottomMenuGroup1.
         */
        private LinearLayout bottomEditRow,bottomColorRow,bottomSizeRow,bottomStyleRow,bottomStrikeThroughRow,bottomBoldRow,bottomItalicRow,bottomUnderlineRow,bottomBackRow;
        private ImageView bottomSideIcon1,bottomSideIcon2,bottomSideIcon3,bottomSideIcon4,bottomSideIcon5,bottomSideIcon6,bottomSideIcon7,bottomSideIcon8,bottomSideIcon9;
        private TextView bottomSideLabel1,bottomSideLabel2,bottomSideLabel3,bottomSideLabel4,bottomSideLabel5,bottomSideLabel6,bottomSideLabel7,bottomSideLabel8;
        /**
         * Bottom-panel markers for the selected item's flags, in the same order as the top
         * markers: strike-through, bold, italic, underline.
         */
        private ImageView bottomEffectIcon1,bottomEffectIcon2,bottomEffectIcon3,bottomEffectIcon4;

        /**
         * Tints the activity's color preview drawable with the color of whichever attribute set is
         * being edited: the selected item's when textLayerSelected is true, otherwise the
         * Q71TextAttrPre set. If that drawable was never assigned, it returns before touching
         * colorPreview, so the preview keeps whatever image it had.
         */
        void refreshBackgroundIcon(){
            if(!textLayerSelected){
                if(activity.colorPreviewDrawable==null) return;
                DrawableCompat.setTint(activity.colorPreviewDrawable,activity.textView.getQ71TextAttrPre().getColor());
            }
            else{
                if(activity.colorPreviewDrawable==null) return;
                DrawableCompat.setTint(activity.colorPreviewDrawable,activity.textView.getTheSelectedItem().getAttr().getColor());
            }
            // Reached from both branches only when the drawable exists. It puts the freshly tinted
            // drawable back into the preview ImageView.
            activity.colorPreview.setImageDrawable(activity.colorPreviewDrawable);
        }

        /**
         * Moves the shared size seek bar and its number label to the text size of the current
         * target. For example, a selected item of size 40 gives progress 40 and the label "40".
         * The seek bar's change listener does not check fromUser, so if the bar reports this
         * programmatic move, the listener writes the same size straight back to the same target,
         * leaving it unchanged.
         */
        void refreshSizeSeekBar(){
            if(!textLayerSelected){
                activity.sizeSeekBar.setProgress(activity.textView.getQ71TextAttrPre().getTextSize());
                activity.sizeValueText.setText(String.valueOf(activity.textView.getQ71TextAttrPre().getTextSize()));
            }
            else{
                activity.sizeSeekBar.setProgress(activity.textView.getTheSelectedItem().getAttr().getTextSize());
                activity.sizeValueText.setText(String.valueOf(activity.textView.getTheSelectedItem().getAttr().getTextSize()));
            }
        }

        /**
         * Hides all nine style check marks, then shows the one matching the current target's
         * style, so at most one mark is visible afterwards. The cases are listed in a different
         * order from the hide calls; that has no effect, because each case touches only its own
         * mark.
         */
        void refreshStyleButtons(){
            activity.styleCheckDefault0.setVisibility(View.INVISIBLE);
            activity.styleCheckHymca1.setVisibility(View.INVISIBLE);
            activity.styleCheckPmzdbtz2.setVisibility(View.INVISIBLE);
            activity.styleCheckSst3.setVisibility(View.INVISIBLE);
            activity.styleCheckZkgdh4.setVisibility(View.INVISIBLE);
            activity.styleCheckZkkht5.setVisibility(View.INVISIBLE);
            activity.styleCheckZkklt6.setVisibility(View.INVISIBLE);
            activity.styleCheckZkqkhyt7.setVisibility(View.INVISIBLE);
            activity.styleCheckZkwyt8.setVisibility(View.INVISIBLE);

            // Picks the selected item's attributes or the Q71TextAttrPre set with one conditional.
            // The other refresh methods apply the same rule through if/else.
            final DefaultStyles styleType=(textLayerSelected?activity.textView.getTheSelectedItem().getAttr():activity.textView.getQ71TextAttrPre()).getStyle();
            switch(styleType){
                case DEFAULT0:
                    activity.styleCheckDefault0.setVisibility(View.VISIBLE);
                    break;
                case HYMCA1:
                    activity.styleCheckHymca1.setVisibility(View.VISIBLE);
                    break;
                case SST3:
                    activity.styleCheckSst3.setVisibility(View.VISIBLE);
                    break;
                case ZKKHT5:
                    activity.styleCheckZkkht5.setVisibility(View.VISIBLE);
                    break;
                case ZKGDH4:
                    activity.styleCheckZkgdh4.setVisibility(View.VISIBLE);
                    break;
                case ZKQKHYT7:
                    activity.styleCheckZkqkhyt7.setVisibility(View.VISIBLE);
                    break;
                case ZKKLT6:
                    activity.styleCheckZkklt6.setVisibility(View.VISIBLE);
                    break;
                case PMZDBTZ2:
                    activity.styleCheckPmzdbtz2.setVisibility(View.VISIBLE);
                    break;
                case ZKWYT8:
                    activity.styleCheckZkwyt8.setVisibility(View.VISIBLE);
                    break;
            }
        }

        /**
         * Tints the top panel's main icon and label. It uses the theme color while nothing is
         * selected and the fixed color resource 2131034202 while an item is selected.
         * refreshBottomColors uses the opposite mapping, so in either state only one of the two
         * panels carries the theme color on these elements.
         */
        void refreshTopColors(){

            if(!textLayerSelected){
                // ContextCompat.getColor and Resources.getColor resolve the same id. The first
                // feeds a ColorStateList for the background tint, and the second sets the label's
                // text color.
                ViewCompat.setBackgroundTintList(topColorIcon,ColorStateList.valueOf(ContextCompat.getColor(activity,ActivityHelper.themeColorValue.resourceId)));
                topColorLabel.setTextColor(activity.getResources().getColor(ActivityHelper.themeColorValue.resourceId));
                return;
            }
            ViewCompat.setBackgroundTintList(topColorIcon,ColorStateList.valueOf(ContextCompat.getColor(activity,2131034202)));
            topColorLabel.setTextColor(activity.getResources().getColor(2131034202));
        }

        /**
         * Applies the same theme-versus-fixed color rule to the top panel's font icon, six color
         * icons, four effect markers and seven labels. Only the unselected branch also updates
         * marker visibility from the Q71TextAttrPre flags. In the selected branch the markers keep
         * their last visibility and change only their tint. Each drawable is null-checked on its
         * own, so a missing one skips only its own icon.
         */
        void refreshTopEffects(){

            // looked up but not used
            int defaultColor=ContextCompat.getColor(activity,2131034202);
            int defaultResColor=ResourcesCompat.getColor(activity.getApplicationContext().getResources(),2131034202,null);
            if(!textLayerSelected){
                if(null!=activity.fontIconDrawable){
                    DrawableCompat.setTint(activity.fontIconDrawable,ContextCompat.getColor(activity,ActivityHelper.themeColorValue.resourceId));
                    fontIconBase.setImageDrawable(activity.fontIconDrawable);
                }
                ViewCompat.setBackgroundTintList(colorIconTop1,ColorStateList.valueOf(ContextCompat.getColor(activity,ActivityHelper.themeColorValue.resourceId)));
                ViewCompat.setBackgroundTintList(colorIconTop2,ColorStateList.valueOf(ContextCompat.getColor(activity,ActivityHelper.themeColorValue.resourceId)));
                ViewCompat.setBackgroundTintList(colorIconTop3,ColorStateList.valueOf(ContextCompat.getColor(activity,ActivityHelper.themeColorValue.resourceId)));
                ViewCompat.setBackgroundTintList(colorIconTop4,ColorStateList.valueOf(ContextCompat.getColor(activity,ActivityHelper.themeColorValue.resourceId)));
                ViewCompat.setBackgroundTintList(colorIconTop5,ColorStateList.valueOf(ContextCompat.getColor(activity,ActivityHelper.themeColorValue.resourceId)));
                ViewCompat.setBackgroundTintList(colorIconTop6,ColorStateList.valueOf(ContextCompat.getColor(activity,ActivityHelper.themeColorValue.resourceId)));
                if(null!=activity.effectDrawable1) {
                    DrawableCompat.setTint(activity.effectDrawable1, ContextCompat.getColor(activity, ActivityHelper.themeColorValue.resourceId));
                    effectIcon1.setImageDrawable(activity.effectDrawable1);
                }
                if(null!=activity.effectDrawable2) {
                    DrawableCompat.setTint(activity.effectDrawable2, ContextCompat.getColor(activity, ActivityHelper.themeColorValue.resourceId));
                    effectIcon2.setImageDrawable(activity.effectDrawable2);
                }
                if(null!=activity.effectDrawable3) {
                    DrawableCompat.setTint(activity.effectDrawable3, ContextCompat.getColor(activity, ActivityHelper.themeColorValue.resourceId));
                    effectIcon3.setImageDrawable(activity.effectDrawable3);
                }
                if(null!=activity.effectDrawable4) {
                    DrawableCompat.setTint(activity.effectDrawable4, ContextCompat.getColor(activity, ActivityHelper.themeColorValue.resourceId));
                    effectIcon4.setImageDrawable(activity.effectDrawable4);
                }
                colorLabel1.setTextColor(activity.getResources().getColor(ActivityHelper.themeColorValue.resourceId));
                colorLabel2.setTextColor(activity.getResources().getColor(ActivityHelper.themeColorValue.resourceId));
                colorLabel3.setTextColor(activity.getResources().getColor(ActivityHelper.themeColorValue.resourceId));
                colorLabel4.setTextColor(activity.getResources().getColor(ActivityHelper.themeColorValue.resourceId));
                colorLabel5.setTextColor(activity.getResources().getColor(ActivityHelper.themeColorValue.resourceId));
                colorLabel6.setTextColor(activity.getResources().getColor(ActivityHelper.themeColorValue.resourceId));
                colorLabel7.setTextColor(activity.getResources().getColor(ActivityHelper.themeColorValue.resourceId));

                // Each marker mirrors one flag. INVISIBLE, rather than GONE, keeps the marker's
                // space in the layout, so the row does not shift when a flag toggles.
                if (activity.textView.getQ71TextAttrPre().isStrikeThrough()) {
                    effectIcon1.setVisibility(View.VISIBLE);
                } else {
                    effectIcon1.setVisibility(View.INVISIBLE);
                }
                if (activity.textView.getQ71TextAttrPre().isBold()) {
                    effectIcon2.setVisibility(View.VISIBLE);
                } else {
                    effectIcon2.setVisibility(View.INVISIBLE);
                }
                if (activity.textView.getQ71TextAttrPre().isItalic()) {
                    effectIcon3.setVisibility(View.VISIBLE);
                } else {
                    effectIcon3.setVisibility(View.INVISIBLE);
                }
                if (activity.textView.getQ71TextAttrPre().isUnderline()) {
                    effectIcon4.setVisibility(View.VISIBLE);
                } else {
                    effectIcon4.setVisibility(View.INVISIBLE);
                }

                // Returning here stops the fixed-color code below from overwriting the theme tints
                // just applied.
                return;
            }
            // When an item is selected while tab 0 is the current tab, any open color, size or
            // style panel is closed. A panel opened for the Q71TextAttrPre set would otherwise
            // stay open while its handlers now write to the selected item. refreshEffectVisibility
            // does the mirror step for tab 1 on deselection.
            if(activity.tabLayout.getSelectedTabPosition()==0){
                activity.colorPanel.setVisibility(View.GONE);
                activity.sizePanel.setVisibility(View.GONE);
                activity.stylePanel.setVisibility(View.GONE);
            }

            // Selected branch. Every top-panel element takes the fixed color resource 2131034202
            // instead of the theme color.
            if(null!=activity.fontIconDrawable) {
                DrawableCompat.setTint(activity.fontIconDrawable, ContextCompat.getColor(activity, 2131034202));
                fontIconBase.setImageDrawable(activity.fontIconDrawable);
            }
            ViewCompat.setBackgroundTintList(colorIconTop1,ColorStateList.valueOf(ContextCompat.getColor(activity,2131034202)));
            ViewCompat.setBackgroundTintList(colorIconTop2,ColorStateList.valueOf(ContextCompat.getColor(activity,2131034202)));
            ViewCompat.setBackgroundTintList(colorIconTop3,ColorStateList.valueOf(ContextCompat.getColor(activity,2131034202)));
            ViewCompat.setBackgroundTintList(colorIconTop4,ColorStateList.valueOf(ContextCompat.getColor(activity,2131034202)));
            ViewCompat.setBackgroundTintList(colorIconTop5,ColorStateList.valueOf(ContextCompat.getColor(activity,2131034202)));
            ViewCompat.setBackgroundTintList(colorIconTop6,ColorStateList.valueOf(ContextCompat.getColor(activity,2131034202)));
            if(null!=activity.effectDrawable1) {
                DrawableCompat.setTint(activity.effectDrawable1, ContextCompat.getColor(activity, 2131034202));
                effectIcon1.setImageDrawable(activity.effectDrawable1);
            }
            if(null!=activity.effectDrawable2) {
                DrawableCompat.setTint(activity.effectDrawable2, ContextCompat.getColor(activity, 2131034202));
                effectIcon2.setImageDrawable(activity.effectDrawable2);
            }
            if(null!=activity.effectDrawable3) {
                DrawableCompat.setTint(activity.effectDrawable3, ContextCompat.getColor(activity, 2131034202));
                effectIcon3.setImageDrawable(activity.effectDrawable3);
            }
            if(null!=activity.effectDrawable4) {
                DrawableCompat.setTint(activity.effectDrawable4, ContextCompat.getColor(activity, 2131034202));
                effectIcon4.setImageDrawable(activity.effectDrawable4);
            }
            colorLabel1.setTextColor(activity.getResources().getColor(2131034202));
            colorLabel2.setTextColor(activity.getResources().getColor(2131034202));
            colorLabel3.setTextColor(activity.getResources().getColor(2131034202));
            colorLabel4.setTextColor(activity.getResources().getColor(2131034202));
            colorLabel5.setTextColor(activity.getResources().getColor(2131034202));
            colorLabel6.setTextColor(activity.getResources().getColor(2131034202));
            colorLabel7.setTextColor(activity.getResources().getColor(2131034202));
        }

        /**
         * Tints bottom icons 3 to 6, the background of icon 7 and five labels. It uses the fixed
         * color resource while nothing is selected and the theme color while an item is selected,
         * the mirror image of refreshTopColors. Bottom icons 1 and 2 are not recolored here.
         */
        void refreshBottomColors(){

            if(!textLayerSelected){
                if(null!=activity.bottomIconDrawable3) {
                    DrawableCompat.setTint(activity.bottomIconDrawable3, ContextCompat.getColor(activity, 2131034202));
                    bottomIcon3.setImageDrawable(activity.bottomIconDrawable3);
                }
                if(null!=activity.bottomIconDrawable4) {
                    DrawableCompat.setTint(activity.bottomIconDrawable4, ContextCompat.getColor(activity, 2131034202));
                    bottomIcon4.setImageDrawable(activity.bottomIconDrawable4);
                }
                if(null!=activity.bottomIconDrawable5) {
                    DrawableCompat.setTint(activity.bottomIconDrawable5, ContextCompat.getColor(activity, 2131034202));
                    bottomIcon5.setImageDrawable(activity.bottomIconDrawable5);
                }
                if(null!=activity.bottomIconDrawable6) {
                    DrawableCompat.setTint(activity.bottomIconDrawable6, ContextCompat.getColor(activity, 2131034202));
                    bottomIcon6.setImageDrawable(activity.bottomIconDrawable6);
                }
                // bottomIcon7 is tinted through its background tint list rather than its drawable,
                // like the top color icons.
                ViewCompat.setBackgroundTintList(bottomIcon7,ColorStateList.valueOf(ContextCompat.getColor(activity,2131034202)));

                bottomLabel1.setTextColor(activity.getResources().getColor(2131034202));
                bottomLabel2.setTextColor(activity.getResources().getColor(2131034202));
                bottomLabel3.setTextColor(activity.getResources().getColor(2131034202));
                bottomLabel4.setTextColor(activity.getResources().getColor(2131034202));
                bottomLabel5.setTextColor(activity.getResources().getColor(2131034202));
                return;
            }
            // Selected branch. The same elements switch to the theme color from
            // ActivityHelper.themeColorValue.
            if(null!=activity.bottomIconDrawable3) {
                DrawableCompat.setTint(activity.bottomIconDrawable3, ContextCompat.getColor(activity, ActivityHelper.themeColorValue.resourceId));
                bottomIcon3.setImageDrawable(activity.bottomIconDrawable3);
            }
            if(null!=activity.bottomIconDrawable4) {
                DrawableCompat.setTint(activity.bottomIconDrawable4, ContextCompat.getColor(activity, ActivityHelper.themeColorValue.resourceId));
                bottomIcon4.setImageDrawable(activity.bottomIconDrawable4);
            }
            if(null!=activity.bottomIconDrawable5) {
                DrawableCompat.setTint(activity.bottomIconDrawable5, ContextCompat.getColor(activity, ActivityHelper.themeColorValue.resourceId));
                bottomIcon5.setImageDrawable(activity.bottomIconDrawable5);
            }
            if(null!=activity.bottomIconDrawable6) {
                DrawableCompat.setTint(activity.bottomIconDrawable6, ContextCompat.getColor(activity, ActivityHelper.themeColorValue.resourceId));
                bottomIcon6.setImageDrawable(activity.bottomIconDrawable6);
            }
            ViewCompat.setBackgroundTintList(bottomIcon7,ColorStateList.valueOf(ContextCompat.getColor(activity,ActivityHelper.themeColorValue.resourceId)));

            bottomLabel1.setTextColor(activity.getResources().getColor(ActivityHelper.themeColorValue.resourceId));
            bottomLabel2.setTextColor(activity.getResources().getColor(ActivityHelper.themeColorValue.resourceId));
            bottomLabel3.setTextColor(activity.getResources().getColor(ActivityHelper.themeColorValue.resourceId));
            bottomLabel4.setTextColor(activity.getResources().getColor(ActivityHelper.themeColorValue.resourceId));
            bottomLabel5.setTextColor(activity.getResources().getColor(ActivityHelper.themeColorValue.resourceId));

        }

        /**
         * Bottom-panel counterpart of refreshTopEffects. With an item selected, it tints side
         * icons 1 to 8, the four effect markers and eight side labels with the theme color, and
         * shows each marker according to the selected item's flags. Otherwise it applies color
         * resource 2131034202 and leaves marker visibility as it was.
         */
        void refreshEffectVisibility(){
            if(textLayerSelected){
                if(null!=activity.bottomSideDrawable1) {
                    DrawableCompat.setTint(activity.bottomSideDrawable1, ContextCompat.getColor(activity, ActivityHelper.themeColorValue.resourceId));
                    bottomSideIcon1.setImageDrawable(activity.bottomSideDrawable1);
                }
                if(null!=activity.bottomSideDrawable2) {
                    DrawableCompat.setTint(activity.bottomSideDrawable2, ContextCompat.getColor(activity, ActivityHelper.themeColorValue.resourceId));
                    bottomSideIcon2.setImageDrawable(activity.bottomSideDrawable2);
                }
                // Side icons 3 to 8 take the color through their background tint, while side icons
                // 1 and 2 and the markers take it through their drawables.
                ViewCompat.setBackgroundTintList(bottomSideIcon3,ColorStateList.valueOf(ContextCompat.getColor(activity,ActivityHelper.themeColorValue.resourceId)));
                ViewCompat.setBackgroundTintList(bottomSideIcon4,ColorStateList.valueOf(ContextCompat.getColor(activity,ActivityHelper.themeColorValue.resourceId)));
                ViewCompat.setBackgroundTintList(bottomSideIcon5,ColorStateList.valueOf(ContextCompat.getColor(activity,ActivityHelper.themeColorValue.resourceId)));
                ViewCompat.setBackgroundTintList(bottomSideIcon6,ColorStateList.valueOf(ContextCompat.getColor(activity,ActivityHelper.themeColorValue.resourceId)));
                ViewCompat.setBackgroundTintList(bottomSideIcon7,ColorStateList.valueOf(ContextCompat.getColor(activity,ActivityHelper.themeColorValue.resourceId)));
                ViewCompat.setBackgroundTintList(bottomSideIcon8,ColorStateList.valueOf(ContextCompat.getColor(activity,ActivityHelper.themeColorValue.resourceId)));

                if(null!=activity.bottomEffectDrawable1) {
                    DrawableCompat.setTint(activity.bottomEffectDrawable1, ContextCompat.getColor(activity, ActivityHelper.themeColorValue.resourceId));
                    bottomEffectIcon1.setImageDrawable(activity.bottomEffectDrawable1);
                }
                if(null!=activity.bottomEffectDrawable2) {
                    DrawableCompat.setTint(activity.bottomEffectDrawable2, ContextCompat.getColor(activity, ActivityHelper.themeColorValue.resourceId));
                    bottomEffectIcon2.setImageDrawable(activity.bottomEffectDrawable2);
                }
                if(null!=activity.bottomEffectDrawable3) {
                    DrawableCompat.setTint(activity.bottomEffectDrawable3, ContextCompat.getColor(activity, ActivityHelper.themeColorValue.resourceId));
                    bottomEffectIcon3.setImageDrawable(activity.bottomEffectDrawable3);
                }
                if(null!=activity.bottomEffectDrawable4) {
                    DrawableCompat.setTint(activity.bottomEffectDrawable4, ContextCompat.getColor(activity, ActivityHelper.themeColorValue.resourceId));
                    bottomEffectIcon4.setImageDrawable(activity.bottomEffectDrawable4);
                }

                bottomSideLabel1.setTextColor(activity.getResources().getColor(ActivityHelper.themeColorValue.resourceId));
                bottomSideLabel2.setTextColor(activity.getResources().getColor(ActivityHelper.themeColorValue.resourceId));
                bottomSideLabel3.setTextColor(activity.getResources().getColor(ActivityHelper.themeColorValue.resourceId));
                bottomSideLabel4.setTextColor(activity.getResources().getColor(ActivityHelper.themeColorValue.resourceId));
                bottomSideLabel5.setTextColor(activity.getResources().getColor(ActivityHelper.themeColorValue.resourceId));
                bottomSideLabel6.setTextColor(activity.getResources().getColor(ActivityHelper.themeColorValue.resourceId));
                bottomSideLabel7.setTextColor(activity.getResources().getColor(ActivityHelper.themeColorValue.resourceId));
                bottomSideLabel8.setTextColor(activity.getResources().getColor(ActivityHelper.themeColorValue.resourceId));

                // This branch relies on getTheSelectedItem() returning an item whenever
                // textLayerSelected is true. Each marker is VISIBLE when its flag is set and
                // INVISIBLE otherwise.
                if (activity.textView.getTheSelectedItem().getAttr().isStrikeThrough()) {
                    bottomEffectIcon1.setVisibility(View.VISIBLE);
                } else {
                    bottomEffectIcon1.setVisibility(View.INVISIBLE);
                }
                if (activity.textView.getTheSelectedItem().getAttr().isBold()) {
                    bottomEffectIcon2.setVisibility(View.VISIBLE);
                } else {
                    bottomEffectIcon2.setVisibility(View.INVISIBLE);
                }
                if (activity.textView.getTheSelectedItem().getAttr().isItalic()) {
                    bottomEffectIcon3.setVisibility(View.VISIBLE);
                } else {
                    bottomEffectIcon3.setVisibility(View.INVISIBLE);
                }
                if (activity.textView.getTheSelectedItem().getAttr().isUnderline()) {
                    bottomEffectIcon4.setVisibility(View.VISIBLE);
                } else {
                    bottomEffectIcon4.setVisibility(View.INVISIBLE);
                }

                return;
            }
            // Mirror of the tab-0 check in refreshTopEffects. On deselection while tab 1 is
            // current, the shared panels opened for the selected item are closed.
            if(activity.tabLayout.getSelectedTabPosition()==1) {
                activity.colorPanel.setVisibility(View.GONE);
                activity.sizePanel.setVisibility(View.GONE);
                activity.stylePanel.setVisibility(View.GONE);
            }
            if(null!=activity.bottomSideDrawable1) {
                DrawableCompat.setTint(activity.bottomSideDrawable1, ContextCompat.getColor(activity, 2131034202));
                bottomSideIcon1.setImageDrawable(activity.bottomSideDrawable1);
            }
            if(null!=activity.bottomSideDrawable2) {
                DrawableCompat.setTint(activity.bottomSideDrawable2, ContextCompat.getColor(activity, 2131034202));
                bottomSideIcon2.setImageDrawable(activity.bottomSideDrawable2);
            }
            ViewCompat.setBackgroundTintList(bottomSideIcon3,ColorStateList.valueOf(ContextCompat.getColor(activity,2131034202)));
            ViewCompat.setBackgroundTintList(bottomSideIcon4,ColorStateList.valueOf(ContextCompat.getColor(activity,2131034202)));
            ViewCompat.setBackgroundTintList(bottomSideIcon5,ColorStateList.valueOf(ContextCompat.getColor(activity,2131034202)));
            ViewCompat.setBackgroundTintList(bottomSideIcon6,ColorStateList.valueOf(ContextCompat.getColor(activity,2131034202)));
            ViewCompat.setBackgroundTintList(bottomSideIcon7,ColorStateList.valueOf(ContextCompat.getColor(activity,2131034202)));
            ViewCompat.setBackgroundTintList(bottomSideIcon8,ColorStateList.valueOf(ContextCompat.getColor(activity,2131034202)));

            if(null!=activity.bottomEffectDrawable1) {
                DrawableCompat.setTint(activity.bottomEffectDrawable1, ContextCompat.getColor(activity, 2131034202));
                bottomEffectIcon1.setImageDrawable(activity.bottomEffectDrawable1);
            }
            if(null!=activity.bottomEffectDrawable2) {
                DrawableCompat.setTint(activity.bottomEffectDrawable2, ContextCompat.getColor(activity, 2131034202));
                bottomEffectIcon2.setImageDrawable(activity.bottomEffectDrawable2);
            }
            if(null!=activity.bottomEffectDrawable3) {
                DrawableCompat.setTint(activity.bottomEffectDrawable3, ContextCompat.getColor(activity, 2131034202));
                bottomEffectIcon3.setImageDrawable(activity.bottomEffectDrawable3);
            }
            if(null!=activity.bottomEffectDrawable4) {
                DrawableCompat.setTint(activity.bottomEffectDrawable4, ContextCompat.getColor(activity, 2131034202));
                bottomEffectIcon4.setImageDrawable(activity.bottomEffectDrawable4);
            }

            bottomSideLabel1.setTextColor(activity.getResources().getColor(2131034202));
            bottomSideLabel2.setTextColor(activity.getResources().getColor(2131034202));
            bottomSideLabel3.setTextColor(activity.getResources().getColor(2131034202));
            bottomSideLabel4.setTextColor(activity.getResources().getColor(2131034202));
            bottomSideLabel5.setTextColor(activity.getResources().getColor(2131034202));
            bottomSideLabel6.setTextColor(activity.getResources().getColor(2131034202));
            bottomSideLabel7.setTextColor(activity.getResources().getColor(2131034202));
            bottomSideLabel8.setTextColor(activity.getResources().getColor(2131034202));
        }


        /**
         * Builds the whole page. It inflates both panels into panelContainer, looks up every row
         * and icon, fills the preset list, attaches click handlers to its own rows and to the
         * activity's shared panels, and registers the selection listener on textView. It then runs
         * every refresh method once, so the holder starts out matching the current
         * textLayerSelected state.
         */
        ControlPanelViewHolder(View v){
            super(v);
            // RecyclerView will not put this holder into its pool for reuse, so its inflated
            // panels and the listeners set on them stay with this holder and are not shared with
            // other positions.
            setIsRecyclable(false);
            // Registered first, so the selection listener's loop reaches every holder that has
            // been constructed, including this one, on later selection changes.
            holders.add(this);
            panelContainer=(LinearLayout)v.findViewById(2131298324);
            // Both panels are inflated with attachToRoot false and then added by hand below, so
            // panelContainer holds topPanel first and bottomPanel second.
            topPanel=LayoutInflater.from(panelContainer.getContext()).inflate(2131492943,panelContainer,false);
            bottomPanel=LayoutInflater.from(panelContainer.getContext()).inflate(2131492945,panelContainer,false);

            // A freshly built holder shows neither panel until onBindViewHolder makes one of them
            // visible.
            topPanel.setVisibility(View.GONE);
            bottomPanel.setVisibility(View.GONE);
            panelContainer.addView(topPanel);
            panelContainer.addView(bottomPanel);

            // Lookups run inside topPanel or bottomPanel rather than the holder root, so each one
            // only finds views in the panel it is called on.
            topMenuGroup=topPanel.findViewById(2131297960);
            topSubGroup=topPanel.findViewById(2131297961);
            topToggleRow=topPanel.findViewById(2131297575);
            topColorIcon=topPanel.findViewById(2131296598);
            topColorLabel=topPanel.findViewById(2131298351);

            textTabRow=topPanel.findViewById(2131297646);
            sizeTabRow=topPanel.findViewById(2131297692);
            styleTabRow=topPanel.findViewById(2131297702);
            colorTabRow=topPanel.findViewById(2131297667);

            boldRow=topPanel.findViewById(2131297996);
            italicRow=topPanel.findViewById(2131297990);
            underlineRow=topPanel.findViewById(2131297908);
            strikeRow=topPanel.findViewById(2131297617);

            fontIconBase=topPanel.findViewById(2131296641);
            colorIconTop1 =topPanel.findViewById(2131296687);
            colorIconTop2 =topPanel.findViewById(2131296696);
            colorIconTop3 =topPanel.findViewById(2131296656);
            colorIconTop4 =topPanel.findViewById(2131296905);
            colorIconTop5 =topPanel.findViewById(2131296893);
            colorIconTop6 =topPanel.findViewById(2131296810);
            topIconMore =topPanel.findViewById(2131296617);

            colorLabel1=topPanel.findViewById(2131298353);
            colorLabel2=topPanel.findViewById(2131298376);
            colorLabel3=topPanel.findViewById(2131298380);
            colorLabel4=topPanel.findViewById(2131298364);
            colorLabel5=topPanel.findViewById(2131298430);
            colorLabel6=topPanel.findViewById(2131298427);
            colorLabel7=topPanel.findViewById(2131298413);

            effectIcon1=topPanel.findViewById(2131296658);
            effectIcon2=topPanel.findViewById(2131296907);
            effectIcon3=topPanel.findViewById(2131296895);
            effectIcon4=topPanel.findViewById(2131296812);

            // From here on, views come from bottomPanel. Its menu groups are swapped by layerRow
            // and bottomBackRow.
            bottomMenuGroup1=bottomPanel.findViewById(2131297962);
            bottomMenuGroup2=bottomPanel.findViewById(2131297963);
            bottomTextSize=bottomPanel.findViewById(2131297688);
            bottomTextSizeMinus=bottomPanel.findViewById(2131297954);
            alignLeftRow=bottomPanel.findViewById(2131297785);
            alignRightRow=bottomPanel.findViewById(2131297890);
            alignCenterRow=bottomPanel.findViewById(2131297801);
            deleteRow=bottomPanel.findViewById(2131297884);
            layerRow=bottomPanel.findViewById(2131297573);
            bottomIcon1=bottomPanel.findViewById(2131296675);
            bottomIcon2=bottomPanel.findViewById(2131296873);
            bottomIcon3= bottomPanel.findViewById(2131296760);
            bottomIcon4= bottomPanel.findViewById(2131296797);
            bottomIcon5= bottomPanel.findViewById(2131296766);
            bottomIcon6= bottomPanel.findViewById(2131296794);
            bottomIcon7=bottomPanel.findViewById(2131296596);
            bottomLabel1=bottomPanel.findViewById(2131298397);
            bottomLabel2=bottomPanel.findViewById(2131298408);
            bottomLabel3=bottomPanel.findViewById(2131298400);
            bottomLabel4=bottomPanel.findViewById(2131298405);
            bottomLabel5=bottomPanel.findViewById(2131298350);
            // presetList is looked up in topPanel, although it sits among the bottom-panel
            // lookups.
            presetList=topPanel.findViewById(2131298197);

            bottomEditRow=bottomPanel.findViewById(2131297679);
            bottomColorRow=bottomPanel.findViewById(2131297647);
            bottomSizeRow=bottomPanel.findViewById(2131297693);
            bottomStyleRow=bottomPanel.findViewById(2131297703);
            bottomStrikeThroughRow=bottomPanel.findViewById(2131297668);
            bottomBoldRow=bottomPanel.findViewById(2131297997);
            bottomItalicRow=bottomPanel.findViewById(2131297991);
            bottomUnderlineRow=bottomPanel.findViewById(2131297909);
            bottomBackRow=bottomPanel.findViewById(2131297618);
            bottomSideIcon1=bottomPanel.findViewById(2131296671);
            bottomSideIcon2=bottomPanel.findViewById(2131296642);
            bottomSideIcon3=bottomPanel.findViewById(2131296688);
            bottomSideIcon4=bottomPanel.findViewById(2131296697);
            bottomSideIcon5=bottomPanel.findViewById(2131296657);
            bottomSideIcon6=bottomPanel.findViewById(2131296906);
            bottomSideIcon7=bottomPanel.findViewById(2131296894);
            bottomSideIcon8=bottomPanel.findViewById(2131296811);
            bottomSideIcon9=bottomPanel.findViewById(2131296618);
            bottomSideLabel1=bottomPanel.findViewById(2131298371);
            bottomSideLabel2=bottomPanel.findViewById(2131298354);
            bottomSideLabel3=bottomPanel.findViewById(2131298377);
            bottomSideLabel4=bottomPanel.findViewById(2131298381);
            bottomSideLabel5=bottomPanel.findViewById(2131298365);
            bottomSideLabel6=bottomPanel.findViewById(2131298431);
            bottomSideLabel7=bottomPanel.findViewById(2131298428);
            bottomSideLabel8=bottomPanel.findViewById(2131298414);

            bottomEffectIcon1=bottomPanel.findViewById(2131296659);
            bottomEffectIcon2=bottomPanel.findViewById(2131296908);
            bottomEffectIcon3=bottomPanel.findViewById(2131296896);
            bottomEffectIcon4=bottomPanel.findViewById(2131296813);

            // image resource, scale and x/y offsets of each preset
            effectList.add(new PresetItem(0,-1.0f,0.0f,0.0f));
            // Entries appear in the preset list in this order. The first entry, with resource 0
            // and scale -1.0, is the only one without an image resource and with a negative scale.
            // After it come 47 image entries, 48 in all.
            effectList.add(new PresetItem(2131166166,0.3f,0.0f,0.0f));
            effectList.add(new PresetItem(2131166167,0.3f,0.0f,-10.0f));
            effectList.add(new PresetItem(2131166168,0.4f,0.0f,-25.0f));
            effectList.add(new PresetItem(2131166169,0.35f,0.0f,-30.0f));
            effectList.add(new PresetItem(2131166170,0.4f,0.0f,-36.0f));
            effectList.add(new PresetItem(2131166171,0.4f,0.0f,0.0f));
            effectList.add(new PresetItem(2131166172,0.4f,-6.0f,-30.0f));
            effectList.add(new PresetItem(2131166173,0.4f,0.0f,-35.0f));
            effectList.add(new PresetItem(2131166174,0.4f,-10.0f,-26.0f));
            effectList.add(new PresetItem(2131166175,0.55f,-6.0f,0.0f));
            effectList.add(new PresetItem(2131166176,0.4f,0.0f,-16.0f));
            effectList.add(new PresetItem(2131166177,0.4f,0.0f,-10.0f));
            effectList.add(new PresetItem(2131166178,0.5f,0.0f,-15.0f));
            effectList.add(new PresetItem(2131166179,0.5f,0.0f,-10.0f));
            effectList.add(new PresetItem(2131166180,0.5f,0.0f,-20.0f));
            effectList.add(new PresetItem(2131166181,0.4f,0.0f,-20.0f));
            effectList.add(new PresetItem(2131166182,0.4f,0.0f,-32.0f));
            effectList.add(new PresetItem(2131166183,0.4f,0.0f,0.0f));
            effectList.add(new PresetItem(2131166184,0.4f,-10.0f,-50.0f));
            effectList.add(new PresetItem(2131166185,0.4f,10.0f,-20.0f));
            effectList.add(new PresetItem(2131166186,0.4f,0.0f,-20.0f));
            effectList.add(new PresetItem(2131166187,0.4f,6.0f,-40.0f));
            effectList.add(new PresetItem(2131166188,0.4f,0.0f,50.0f));
            effectList.add(new PresetItem(2131166189,0.4f,0.0f,-20.0f));
            effectList.add(new PresetItem(2131166190,0.4f,0.0f,-26.0f));
            effectList.add(new PresetItem(2131166191,0.4f,-10.0f,-36.0f));
            effectList.add(new PresetItem(2131166192,0.4f,0.0f,-25.0f));
            effectList.add(new PresetItem(2131166193,0.4f,0.0f,-42.0f));
            effectList.add(new PresetItem(2131166194,0.4f,0.0f,0.0f));
            effectList.add(new PresetItem(2131166195,0.4f,0.0f,-10.0f));
            effectList.add(new PresetItem(2131166196,0.4f,0.0f,-45.0f));
            effectList.add(new PresetItem(2131166197,0.3f,0.0f,-50.0f));
            effectList.add(new PresetItem(2131166198,0.4f,0.0f,-32.0f));
            effectList.add(new PresetItem(2131166199,0.4f,-6.0f,-42.0f));
            effectList.add(new PresetItem(2131166200,0.4f,-30.0f,-20.0f));
            effectList.add(new PresetItem(2131166201,0.5f,60.0f,0.0f));
            effectList.add(new PresetItem(2131166202,0.3f,0.0f,0.0f));
            effectList.add(new PresetItem(2131166203,0.3f,0.0f,0.0f));
            effectList.add(new PresetItem(2131166204,0.3f,0.0f,0.0f));
            effectList.add(new PresetItem(2131166205,0.3f,0.0f,0.0f));
            effectList.add(new PresetItem(2131166206,0.3f,0.0f,0.0f));
            effectList.add(new PresetItem(2131166207,0.3f,0.0f,0.0f));
            effectList.add(new PresetItem(2131166208,0.2f,0.0f,0.0f));
            effectList.add(new PresetItem(2131166209,0.16f,200.0f,0.0f));
            effectList.add(new PresetItem(2131166210,0.4f,0.0f,-80.0f));
            effectList.add(new PresetItem(2131166211,0.3f,0.0f,0.0f));
            effectList.add(new PresetItem(2131166212,0.2f,0.0f,0.0f));

            // The adapter receives the activity and this holder's own effectList, so each holder
            // has a separate preset list.
            presetAdapter=new TextPanelAdapter(activity,effectList);
            final LinearLayoutManager linearLayoutManager=new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // setHasFixedSize(true) tells RecyclerView that the list's own size does not depend on
            // its content, so it can skip re-measuring when items change. The horizontal
            // LinearLayoutManager lays the presets out side by side.
            presetList.setHasFixedSize(true);
            presetList.setLayoutManager(linearLayoutManager);
            presetList.setAdapter(presetAdapter);

            // Swaps topMenuGroup for topSubGroup, but only while nothing is selected. strikeRow's
            // handler below swaps them back.
            topToggleRow.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if(!textLayerSelected){
                        topMenuGroup.setVisibility(View.GONE);
                        topSubGroup.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Opens the shared color panel for the Q71TextAttrPre set, closes the size and style
            // panels, and refreshes the preview so it shows that set's color. It is ignored while
            // an item is selected; bottomColorRow does the same for the selected item.
            textTabRow.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if(!textLayerSelected){
                        activity.colorPanel.setVisibility(View.VISIBLE);
                        activity.stylePanel.setVisibility(View.GONE);
                        activity.sizePanel.setVisibility(View.GONE);
                        refreshBackgroundIcon();
                    }
                }
            });

            // Same pattern for the size panel. It then moves the seek bar to the Q71TextAttrPre
            // text size.
            sizeTabRow.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if(!textLayerSelected){
                        activity.colorPanel.setVisibility(View.GONE);
                        activity.stylePanel.setVisibility(View.GONE);
                        activity.sizePanel.setVisibility(View.VISIBLE);
                        refreshSizeSeekBar();
                    }
                }
            });

            // Same pattern for the style panel. refreshStyleButtons then marks the current style
            // of the Q71TextAttrPre set.
            styleTabRow.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if(!textLayerSelected){
                        activity.colorPanel.setVisibility(View.GONE);
                        activity.stylePanel.setVisibility(View.VISIBLE);
                        activity.sizePanel.setVisibility(View.GONE);
                        refreshStyleButtons();
                    }
                }
            });

            // Flips the strike-through flag of the Q71TextAttrPre set and reruns refreshTopEffects
            // so marker 1 follows it. For example, false becomes true and effectIcon1 turns
            // VISIBLE. textView is not invalidated here, unlike the selected-item toggles.
            colorTabRow.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    if(!textLayerSelected){
                        activity.textView.getQ71TextAttrPre().setStrikeThrough(!activity.textView.getQ71TextAttrPre().isStrikeThrough());
                        refreshTopEffects();
                    }
                }
            });

            // Flips the bold flag of the Q71TextAttrPre set, then refreshes the top markers so
            // effectIcon2 matches the new value.
            boldRow.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    if(!textLayerSelected){activity.textView.getQ71TextAttrPre().setBold(!activity.textView.getQ71TextAttrPre().isBold());
                        refreshTopEffects();}
                }
            });

            // Flips the italic flag of the Q71TextAttrPre set. effectIcon3 follows it after the
            // refresh.
            italicRow.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    if(!textLayerSelected){
                        activity.textView.getQ71TextAttrPre().setItalic(!activity.textView.getQ71TextAttrPre().isItalic());
                        refreshTopEffects();
                    }
                }
            });

            // Flips the underline flag of the Q71TextAttrPre set. effectIcon4 follows it after the
            // refresh.
            underlineRow.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    if(!textLayerSelected){activity.textView.getQ71TextAttrPre().setUnderline(!activity.textView.getQ71TextAttrPre().isUnderline());
                        refreshTopEffects();}
                }
            });

            // Acts in both selection states. It restores topMenuGroup, hides topSubGroup and
            // closes all three shared panels, undoing topToggleRow and any tab row.
            strikeRow.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    topMenuGroup.setVisibility(View.VISIBLE);
                    topSubGroup.setVisibility(View.GONE);
                    activity.colorPanel.setVisibility(View.GONE);
                    activity.sizePanel.setVisibility(View.GONE);
                    activity.stylePanel.setVisibility(View.GONE);
                }
            });

            // Zooms by a factor of 1.2 relative to the current zoom. With an item selected, it
            // scales that item around the center of the item's current rectangle; otherwise it
            // zooms the whole textView. For example, zoom 1.0 becomes 1.2, then 1.44 on a second
            // tap.
            bottomTextSize.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if(textLayerSelected){
                        final RectF itemRect=activity.textView.getCurrentItemRectF();
                        ZoomHelper.zoomItem(activity.textView.getItemController(),activity.textView.getItemController().getState().getZoom()
                                *1.2f,itemRect.centerX(),itemRect.centerY());
                    }
                    else{
                        ZoomHelper.zoomView(activity.textView,activity.textView.getController().getState().getZoom()*1.2f);
                    }

                }
            });

            // Same as above with a factor of 0.8, which is not the inverse of 1.2. One plus tap
            // then one minus tap takes zoom 1.0 to 1.2 and then to 0.96, not back to 1.0.
            bottomTextSizeMinus.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if(textLayerSelected){
                        final RectF itemRect=activity.textView.getCurrentItemRectF();
                        ZoomHelper.zoomItem(activity.textView.getItemController(),activity.textView.getItemController().getState().getZoom()
                                *0.8f,itemRect.centerX(),itemRect.centerY());
                    }
                    else{
                        ZoomHelper.zoomView(activity.textView,activity.textView.getController().getState().getZoom()*0.8f);
                    }

                }
            });

            // Moves the selected item with direction LEFTJS, passing the item's current center as
            // the reference point. It does nothing when no item is selected.
            alignLeftRow.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if(textLayerSelected){
                        final RectF itemRect=activity.textView.getCurrentItemRectF();
                        ZoomHelper.moveItem(activity.textView.getItemController(),ZoomHelper.MoveDirection.LEFTJS,itemRect.centerX(),itemRect.centerY());
                    }
                }
            });

            // Same as the left row, with direction RIGHTJS.
            alignRightRow.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if(textLayerSelected){
                        final RectF itemRect=activity.textView.getCurrentItemRectF();
                        ZoomHelper.moveItem(activity.textView.getItemController(),ZoomHelper.MoveDirection.RIGHTJS,itemRect.centerX(),itemRect.centerY());
                    }
                }
            });

            // Delegates centering of the selected item to textView. It does nothing without a
            // selection.
            alignCenterRow.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if(textLayerSelected){
                        activity.textView.centerSelectedItem();
                    }
                }
            });

            // Asks for confirmation first. Only the positive button deletes the selected item; the
            // negative button has a null listener, so it just dismisses the dialog.
            deleteRow.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if(textLayerSelected){
                        final AlertDialog disconnectAlert=new AlertDialog.Builder(activity)
                                .setMessage("确认删除?")
                                .setPositiveButton("确认",new DialogInterface.OnClickListener(){
                                    @Override
                                    public void onClick(DialogInterface dialog,int which){
                                        activity.textView.deleteSelectedItem();
                                    }
                                }).setNegativeButton("取消",null).show();
                        // getButton is called only after show(), because AlertDialog creates its
                        // buttons when shown and returns null before that. Both buttons get color
                        // resource 2131034196.
                        disconnectAlert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(2131034196));
                        disconnectAlert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(2131034196));
                        Window window=disconnectAlert.getWindow();
                        // If applying the window animation fails, the exception is printed and
                        // swallowed, and the dialog stays up without the animation.
                        try {
                            window.setWindowAnimations(2131821671);
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            });

            // With an item selected, swaps bottomMenuGroup1 for bottomMenuGroup2. bottomBackRow
            // swaps them back.
            layerRow.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if(textLayerSelected){
                        bottomMenuGroup1.setVisibility(View.GONE);
                        bottomMenuGroup2.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Brings up the soft keyboard on the activity's textInput, which the selection
            // listener filled with the selected item's text.
            bottomEditRow.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if(textLayerSelected){
                        activity.showSoftInput(activity.textInput);
                    }
                }
            });

            // Bottom-panel twin of textTabRow. It does the same panel switching and preview
            // refresh, but only while an item is selected, so the panel edits that item.
            bottomColorRow.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if(textLayerSelected){
                        activity.colorPanel.setVisibility(View.VISIBLE);
                        activity.stylePanel.setVisibility(View.GONE);
                        activity.sizePanel.setVisibility(View.GONE);
                        refreshBackgroundIcon();
                    }
                }
            });

            // Bottom-panel twin of sizeTabRow. The seek bar is moved to the selected item's text
            // size.
            bottomSizeRow.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if(textLayerSelected){
                        activity.colorPanel.setVisibility(View.GONE);
                        activity.stylePanel.setVisibility(View.GONE);
                        activity.sizePanel.setVisibility(View.VISIBLE);
                        refreshSizeSeekBar();
                    }
                }
            });

            // Bottom-panel twin of styleTabRow. The check mark reflects the selected item's style.
            bottomStyleRow.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if(textLayerSelected){
                        activity.colorPanel.setVisibility(View.GONE);
                        activity.stylePanel.setVisibility(View.VISIBLE);
                        activity.sizePanel.setVisibility(View.GONE);
                        refreshStyleButtons();
                    }
                }
            });

            // Toggles the flag through the selected item's own setter, reading the current value
            // from its attributes. It then invalidates textView so the canvas redraws, and
            // refreshEffectVisibility updates bottom marker 1.
            bottomStrikeThroughRow.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    if(textLayerSelected){
                        activity.textView.getTheSelectedItem().setStrikeThrough(!activity.textView.getTheSelectedItem().getAttr().isStrikeThrough());
                        activity.textView.invalidate();
                        refreshEffectVisibility();
                    }
                }
            });

            // Same toggle for bold on the selected item. The redraw and bottomEffectIcon2 follow
            // it.
            bottomBoldRow.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    if(textLayerSelected){activity.textView.getTheSelectedItem().setBold(!activity.textView.getTheSelectedItem().getAttr().isBold());
                        activity.textView.invalidate();
                        refreshEffectVisibility();}
                }
            });

            // Same toggle for italic on the selected item. The redraw and bottomEffectIcon3 follow
            // it.
            bottomItalicRow.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    if(textLayerSelected){
                        activity.textView.getTheSelectedItem().setItalic(!activity.textView.getTheSelectedItem().getAttr().isItalic());
                        activity.textView.invalidate();
                        refreshEffectVisibility();
                    }
                }
            });

            // Same toggle for underline on the selected item. The redraw and bottomEffectIcon4
            // follow it.
            bottomUnderlineRow.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    if(textLayerSelected){activity.textView.getTheSelectedItem().setUnderline(!activity.textView.getTheSelectedItem().getAttr().isUnderline());
                        activity.textView.invalidate();
                        refreshEffectVisibility();}
                }
            });

            // Acts in both selection states. It restores bottomMenuGroup1 and closes all three
            // shared panels, undoing layerRow and any side row.
            bottomBackRow.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    bottomMenuGroup1.setVisibility(View.VISIBLE);
                    bottomMenuGroup2.setVisibility(View.GONE);
                    activity.colorPanel.setVisibility(View.GONE);
                    activity.sizePanel.setVisibility(View.GONE);
                    activity.stylePanel.setVisibility(View.GONE);
                }
            });
            // Single entry point for selection changes. It updates textLayerSelected, relabels tab
            // 1, then either syncs textInput with the selected item or hides the keyboard, and
            // finally refreshes every registered holder.
            activity.textView.setTextItemSelectedStatusChangeListener(new SelectedStatusListener(){
                @Override
                public void update(boolean selected){

                    // Must come before the refresh loop, because the refresh methods branch on
                    // this field rather than on the parameter.
                    textLayerSelected=selected;
                    if(selected){
                        // The relabel goes through tabLayout.B(1).r(...). Any exception there is
                        // printed and caught, so the text sync and the refresh loop still run.
                        try{
                            activity.tabLayout.B(1).r("控制文字层");
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                        // Copies the selected item's text into textInput and places the cursor
                        // after its last character. For example, a five-character text gives
                        // selection 5.
                        activity.textInput.setText(activity.textView.getTheSelectedItem().getText());
                        activity.textInput.setSelection(activity.textView.getTheSelectedItem().getText().length());
                    }
                    else{
                        try{
                            activity.tabLayout.B(1).r("控制图层");
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                        // Hides any keyboard that bottomEditRow opened, since textInput no longer
                        // belongs to a selected item.
                        activity.hideSoftInput(activity);
                    }
                    // Refreshes every holder, not just this one, with the same seven calls the
                    // constructor ends with. refreshSizeSeekBar, refreshStyleButtons and
                    // refreshBackgroundIcon touch only activity views, so that part repeats
                    // identical work once per holder.
                    for(ControlPanelViewHolder h:holders){
                        h.refreshTopColors();
                        h.refreshTopEffects();
                        h.refreshBottomColors();
                        h.refreshEffectVisibility();
                        h.refreshSizeSeekBar();
                        h.refreshStyleButtons();
                        h.refreshBackgroundIcon();
                    }
                }
            });

            // Opens ColorSelectorAty with the current target's color as the int extra "color". The
            // result comes back to the activity under request code 4001.
            activity.colorPickerButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    final Intent intent=new Intent(activity,ColorSelectorAty.class);
                    intent.putExtra("color",
                            (textLayerSelected?activity.textView.getTheSelectedItem().getAttr():activity.textView.getQ71TextAttrPre())
                                    .getColor());
                    activity.startActivityForResult(intent,4001);
                }
            });

            // Sets the current target's color to color resource 2131034219: either the selected
            // item, followed by a textView redraw, or the Q71TextAttrPre set.
            // refreshBackgroundIcon then retints the preview. colorButton2 to colorButton11 follow
            // the same pattern, each with its own resource id.
            activity.colorButton1.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if(textLayerSelected){
                        activity.textView.getTheSelectedItem().setColor(activity.getResources().getColor(2131034219));
                        activity.textView.invalidate();
                    }
                    else{
                        activity.textView.getQ71TextAttrPre().setColor(activity.getResources().getColor(2131034219));
                    }
                    refreshBackgroundIcon();
                }
            });

            activity.colorButton2.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if(textLayerSelected){
                        activity.textView.getTheSelectedItem().setColor(activity.getResources().getColor(2131034224));
                        activity.textView.invalidate();
                    }
                    else{
                        activity.textView.getQ71TextAttrPre().setColor(activity.getResources().getColor(2131034224));
                    }
                    refreshBackgroundIcon();
                }
            });

            activity.colorButton3.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if(textLayerSelected){
                        activity.textView.getTheSelectedItem().setColor(activity.getResources().getColor(2131034214));
                        activity.textView.invalidate();
                    }
                    else{
                        activity.textView.getQ71TextAttrPre().setColor(activity.getResources().getColor(2131034214));
                    }
                    refreshBackgroundIcon();
                }
            });

            activity.colorButton4.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if(textLayerSelected){
                        activity.textView.getTheSelectedItem().setColor(activity.getResources().getColor(2131034208));
                        activity.textView.invalidate();
                    }
                    else{
                        activity.textView.getQ71TextAttrPre().setColor(activity.getResources().getColor(2131034208));
                    }
                    refreshBackgroundIcon();
                }
            });

            activity.colorButton5.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if(textLayerSelected){
                        activity.textView.getTheSelectedItem().setColor(activity.getResources().getColor(2131034211));
                        activity.textView.invalidate();
                    }
                    else{
                        activity.textView.getQ71TextAttrPre().setColor(activity.getResources().getColor(2131034211));
                    }
                    refreshBackgroundIcon();
                }
            });

            activity.colorButton6.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if(textLayerSelected){
                        activity.textView.getTheSelectedItem().setColor(activity.getResources().getColor(2131034197));
                        activity.textView.invalidate();
                    }
                    else{
                        activity.textView.getQ71TextAttrPre().setColor(activity.getResources().getColor(2131034197));
                    }
                    refreshBackgroundIcon();
                }
            });

            activity.colorButton7.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if(textLayerSelected){
                        activity.textView.getTheSelectedItem().setColor(activity.getResources().getColor(2131034217));
                        activity.textView.invalidate();
                    }
                    else{
                        activity.textView.getQ71TextAttrPre().setColor(activity.getResources().getColor(2131034217));
                    }
                    refreshBackgroundIcon();
                }
            });

            activity.colorButton8.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if(textLayerSelected){
                        activity.textView.getTheSelectedItem().setColor(activity.getResources().getColor(2131034228));
                        activity.textView.invalidate();
                    }
                    else{
                        activity.textView.getQ71TextAttrPre().setColor(activity.getResources().getColor(2131034228));
                    }
                    refreshBackgroundIcon();
                }
            });

            activity.colorButton9.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if(textLayerSelected){
                        activity.textView.getTheSelectedItem().setColor(activity.getResources().getColor(2131034227));
                        activity.textView.invalidate();
                    }
                    else{
                        activity.textView.getQ71TextAttrPre().setColor(activity.getResources().getColor(2131034227));
                    }
                    refreshBackgroundIcon();
                }
            });

            // Uses resource 2131034202, the same id the refresh methods use as the fixed tint.
            activity.colorButton10.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if(textLayerSelected){
                        activity.textView.getTheSelectedItem().setColor(activity.getResources().getColor(2131034202));
                        activity.textView.invalidate();
                    }
                    else{
                        activity.textView.getQ71TextAttrPre().setColor(activity.getResources().getColor(2131034202));
                    }
                    refreshBackgroundIcon();
                }
            });

            activity.colorButton11.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if(textLayerSelected){
                        activity.textView.getTheSelectedItem().setColor(activity.getResources().getColor(2131034196));
                        activity.textView.invalidate();
                    }
                    else{
                        activity.textView.getQ71TextAttrPre().setColor(activity.getResources().getColor(2131034196));
                    }
                    refreshBackgroundIcon();
                }
            });

            // Reads a color string from PrefsStore and parses it with Color.parseColor. That
            // method accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException on anything else, so the stored value must be in one of
            // those forms. customColorButton2 to customColorButton5 repeat this with their own
            // stored slots.
            activity.customColorButton1.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if(textLayerSelected){
                        activity.textView.getTheSelectedItem().setColor(Color.parseColor(PrefsStore.getZdyColor1()));
                        activity.textView.invalidate();
                    }
                    else{
                        activity.textView.getQ71TextAttrPre().setColor(Color.parseColor(PrefsStore.getZdyColor1()));
                    }
                    refreshBackgroundIcon();
                }
            });

            activity.customColorButton2.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if(textLayerSelected){
                        activity.textView.getTheSelectedItem().setColor(Color.parseColor(PrefsStore.getZdyColor2()));
                        activity.textView.invalidate();
                    }
                    else{
                        activity.textView.getQ71TextAttrPre().setColor(Color.parseColor(PrefsStore.getZdyColor2()));
                    }
                    refreshBackgroundIcon();
                }
            });

            activity.customColorButton3.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if(textLayerSelected){
                        activity.textView.getTheSelectedItem().setColor(Color.parseColor(PrefsStore.getZdyColor3()));
                        activity.textView.invalidate();
                    }
                    else{
                        activity.textView.getQ71TextAttrPre().setColor(Color.parseColor(PrefsStore.getZdyColor3()));
                    }
                    refreshBackgroundIcon();
                }
            });

            activity.customColorButton4.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if(textLayerSelected){
                        activity.textView.getTheSelectedItem().setColor(Color.parseColor(PrefsStore.getZdyColor4()));
                        activity.textView.invalidate();
                    }
                    else{
                        activity.textView.getQ71TextAttrPre().setColor(Color.parseColor(PrefsStore.getZdyColor4()));
                    }
                    refreshBackgroundIcon();
                }
            });

            activity.customColorButton5.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if(textLayerSelected){
                        activity.textView.getTheSelectedItem().setColor(Color.parseColor(PrefsStore.getZdyColor5()));
                        activity.textView.invalidate();
                    }
                    else{
                        activity.textView.getQ71TextAttrPre().setColor(Color.parseColor(PrefsStore.getZdyColor5()));
                    }
                    refreshBackgroundIcon();
                }
            });

            // Closes only the color panel; the other shared panels keep their state.
            activity.colorPanelClose.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    activity.colorPanel.setVisibility(View.GONE);
                }
            });

            // Writes every reported progress value to the current target without checking
            // fromUser, updating the label first. For example, progress 36 shows "36" and sets
            // text size 36. Only the selected-item branch invalidates textView.
            activity.sizeSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener(){
                @Override
                public void onProgressChanged(DiscreteSeekBar discreteSeekBar,int i,boolean fromUser){
                    activity.sizeValueText.setText(String.valueOf(i));
                    if(textLayerSelected){
                        activity.textView.getTheSelectedItem().setTextSize(i);
                        activity.textView.invalidate();
                    }
                    else{
                        activity.textView.getQ71TextAttrPre().setTextSize(i);
                    }
                }

                // Start and stop of a touch need no work, because the size is applied continuously
                // in onProgressChanged.
                @Override
                public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar){

                }

                @Override
                public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar){

                }
            });

            // Steps the bar up by one, staying within its range: when progress already equals the
            // max, nothing happens. This handler writes no size itself; the change depends on the
            // bar reporting the new progress to the listener above.
            activity.sizeIncreaseButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    if(activity.sizeSeekBar.getProgress()<activity.sizeSeekBar.getMax()){
                        activity.sizeSeekBar.setProgress(activity.sizeSeekBar.getProgress()+1);
                    }
                }
            });

            // Steps the bar down by one, but only while progress is above the bar's minimum. The
            // size write again goes through the change listener.
            activity.sizeDecreaseButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    if(activity.sizeSeekBar.getProgress()>activity.sizeSeekBar.getMin()){
                        activity.sizeSeekBar.setProgress(activity.sizeSeekBar.getProgress()-1);
                    }
                }
            });

            // Closes only the size panel.
            activity.sizePanelClose.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    activity.sizePanel.setVisibility(View.GONE);
                }
            });

            // Sets style DEFAULT0 on the current target. For a selected item it then re-sets the
            // item's own text through setText(getText()), so whatever the item recomputes on
            // setText runs again under the new style, and it invalidates textView. The
            // Q71TextAttrPre branch does neither. The eight other style buttons repeat this with
            // their own constant.
            activity.styleButtonDefault0.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if(textLayerSelected){
                        activity.textView.getTheSelectedItem().setStyle(DefaultStyles.DEFAULT0);
                        activity.textView.getTheSelectedItem().setText(activity.textView.getTheSelectedItem().getText());
                        activity.textView.invalidate();
                    }
                    else{
                        activity.textView.getQ71TextAttrPre().setStyle(DefaultStyles.DEFAULT0);
                    }
                    // Marks the new style in the style panel right away, without waiting for a
                    // selection change.
                    refreshStyleButtons();
                }
            });

            activity.styleButtonZkkht5.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if(textLayerSelected){
                        activity.textView.getTheSelectedItem().setStyle(DefaultStyles.ZKKHT5);
                        activity.textView.getTheSelectedItem().setText(activity.textView.getTheSelectedItem().getText());
                        activity.textView.invalidate();
                    }
                    else{
                        activity.textView.getQ71TextAttrPre().setStyle(DefaultStyles.ZKKHT5);
                    }
                    refreshStyleButtons();
                }
            });

            activity.styleButtonZkgdh4.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if(textLayerSelected){
                        activity.textView.getTheSelectedItem().setStyle(DefaultStyles.ZKGDH4);
                        activity.textView.getTheSelectedItem().setText(activity.textView.getTheSelectedItem().getText());
                        activity.textView.invalidate();
                    }
                    else{
                        activity.textView.getQ71TextAttrPre().setStyle(DefaultStyles.ZKGDH4);
                    }
                    refreshStyleButtons();
                }
            });

            activity.styleButtonZkqkhyt7.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if(textLayerSelected){
                        activity.textView.getTheSelectedItem().setStyle(DefaultStyles.ZKQKHYT7);
                        activity.textView.getTheSelectedItem().setText(activity.textView.getTheSelectedItem().getText());
                        activity.textView.invalidate();
                    }
                    else{
                        activity.textView.getQ71TextAttrPre().setStyle(DefaultStyles.ZKQKHYT7);
                    }
                    refreshStyleButtons();
                }
            });

            activity.styleButtonZkklt6.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if(textLayerSelected){
                        activity.textView.getTheSelectedItem().setStyle(DefaultStyles.ZKKLT6);
                        activity.textView.getTheSelectedItem().setText(activity.textView.getTheSelectedItem().getText());
                        activity.textView.invalidate();
                    }
                    else{
                        activity.textView.getQ71TextAttrPre().setStyle(DefaultStyles.ZKKLT6);
                    }
                    refreshStyleButtons();
                }
            });

            activity.styleButtonSst3.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if(textLayerSelected){
                        activity.textView.getTheSelectedItem().setStyle(DefaultStyles.SST3);
                        activity.textView.getTheSelectedItem().setText(activity.textView.getTheSelectedItem().getText());
                        activity.textView.invalidate();
                    }
                    else{
                        activity.textView.getQ71TextAttrPre().setStyle(DefaultStyles.SST3);
                    }
                    refreshStyleButtons();
                }
            });

            activity.styleButtonZkwyt8.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if(textLayerSelected){
                        activity.textView.getTheSelectedItem().setStyle(DefaultStyles.ZKWYT8);
                        activity.textView.getTheSelectedItem().setText(activity.textView.getTheSelectedItem().getText());
                        activity.textView.invalidate();
                    }
                    else{
                        activity.textView.getQ71TextAttrPre().setStyle(DefaultStyles.ZKWYT8);
                    }
                    refreshStyleButtons();
                }
            });

            activity.styleButtonPmzdbtz2.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if(textLayerSelected){
                        activity.textView.getTheSelectedItem().setStyle(DefaultStyles.PMZDBTZ2);
                        activity.textView.getTheSelectedItem().setText(activity.textView.getTheSelectedItem().getText());
                        activity.textView.invalidate();
                    }
                    else{
                        activity.textView.getQ71TextAttrPre().setStyle(DefaultStyles.PMZDBTZ2);
                    }
                    refreshStyleButtons();
                }
            });

            activity.styleButtonHymca1.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    if(textLayerSelected){
                        activity.textView.getTheSelectedItem().setStyle(DefaultStyles.HYMCA1);
                        activity.textView.getTheSelectedItem().setText(activity.textView.getTheSelectedItem().getText());
                        activity.textView.invalidate();
                    }
                    else{
                        activity.textView.getQ71TextAttrPre().setStyle(DefaultStyles.HYMCA1);
                    }
                    refreshStyleButtons();
                }
            });

            // Closes only the style panel.
            activity.stylePanelClose.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    activity.stylePanel.setVisibility(View.GONE);
                }
            });

            // Initial sync. Without this pass, the new holder's icons, markers and labels would
            // keep their layout defaults until the next selection change reaches the listener's
            // loop.
            refreshTopColors();
            refreshTopEffects();
            refreshBottomColors();
            refreshEffectVisibility();
            refreshSizeSeekBar();
            refreshStyleButtons();
            refreshBackgroundIcon();

        }
    }
}
