/*
 * Builds the crop tool page shown by CropPagerAdapter. Three panel layouts are inflated into one
 * container, each clickable control gets a CropRatioClickListener with its own action code, and
 * the icons and highlight panels that mirror the current state are kept as fields. The listeners
 * change state on the activity's CropController and on the adapter's mode, then call
 * refreshToggleIcons or refreshPanelVisibility here to bring the views in line. The constructor
 * reads adapter.activity.toolController, so the controller must exist before the first holder is
 * made; EditLayoutListener creates it before setting the adapter.
 */
package app.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.q71.q71imageshome.R;

import mode.CanvasSizeMode;

public final class ToolPanelViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    /**
     * Shared with every listener this holder creates; its activity's controller and its mode are
     * the state both refresh methods read.
     */
    public final CropPagerAdapter adapter;
    /**
     * Icons for the four toggles, set by refreshToggleIcons: handlesIcon follows showHandles,
     * panIcon lockWidth, zoomIcon lockHeight and rotateIcon lockAspect.
     */
    public final ImageView handlesIcon;
    public final ImageView panIcon;
    public final ImageView zoomIcon;
    public final ImageView rotateIcon;
    public final View mainPanel;
    public final View togglePanel;
    public final View ratioPanel;
    /**
     * One highlight panel per ratio choice; refreshPanelVisibility makes at most one of these
     * twelve visible.
     */
    public final LinearLayout panelFreeform;
    public final LinearLayout panelImageRatio;
    public final LinearLayout panelScreenRatio;
    public final LinearLayout panelSquare;
    public final LinearLayout panelRatio32;
    public final LinearLayout panelRatio23;
    public final LinearLayout panelRatio43;
    public final LinearLayout panelRatio34;
    public final LinearLayout panelRatio169;
    public final LinearLayout panelRatio916;
    public final LinearLayout panelA4;
    public final LinearLayout panelA3;

    public ToolPanelViewHolder(CropPagerAdapter cropPagerAdapter, View itemView) {
        super(itemView);
        this.adapter = cropPagerAdapter;
        // Not recyclable, so RecyclerView keeps this holder with the views built and wired in this
        // constructor rather than reusing them elsewhere.
        this.setIsRecyclable(false);
        
        LinearLayout dynamicContainer = itemView.findViewById(R.id.dynamic_tool_container);

        LayoutInflater inflater1 = LayoutInflater.from(dynamicContainer.getContext());
        // Inflating with the container as parent but attachToRoot false returns the panel itself
        // with the container's layout params; it is added explicitly below, after its visibility
        // is set.
        this.mainPanel = inflater1.inflate(R.layout.main_panel, dynamicContainer, false);
        
        LayoutInflater inflater2 = LayoutInflater.from(dynamicContainer.getContext());
        this.togglePanel = inflater2.inflate(R.layout.canvas_size_panel, dynamicContainer, false);
        
        LayoutInflater inflater3 = LayoutInflater.from(dynamicContainer.getContext());
        this.ratioPanel = inflater3.inflate(R.layout.canvas_size_panel2, dynamicContainer, false);

        // All three panels start GONE; nothing in this constructor shows any of them.
        this.mainPanel.setVisibility(View.GONE);
        this.togglePanel.setVisibility(View.GONE);
        this.ratioPanel.setVisibility(View.GONE);
        
        dynamicContainer.addView(this.mainPanel);
        dynamicContainer.addView(this.togglePanel);
        dynamicContainer.addView(this.ratioPanel);

        // Main panel action codes: 10 zoom in, 15 zoom out, 16 and 17 rotate, 18 image toggle, 19
        // color mode, 20 mask type.
        this.mainPanel.findViewById(R.id.action_enlarge).setOnClickListener(
                new CropRatioClickListener(this, 10));
        this.mainPanel.findViewById(R.id.action_reduce).setOnClickListener(
                new CropRatioClickListener(this, 15));
        this.mainPanel.findViewById(R.id.action_rotate_left).setOnClickListener(
                new CropRatioClickListener(this, 16));
        this.mainPanel.findViewById(R.id.action_rotate_right).setOnClickListener(
                new CropRatioClickListener(this, 17));
        this.mainPanel.findViewById(R.id.action_reset).setOnClickListener(
                new CropRatioClickListener(this, 18));
        this.mainPanel.findViewById(R.id.action_toggle).setOnClickListener(
                new CropRatioClickListener(this, 19));
        this.mainPanel.findViewById(R.id.action_mask).setOnClickListener(
                new CropRatioClickListener(this, 20));

        this.handlesIcon = this.togglePanel.findViewById(R.id.icon_horizontal);
        this.panIcon = this.togglePanel.findViewById(R.id.icon_vertical);
        this.zoomIcon = this.togglePanel.findViewById(R.id.icon_free_ratio);
        this.rotateIcon = this.togglePanel.findViewById(R.id.icon_original_ratio);
        
        // Toggle codes: 21 handles, 22 width lock through the listener's default branch, 0 height
        // lock, 1 aspect lock; each pairs with the icon found just above.
        this.togglePanel.findViewById(R.id.pref_horizontal).setOnClickListener(
                new CropRatioClickListener(this, 21));
        this.togglePanel.findViewById(R.id.pref_vertical).setOnClickListener(
                new CropRatioClickListener(this, 22));
        this.togglePanel.findViewById(R.id.pref_free_ratio).setOnClickListener(
                new CropRatioClickListener(this, 0));
        this.togglePanel.findViewById(R.id.pref_original_ratio).setOnClickListener(
                new CropRatioClickListener(this, 1));

        this.panelFreeform = this.ratioPanel.findViewById(R.id.panel_freeform);
        this.panelImageRatio = this.ratioPanel.findViewById(R.id.panel_fill);
        this.panelScreenRatio = this.ratioPanel.findViewById(R.id.panel_original_ratio);
        this.panelSquare = this.ratioPanel.findViewById(R.id.panel_square);
        this.panelRatio32 = this.ratioPanel.findViewById(R.id.panel_3_2);
        this.panelRatio23 = this.ratioPanel.findViewById(R.id.panel_2_3);
        this.panelRatio43 = this.ratioPanel.findViewById(R.id.panel_4_3);
        this.panelRatio34 = this.ratioPanel.findViewById(R.id.panel_3_4);
        this.panelRatio169 = this.ratioPanel.findViewById(R.id.panel_16_9);
        this.panelRatio916 = this.ratioPanel.findViewById(R.id.panel_9_16);
        this.panelA4 = this.ratioPanel.findViewById(R.id.panel_a4);
        this.panelA3 = this.ratioPanel.findViewById(R.id.panel_a3);

        // Ratio codes run from 2 to 9 and then from 11 to 14, because 10 is already zoom in. As
        // the listener shows, code 3 on action_fill applies the getImageW()/getImageH() ratio and code 4 on
        // action_original_ratio applies the screen ratio.
        this.ratioPanel.findViewById(R.id.action_freeform).setOnClickListener(
                new CropRatioClickListener(this, 2));
        this.ratioPanel.findViewById(R.id.action_fill).setOnClickListener(
                new CropRatioClickListener(this, 3));
        this.ratioPanel.findViewById(R.id.action_original_ratio).setOnClickListener(
                new CropRatioClickListener(this, 4));
        this.ratioPanel.findViewById(R.id.action_square).setOnClickListener(
                new CropRatioClickListener(this, 5));
        this.ratioPanel.findViewById(R.id.action_3_2).setOnClickListener(
                new CropRatioClickListener(this, 6));
        this.ratioPanel.findViewById(R.id.action_2_3).setOnClickListener(
                new CropRatioClickListener(this, 7));
        this.ratioPanel.findViewById(R.id.action_4_3).setOnClickListener(
                new CropRatioClickListener(this, 8));
        this.ratioPanel.findViewById(R.id.action_3_4).setOnClickListener(
                new CropRatioClickListener(this, 9));
        this.ratioPanel.findViewById(R.id.action_16_9).setOnClickListener(
                new CropRatioClickListener(this, 11));
        this.ratioPanel.findViewById(R.id.action_9_16).setOnClickListener(
                new CropRatioClickListener(this, 12));
        this.ratioPanel.findViewById(R.id.action_a4).setOnClickListener(
                new CropRatioClickListener(this, 13));
        this.ratioPanel.findViewById(R.id.action_a3).setOnClickListener(
                new CropRatioClickListener(this, 14));

        // Called last, once every field is assigned, so the icons and highlight first show the
        // controller's current flags and the adapter's current mode.
        this.refreshToggleIcons();
        this.refreshPanelVisibility();
    }

    public final void refreshToggleIcons() {
        // Every icon is reset to the normal drawable first, so each call starts from a known
        // state; only the flags that are off then switch to the _p drawable.
        this.handlesIcon.setImageResource(R.drawable.btn_crop_horizontal_normal);
        this.panIcon.setImageResource(R.drawable.btn_crop_horizontal_normal);
        this.zoomIcon.setImageResource(R.drawable.btn_crop_horizontal_normal);
        this.rotateIcon.setImageResource(R.drawable.btn_crop_horizontal_normal);
        
        // Options that are switched off get the other icon
        if (!this.adapter.activity.toolController.showHandles) {
            this.handlesIcon.setImageResource(R.drawable.btn_crop_horizontal_p);
        }
        if (!this.adapter.activity.toolController.lockWidth) {
            this.panIcon.setImageResource(R.drawable.btn_crop_horizontal_p);
        }
        if (!this.adapter.activity.toolController.lockHeight) {
            this.zoomIcon.setImageResource(R.drawable.btn_crop_horizontal_p);
        }
        if (!this.adapter.activity.toolController.lockAspect) {
            this.rotateIcon.setImageResource(R.drawable.btn_crop_horizontal_p);
        }
    }

    public final void refreshPanelVisibility() {
        // All twelve panels are hidden first. INVISIBLE keeps their space, so the row does not
        // shift when the highlight moves.
        this.panelFreeform.setVisibility(View.INVISIBLE);
        this.panelImageRatio.setVisibility(View.INVISIBLE);
        this.panelScreenRatio.setVisibility(View.INVISIBLE);
        this.panelSquare.setVisibility(View.INVISIBLE);
        this.panelRatio32.setVisibility(View.INVISIBLE);
        this.panelRatio23.setVisibility(View.INVISIBLE);
        this.panelRatio43.setVisibility(View.INVISIBLE);
        this.panelRatio34.setVisibility(View.INVISIBLE);
        this.panelRatio169.setVisibility(View.INVISIBLE);
        this.panelRatio916.setVisibility(View.INVISIBLE);
        this.panelA4.setVisibility(View.INVISIBLE);
        this.panelA3.setVisibility(View.INVISIBLE);
        
        int mode = this.adapter.mode;
        // The adapter's mode passes through CanvasSizeMode.ordinal before the switch; a result
        // outside 0 to 11 leaves every panel hidden.
        switch (CanvasSizeMode.ordinal(mode)) {
            default:
                break;
            case 0:
                this.panelFreeform.setVisibility(View.VISIBLE);
                break;
            case 1:
                this.panelImageRatio.setVisibility(View.VISIBLE);
                break;
            case 2:
                this.panelScreenRatio.setVisibility(View.VISIBLE);
                break;
            case 3:
                this.panelSquare.setVisibility(View.VISIBLE);
                break;
            case 4:
                this.panelRatio32.setVisibility(View.VISIBLE);
                break;
            case 5:
                this.panelRatio23.setVisibility(View.VISIBLE);
                break;
            case 6:
                this.panelRatio43.setVisibility(View.VISIBLE);
                break;
            case 7:
                this.panelRatio34.setVisibility(View.VISIBLE);
                break;
            case 8:
                this.panelRatio169.setVisibility(View.VISIBLE);
                break;
            case 9:
                this.panelRatio916.setVisibility(View.VISIBLE);
                break;
            case 10:
                this.panelA4.setVisibility(View.VISIBLE);
                break;
            case 11:
                this.panelA3.setVisibility(View.VISIBLE);
                break;
        }
    }
}
