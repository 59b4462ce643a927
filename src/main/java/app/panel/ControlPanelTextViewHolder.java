/*
 * Builds the text-editing control panel shown as one RecyclerView row and keeps it in step with
 * the current text attributes. The constructor inflates two sub-panels into the row's container
 * and looks up their views. It fills a horizontal list with arch image entries and wires click
 * listeners on the row's own views and on controls owned by the activity, handing this holder plus
 * an integer code to each. It then runs the apply methods. These read context.enabled and either
 * the selected text item's attrs or the textView's Q71TextAttrPre attributes, and repaint tints,
 * text colors, the size seek bar and label, and the shape marks. The primary and secondary panels
 * always get opposite colors: whichever takes R.color.Controlpanel_Primary, the other takes the
 * theme color.
 */
package app.panel;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.q71.q71imageshome.R;

import java.util.ArrayList;

import app.ads.AdManager;
import colors.ThemeColors;
import anim.AnimUtil;
import mode.CanvasSizeMode;

/**
 * The constructor marks the holder non-recyclable, so RecyclerView keeps this instance tied to its
 * row and does not rebind it elsewhere. Every field is public and final, assigned once in the
 * constructor and never replaced, so other classes such as the listeners can reach these views
 * through the holder they are given.
 */
public final class ControlPanelTextViewHolder extends RecyclerView.ViewHolder {
    /**
     * Shared state read by every apply method: its enabled flag picks both the attribute source
     * (selected item or Q71TextAttrPre) and which panel gets the primary color. Its activity owns
     * the views, drawables and tab layout that live outside this row.
     */
    public final ControlPanelTextAdapter context;

    /**
     * The primary panel's left and right rows, exposed so code holding this holder can reach them;
     * nothing in this class changes them after lookup.
     */
    public final LinearLayout primaryLeftRow;
    public final LinearLayout primaryRightRow;
    public final ImageView icon;
    public final TextView titleLabel;
    /**
     * The two inflated sub-panels, both added to the container and left GONE by the constructor;
     * nothing in this class makes them visible again.
     */
    public final View primaryPanel;
    public final View secondaryPanel;
    /**
     * Receives the activity's previewDrawable, tinted by applyDrawables, and only when that
     * drawable is non-null.
     */
    public final ImageView previewImage;
    /**
     * Six primary-panel images that applyDrawables repaints through AnimUtil.setImageTint, passing a
     * color resource id rather than a drawable.
     */
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final ImageView imageFour;
    public final ImageView imageFive;
    public final ImageView imageSix;
    /**
     * Seven primary-panel labels whose text color applyDrawables sets to the same color as the
     * images above.
     */
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;
    public final TextView labelSeven;
    /**
     * Primary-panel overlays A to D, tinted from overlayDrawableA to D. Only the disabled branch
     * of applyDrawables sets their visibility, from the bold, italic, underline and strike-through flags of
     * Q71TextAttrPre.
     */
    public final ImageView overlayA;
    public final ImageView overlayB;
    public final ImageView overlayC;
    public final ImageView overlayD;
    /**
     * The secondary panel's left and right rows, matching primaryLeftRow and primaryRightRow but
     * bound to the left_row_2 and right_row_2 ids.
     */
    public final LinearLayout secondaryLeftRow;
    public final LinearLayout secondaryRightRow;
    /**
     * Secondary-panel images filled by applyLayoutImages from secondaryDrawableOne to Four, each
     * only when that activity drawable is non-null.
     */
    public final ImageView altImageOne;
    public final ImageView altImageTwo;
    public final ImageView altImageThree;
    public final ImageView altImageFour;
    /**
     * Secondary-panel icon, repainted by applyLayoutImages with the same color as altLabelOne to
     * Five.
     */
    public final ImageView altIcon;
    public final TextView altLabelOne;
    public final TextView altLabelTwo;
    public final TextView altLabelThree;
    public final TextView altLabelFour;
    public final TextView altLabelFive;
    /**
     * Despite the numbering, altImageFive to altImageTwelve are bound to style_image_1 to
     * style_image_8. applyStyleImages tints Five and Six from styleDrawableOne and Two and loads
     * Seven to Twelve through AnimUtil.setImageTint.
     */
    public final ImageView altImageFive;
    public final ImageView altImageSix;
    public final ImageView altImageSeven;
    public final ImageView altImageEight;
    public final ImageView altImageNine;
    public final ImageView altImageTen;
    public final ImageView altImageEleven;
    public final ImageView altImageTwelve;
    /**
     * Bound to style_label_1 to style_label_8; applyStyleImages gives all eight the same color as
     * the style images.
     */
    public final TextView altLabelSix;
    public final TextView altLabelSeven;
    public final TextView altLabelEight;
    public final TextView altLabelNine;
    public final TextView altLabelTen;
    public final TextView altLabelEleven;
    public final TextView altLabelTwelve;
    public final TextView altLabelThirteen;
    /**
     * Bound to style_overlay_a to d and tinted from styleOverlayDrawableA to D. Their visibility
     * follows the selected item's bold, italic, underline and strike-through flags, and only while context.enabled is true.
     */
    public final ImageView altImageThirteen;
    public final ImageView altImageFourteen;
    public final ImageView altImageFifteen;
    public final ImageView altImageSixteen;

