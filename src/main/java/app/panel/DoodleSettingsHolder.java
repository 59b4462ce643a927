/*
 * Builds one page of a two-page doodle settings list and keeps its icons, labels and colours in
 * step with the doodle view. The constructor inflates both pages into the item's container, looks
 * up their views and attaches click listeners, each carrying this holder and an integer code. It
 * also hooks the panel's own buttons and the doodle view's selection callback to this holder. The
 * refresh methods read either the preset for new strokes or the selected path's settings,
 * depending on the adapter's isDrawingLayer flag. They then show the matching icon in each group,
 * set the label texts and tint everything with the theme colour or a fixed text colour.
 */
package app.panel;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.q71.q71imageshome.R;
import com.q71.q71imageshome.controlpanel.ControlPanelAtyDoodle;

import mode.CanvasSizeMode;
import colors.ThemeColors;

import anim.AnimUtil;

public final class DoodleSettingsHolder extends RecyclerView.ViewHolder {
	public final ImageView selectedSolidIcon;
	public final TextView selectedLabelE;
	public final ImageView selectedSolidCenterIcon;
	public final ImageView selectedHollowIcon;
	public final ImageView selectedStrokeIcon;
	public final ImageView selectedDottedIcon;
	public final ImageView selectedRatioIcon;
	public final ImageView selectedWidth2Icon;
	public final ImageView selectedEqualIcon;
	public final ImageView selectedFreeIcon;
	public final ImageView selectedPreviewIcon;
	public final TextView selectedLabelD;
	public final TextView selectedLabelC;
	public final TextView selectedLabelA;
	public final TextView selectedLabelB;
	public final ImageView selectedLockIcon;
	public final LinearLayout secondPageTopRow;
	public final LinearLayout secondPageBottomRow;
	public final ImageView toolIconFour;
	public final ImageView toolIconThree;
	public final ImageView toolIconTwo;
	public ImageView toolIconOne;
	public final ImageView backgroundTintView;
	public final TextView tabLabelE;
	public final TextView tabLabelD;
	public final TextView tabLabelC;
	public final TextView tabLabelB;
	public final TextView tabLabelA;
	public final LinearLayout firstPageTopRow;
	public final LinearLayout firstPageBottomRow;
	public final LinearLayout styleOption0;
	public final ImageView freeRatioIcon;
	public final ImageView solidCenterIcon;
	public final ImageView hollowCenterIcon;
	public final ImageView dashedLineIcon;
	public final ImageView solidLineIcon;
	public final ImageView solidWidth4Icon;
	public final ImageView solidWidth3Icon;
	public final ImageView solidWidth2Icon;
	public final LinearLayout styleOption1;
	public final LinearLayout styleOption2;
	public final LinearLayout styleOption3;
	public final LinearLayout styleOption4;
	public final LinearLayout styleOption5;
	/**
	 * Both pages are always inflated into every item; onBindViewHolder picks which one is visible
	 * by position.
	 */
	public final View firstPage;
	public final View secondPage;
	/**
	 * Source of the shared state: the panel activity, its doodle view and the isDrawingLayer flag
	 * that every refresh method branches on.
	 */
	public final DoodleSettingsAdapter adapter;
	public final ImageView solidWidth1Icon;
	public final ImageView equalRatioIcon;
	public final ImageView strokeAIcon;
	public final ImageView strokeBIcon;
	public final TextView lineStyleLabel;
	public final TextView centerStyleLabel;
	public final TextView ratioLabel;

