/*
 * Builds the single RecyclerView page of the mosaic control panel and keeps its selection markers
 * in step with the panel's mosaicView. The constructor inflates two sub-panels into the item's
 * container and wires every button to a MosaicToolClickListener carrying this holder and an action
 * code. It then syncs the markers once and tints the stroke dots and menu icons with the theme
 * accent. MosaicAdapter later decides, per position, which sub-panel is visible. Both update
 * methods reread mosaicView state on every call, so they can be run again whenever that state
 * changes.
 */
package app.panel;

import android.content.res.ColorStateList;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.q71.q71imageshome.R;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyMosaic;

import colors.ThemeColors;

public final class MosaicViewHolder extends RecyclerView.ViewHolder {
    /**
     * Gives access to adapter.panel, whose mosaicView both update methods read each time they run.
     */
    public final MosaicAdapter adapter;
    /**
     * Every holder has both sub-panels; MosaicAdapter.onBindViewHolder makes only the one matching
     * the bound position visible.
     */
    public final View firstPanel, secondPanel;
    /**
     * Selection markers for mosaic bitmap mode ordinals 0 to 5; updateModeIndicators shows at most
     * one of them.
     */
    public final LinearLayout mode0Button, mode1Button, mode2Button, mode3Button, mode4Button, mode5Button;
    /**
     * Markers for stroke widths 10, 15 and 20, plus the fallback smallest dot;
     * updateStrokeIndicators shows exactly one.
     */
    public final ImageView strokeDotSmallest, strokeDotSmall, strokeDotMedium, strokeDotLarge;