    /**
     * The view must contain R.id.panels_container_txt, and context.activity must already hold
     * every control and drawable field read below; a null container makes the first inflate throw
     * NullPointerException. Each call appends two fresh panels to the container. Building a second
     * holder over the same view would therefore stack duplicates, and would also take over the
     * activity-wide click listeners.
     */
    public ControlPanelTextViewHolder(ControlPanelTextAdapter context, View view) {
        super(view);
        this.context = context;
        context.holders.add(this);
        // Holds the arch entries for overlayList; it lives only in this constructor and is handed
        // to ImageListAdapter once all entries are added.
        ArrayList<ImageItem> imageList = new ArrayList<>();
        boolean isRecyclable = false;
        // Keeps RecyclerView from placing this holder in its recycled pool. The views inflated and
        // the listeners attached below therefore stay with this one instance and are not rebound
        // to another position.
        setIsRecyclable(isRecyclable);
        LinearLayout container = view.findViewById(R.id.panels_container_txt);
        // Inflating with attachToRoot false still uses the container to build correct layout
        // params but leaves the view detached, which is why both panels are added explicitly
        // further down.
        primaryPanel = LayoutInflater.from(container.getContext())
                .inflate(R.layout.layout_controlpanel_text_panel_1, container, false);
        secondaryPanel = LayoutInflater.from(container.getContext())
                .inflate(R.layout.layout_controlpanel_text_panel_2, container, false);
        int hideFlag = View.GONE;
        // Both panels start hidden so the row shows neither until other code changes their
        // visibility.
        primaryPanel.setVisibility(hideFlag);
        secondaryPanel.setVisibility(hideFlag);

        // Primary is added before secondary, so it comes first in the container's child order.
        container.addView(primaryPanel);
        container.addView(secondaryPanel);
        // Lookups run on primaryPanel rather than the row view, so each id is searched only inside
        // that panel's hierarchy.
        primaryLeftRow = primaryPanel.findViewById(R.id.left_row);
        primaryRightRow = primaryPanel.findViewById(R.id.right_row);
        // Local views like this one are kept only long enough to receive a listener. After the
        // constructor they are reachable only through their own listener and the view tree.
        LinearLayout panelColor = primaryPanel.findViewById(R.id.left_row_color_item);
        icon = primaryPanel.findViewById(R.id.text_icon);
        titleLabel = primaryPanel.findViewById(R.id.text_tv);
        LinearLayout panelStyle = primaryPanel.findViewById(R.id.left_row_style_item);
        LinearLayout panelSize = primaryPanel.findViewById(R.id.left_row_size_item);
        LinearLayout panelAlignment = primaryPanel.findViewById(R.id.left_row_alignment_item);
        LinearLayout panelShape = primaryPanel.findViewById(R.id.left_row_shape_item);
        LinearLayout panelOverlay = primaryPanel.findViewById(R.id.left_row_text_overlay_item);
        LinearLayout panelSpacing = primaryPanel.findViewById(R.id.left_row_line_spacing_item);
        LinearLayout panelKerning = primaryPanel.findViewById(R.id.left_row_Kerning_item);
        LinearLayout panelArchAndBend = primaryPanel.findViewById(R.id.left_row_arch_and_bend_item);
        previewImage = primaryPanel.findViewById(R.id.preview_image);
        imageOne = primaryPanel.findViewById(R.id.image_1);
        imageTwo = primaryPanel.findViewById(R.id.image_2);
        imageThree = primaryPanel.findViewById(R.id.image_3);
        imageFour = primaryPanel.findViewById(R.id.image_4);
        imageFive = primaryPanel.findViewById(R.id.image_5);
        imageSix = primaryPanel.findViewById(R.id.image_6);
        ImageView primaryExtraImage = primaryPanel.findViewById(R.id.image_0);
        labelOne = primaryPanel.findViewById(R.id.solid_color_label_1_tv);
        labelTwo = primaryPanel.findViewById(R.id.solid_color_label_2_tv);
        labelThree = primaryPanel.findViewById(R.id.solid_color_label_3_tv);
        labelFour = primaryPanel.findViewById(R.id.solid_color_label_4_tv);
        labelFive = primaryPanel.findViewById(R.id.solid_color_label_5_tv);
        labelSix = primaryPanel.findViewById(R.id.solid_color_label_6_tv);
        labelSeven = primaryPanel.findViewById(R.id.solid_color_label_7_tv);
        overlayA = primaryPanel.findViewById(R.id.solid_color_overlay_a);
        overlayB = primaryPanel.findViewById(R.id.solid_color_overlay_b);
        overlayC = primaryPanel.findViewById(R.id.solid_color_overlay_c);
        overlayD = primaryPanel.findViewById(R.id.solid_color_overlay_d);
        // From here most lookups run on secondaryPanel, whose ids carry a _2 suffix or different
        // names, so none collide with the primary panel's.
        secondaryLeftRow = secondaryPanel.findViewById(R.id.left_row_2);
        secondaryRightRow = secondaryPanel.findViewById(R.id.right_row_2);
        LinearLayout panelMagicWrapDrawerMode = secondaryPanel.findViewById(R.id.left_row_magic_wrap_drawer_mode_item);
        LinearLayout panelMagicWrap = secondaryPanel.findViewById(R.id.left_row_magic_wrap_item);
        LinearLayout panelVectorEffects = secondaryPanel.findViewById(R.id.left_row_vector_effects_item);
        LinearLayout panelFilters = secondaryPanel.findViewById(R.id.left_row_filters_item);
        LinearLayout panelImageStack = secondaryPanel.findViewById(R.id.left_row_image_stack_item);
        LinearLayout panelRemoveOnArtItem = secondaryPanel.findViewById(R.id.left_row_reset_item);
        LinearLayout panelColorHeader = secondaryPanel.findViewById(R.id.left_row_color_header_item);
        ImageView gradient2 = secondaryPanel.findViewById(R.id.image_gradient_two);
        ImageView gradient1 = secondaryPanel.findViewById(R.id.image_gradient_one);
        altImageOne = secondaryPanel.findViewById(R.id.image_one);
        altImageTwo = secondaryPanel.findViewById(R.id.image_two);
        altImageThree = secondaryPanel.findViewById(R.id.image_three);
        altImageFour = secondaryPanel.findViewById(R.id.image_four);
        altIcon = secondaryPanel.findViewById(R.id.icon);
        altLabelOne = secondaryPanel.findViewById(R.id.label_1_tv);
        altLabelTwo = secondaryPanel.findViewById(R.id.label_2_tv);
        altLabelThree = secondaryPanel.findViewById(R.id.label_3_tv);
        altLabelFour = secondaryPanel.findViewById(R.id.label_4_tv);
        altLabelFive = secondaryPanel.findViewById(R.id.label_5_tv);
        // Unlike its neighbours, this list is looked up in primaryPanel; a layout change that
        // moves it would make this return null and setHasFixedSize below would throw.
        RecyclerView overlayList = primaryPanel.findViewById(R.id.line_style_list);
        LinearLayout altInkLoaderMode = secondaryPanel.findViewById(R.id.left_row_ink_loader_item);
        LinearLayout altStyle = secondaryPanel.findViewById(R.id.left_row_style_item_2);
        LinearLayout altSize = secondaryPanel.findViewById(R.id.left_row_size_item_2);
        LinearLayout altAlignment = secondaryPanel.findViewById(R.id.left_row_alignment_item_2);
        LinearLayout altShape = secondaryPanel.findViewById(R.id.left_row_shape_item_2);
        LinearLayout altOverlay = secondaryPanel.findViewById(R.id.left_row_text_overlay_item_2);
        LinearLayout altSpacing = secondaryPanel.findViewById(R.id.left_row_line_spacing_item_2);
        LinearLayout altKerning = secondaryPanel.findViewById(R.id.left_row_Kerning_item_2);
        LinearLayout altArchAndBend = secondaryPanel.findViewById(R.id.left_row_arch_and_bend_item_2);
        altImageFive = secondaryPanel.findViewById(R.id.style_image_1);
        altImageSix = secondaryPanel.findViewById(R.id.style_image_2);
        altImageSeven = secondaryPanel.findViewById(R.id.style_image_3);
        altImageEight = secondaryPanel.findViewById(R.id.style_image_4);
        altImageNine = secondaryPanel.findViewById(R.id.style_image_5);
        altImageTen = secondaryPanel.findViewById(R.id.style_image_6);
        altImageEleven = secondaryPanel.findViewById(R.id.style_image_7);
        altImageTwelve = secondaryPanel.findViewById(R.id.style_image_8);
        ImageView secondaryExtraImage = secondaryPanel.findViewById(R.id.style_image_0);
        altLabelSix = secondaryPanel.findViewById(R.id.style_label_1_tv);
        altLabelSeven = secondaryPanel.findViewById(R.id.style_label_2_tv);
        altLabelEight = secondaryPanel.findViewById(R.id.style_label_3_tv);
        altLabelNine = secondaryPanel.findViewById(R.id.style_label_4_tv);
        altLabelTen = secondaryPanel.findViewById(R.id.style_label_5_tv);
        altLabelEleven = secondaryPanel.findViewById(R.id.style_label_6_tv);
        altLabelTwelve = secondaryPanel.findViewById(R.id.style_label_7_tv);
        altLabelThirteen = secondaryPanel.findViewById(R.id.style_label_8_tv);
        altImageThirteen = secondaryPanel.findViewById(R.id.style_overlay_a);
        altImageFourteen = secondaryPanel.findViewById(R.id.style_overlay_b);
        altImageFifteen = secondaryPanel.findViewById(R.id.style_overlay_c);
        altImageSixteen = secondaryPanel.findViewById(R.id.style_overlay_d);
        // Position 0 carries no drawable, since resource id 0 is never a valid Android resource,
        // and it is the only entry with a negative second value. That shifts every arch by one:
        // position 1 holds text_arch_01 and position 47 holds text_arch_47, giving 48 entries in
        // all.
        imageList.add(new ImageItem(0, -1f, 0, 0));
        // The remaining entries follow text_arch_01 to text_arch_47 in order. Their three numbers
        // go unchanged to ImageItem, so reordering lines here changes which list position shows
        // which arch.
        imageList.add(new ImageItem(R.drawable.text_arch_01, 0.3f, 0, 0));
        imageList.add(new ImageItem(R.drawable.text_arch_02, 0.3f, 0, -10));
        imageList.add(new ImageItem(R.drawable.text_arch_03, 0.4f, 0, -25));
        imageList.add(new ImageItem(R.drawable.text_arch_04, 0.35f, 0, -30));
        imageList.add(new ImageItem(R.drawable.text_arch_05, 0.4f, 0, -36));
        imageList.add(new ImageItem(R.drawable.text_arch_06, 0.4f, 0, 0));
        imageList.add(new ImageItem(R.drawable.text_arch_07, 0.4f, -6, -30));
        imageList.add(new ImageItem(R.drawable.text_arch_08, 0.4f, 0, -35));
        imageList.add(new ImageItem(R.drawable.text_arch_09, 0.4f, -10, -26));
        imageList.add(new ImageItem(R.drawable.text_arch_10, 0.55f, -6, 0));
        imageList.add(new ImageItem(R.drawable.text_arch_11, 0.4f, 0, -16));
        imageList.add(new ImageItem(R.drawable.text_arch_12, 0.4f, 0, -10));
        imageList.add(new ImageItem(R.drawable.text_arch_13, 0.5f, 0, -15));
        imageList.add(new ImageItem(R.drawable.text_arch_14, 0.5f, 0, -10));
        imageList.add(new ImageItem(R.drawable.text_arch_15, 0.5f, 0, -20));
        imageList.add(new ImageItem(R.drawable.text_arch_16, 0.4f, 0, -20));
        imageList.add(new ImageItem(R.drawable.text_arch_17, 0.4f, 0, -32));
        imageList.add(new ImageItem(R.drawable.text_arch_18, 0.4f, 0, 0));
        imageList.add(new ImageItem(R.drawable.text_arch_19, 0.4f, -10, -50));
        imageList.add(new ImageItem(R.drawable.text_arch_20, 0.4f, 10, -20));
        imageList.add(new ImageItem(R.drawable.text_arch_21, 0.4f, 0, -20));
        imageList.add(new ImageItem(R.drawable.text_arch_22, 0.4f, 6, -40));
        imageList.add(new ImageItem(R.drawable.text_arch_23, 0.4f, 0, 50));
        imageList.add(new ImageItem(R.drawable.text_arch_24, 0.4f, 0, -20));
        imageList.add(new ImageItem(R.drawable.text_arch_25, 0.4f, 0, -26));
        imageList.add(new ImageItem(R.drawable.text_arch_26, 0.4f, -10, -36));
        imageList.add(new ImageItem(R.drawable.text_arch_27, 0.4f, 0, -25));
        imageList.add(new ImageItem(R.drawable.text_arch_28, 0.4f, 0, -42));
        imageList.add(new ImageItem(R.drawable.text_arch_29, 0.4f, 0, 0));
        imageList.add(new ImageItem(R.drawable.text_arch_30, 0.4f, 0, -10));
        imageList.add(new ImageItem(R.drawable.text_arch_31, 0.4f, 0, -45));
        imageList.add(new ImageItem(R.drawable.text_arch_32, 0.3f, 0, -50));
        imageList.add(new ImageItem(R.drawable.text_arch_33, 0.4f, 0, -32));
        imageList.add(new ImageItem(R.drawable.text_arch_34, 0.4f, -6, -42));
        imageList.add(new ImageItem(R.drawable.text_arch_35, 0.4f, -30, -20));
        imageList.add(new ImageItem(R.drawable.text_arch_36, 0.5f, 60, 0));
        imageList.add(new ImageItem(R.drawable.text_arch_37, 0.3f, 0, 0));
        imageList.add(new ImageItem(R.drawable.text_arch_38, 0.3f, 0, 0));
        imageList.add(new ImageItem(R.drawable.text_arch_39, 0.3f, 0, 0));
        imageList.add(new ImageItem(R.drawable.text_arch_40, 0.3f, 0, 0));
        imageList.add(new ImageItem(R.drawable.text_arch_41, 0.3f, 0, 0));
        imageList.add(new ImageItem(R.drawable.text_arch_42, 0.3f, 0, 0));
        imageList.add(new ImageItem(R.drawable.text_arch_43, 0.2f, 0, 0));
        imageList.add(new ImageItem(R.drawable.text_arch_44, 0.16f, 200, 0));
        imageList.add(new ImageItem(R.drawable.text_arch_45, 0.4f, 0, -80));
        imageList.add(new ImageItem(R.drawable.text_arch_46, 0.3f, 0, 0));
        imageList.add(new ImageItem(R.drawable.text_arch_47, 0.2f, 0, 0));

        // Built only after all 48 entries are in imageList, with the activity as its context.
        ImageListAdapter mAdapter = new ImageListAdapter(context.activity, imageList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context.activity);
        // Horizontal orientation lays the arch entries out side by side in one scrolling row
        // instead of a vertical column.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // Tells RecyclerView that adapter content changes do not alter the list's own size,
        // letting it skip relayout of the list when items change.
        overlayList.setHasFixedSize(true);
        overlayList.setLayoutManager(layoutManager);
        overlayList.setAdapter(mAdapter);
        // Each listener gets this holder and an integer code. Within TextClickListener the codes 0
        // to 29 are each used exactly once in this constructor, and within TextPanelClickListener2
        // the codes 0 to 24 are each used once. A new control should take a code unused in its
        // listener class. Equal numbers across the two classes, such as 10 here and at the
        // alignment rows, are separate codes.
        panelColor.setOnClickListener(new TextClickListener(this, 9));
        panelStyle.setOnClickListener(new TextClickListener(this, 19));
        // The remaining primary-panel rows use TextPanelClickListener2 instead, with codes 0, 10
        // and 20 to 24; the other codes of that class go to activity controls further down.
        panelSize.setOnClickListener(new TextPanelClickListener2(this, 0));
        panelAlignment.setOnClickListener(new TextPanelClickListener2(this, 10));
        panelShape.setOnClickListener(new TextPanelClickListener2(this, 20));
        panelOverlay.setOnClickListener(new TextPanelClickListener2(this, 21));
        panelSpacing.setOnClickListener(new TextPanelClickListener2(this, 22));
        panelKerning.setOnClickListener(new TextPanelClickListener2(this, 23));
        panelArchAndBend.setOnClickListener(new TextPanelClickListener2(this, 24));
        // Secondary-panel rows, including its own copies of style, size, alignment, shape,
        // overlay, spacing, kerning and arch-and-bend, all use TextClickListener codes 0 to 15
        // except 9.
        panelMagicWrapDrawerMode.setOnClickListener(new TextClickListener(this, 0));
        panelMagicWrap.setOnClickListener(new TextClickListener(this, 1));
        panelVectorEffects.setOnClickListener(new TextClickListener(this, 2));
        panelFilters.setOnClickListener(new TextClickListener(this, 3));
        panelImageStack.setOnClickListener(new TextClickListener(this, 4));
        // The reset row is the only one in either panel that gets TextDeleteDialogListener instead
        // of a coded click listener.
        panelRemoveOnArtItem.setOnClickListener(new TextDeleteDialogListener(this));
        panelColorHeader.setOnClickListener(new TextClickListener(this, 5));
        altInkLoaderMode.setOnClickListener(new TextClickListener(this, 6));
        altStyle.setOnClickListener(new TextClickListener(this, 7));
        altSize.setOnClickListener(new TextClickListener(this, 8));
        altAlignment.setOnClickListener(new TextClickListener(this, 10));
        altShape.setOnClickListener(new TextClickListener(this, 11));
        altOverlay.setOnClickListener(new TextClickListener(this, 12));
        altSpacing.setOnClickListener(new TextClickListener(this, 13));
        altKerning.setOnClickListener(new TextClickListener(this, 14));
        altArchAndBend.setOnClickListener(new TextClickListener(this, 15));
        // Registers a ModeSwitchListener with the activity's textView, so this holder is notified
        // through that listener when the text item selection status changes.
        context.activity.textView.setTextItemSelectedStatusChangeListener(new ModeSwitchListener(this));
        // These views belong to the activity, not to this row. setOnClickListener keeps a single
        // listener per view, so each holder built replaces the previous holder's listener and only
        // the newest holder receives these clicks.
        context.activity.panelA.setOnClickListener(new TextClickListener(this, 16));
        context.activity.panelB.setOnClickListener(new TextClickListener(this, 17));
        context.activity.panelC.setOnClickListener(new TextClickListener(this, 18));
        context.activity.panelD.setOnClickListener(new TextClickListener(this, 20));
        context.activity.panelE.setOnClickListener(new TextClickListener(this, 21));
        context.activity.panelF.setOnClickListener(new TextClickListener(this, 22));
        context.activity.panelG.setOnClickListener(new TextClickListener(this, 23));
        context.activity.panelH.setOnClickListener(new TextClickListener(this, 24));
        context.activity.panelI.setOnClickListener(new TextClickListener(this, 25));
        context.activity.panelJ.setOnClickListener(new TextClickListener(this, 26));
        context.activity.panelK.setOnClickListener(new TextClickListener(this, 27));
        context.activity.panelL.setOnClickListener(new TextClickListener(this, 28));
        context.activity.colorSwatch1.setOnClickListener(new TextClickListener(this, 29));

        // Size, alignment and shape buttons on the activity use TextPanelClickListener2 codes 1 to
        // 19. Code 10 is skipped because the primary panel's alignment row already holds it.
        context.activity.colorSwatch2.setOnClickListener(new TextPanelClickListener2(this, 1));
        context.activity.colorSwatch3.setOnClickListener(new TextPanelClickListener2(this, 2));
        context.activity.colorSwatch4.setOnClickListener(new TextPanelClickListener2(this, 3));
        context.activity.colorSwatch5.setOnClickListener(new TextPanelClickListener2(this, 4));
        context.activity.panelGg.setOnClickListener(new TextPanelClickListener2(this, 5));
        // The seek bar's progress listener is an AdManager built with 7 and this holder, unlike
        // every other control here, which gets a click listener.
        context.activity.sizeSeekBar.setOnProgressChangeListener(new AdManager(7, this));
        context.activity.panelHh.setOnClickListener(new TextPanelClickListener2(this, 6));
        context.activity.panelM.setOnClickListener(new TextPanelClickListener2(this, 7));
        context.activity.panelIi.setOnClickListener(new TextPanelClickListener2(this, 8));
        context.activity.panelKk.setOnClickListener(new TextPanelClickListener2(this, 9));
        context.activity.panelLl.setOnClickListener(new TextPanelClickListener2(this, 11));
        context.activity.panelMm.setOnClickListener(new TextPanelClickListener2(this, 12));
        context.activity.panelNn.setOnClickListener(new TextPanelClickListener2(this, 13));
        context.activity.panelOo.setOnClickListener(new TextPanelClickListener2(this, 14));
        context.activity.panelPp.setOnClickListener(new TextPanelClickListener2(this, 15));
        context.activity.panelQq.setOnClickListener(new TextPanelClickListener2(this, 16));
        context.activity.panelRr.setOnClickListener(new TextPanelClickListener2(this, 17));
        context.activity.panelSs.setOnClickListener(new TextPanelClickListener2(this, 18));
        context.activity.panelTt.setOnClickListener(new TextPanelClickListener2(this, 19));

        // The apply methods read fields such as icon, previewImage and the alt views. They must
        // run only after every assignment above, because Java lets a constructor call instance
        // methods while final fields are still null.
        applyIcon();
        applyDrawables();
        applyLayoutImages();
        applyStyleImages();
        applyTextSize();
        applyShapes();
        applyPrimaryColor();
    }