	/**
	 * Builds the view tree and wires listeners once, then runs all four refresh methods. The
	 * doodle view must already answer getDoodleSettingsPre (and getTheSelectedPath when
	 * isDrawingLayer is set) at construction time.
	 */
	public DoodleSettingsHolder(final DoodleSettingsAdapter adp, View itemView) {
		super(itemView);
		adapter = adp;
		adp.holders.add(this);
		// The holder is never recycled, so the views, listeners and page visibility set up here
		// stay tied to this one instance.
		setIsRecyclable(false);
		final LinearLayout pageContainer = itemView.findViewById(R.id.linear_layout7);
		// Inflated with attachToRoot false and added with addView below, so each page gets layout
		// params from the container but is attached under the holder's control.
		firstPage = LayoutInflater.from(pageContainer.getContext()).inflate(R.layout.item_doodle_settings_recycler_first_layout, pageContainer, false);
		secondPage = LayoutInflater.from(pageContainer.getContext()).inflate(R.layout.item_doodle_settings_recycler_second_layout, pageContainer, false);
		// Both pages start hidden; without a bind call neither would show.
		firstPage.setVisibility(View.GONE);
		secondPage.setVisibility(View.GONE);
		pageContainer.addView(firstPage);
		pageContainer.addView(secondPage);
		firstPageTopRow = firstPage.findViewById(R.id.f_p_t_r);
		firstPageBottomRow = firstPage.findViewById(R.id.f_p_b_r);
		LinearLayout brushOption = firstPage.findViewById(R.id.brush);
		LinearLayout colorOption = firstPage.findViewById(R.id.color);
		LinearLayout effectOption = firstPage.findViewById(R.id.effect);
		LinearLayout stickerOption = firstPage.findViewById(R.id.sticker);
		LinearLayout fileOption = firstPage.findViewById(R.id.file);
		LinearLayout eraserOption = firstPage.findViewById(R.id.eraser);
		ImageView brushIcon = firstPage.findViewById(R.id.brush_icon);
		ImageView colorIcon = firstPage.findViewById(R.id.color_icon);
		ImageView effectIcon = firstPage.findViewById(R.id.effect_icon);
		ImageView stickerIcon = firstPage.findViewById(R.id.sticker_icon);
		ImageView fileIcon = firstPage.findViewById(R.id.file_icon);
		ImageView eraserIcon = firstPage.findViewById(R.id.eraser_icon);
		styleOption0 = firstPage.findViewById(R.id.f_p_b_r_i_0);
		styleOption1 = firstPage.findViewById(R.id.f_p_b_r_i_1);
		styleOption2 = firstPage.findViewById(R.id.f_p_b_r_i_2);
		styleOption3 = firstPage.findViewById(R.id.f_p_b_r_i_3);
		styleOption4 = firstPage.findViewById(R.id.f_p_b_r_i_4);
		styleOption5 = firstPage.findViewById(R.id.f_p_b_r_i_5);
		LinearLayout layout0 = firstPage.findViewById(R.id.layout_0);
		LinearLayout layout1 = firstPage.findViewById(R.id.layout_1);
		LinearLayout layout2 = firstPage.findViewById(R.id.layout_2);
		LinearLayout layout3 = firstPage.findViewById(R.id.layout_3);
		LinearLayout layout4 = firstPage.findViewById(R.id.layout_4);
		LinearLayout layout5 = firstPage.findViewById(R.id.layout_5);
		LinearLayout layout6 = firstPage.findViewById(R.id.layout_6);
		LinearLayout layout7 = firstPage.findViewById(R.id.layout_7);
		solidWidth1Icon = firstPage.findViewById(R.id.first_layout_width_1_icon);
		solidWidth2Icon = firstPage.findViewById(R.id.first_layout_width_2_icon);
		solidWidth3Icon = firstPage.findViewById(R.id.first_layout_width_3_icon);
		solidWidth4Icon = firstPage.findViewById(R.id.first_layout_width_4_icon);
		ImageView freeRatioIcon2 = firstPage.findViewById(R.id.first_layout_mention_expand_icon);
		solidLineIcon = firstPage.findViewById(R.id.first_layout_solid_line_icon);
		dashedLineIcon = firstPage.findViewById(R.id.first_layout_dashed_line_icon);
		hollowCenterIcon = firstPage.findViewById(R.id.first_layout_hollow_center_icon);
		solidCenterIcon = firstPage.findViewById(R.id.first_layout_solid_center_icon);
		strokeAIcon = firstPage.findViewById(R.id.first_layout_stroke_a_icon);
		strokeBIcon = firstPage.findViewById(R.id.first_layout_stroke_b_icon);
		equalRatioIcon = firstPage.findViewById(R.id.first_layout_ratio_equal_icon);
		freeRatioIcon = firstPage.findViewById(R.id.first_layout_ratio_free_icon);
		ImageView firstPageExtraIcon = firstPage.findViewById(R.id.first_layout_extra_icon);
		lineStyleLabel = firstPage.findViewById(R.id.first_layout_line_style_text);
		centerStyleLabel = firstPage.findViewById(R.id.first_layout_line_center_text);
		ratioLabel = firstPage.findViewById(R.id.first_layout_line_ratio_text);
		secondPageTopRow = secondPage.findViewById(R.id.s_p_t_r);
		secondPageBottomRow = secondPage.findViewById(R.id.s_p_b_r);
		LinearLayout rotateOption = secondPage.findViewById(R.id.rotate);
		LinearLayout filterOption = secondPage.findViewById(R.id.filter);
		LinearLayout textOption = secondPage.findViewById(R.id.text);
		LinearLayout stickerOption2 = secondPage.findViewById(R.id.sticker2);
		LinearLayout effectOption2 = secondPage.findViewById(R.id.effect2);
		LinearLayout frameOption = secondPage.findViewById(R.id.frame);
		LinearLayout borderOption = secondPage.findViewById(R.id.border);
		ImageView rotateIcon = secondPage.findViewById(R.id.rotate_icon);
		ImageView filterIcon = secondPage.findViewById(R.id.filter_icon);
		toolIconOne = secondPage.findViewById(R.id.tool_icon_one);
		toolIconOne = secondPage.findViewById(R.id.tool_icon_one);
		toolIconTwo = secondPage.findViewById(R.id.tool_icon_three);
		toolIconThree = secondPage.findViewById(R.id.tool_icon_four);
		toolIconFour = secondPage.findViewById(R.id.tool_icon_five);
		backgroundTintView = secondPage.findViewById(R.id.background_tint_view);
		tabLabelA = secondPage.findViewById(R.id.rotate_label);
		tabLabelB = secondPage.findViewById(R.id.filter_label);
		tabLabelC = secondPage.findViewById(R.id.text_label);
		tabLabelD = secondPage.findViewById(R.id.sticker_label);
		tabLabelE = secondPage.findViewById(R.id.effect_label);
		LinearLayout selectedStyleOption0 = secondPage.findViewById(R.id.s_p_t_r_i0);
		LinearLayout selectedStyleOption1 = secondPage.findViewById(R.id.s_p_t_r_i1);
		LinearLayout selectedStyleOption2 = secondPage.findViewById(R.id.s_p_t_r_i2);
		LinearLayout selectedStyleOption3 = secondPage.findViewById(R.id.s_p_t_r_i3);
		LinearLayout selectedStyleOption4 = secondPage.findViewById(R.id.s_p_t_r_i4);
		LinearLayout selectedStyleOption5 = secondPage.findViewById(R.id.s_p_t_r_i5);
		selectedSolidIcon = secondPage.findViewById(R.id.second_layout_width_1_icon);
		selectedWidth2Icon = secondPage.findViewById(R.id.second_layout_width_2_icon);
		selectedHollowIcon = secondPage.findViewById(R.id.second_layout_width_3_icon);
		selectedSolidCenterIcon = secondPage.findViewById(R.id.second_layout_width_4_icon);
		selectedPreviewIcon = secondPage.findViewById(R.id.second_layout_mention_expand_icon);
		selectedStrokeIcon = secondPage.findViewById(R.id.second_layout_solid_line_icon);
		selectedRatioIcon = secondPage.findViewById(R.id.second_layout_dashed_line_icon);
		selectedDottedIcon = secondPage.findViewById(R.id.second_layout_hollow_center_icon);
		selectedFreeIcon = secondPage.findViewById(R.id.second_layout_solid_center_icon);
		selectedEqualIcon = secondPage.findViewById(R.id.second_layout_stroke_a_icon);
		selectedLockIcon = secondPage.findViewById(R.id.second_layout_stroke_b_icon);
		ImageView secondPageExtraIcon = secondPage.findViewById(R.id.second_layout_extra_icon);
		selectedLabelA = secondPage.findViewById(R.id.second_layout_line_style_text);
		selectedLabelB = secondPage.findViewById(R.id.second_layout_line_ratio_text);
		selectedLabelC = secondPage.findViewById(R.id.second_layout_line_center_text);
		selectedLabelD = secondPage.findViewById(R.id.second_layout_line_ratio_text_2);
		selectedLabelE = secondPage.findViewById(R.id.second_layout_line_ratio_text_value);
		// Listeners are told apart by both class and code: code 10 goes to an DoodlePanelClickListener
		// here and to a ColorClickListener on the eraser option, and codes 1, 8 and 9 also appear
		// under both classes.
		brushOption.setOnClickListener(new DoodlePanelClickListener(this, 10));
		colorOption.setOnClickListener(new DoodlePanelClickListener(this, 20));
		effectOption.setOnClickListener(new ColorClickListener(this, 1));
		stickerOption.setOnClickListener(new ColorClickListener(this, 8));
		fileOption.setOnClickListener(new ColorClickListener(this, 9));
		eraserOption.setOnClickListener(new ColorClickListener(this, 10));
		layout0.setOnClickListener(new ColorClickListener(this, 11));
		layout1.setOnClickListener(new ColorClickListener(this, 12));
		layout2.setOnClickListener(new ColorClickListener(this, 13));
		layout3.setOnClickListener(new DoodlePanelClickListener(this, 0));
		layout4.setOnClickListener(new DoodlePanelClickListener(this, 1));
		layout5.setOnClickListener(new DoodlePanelClickListener(this, 2));
		layout6.setOnClickListener(new DoodlePanelClickListener(this, 3));
		layout7.setOnClickListener(new DoodlePanelClickListener(this, 4));
		rotateOption.setOnClickListener(new DoodlePanelClickListener(this, 5));
		filterOption.setOnClickListener(new DoodlePanelClickListener(this, 6));
		textOption.setOnClickListener(new DoodlePanelClickListener(this, 7));
		stickerOption2.setOnClickListener(new DoodlePanelClickListener(this, 8));
		effectOption2.setOnClickListener(new DoodlePanelClickListener(this, 9));
		// The frame option is the only view given a LayerDeleteDialogListener, which takes no code.
		frameOption.setOnClickListener(new LayerDeleteDialogListener(this));
		borderOption.setOnClickListener(new DoodlePanelClickListener(this, 11));
		selectedStyleOption0.setOnClickListener(new DoodlePanelClickListener(this, 12));
		selectedStyleOption1.setOnClickListener(new DoodlePanelClickListener(this, 13));
		selectedStyleOption2.setOnClickListener(new DoodlePanelClickListener(this, 14));
		selectedStyleOption3.setOnClickListener(new DoodlePanelClickListener(this, 15));
		selectedStyleOption4.setOnClickListener(new DoodlePanelClickListener(this, 16));
		selectedStyleOption5.setOnClickListener(new DoodlePanelClickListener(this, 17));
		// These views belong to the panel, not to this item. setOnClickListener keeps a single
		// listener per view, so when both holders are built, the one built last handles these
		// buttons.
		final ControlPanelAtyDoodle panel = adp.panel;
		panel.brushPanel.setOnClickListener(new DoodlePanelClickListener(this, 18));
		panel.colorPanel.setOnClickListener(new DoodlePanelClickListener(this, 19));
		panel.sizePanel.setOnClickListener(new DoodlePanelClickListener(this, 21));
		panel.opacityPanel.setOnClickListener(new DoodlePanelClickListener(this, 22));
		panel.shapePanel.setOnClickListener(new DoodlePanelClickListener(this, 23));
		panel.undoPanel.setOnClickListener(new DoodlePanelClickListener(this, 24));
		panel.redoPanel.setOnClickListener(new DoodlePanelClickListener(this, 25));
		panel.eraserPanel.setOnClickListener(new DoodlePanelClickListener(this, 26));
		panel.clearPanel.setOnClickListener(new DoodlePanelClickListener(this, 27));
		panel.savePanel.setOnClickListener(new DoodlePanelClickListener(this, 28));
		panel.sharePanel.setOnClickListener(new DoodlePanelClickListener(this, 29));
		panel.rotatePanel.setOnClickListener(new ColorClickListener(this, 0));
		panel.filterPanel.setOnClickListener(new ColorClickListener(this, 2));
		panel.textPanel.setOnClickListener(new ColorClickListener(this, 3));
		panel.stickerPanel.setOnClickListener(new ColorClickListener(this, 4));
		panel.effectPanel.setOnClickListener(new ColorClickListener(this, 5));
		panel.framePanel.setOnClickListener(new ColorClickListener(this, 6));
		panel.borderPanel.setOnClickListener(new ColorClickListener(this, 7));
		// Registers this holder for selection changes in the doodle view, which are handled by
		// DoodleSelectionListener.
		panel.doodleView.setDoodleItemSelectedStatusChangeListener(new DoodleSelectionListener(this));
		// Brings the first page's style and line icons in line with the preset, then applies
		// colours for both pages and the tint preview.
		updateStyleVisibility();
		updateLineIcons();
		applyColorsForPage();
		applyColorsForSelectedPath();
		applyIconTint();
	}

