/*
 * Base of the doodle defaults panel (config_morenzhi_aty_doodle, ConfigMorenzhiAty.attrPanel): rows, check marks and
 * icons for style, frame, ratio, line and fill, their labels and the colour preview.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Thirty-four final views and no included bindings. Check marks and icons are fields of their own,
 * separate from the rows that contain them.
 */
public abstract class FilterPanelBindingBase extends ViewDataBinding {
  public final ImageFilterView colorPreview;
  /**
   * Only styleCheck1, 3, 4 and styleCheckDefault are declared; there is no styleCheck2 field.
   */
  public final ImageView styleCheck1;
  public final ImageView styleCheck3;
  public final ImageView styleCheck4;
  public final ImageView styleCheckDefault;
  /**
   * frameCheck1 to 5 plus frameCheckDefault give six frame check marks, each its own ImageView.
   */
  public final ImageView frameCheck1;
  public final ImageView frameCheck2;
  public final ImageView frameCheck3;
  public final ImageView frameCheck4;
  public final ImageView frameCheck5;
  public final ImageView frameCheckDefault;
  /**
   * The two ratio icons are ImageViews, while the line and fill icons further down are
   * LinearLayouts, so they fall in different argument runs.
   */
  public final ImageView equalRatioIcon;
  public final ImageView freeRatioIcon;
  /**
   * row0 to row10 are eleven rows, passed as one unbroken run of LinearLayout arguments.
   */
  public final LinearLayout row0;
  public final LinearLayout row1;
  public final LinearLayout row2;
  public final LinearLayout row3;
  public final LinearLayout row4;
  public final LinearLayout row5;
  public final LinearLayout row6;
  public final LinearLayout row7;
  public final LinearLayout row8;
  public final LinearLayout row9;
  public final LinearLayout row10;
  public final LinearLayout dialogRow4;
  /**
   * The line icons come as a pair, solidLineIcon then dashedLineIcon, followed by the fill pair
   * hollowIcon and solidIcon, then the two fill-mode icons.
   */
  public final LinearLayout solidLineIcon;
  public final LinearLayout dashedLineIcon;
  public final LinearLayout hollowIcon;
  public final LinearLayout solidIcon;
  public final LinearLayout fillModeDefaultIcon;
  public final LinearLayout fillModeTwoIcon;
  /**
   * The three labels are the only TextViews and take the last three arguments.
   */
  public final TextView ratioLabel;
  public final TextView centerLabel;
  public final TextView lineLabel;

  /**
   * After colorPreview come twelve ImageViews in a row (style, frame, ratio), then eighteen
   * LinearLayouts (eleven rows, dialogRow4 and six icons), then three TextViews. An off-by-one
   * slip inside a run compiles and shifts every later view of that run onto the wrong field.
   */
  protected FilterPanelBindingBase(DataBindingComponent bindingComponent, View root, ImageFilterView colorPreview, ImageView styleCheck1, ImageView styleCheck3, ImageView styleCheck4, ImageView styleCheckDefault, ImageView frameCheck1, ImageView frameCheck2, ImageView frameCheck3, ImageView frameCheck4, ImageView frameCheck5, ImageView frameCheckDefault, ImageView equalRatioIcon, ImageView freeRatioIcon, LinearLayout row0, LinearLayout row1, LinearLayout row2, LinearLayout row3, LinearLayout row4, LinearLayout row5, LinearLayout row6, LinearLayout row7, LinearLayout row8, LinearLayout row9, LinearLayout row10, LinearLayout dialogRow4, LinearLayout solidLineIcon, LinearLayout dashedLineIcon, LinearLayout hollowIcon, LinearLayout solidIcon, LinearLayout fillModeDefaultIcon, LinearLayout fillModeTwoIcon, TextView ratioLabel, TextView centerLabel, TextView lineLabel) {
    // Zero, because there are no included bindings to observe.
    super((Object) bindingComponent, root, 0);
    this.colorPreview = colorPreview;
    this.styleCheck1 = styleCheck1;
    this.styleCheck3 = styleCheck3;
    this.styleCheck4 = styleCheck4;
    this.styleCheckDefault = styleCheckDefault;
    this.frameCheck1 = frameCheck1;
    this.frameCheck2 = frameCheck2;
    this.frameCheck3 = frameCheck3;
    this.frameCheck4 = frameCheck4;
    this.frameCheck5 = frameCheck5;
    this.frameCheckDefault = frameCheckDefault;
    this.equalRatioIcon = equalRatioIcon;
    this.freeRatioIcon = freeRatioIcon;
    this.row0 = row0;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.row7 = row7;
    this.row8 = row8;
    this.row9 = row9;
    this.row10 = row10;
    this.dialogRow4 = dialogRow4;
    this.solidLineIcon = solidLineIcon;
    this.dashedLineIcon = dashedLineIcon;
    this.hollowIcon = hollowIcon;
    this.solidIcon = solidIcon;
    this.fillModeDefaultIcon = fillModeDefaultIcon;
    this.fillModeTwoIcon = fillModeTwoIcon;
    this.ratioLabel = ratioLabel;
    this.centerLabel = centerLabel;
    this.lineLabel = lineLabel;
  }
}