    /**
     * Tints the activity's shared colorDrawable with the text color and sets it on
     * colorIconView. It does nothing when that drawable is null. The tint changes that single
     * drawable instance, so any other view showing it takes the new color too.
     */
    public final void applyPrimaryColor() {
        // When enabled, the color comes from getTheSelectedItem().attrs, so a selected item must
        // exist at that point or the field read throws NullPointerException.
        if (context.enabled) {
            if (context.activity.colorDrawable != null) {
                DrawableCompat.setTint(context.activity.colorDrawable, context.activity.textView.getTheSelectedItem().style.color);
                context.activity.colorIconView.setImageDrawable(context.activity.colorDrawable);
            }
        } else {
            if (context.activity.colorDrawable != null) {
                // When disabled, the same drawable takes the color from Q71TextAttrPre instead of
                // the selected item.
                DrawableCompat.setTint(context.activity.colorDrawable, context.activity.textView.getQ71TextAttrPre().color);
                context.activity.colorIconView.setImageDrawable(context.activity.colorDrawable);
            }
        }
    }

    /**
     * Shows the text size twice: as the seek bar position and as decimal text in sizeLabel. For
     * example, a size of 24 sets progress to 24 and the label to "24". The enabled flag picks the
     * selected item or Q71TextAttrPre as the source, as in applyPrimaryColor.
     */
    public final void applyTextSize() {
        if (context.enabled) {
            // The size is passed to the seek bar as-is, so any range limits are left to the seek
            // bar itself.
            context.activity.sizeSeekBar.setProgress(context.activity.textView.getTheSelectedItem().style.textSize);
            context.activity.sizeLabel.setText(String.valueOf(context.activity.textView.getTheSelectedItem().style.textSize));
        } else {
            context.activity.sizeSeekBar.setProgress(context.activity.textView.getQ71TextAttrPre().textSize);
            context.activity.sizeLabel.setText(String.valueOf(context.activity.textView.getQ71TextAttrPre().textSize));
        }
    }

