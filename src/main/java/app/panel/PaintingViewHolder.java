/*
 * Builds the single page of the painting control panel and keeps its mode and stroke markers in
 * step with the panel's paintingView. The constructor inflates two sub-panels into the item's
 * container, loads five picture thumbnails with rounded corners and wires the buttons to
 * PaintingItemClickListener with action codes. It then syncs the markers once and tints the dots
 * and icons with the theme accent. PaintingAdapter shows one sub-panel per position, and after
 * each change the listener calls back into the two update methods, which reread paintingView state
 * every time.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.q71.q71imageshome.R;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyPainting;

import mode.CanvasSizeMode;
import colors.ThemeColors;

public final class PaintingViewHolder extends RecyclerView.ViewHolder {
    /**
     * Route to adapter.panel, whose paintingView holds the stroke width and painting item that the
     * update methods read.
     */
    public final PaintingAdapter adapter;
    /**
     * Every holder has both sub-panels; PaintingAdapter.onBindViewHolder makes exactly one of them
     * visible.
     */
    public final View firstPanel, secondPanel;
    /**
     * Markers for the ordinals 0 to 5 returned by CanvasSizeMode.ordinal; at most one is visible
     * at a time.
     */
    public final LinearLayout mode0Button, mode1Button, mode2Button, mode3Button, mode4Button, mode5Button;
    /**
     * Markers for widths 10, 15 and 20, plus the fallback smallest dot; they must be assigned
     * before the first updateStrokeIndicators call.
     */
    public ImageView strokeDotSmallest, strokeDotSmall, strokeDotMedium, strokeDotLarge;

    public PaintingViewHolder(PaintingAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        // Kept out of the recycle pool, so the holder is not rebound to the other position and
        // keeps its own panel visibility.
        setIsRecyclable(false);

        LinearLayout container = itemView.findViewById(R.id.paintingOptionContainer);
        LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());

        // attachToRoot is false, so these views are attached only by the addView calls below,
        // first panel before second.
        firstPanel = layoutInflater.inflate(R.layout.item_panel_a_picture, container, false);
        secondPanel = layoutInflater.inflate(R.layout.item_panel_b_picture, container, false);
        // Both stay hidden until onBindViewHolder chooses one.
        firstPanel.setVisibility(View.GONE);
        secondPanel.setVisibility(View.GONE);
        container.addView(firstPanel);
        container.addView(secondPanel);

        ImageView button0 = firstPanel.findViewById(R.id.button0);
        ImageView button1 = firstPanel.findViewById(R.id.button1);
        ImageView button2 = firstPanel.findViewById(R.id.button2);
        ImageView button3 = firstPanel.findViewById(R.id.button3);
        ImageView button4 = firstPanel.findViewById(R.id.button4);

        ControlPanelAtyPainting panel = adapter.panel;
        // Glide.with(panel) ties these loads to the activity's lifecycle, and RoundedCorners(20)
        // rounds each thumbnail with a 20 pixel radius.
        Glide.with(panel).load(R.drawable.ic_mode_picture_a).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(button0);
        Glide.with(panel).load(R.drawable.ic_mode_picture_b).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(button1);
        Glide.with(panel).load(R.drawable.ic_mode_picture_c).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(button2);
        Glide.with(panel).load(R.drawable.ic_mode_picture_d).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(button3);
        Glide.with(panel).load(R.drawable.ic_mode_picture_e).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(button4);

        LinearLayout menuButtonStrokeUp = firstPanel.findViewById(R.id.paintingMenuButtonStrokeUp);

        strokeDotSmallest = firstPanel.findViewById(R.id.paintingStrokeDotSmallest);
        strokeDotSmall = firstPanel.findViewById(R.id.paintingStrokeDotSmall);
        strokeDotMedium = firstPanel.findViewById(R.id.paintingStrokeDotMedium);
        strokeDotLarge = firstPanel.findViewById(R.id.paintingStrokeDotLarge);

        LinearLayout menuButton0 = firstPanel.findViewById(R.id.paintingMenuButton0);
        LinearLayout menuButton1 = firstPanel.findViewById(R.id.paintingMenuButton1);
        LinearLayout menuButton2 = firstPanel.findViewById(R.id.paintingMenuButton2);
        LinearLayout menuButton3 = firstPanel.findViewById(R.id.paintingMenuButton3);
        LinearLayout menuButton4 = firstPanel.findViewById(R.id.paintingMenuButton4);
        LinearLayout menuButton5 = firstPanel.findViewById(R.id.paintingMenuButton5);

        mode0Button = firstPanel.findViewById(R.id.paintingMode0Button);
        mode1Button = firstPanel.findViewById(R.id.paintingMode1Button);
        mode2Button = firstPanel.findViewById(R.id.paintingMode2Button);
        mode3Button = firstPanel.findViewById(R.id.paintingMode3Button);
        mode4Button = firstPanel.findViewById(R.id.paintingMode4Button);
        mode5Button = firstPanel.findViewById(R.id.paintingMode5Button);

        strokeDotSmallest = firstPanel.findViewById(R.id.paintingStrokeDotSmallest);
        strokeDotSmall = firstPanel.findViewById(R.id.paintingStrokeDotSmall);
        strokeDotMedium = firstPanel.findViewById(R.id.paintingStrokeDotMedium);
        strokeDotLarge = firstPanel.findViewById(R.id.paintingStrokeDotLarge);

        ImageView menuButtonIcon0 = firstPanel.findViewById(R.id.paintingMenuButtonIcon0);

        // The stroke button takes code 0 and menuButton0 to menuButton5 take codes 1 to 6, so menu
        // button N sets mode N + 1 in PaintingItemClickListener.
        menuButtonStrokeUp.setOnClickListener(new PaintingItemClickListener(this, 0));
        menuButton0.setOnClickListener(new PaintingItemClickListener(this, 1));
        menuButton1.setOnClickListener(new PaintingItemClickListener(this, 2));
        menuButton2.setOnClickListener(new PaintingItemClickListener(this, 3));
        menuButton3.setOnClickListener(new PaintingItemClickListener(this, 4));
        menuButton4.setOnClickListener(new PaintingItemClickListener(this, 5));
        menuButton5.setOnClickListener(new PaintingItemClickListener(this, 6));

        LinearLayout menuButtonZoomIn = secondPanel.findViewById(R.id.paintingMenuButtonZoomIn);
        LinearLayout menuButtonZoomOut = secondPanel.findViewById(R.id.paintingMenuButtonZoomOut);

        ImageView menuButtonIcon1 = secondPanel.findViewById(R.id.paintingMenuButtonIcon1);
        ImageView menuButtonIcon2 = secondPanel.findViewById(R.id.paintingMenuButtonIcon2);

        // Code 7 multiplies the zoom by 1.2 and code 8 by 0.8; the listener treats any code above
        // 7 as zoom out.
        menuButtonZoomIn.setOnClickListener(new PaintingItemClickListener(this, 7));
        menuButtonZoomOut.setOnClickListener(new PaintingItemClickListener(this, 8));

        // Needs the marker fields set above, and brings the markers into line with paintingView
        // before the page is shown.
        updateStrokeIndicators();
        updateModeIndicators();

        // View.setBackgroundTintList exists only from API 21 (Lollipop), so older devices use
        // ViewCompat. Both branches give the dots and the first panel's icon the same accent
        // colour, which ContextCompat.getColor converts from a resource id.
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

        // The two zoom icons in the second panel get the same API-level split.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ViewCompat.setBackgroundTintList(menuButtonIcon1, ColorStateList.valueOf(ContextCompat.getColor(panel, ThemeColors.getInstance().resolveColorAttr(panel).resourceId)));
            ViewCompat.setBackgroundTintList(menuButtonIcon2, ColorStateList.valueOf(ContextCompat.getColor(panel, ThemeColors.getInstance().resolveColorAttr(panel).resourceId)));
        } else {
            menuButtonIcon1.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(panel, ThemeColors.getInstance().resolveColorAttr(panel).resourceId)));
            menuButtonIcon2.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(panel, ThemeColors.getInstance().resolveColorAttr(panel).resourceId)));
        }
    }

    /**
     * Hides all six mode markers, then shows the one for the current mode; INVISIBLE keeps their
     * space, so the row layout stays put.
     */
    public void updateModeIndicators() {
        mode0Button.setVisibility(View.INVISIBLE);
        mode1Button.setVisibility(View.INVISIBLE);
        mode2Button.setVisibility(View.INVISIBLE);
        mode3Button.setVisibility(View.INVISIBLE);
        mode4Button.setVisibility(View.INVISIBLE);
        mode5Button.setVisibility(View.INVISIBLE);

        // CanvasSizeMode.ordinal first turns the painting item's raw mode into an ordinal; a
        // result outside 0 to 5 leaves every marker hidden.
        switch (CanvasSizeMode.ordinal(adapter.panel.paintingView.getPaintingItem().mode)) {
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

    /**
     * Shows exactly one stroke dot for the current width.
     */
    public void updateStrokeIndicators() {
        strokeDotSmallest.setVisibility(View.INVISIBLE);
        strokeDotSmall.setVisibility(View.INVISIBLE);
        strokeDotMedium.setVisibility(View.INVISIBLE);
        strokeDotLarge.setVisibility(View.INVISIBLE);

        // Matches only exact widths. With the listener's 5-step cycle, 5 shows the smallest dot,
        // 10 the small one, 15 the medium one and 20 the large one; any other value also shows the
        // smallest.
        if (adapter.panel.paintingView.getStrokeWidth() == 20) {
            strokeDotLarge.setVisibility(View.VISIBLE);
        } else if (adapter.panel.paintingView.getStrokeWidth() == 15) {
            strokeDotMedium.setVisibility(View.VISIBLE);
        } else if (adapter.panel.paintingView.getStrokeWidth() == 10) {
            strokeDotSmall.setVisibility(View.VISIBLE);
        } else {
            strokeDotSmallest.setVisibility(View.VISIBLE);
        }
    }

}