	/**
	 * Tints the shared tint drawable with the selected path's colour when isDrawingLayer is set,
	 * otherwise with the preset's colour, then shows it in the preview. Nothing changes if the
	 * panel has no tint drawable.
	 */
	public final void applyIconTint() {
		if (adapter.isDrawingLayer) {
			final ControlPanelAtyDoodle panel = adapter.panel;
			if (panel.tintIcon != null) {
				DrawableCompat.setTint(panel.tintIcon, panel.doodleView.getTheSelectedPath().settings.color);
				panel.tintPreview.setImageDrawable(panel.tintIcon);
			}
		} else {
			final ControlPanelAtyDoodle panel = adapter.panel;
			if (panel.tintIcon != null) {
				DrawableCompat.setTint(panel.tintIcon, panel.doodleView.getDoodleSettingsPre().color);
				panel.tintPreview.setImageDrawable(panel.tintIcon);
			}
		}
	}

	/**
	 * Shows exactly one of the six style options, chosen by the ordinal of the preset's mode.
	 * Every option is hidden first, so an ordinal outside 0 to 5 leaves all six hidden.
	 */
	public final void updateStyleVisibility() {
		styleOption0.setVisibility(View.INVISIBLE);
		styleOption1.setVisibility(View.INVISIBLE);
		styleOption2.setVisibility(View.INVISIBLE);
		styleOption3.setVisibility(View.INVISIBLE);
		styleOption4.setVisibility(View.INVISIBLE);
		styleOption5.setVisibility(View.INVISIBLE);
		// For example, an ordinal of 3 makes only styleOption3 visible; an ordinal of 6 matches no
		// case and nothing is shown.
		switch (CanvasSizeMode.ordinal(adapter.panel.doodleView.getDoodleSettingsPre().shape)) {
			case 0:
				styleOption0.setVisibility(View.VISIBLE);
				break;
			case 1:
				styleOption1.setVisibility(View.VISIBLE);
				break;
			case 2:
				styleOption2.setVisibility(View.VISIBLE);
				break;
			case 3:
				styleOption3.setVisibility(View.VISIBLE);
				break;
			case 4:
				styleOption4.setVisibility(View.VISIBLE);
				break;
			case 5:
				styleOption5.setVisibility(View.VISIBLE);
				break;
		}
	}