    /**
     * Marks the active shape among nine markers on the activity. It first hides all of them, then
     * shows at most one, chosen from the font number of the selected item or of Q71TextAttrPre.
     */
    public final void applyShapes() {
        // Resetting every mark first clears the one left visible by an earlier call. INVISIBLE
        // rather than GONE keeps each mark's space, so the layout does not shift when the shape
        // changes.
        context.activity.iconViewV.setVisibility(View.INVISIBLE);
        context.activity.iconViewW.setVisibility(View.INVISIBLE);
        context.activity.iconViewX.setVisibility(View.INVISIBLE);
        context.activity.iconViewY.setVisibility(View.INVISIBLE);
        context.activity.iconViewZ.setVisibility(View.INVISIBLE);
        context.activity.iconViewA0.setVisibility(View.INVISIBLE);
        context.activity.iconViewB0.setVisibility(View.INVISIBLE);
        context.activity.iconViewC0.setVisibility(View.INVISIBLE);
        context.activity.iconViewD0.setVisibility(View.INVISIBLE);

        // Same source rule as the other apply methods: the selected item's attrs when enabled,
        // otherwise Q71TextAttrPre.
        int curShape = context.enabled ? context.activity.textView.getTheSelectedItem().style.font : context.activity.textView.getQ71TextAttrPre().font;

        // Only the mark of the current shape is shown
        switch (CanvasSizeMode.ordinal(curShape)) {
            // Cases 0 to 8 map in order to first to ninth mark; for example a result of 3 shows
            // iconViewY. Any other result from CanvasSizeMode.ordinal matches no case and leaves all
            // nine marks invisible.
            case 0:
                context.activity.iconViewV.setVisibility(View.VISIBLE);
                break;
            case 1:
                context.activity.iconViewW.setVisibility(View.VISIBLE);
                break;
            case 2:
                context.activity.iconViewX.setVisibility(View.VISIBLE);
                break;
            case 3:
                context.activity.iconViewY.setVisibility(View.VISIBLE);
                break;
            case 4:
                context.activity.iconViewZ.setVisibility(View.VISIBLE);
                break;
            case 5:
                context.activity.iconViewA0.setVisibility(View.VISIBLE);
                break;
            case 6:
                context.activity.iconViewB0.setVisibility(View.VISIBLE);
                break;
            case 7:
                context.activity.iconViewC0.setVisibility(View.VISIBLE);
                break;
            case 8:
                context.activity.iconViewD0.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Colors the primary panel's icon and title together. When enabled both get
     * R.color.Controlpanel_Primary, otherwise both get the theme color, matching the primary-panel
     * colors chosen in applyDrawables.
     */
    public final void applyIcon() {
        if (context.enabled) {
            AnimUtil.setImageTint(context.activity, R.color.Controlpanel_Primary, icon);
            titleLabel.setTextColor(ContextCompat.getColor(context.activity, R.color.Controlpanel_Primary));
        } else {
            // The theme attribute's resourceId is used as a color resource id here and in every
            // later branch. If it does not point to a color, ContextCompat.getColor throws
            // Resources.NotFoundException.
            AnimUtil.setImageTint(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId, icon);
            titleLabel.setTextColor(ContextCompat.getColor(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId));
        }
    }

    /**
     * Repaints the primary panel: preview image, six images, four overlays and seven labels, all
     * in one color. That color is R.color.Controlpanel_Primary when enabled and the theme color
     * otherwise, always the opposite of the secondary panel's color in applyStyleImages and
     * applyLayoutImages.
     */
    public final void applyDrawables() {
        final int colorRes = R.color.Controlpanel_Primary;
        final int colorInt = ContextCompat.getColor(context.activity, colorRes);
        final Resources resources = context.activity.getApplicationContext().getResources();
        final int colorIntCompat = ResourcesCompat.getColor(resources, colorRes, null);

        boolean enabled = context.enabled;

        if (enabled) {
            // Hides the activity's three tool panels only when enabled and the first tab is
            // selected; in the disabled branch they are left as they are.
            if (context.activity.tabLayout.getSelectedTabPosition() == 0) {
                // init: hide ui parts
                context.activity.colorPanel.setVisibility(View.GONE);
                context.activity.panelJj.setVisibility(View.GONE);
                context.activity.panelF3.setVisibility(View.GONE);
            }
            // Preview img
            if (context.activity.iconDrawableQ0 != null) {
                // Each activity drawable is tinted in place and then set on this row's view.
                // Because the drawable belongs to the activity, the tint also shows wherever else
                // that instance is displayed.
                DrawableCompat.setTint(context.activity.iconDrawableQ0, ContextCompat.getColor(context.activity, colorRes));
                previewImage.setImageDrawable(context.activity.iconDrawableQ0);
            }

            // AnimUtil.setImageTint gets the color resource id, the same one used for tints and label
            // colors in this branch, so images and labels stay the same color.
            AnimUtil.setImageTint(context.activity, colorRes, imageOne);
            AnimUtil.setImageTint(context.activity, colorRes, imageTwo);
            AnimUtil.setImageTint(context.activity, colorRes, imageThree);
            AnimUtil.setImageTint(context.activity, colorRes, imageFour);
            AnimUtil.setImageTint(context.activity, colorRes, imageFive);
            AnimUtil.setImageTint(context.activity, colorRes, imageSix);

            // Overlay a
            if (context.activity.shadowDrawableT0 != null) {
                // Overlays are tinted here, but their visibility is not changed in the enabled
                // branch; they keep whatever visibility they had before.
                DrawableCompat.setTint(context.activity.shadowDrawableT0, ContextCompat.getColor(context.activity, colorRes));
                overlayA.setImageDrawable(context.activity.shadowDrawableT0);
            }

            // Overlay b
            if (context.activity.shadowDrawableU0 != null) {
                DrawableCompat.setTint(context.activity.shadowDrawableU0, ContextCompat.getColor(context.activity, colorRes));
                overlayB.setImageDrawable(context.activity.shadowDrawableU0);
            }

            // Overlay c
            if (context.activity.shadowDrawableV0 != null) {
                DrawableCompat.setTint(context.activity.shadowDrawableV0, ContextCompat.getColor(context.activity, colorRes));
                overlayC.setImageDrawable(context.activity.shadowDrawableV0);
            }

            // Overlay d
            if (context.activity.shadowDrawableW0 != null) {
                DrawableCompat.setTint(context.activity.shadowDrawableW0, ContextCompat.getColor(context.activity, colorRes));
                overlayD.setImageDrawable(context.activity.shadowDrawableW0);
            }

            // The seven labels take the same resolved color as the images above, so the whole
            // primary panel reads as one state.
            labelOne.setTextColor(ContextCompat.getColor(context.activity, colorRes));
            labelTwo.setTextColor(ContextCompat.getColor(context.activity, colorRes));
            labelThree.setTextColor(ContextCompat.getColor(context.activity, colorRes));
            labelFour.setTextColor(ContextCompat.getColor(context.activity, colorRes));
            labelFive.setTextColor(ContextCompat.getColor(context.activity, colorRes));
            labelSix.setTextColor(ContextCompat.getColor(context.activity, colorRes));
            labelSeven.setTextColor(ContextCompat.getColor(context.activity, colorRes));

        } else {
            // Preview img
            if (context.activity.iconDrawableQ0 != null) {
                // Disabled branch: the same views as above, each colored with the theme color, and
                // it does not touch the tool panels.
                DrawableCompat.setTint(context.activity.iconDrawableQ0, ContextCompat.getColor(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId));
                previewImage.setImageDrawable(context.activity.iconDrawableQ0);
            }

            // The theme attribute is fetched again for every view. All calls return the same id
            // while the theme is unchanged, so every primary view gets one color.
            AnimUtil.setImageTint(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId, imageOne);
            AnimUtil.setImageTint(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId, imageTwo);
            AnimUtil.setImageTint(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId, imageThree);
            AnimUtil.setImageTint(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId, imageFour);
            AnimUtil.setImageTint(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId, imageFive);
            AnimUtil.setImageTint(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId, imageSix);

            // Overlay a
            if (context.activity.shadowDrawableT0 != null) {
                DrawableCompat.setTint(context.activity.shadowDrawableT0, ContextCompat.getColor(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId));
                overlayA.setImageDrawable(context.activity.shadowDrawableT0);
            }

            // Overlay b
            if (context.activity.shadowDrawableU0 != null) {
                DrawableCompat.setTint(context.activity.shadowDrawableU0, ContextCompat.getColor(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId));
                overlayB.setImageDrawable(context.activity.shadowDrawableU0);
            }

            // Overlay c
            if (context.activity.shadowDrawableV0 != null) {
                DrawableCompat.setTint(context.activity.shadowDrawableV0, ContextCompat.getColor(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId));
                overlayC.setImageDrawable(context.activity.shadowDrawableV0);
            }

            // Overlay d
            if (context.activity.shadowDrawableW0 != null) {
                DrawableCompat.setTint(context.activity.shadowDrawableW0, ContextCompat.getColor(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId));
                overlayD.setImageDrawable(context.activity.shadowDrawableW0);
            }

            labelOne.setTextColor(ContextCompat.getColor(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId));
            labelTwo.setTextColor(ContextCompat.getColor(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId));
            labelThree.setTextColor(ContextCompat.getColor(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId));
            labelFour.setTextColor(ContextCompat.getColor(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId));
            labelFive.setTextColor(ContextCompat.getColor(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId));
            labelSix.setTextColor(ContextCompat.getColor(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId));
            labelSeven.setTextColor(ContextCompat.getColor(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId));

            // Only this branch sets overlay visibility. Each overlay is VISIBLE when its
            // Q71TextAttrPre flag is true and INVISIBLE otherwise, which keeps its layout space.
            if (context.activity.textView.getQ71TextAttrPre().bold) {
                overlayA.setVisibility(View.VISIBLE);
            } else {
                overlayA.setVisibility(View.INVISIBLE);
            }

            if (context.activity.textView.getQ71TextAttrPre().italic) {
                overlayB.setVisibility(View.VISIBLE);
            } else {
                overlayB.setVisibility(View.INVISIBLE);
            }

            if (context.activity.textView.getQ71TextAttrPre().underline) {
                overlayC.setVisibility(View.VISIBLE);
            } else {
                overlayC.setVisibility(View.INVISIBLE);
            }

            if (context.activity.textView.getQ71TextAttrPre().strikeThrough) {
                overlayD.setVisibility(View.VISIBLE);
            } else {
                overlayD.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Repaints the secondary panel's style section with colors opposite to applyDrawables: the
     * theme color when enabled and R.color.Controlpanel_Primary when disabled. Only one of the two
     * panels therefore carries the primary color at a time.
     */
    public final void applyStyleImages() {
        if (context.enabled) {
            // Style
            if (context.activity.styleDrawableR0 != null) {
                // Like the primary panel, each shared style drawable is tinted only when the
                // activity holds a non-null one, and is then set on its image view.
                DrawableCompat.setTint(context.activity.styleDrawableR0, ContextCompat.getColor(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId));
                altImageFive.setImageDrawable(context.activity.styleDrawableR0);
            }

            if (context.activity.styleDrawableS0 != null) {
                DrawableCompat.setTint(context.activity.styleDrawableS0, ContextCompat.getColor(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId));
                altImageSix.setImageDrawable(context.activity.styleDrawableS0);
            }

            // altImageSeven to altImageTwelve go through AnimUtil.setImageTint with the theme color
            // resource, while Five and Six above get tinted drawables.
            AnimUtil.setImageTint(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId, altImageSeven);
            AnimUtil.setImageTint(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId, altImageEight);
            AnimUtil.setImageTint(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId, altImageNine);
            AnimUtil.setImageTint(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId, altImageTen);
            AnimUtil.setImageTint(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId, altImageEleven);
            AnimUtil.setImageTint(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId, altImageTwelve);

            // Overlay
            if (context.activity.shadowDrawableX0 != null) {
                // The four style overlays mirror the primary overlays: each is tinted and set only
                // when the activity's matching drawable is non-null.
                DrawableCompat.setTint(context.activity.shadowDrawableX0, ContextCompat.getColor(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId));
                altImageThirteen.setImageDrawable(context.activity.shadowDrawableX0);
            }

            if (context.activity.shadowDrawableY0 != null) {
                DrawableCompat.setTint(context.activity.shadowDrawableY0, ContextCompat.getColor(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId));
                altImageFourteen.setImageDrawable(context.activity.shadowDrawableY0);
            }

            if (context.activity.shadowDrawableZ0 != null) {
                DrawableCompat.setTint(context.activity.shadowDrawableZ0, ContextCompat.getColor(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId));
                altImageFifteen.setImageDrawable(context.activity.shadowDrawableZ0);
            }

            if (context.activity.shadowDrawableA1 != null) {
                DrawableCompat.setTint(context.activity.shadowDrawableA1, ContextCompat.getColor(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId));
                altImageSixteen.setImageDrawable(context.activity.shadowDrawableA1);
            }

            // All eight style labels share the theme color with the style images so the section is
            // uniform.
            altLabelSix.setTextColor(ContextCompat.getColor(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId));
            altLabelSeven.setTextColor(ContextCompat.getColor(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId));
            altLabelEight.setTextColor(ContextCompat.getColor(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId));
            altLabelNine.setTextColor(ContextCompat.getColor(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId));
            altLabelTen.setTextColor(ContextCompat.getColor(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId));
            altLabelEleven.setTextColor(ContextCompat.getColor(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId));
            altLabelTwelve.setTextColor(ContextCompat.getColor(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId));
            altLabelThirteen.setTextColor(ContextCompat.getColor(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId));

            // Overlay
            if (context.activity.textView.getTheSelectedItem().style.bold) {
                // Enabled branch: each style overlay's visibility follows the selected item's
                // matching style flag, INVISIBLE when false. This is the mirror of
                // applyDrawables, which sets visibility only in its disabled branch.
                altImageThirteen.setVisibility(View.VISIBLE);
            } else {
                altImageThirteen.setVisibility(View.INVISIBLE);
            }

            if (context.activity.textView.getTheSelectedItem().style.italic) {
                altImageFourteen.setVisibility(View.VISIBLE);
            } else {
                altImageFourteen.setVisibility(View.INVISIBLE);
            }

            if (context.activity.textView.getTheSelectedItem().style.underline) {
                altImageFifteen.setVisibility(View.VISIBLE);
            } else {
                altImageFifteen.setVisibility(View.INVISIBLE);
            }

            if (context.activity.textView.getTheSelectedItem().style.strikeThrough) {
                altImageSixteen.setVisibility(View.VISIBLE);
            } else {
                altImageSixteen.setVisibility(View.INVISIBLE);
            }
        } else {
            // Mirror of applyDrawables: here the three tool panels are hidden only when disabled
            // and the second tab, position 1, is selected.
            if (context.activity.tabLayout.getSelectedTabPosition() == 1) {
                // init: hide ui parts
                context.activity.colorPanel.setVisibility(View.GONE);
                context.activity.panelJj.setVisibility(View.GONE);
                context.activity.panelF3.setVisibility(View.GONE);
            }
            // Style
            if (context.activity.styleDrawableR0 != null) {
                // Disabled branch: the same style views, now all colored
                // R.color.Controlpanel_Primary. Overlay visibility is not changed here, so the
                // overlays keep their previous state.
                DrawableCompat.setTint(context.activity.styleDrawableR0, ContextCompat.getColor(context.activity, R.color.Controlpanel_Primary));
                altImageFive.setImageDrawable(context.activity.styleDrawableR0);
            }

            if (context.activity.styleDrawableS0 != null) {
                DrawableCompat.setTint(context.activity.styleDrawableS0, ContextCompat.getColor(context.activity, R.color.Controlpanel_Primary));
                altImageSix.setImageDrawable(context.activity.styleDrawableS0);
            }

            // The primary color resource is passed to AnimUtil.setImageTint just as the theme
            // resource is in the enabled branch.
            AnimUtil.setImageTint(context.activity, R.color.Controlpanel_Primary, altImageSeven);
            AnimUtil.setImageTint(context.activity, R.color.Controlpanel_Primary, altImageEight);
            AnimUtil.setImageTint(context.activity, R.color.Controlpanel_Primary, altImageNine);
            AnimUtil.setImageTint(context.activity, R.color.Controlpanel_Primary, altImageTen);
            AnimUtil.setImageTint(context.activity, R.color.Controlpanel_Primary, altImageEleven);
            AnimUtil.setImageTint(context.activity, R.color.Controlpanel_Primary, altImageTwelve);

            // Overlay
            if (context.activity.shadowDrawableX0 != null) {
                DrawableCompat.setTint(context.activity.shadowDrawableX0, ContextCompat.getColor(context.activity, R.color.Controlpanel_Primary));
                altImageThirteen.setImageDrawable(context.activity.shadowDrawableX0);
            }

            if (context.activity.shadowDrawableY0 != null) {
                DrawableCompat.setTint(context.activity.shadowDrawableY0, ContextCompat.getColor(context.activity, R.color.Controlpanel_Primary));
                altImageFourteen.setImageDrawable(context.activity.shadowDrawableY0);
            }

            if (context.activity.shadowDrawableZ0 != null) {
                DrawableCompat.setTint(context.activity.shadowDrawableZ0, ContextCompat.getColor(context.activity, R.color.Controlpanel_Primary));
                altImageFifteen.setImageDrawable(context.activity.shadowDrawableZ0);
            }

            if (context.activity.shadowDrawableA1 != null) {
                DrawableCompat.setTint(context.activity.shadowDrawableA1, ContextCompat.getColor(context.activity, R.color.Controlpanel_Primary));
                altImageSixteen.setImageDrawable(context.activity.shadowDrawableA1);
            }

            // The eight style labels take the primary color to match the style images in this
            // branch.
            altLabelSix.setTextColor(ContextCompat.getColor(context.activity, R.color.Controlpanel_Primary));
            altLabelSeven.setTextColor(ContextCompat.getColor(context.activity, R.color.Controlpanel_Primary));
            altLabelEight.setTextColor(ContextCompat.getColor(context.activity, R.color.Controlpanel_Primary));
            altLabelNine.setTextColor(ContextCompat.getColor(context.activity, R.color.Controlpanel_Primary));
            altLabelTen.setTextColor(ContextCompat.getColor(context.activity, R.color.Controlpanel_Primary));
            altLabelEleven.setTextColor(ContextCompat.getColor(context.activity, R.color.Controlpanel_Primary));
            altLabelTwelve.setTextColor(ContextCompat.getColor(context.activity, R.color.Controlpanel_Primary));
            altLabelThirteen.setTextColor(ContextCompat.getColor(context.activity, R.color.Controlpanel_Primary));
        }
    }

    /**
     * Repaints the secondary panel's upper part: four images from secondaryDrawableOne to Four,
     * altIcon and altLabelOne to Five. Colors follow the same rule as applyStyleImages, so both
     * parts of the secondary panel always agree.
     */
    public final void applyLayoutImages() {
        if (context.enabled) {
            // Each secondary drawable is tinted and set only when non-null; a null one leaves its
            // image view showing whatever it had before.
            if (context.activity.iconDrawableM0 != null) {
                DrawableCompat.setTint(context.activity.iconDrawableM0, ContextCompat.getColor(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId));
                altImageOne.setImageDrawable(context.activity.iconDrawableM0);
            }

            if (context.activity.iconDrawableN0 != null) {
                DrawableCompat.setTint(context.activity.iconDrawableN0, ContextCompat.getColor(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId));
                altImageTwo.setImageDrawable(context.activity.iconDrawableN0);
            }

            if (context.activity.iconDrawableO0 != null) {
                DrawableCompat.setTint(context.activity.iconDrawableO0, ContextCompat.getColor(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId));
                altImageThree.setImageDrawable(context.activity.iconDrawableO0);
            }

            if (context.activity.iconDrawableP0 != null) {
                DrawableCompat.setTint(context.activity.iconDrawableP0, ContextCompat.getColor(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId));
                altImageFour.setImageDrawable(context.activity.iconDrawableP0);
            }

            // The icon is loaded with the same theme color resource that tints the four images and
            // colors the labels below.
            AnimUtil.setImageTint(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId, altIcon);

            altLabelOne.setTextColor(ContextCompat.getColor(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId));
            altLabelTwo.setTextColor(ContextCompat.getColor(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId));
            altLabelThree.setTextColor(ContextCompat.getColor(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId));
            altLabelFour.setTextColor(ContextCompat.getColor(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId));
            altLabelFive.setTextColor(ContextCompat.getColor(context.activity, ThemeColors.getInstance().resolveColorAttr(context.activity).resourceId));
        } else {
            // Disabled branch: identical steps using R.color.Controlpanel_Primary, so the
            // secondary panel carries the primary color while the primary panel takes the theme
            // color.
            if (context.activity.iconDrawableM0 != null) {
                DrawableCompat.setTint(context.activity.iconDrawableM0, ContextCompat.getColor(context.activity, R.color.Controlpanel_Primary));
                altImageOne.setImageDrawable(context.activity.iconDrawableM0);
            }

            if (context.activity.iconDrawableN0 != null) {
                DrawableCompat.setTint(context.activity.iconDrawableN0, ContextCompat.getColor(context.activity, R.color.Controlpanel_Primary));
                altImageTwo.setImageDrawable(context.activity.iconDrawableN0);
            }

            if (context.activity.iconDrawableO0 != null) {
                DrawableCompat.setTint(context.activity.iconDrawableO0, ContextCompat.getColor(context.activity, R.color.Controlpanel_Primary));
                altImageThree.setImageDrawable(context.activity.iconDrawableO0);
            }

            if (context.activity.iconDrawableP0 != null) {
                DrawableCompat.setTint(context.activity.iconDrawableP0, ContextCompat.getColor(context.activity, R.color.Controlpanel_Primary));
                altImageFour.setImageDrawable(context.activity.iconDrawableP0);
            }

            // The icon and the five labels switch to the primary color together with the four
            // images above.
            AnimUtil.setImageTint(context.activity, R.color.Controlpanel_Primary, altIcon);

            altLabelOne.setTextColor(ContextCompat.getColor(context.activity, R.color.Controlpanel_Primary));
            altLabelTwo.setTextColor(ContextCompat.getColor(context.activity, R.color.Controlpanel_Primary));
            altLabelThree.setTextColor(ContextCompat.getColor(context.activity, R.color.Controlpanel_Primary));
            altLabelFour.setTextColor(ContextCompat.getColor(context.activity, R.color.Controlpanel_Primary));
            altLabelFive.setTextColor(ContextCompat.getColor(context.activity, R.color.Controlpanel_Primary));
        }
    }
}