    public MosaicViewHolder(MosaicAdapter adapter, View itemView) {
        super(itemView);

        ControlPanelAtyMosaic panel = adapter.panel;
        this.adapter = adapter;

        // Keeps this holder out of RecyclerView's recycle pool, so it is not rebound to the other
        // position and keeps the panel visibility and markers of the page it was bound to.
        setIsRecyclable(false);

        LinearLayout container = itemView.findViewById(R.id.panelOptionContainer);
        LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
        // Inflated with attachToRoot false, so the view takes its layout params from container but
        // is attached only by the addView calls below, first panel before second.
        firstPanel = layoutInflater.inflate(R.layout.item_panel_a_mosaic, container, false);
        secondPanel = layoutInflater.inflate(R.layout.item_panel_b, container, false);
        // Both stay hidden until onBindViewHolder picks one, so an unbound holder shows neither
        // sub-panel.
        firstPanel.setVisibility(View.GONE);
        secondPanel.setVisibility(View.GONE);
        container.addView(firstPanel);
        container.addView(secondPanel);

        LinearLayout menuButton0 = firstPanel.findViewById(R.id.menuButton0);
        LinearLayout menuButton1 = firstPanel.findViewById(R.id.menuButton1);
        LinearLayout menuButton2 = firstPanel.findViewById(R.id.menuButton2);
        LinearLayout menuButton3 = firstPanel.findViewById(R.id.menuButton3);
        LinearLayout menuButton4 = firstPanel.findViewById(R.id.menuButton4);
        LinearLayout menuButton5 = firstPanel.findViewById(R.id.menuButton5);
        LinearLayout menuButtonStrokeUp = firstPanel.findViewById(R.id.menuButtonStrokeUp);

        mode0Button = firstPanel.findViewById(R.id.mode0Button);
        mode1Button = firstPanel.findViewById(R.id.mode1Button);
        mode2Button = firstPanel.findViewById(R.id.mode2Button);
        mode3Button = firstPanel.findViewById(R.id.mode3Button);
        mode4Button = firstPanel.findViewById(R.id.mode4Button);
        mode5Button = firstPanel.findViewById(R.id.mode5Button);

        strokeDotSmallest = firstPanel.findViewById(R.id.strokeDotSmallest);
        strokeDotSmall = firstPanel.findViewById(R.id.strokeDotSmall);
        strokeDotMedium = firstPanel.findViewById(R.id.strokeDotMedium);
        strokeDotLarge = firstPanel.findViewById(R.id.strokeDotLarge);

        ImageView menuButtonIcon0 = firstPanel.findViewById(R.id.menuButtonIcon0);

        // The six menu buttons take codes 0 to 5 in order and the stroke button takes 6; the zoom
        // buttons in the second panel take 7 and 8, so each code names one button across both
        // panels.
        menuButton0.setOnClickListener(new MosaicToolClickListener(this, 0));
        menuButton1.setOnClickListener(new MosaicToolClickListener(this, 1));
        menuButton2.setOnClickListener(new MosaicToolClickListener(this, 2));
        menuButton3.setOnClickListener(new MosaicToolClickListener(this, 3));
        menuButton4.setOnClickListener(new MosaicToolClickListener(this, 4));
        menuButton5.setOnClickListener(new MosaicToolClickListener(this, 5));
        menuButtonStrokeUp.setOnClickListener(new MosaicToolClickListener(this, 6));

        LinearLayout menuButtonZoomIn = secondPanel.findViewById(R.id.menuButtonZoomIn);
        LinearLayout menuButtonZoomOut = secondPanel.findViewById(R.id.menuButtonZoomOut);

        ImageView menuButtonIcon1 = secondPanel.findViewById(R.id.menuButtonIcon1);
        ImageView menuButtonIcon2 = secondPanel.findViewById(R.id.menuButtonIcon2);

        menuButtonZoomIn.setOnClickListener(new MosaicToolClickListener(this, 7));
        menuButtonZoomOut.setOnClickListener(new MosaicToolClickListener(this, 8));

        // Runs only after every marker field is assigned, so the page opens showing the current
        // mode and stroke width.
        updateStrokeIndicators();
        updateModeIndicators();

        // View.setBackgroundTintList exists only from API 21 (Lollipop), so older devices go
        // through ViewCompat. Both branches apply the same accent colour, which
        // ContextCompat.getColor converts from a resource id to a colour int.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ViewCompat.setBackgroundTintList(strokeDotSmallest, ColorStateList.valueOf(ContextCompat.getColor(panel, ThemeColors.getInstance().resolveColorAttr(panel).resourceId)));
            ViewCompat.setBackgroundTintList(strokeDotSmall, ColorStateList.valueOf(ContextCompat.getColor(panel, ThemeColors.getInstance().resolveColorAttr(panel).resourceId)));
            ViewCompat.setBackgroundTintList(strokeDotMedium, ColorStateList.valueOf(ContextCompat.getColor(panel, ThemeColors.getInstance().resolveColorAttr(panel).resourceId)));
            ViewCompat.setBackgroundTintList(strokeDotLarge, ColorStateList.valueOf(ContextCompat.getColor(panel, ThemeColors.getInstance().resolveColorAttr(panel).resourceId)));
            ViewCompat.setBackgroundTintList(menuButtonIcon0, ColorStateList.valueOf(ContextCompat.getColor(panel, ThemeColors.getInstance().resolveColorAttr(panel).resourceId)));
        } else {
            strokeDotSmallest.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(panel, ThemeColors.getInstance().resolveColorAttr(panel).resourceId)));
            strokeDotSmall.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(panel, ThemeColors.getInstance().resolveColorAttr(panel).resourceId)));
            strokeDotMedium.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(panel, ThemeColors.getInstance().resolveColorAttr(panel).resourceId)));
            strokeDotLarge.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(panel, ThemeColors.getInstance().resolveColorAttr(panel).resourceId)));
            menuButtonIcon0.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(panel, ThemeColors.getInstance().resolveColorAttr(panel).resourceId)));
        }

        // The two zoom icons in the second panel get the same accent tint, split by API level for
        // the same reason.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ViewCompat.setBackgroundTintList(menuButtonIcon1, ColorStateList.valueOf(ContextCompat.getColor(panel, ThemeColors.getInstance().resolveColorAttr(panel).resourceId)));
            ViewCompat.setBackgroundTintList(menuButtonIcon2, ColorStateList.valueOf(ContextCompat.getColor(panel, ThemeColors.getInstance().resolveColorAttr(panel).resourceId)));
        } else {
            menuButtonIcon1.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(panel, ThemeColors.getInstance().resolveColorAttr(panel).resourceId)));
            menuButtonIcon2.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(panel, ThemeColors.getInstance().resolveColorAttr(panel).resourceId)));
        }
    }

    /**
     * Hides every mode marker first, so an earlier selection never stays visible, then shows the
     * one for the current mode; INVISIBLE rather than GONE keeps each marker's space, so the row
     * does not shift.
     */
    public void updateModeIndicators() {
        mode0Button.setVisibility(View.INVISIBLE);
        mode1Button.setVisibility(View.INVISIBLE);
        mode2Button.setVisibility(View.INVISIBLE);
        mode3Button.setVisibility(View.INVISIBLE);
        mode4Button.setVisibility(View.INVISIBLE);
        mode5Button.setVisibility(View.INVISIBLE);

        // Ordinals 0 to 5 map directly to mode0Button through mode5Button; any other ordinal
        // matches no case and leaves all six hidden.
        switch (adapter.panel.mosaicView.getMosaicBitmapMode().ordinal()) {
            case 0:
                mode0Button.setVisibility(View.VISIBLE);
                break;
            case 1:
                mode1Button.setVisibility(View.VISIBLE);
                break;
            case 2:
                mode2Button.setVisibility(View.VISIBLE);
                break;
            case 3:
                mode3Button.setVisibility(View.VISIBLE);
                break;
            case 4:
                mode4Button.setVisibility(View.VISIBLE);
                break;
            case 5:
                mode5Button.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void updateStrokeIndicators() {
        strokeDotSmallest.setVisibility(View.INVISIBLE);
        strokeDotSmall.setVisibility(View.INVISIBLE);
        strokeDotMedium.setVisibility(View.INVISIBLE);
        strokeDotLarge.setVisibility(View.INVISIBLE);

        // Only the exact widths 20, 15 and 10 have their own dot; any other width, for example 5
        // or 12, falls through to strokeDotSmallest.
        if (adapter.panel.mosaicView.getStrokeWidth() == 20) {
            strokeDotLarge.setVisibility(View.VISIBLE);
        } else if (adapter.panel.mosaicView.getStrokeWidth() == 15) {
            strokeDotMedium.setVisibility(View.VISIBLE);
        } else if (adapter.panel.mosaicView.getStrokeWidth() == 10) {
            strokeDotSmall.setVisibility(View.VISIBLE);
        } else {
            strokeDotSmallest.setVisibility(View.VISIBLE);
        }
    }

}