	/**
	 * Refreshes the first page from the preset only, whatever isDrawingLayer is. Each group is
	 * hidden first, then one icon per group is shown, so exactly one width, line, centre, ratio
	 * and stroke icon stays visible.
	 */
	public final void updateLineIcons() {
		solidWidth1Icon.setVisibility(View.GONE);
		solidWidth2Icon.setVisibility(View.GONE);
		solidWidth3Icon.setVisibility(View.GONE);
		solidWidth4Icon.setVisibility(View.GONE);
		solidLineIcon.setVisibility(View.GONE);
		dashedLineIcon.setVisibility(View.GONE);
		hollowCenterIcon.setVisibility(View.GONE);
		solidCenterIcon.setVisibility(View.GONE);
		freeRatioIcon.setVisibility(View.GONE);
		equalRatioIcon.setVisibility(View.GONE);
		strokeAIcon.setVisibility(View.GONE);
		strokeBIcon.setVisibility(View.GONE);
		// Width levels 2, 3 and 4 have their own icons; any other value, such as 1, 0 or 7, falls
		// to the default and shows the width-1 icon.
		switch (adapter.panel.doodleView.getDoodleSettingsPre().strokeWidth) {
			case 2:
				solidWidth2Icon.setVisibility(View.VISIBLE);
				break;
			case 3:
				solidWidth3Icon.setVisibility(View.VISIBLE);
				break;
			case 4:
				solidWidth4Icon.setVisibility(View.VISIBLE);
				break;
			default:
				solidWidth1Icon.setVisibility(View.VISIBLE);
				break;
		}
		// The dashed flag picks both the line icon and the line-style label text.
		if (adapter.panel.doodleView.getDoodleSettingsPre().dashed) {
			dashedLineIcon.setVisibility(View.VISIBLE);
			lineStyleLabel.setText("\u865a\u7ebf");
		} else {
			solidLineIcon.setVisibility(View.VISIBLE);
			lineStyleLabel.setText("\u5b9e\u7ebf");
		}
		// Only a fillType of 2 counts as the solid centre; 0, 1 or any other value shows the
		// hollow icon and its label.
		if (adapter.panel.doodleView.getDoodleSettingsPre().style == 2) {
			solidCenterIcon.setVisibility(View.VISIBLE);
			centerStyleLabel.setText("\u5b9e\u5fc3");
		} else {
			hollowCenterIcon.setVisibility(View.VISIBLE);
			centerStyleLabel.setText("\u7a7a\u5fc3");
		}
		// The equalRatio flag switches between the equal-ratio and free-ratio icons and label
		// texts.
		if (adapter.panel.doodleView.getDoodleSettingsPre().keepAspect) {
			equalRatioIcon.setVisibility(View.VISIBLE);
			ratioLabel.setText("\u7b49\u6bd4");
		} else {
			freeRatioIcon.setVisibility(View.VISIBLE);
			ratioLabel.setText("\u81ea\u7531");
		}
		// Only a strokeType of 2 shows the second stroke icon; every other value shows the first.
		if (adapter.panel.doodleView.getDoodleSettingsPre().cap == 2) {
			strokeBIcon.setVisibility(View.VISIBLE);
		} else {
			strokeAIcon.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Renames the second tab and colours the second page's tool icons, background tint and tab
	 * labels. It uses the theme colour when isDrawingLayer is set and the fixed text colour
	 * otherwise.
	 */
	public final void applyColorsForPage() {
		final ControlPanelAtyDoodle panel = adapter.panel;
		if (adapter.isDrawingLayer) {
			// Any exception while renaming the tab is printed and dropped, so the colouring below
			// still runs.
			try {
				panel.tabLayout.getTabAt(1).setText("\u63a7\u5236\u7ed8\u5236\u5c42");
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Each tool drawable is tinted and shown only if the panel holds it; if it is null,
			// the matching tool icon keeps whatever image it had.
			if (panel.undoIcon != null) {
				// The theme colour is looked up again for every view, through the ThemeColors
				// singleton and the panel's resources.
				DrawableCompat.setTint(panel.undoIcon, ContextCompat.getColor(panel, ThemeColors.getInstance().resolveColorAttr(panel).resourceId));
				toolIconOne.setImageDrawable(panel.undoIcon);
			}
			if (panel.redoIcon != null) {
				DrawableCompat.setTint(panel.redoIcon, ContextCompat.getColor(panel, ThemeColors.getInstance().resolveColorAttr(panel).resourceId));
				toolIconTwo.setImageDrawable(panel.redoIcon);
			}
			if (panel.eraserIcon != null) {
				DrawableCompat.setTint(panel.eraserIcon, ContextCompat.getColor(panel, ThemeColors.getInstance().resolveColorAttr(panel).resourceId));
				toolIconThree.setImageDrawable(panel.eraserIcon);
			}
			if (panel.clearIcon != null) {
				DrawableCompat.setTint(panel.clearIcon, ContextCompat.getColor(panel, ThemeColors.getInstance().resolveColorAttr(panel).resourceId));
				toolIconFour.setImageDrawable(panel.clearIcon);
			}
			ViewCompat.setBackgroundTintList(backgroundTintView, ColorStateList.valueOf(ContextCompat.getColor(panel, ThemeColors.getInstance().resolveColorAttr(panel).resourceId)));
			tabLabelA.setTextColor(ContextCompat.getColor(panel, ThemeColors.getInstance().resolveColorAttr(panel).resourceId));
			tabLabelB.setTextColor(ContextCompat.getColor(panel, ThemeColors.getInstance().resolveColorAttr(panel).resourceId));
			tabLabelC.setTextColor(ContextCompat.getColor(panel, ThemeColors.getInstance().resolveColorAttr(panel).resourceId));
			tabLabelD.setTextColor(ContextCompat.getColor(panel, ThemeColors.getInstance().resolveColorAttr(panel).resourceId));
			tabLabelE.setTextColor(ContextCompat.getColor(panel, ThemeColors.getInstance().resolveColorAttr(panel).resourceId));
		} else {
			// In preset mode, the panel's top section is hidden when the tab at position 1 is
			// selected at the time of the call.
			if (panel.tabLayout.getSelectedTabPosition() == 1) {
				panel.topPanel.setVisibility(View.GONE);
			}
			try {
				panel.tabLayout.getTabAt(1).setText("\u63a7\u5236\u56fe\u5c42");
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (panel.undoIcon != null) {
				DrawableCompat.setTint(panel.undoIcon, ContextCompat.getColor(panel, R.color.main_text_black_1_simple));
				toolIconOne.setImageDrawable(panel.undoIcon);
			}
			if (panel.redoIcon != null) {
				DrawableCompat.setTint(panel.redoIcon, ContextCompat.getColor(panel, R.color.main_text_black_1_simple));
				toolIconTwo.setImageDrawable(panel.redoIcon);
			}
			if (panel.eraserIcon != null) {
				DrawableCompat.setTint(panel.eraserIcon, ContextCompat.getColor(panel, R.color.main_text_black_1_simple));
				toolIconThree.setImageDrawable(panel.eraserIcon);
			}
			if (panel.clearIcon != null) {
				DrawableCompat.setTint(panel.clearIcon, ContextCompat.getColor(panel, R.color.main_text_black_1_simple));
				toolIconFour.setImageDrawable(panel.clearIcon);
			}
			ViewCompat.setBackgroundTintList(backgroundTintView, ColorStateList.valueOf(ContextCompat.getColor(panel, R.color.main_text_black_1_simple)));
			// Same fixed colour as the icons above, read through getResources().getColor instead
			// of ContextCompat.
			tabLabelA.setTextColor(panel.getResources().getColor(R.color.main_text_black_1_simple));
			tabLabelB.setTextColor(panel.getResources().getColor(R.color.main_text_black_1_simple));
			tabLabelC.setTextColor(panel.getResources().getColor(R.color.main_text_black_1_simple));
			tabLabelD.setTextColor(panel.getResources().getColor(R.color.main_text_black_1_simple));
			tabLabelE.setTextColor(panel.getResources().getColor(R.color.main_text_black_1_simple));
		}
	}

	/**
	 * Colours the second page and, when isDrawingLayer is set, also shows the icons that match the
	 * selected path's settings. In preset mode only the colours change, and icon visibility stays
	 * as last set.
	 */
	public final void applyColorsForSelectedPath() {
		if (adapter.isDrawingLayer) {
			// The shared helper tints each second-page icon by colour resource id; here that id
			// comes from the current theme.
			AnimUtil.setImageTint(adapter.panel, ThemeColors.getInstance().resolveColorAttr(adapter.panel).resourceId, selectedSolidIcon);
			AnimUtil.setImageTint(adapter.panel, ThemeColors.getInstance().resolveColorAttr(adapter.panel).resourceId, selectedWidth2Icon);
			AnimUtil.setImageTint(adapter.panel, ThemeColors.getInstance().resolveColorAttr(adapter.panel).resourceId, selectedHollowIcon);
			AnimUtil.setImageTint(adapter.panel, ThemeColors.getInstance().resolveColorAttr(adapter.panel).resourceId, selectedSolidCenterIcon);
			final ControlPanelAtyDoodle panel = adapter.panel;
			// The brush drawable is shared with the panel, so tinting it here also changes it
			// everywhere else it is shown.
			if (panel.brushIcon != null) {
				DrawableCompat.setTint(panel.brushIcon, ContextCompat.getColor(panel, ThemeColors.getInstance().resolveColorAttr(adapter.panel).resourceId));
				selectedPreviewIcon.setImageDrawable(adapter.panel.brushIcon);
			}
			AnimUtil.setImageTint(adapter.panel, ThemeColors.getInstance().resolveColorAttr(adapter.panel).resourceId, selectedStrokeIcon);
			AnimUtil.setImageTint(adapter.panel, ThemeColors.getInstance().resolveColorAttr(adapter.panel).resourceId, selectedRatioIcon);
			AnimUtil.setImageTint(adapter.panel, ThemeColors.getInstance().resolveColorAttr(adapter.panel).resourceId, selectedDottedIcon);
			AnimUtil.setImageTint(adapter.panel, ThemeColors.getInstance().resolveColorAttr(adapter.panel).resourceId, selectedFreeIcon);
			AnimUtil.setImageTint(adapter.panel, ThemeColors.getInstance().resolveColorAttr(adapter.panel).resourceId, selectedEqualIcon);
			AnimUtil.setImageTint(adapter.panel, ThemeColors.getInstance().resolveColorAttr(adapter.panel).resourceId, selectedLockIcon);
			selectedLabelA.setTextColor(adapter.panel.getResources().getColor(ThemeColors.getInstance().resolveColorAttr(adapter.panel).resourceId));
			selectedLabelB.setTextColor(adapter.panel.getResources().getColor(ThemeColors.getInstance().resolveColorAttr(adapter.panel).resourceId));
			selectedLabelC.setTextColor(adapter.panel.getResources().getColor(ThemeColors.getInstance().resolveColorAttr(adapter.panel).resourceId));
			selectedLabelD.setTextColor(adapter.panel.getResources().getColor(ThemeColors.getInstance().resolveColorAttr(adapter.panel).resourceId));
			selectedLabelE.setTextColor(adapter.panel.getResources().getColor(ThemeColors.getInstance().resolveColorAttr(adapter.panel).resourceId));
			// Every icon is hidden before one per group is shown again, so an icon from a former
			// selection cannot stay visible.
			selectedSolidIcon.setVisibility(View.GONE);
			selectedWidth2Icon.setVisibility(View.GONE);
			selectedHollowIcon.setVisibility(View.GONE);
			selectedSolidCenterIcon.setVisibility(View.GONE);
			selectedStrokeIcon.setVisibility(View.GONE);
			selectedRatioIcon.setVisibility(View.GONE);
			selectedDottedIcon.setVisibility(View.GONE);
			selectedFreeIcon.setVisibility(View.GONE);
			selectedEqualIcon.setVisibility(View.GONE);
			selectedLockIcon.setVisibility(View.GONE);
			// The width icons are reached through these fields: level 2 shows selectedWidth2Icon,
			// 3 shows selectedHollowIcon and 4 shows selectedSolidCenterIcon. Any other level,
			// such as 1 or 0, shows selectedSolidIcon.
			switch (adapter.panel.doodleView.getTheSelectedPath().settings.strokeWidth) {
				case 2:
					selectedWidth2Icon.setVisibility(View.VISIBLE);
					break;
				case 3:
					selectedHollowIcon.setVisibility(View.VISIBLE);
					break;
				case 4:
					selectedSolidCenterIcon.setVisibility(View.VISIBLE);
					break;
				default:
					selectedSolidIcon.setVisibility(View.VISIBLE);
			}
			// A dashed path shows selectedRatioIcon and a solid one shows selectedStrokeIcon; the
			// line text goes into selectedLabelC.
			if (adapter.panel.doodleView.getTheSelectedPath().settings.dashed) {
				selectedRatioIcon.setVisibility(View.VISIBLE);
				selectedLabelC.setText("\u865a\u7ebf");
			} else {
				selectedStrokeIcon.setVisibility(View.VISIBLE);
				selectedLabelC.setText("\u5b9e\u7ebf");
			}
			// A fillType of 2 shows selectedFreeIcon, and any other value shows
			// selectedDottedIcon; the centre text goes into selectedLabelD.
			if (adapter.panel.doodleView.getTheSelectedPath().settings.style == 2) {
				selectedFreeIcon.setVisibility(View.VISIBLE);
				selectedLabelD.setText("\u5b9e\u5fc3");
			} else {
				selectedDottedIcon.setVisibility(View.VISIBLE);
				selectedLabelD.setText("\u7a7a\u5fc3");
			}
			// A strokeType of 2 shows selectedLockIcon, and any other value shows
			// selectedEqualIcon.
			if (adapter.panel.doodleView.getTheSelectedPath().settings.cap == 2) {
				selectedLockIcon.setVisibility(View.VISIBLE);
			} else {
				selectedEqualIcon.setVisibility(View.VISIBLE);
			}
		} else {
			// Preset mode: the same icons and labels are tinted with the fixed text colour, and
			// visibility is left as last set.
			AnimUtil.setImageTint(adapter.panel, R.color.main_text_black_1_simple, selectedSolidIcon);
			AnimUtil.setImageTint(adapter.panel, R.color.main_text_black_1_simple, selectedWidth2Icon);
			AnimUtil.setImageTint(adapter.panel, R.color.main_text_black_1_simple, selectedHollowIcon);
			AnimUtil.setImageTint(adapter.panel, R.color.main_text_black_1_simple, selectedSolidCenterIcon);
			final ControlPanelAtyDoodle panel = adapter.panel;
			if (panel.brushIcon != null) {
				DrawableCompat.setTint(panel.brushIcon, ContextCompat.getColor(panel, R.color.main_text_black_1_simple));
				selectedPreviewIcon.setImageDrawable(adapter.panel.brushIcon);
			}
			AnimUtil.setImageTint(adapter.panel, R.color.main_text_black_1_simple, selectedStrokeIcon);
			AnimUtil.setImageTint(adapter.panel, R.color.main_text_black_1_simple, selectedRatioIcon);
			AnimUtil.setImageTint(adapter.panel, R.color.main_text_black_1_simple, selectedDottedIcon);
			AnimUtil.setImageTint(adapter.panel, R.color.main_text_black_1_simple, selectedFreeIcon);
			AnimUtil.setImageTint(adapter.panel, R.color.main_text_black_1_simple, selectedEqualIcon);
			AnimUtil.setImageTint(adapter.panel, R.color.main_text_black_1_simple, selectedLockIcon);
			selectedLabelA.setTextColor(adapter.panel.getResources().getColor(R.color.main_text_black_1_simple));
			selectedLabelB.setTextColor(adapter.panel.getResources().getColor(R.color.main_text_black_1_simple));
			selectedLabelC.setTextColor(adapter.panel.getResources().getColor(R.color.main_text_black_1_simple));
			selectedLabelD.setTextColor(adapter.panel.getResources().getColor(R.color.main_text_black_1_simple));
			selectedLabelE.setTextColor(adapter.panel.getResources().getColor(R.color.main_text_black_1_simple));
		}
	}
}
