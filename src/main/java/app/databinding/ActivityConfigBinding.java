/*
 * Binding for the defaults screen (config_morenzhi_aty): the back button and, in a scrolling column, the two tab bars
 * and the six panels of default settings included from their own layouts.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Apart from the back button, scroll view and content column, eight fields are bindings of
 * included layouts rather than views, so their views are reached one level deeper, for example
 * attrPanel.row0.
 */
public abstract class ActivityConfigBinding extends ViewDataBinding {
  public final LinearLayoutCompat backButton;
  public final NestedScrollView scrollView;
  public final LinearLayoutCompat contentLayout;
  public final TabLayoutBinding attrTabBar;
  public final FilterPanelBindingBase attrPanel;
  public final TabStripBinding extraTabBar;
  public final ImageListBindingBase extraAttrPanel;
  public final ToolbarBindingBase generalPanel;
  public final CardListBindingBase layerPanel;
  public final GridMenuBindingBase alignPanel;
  public final ImageGridBindingBase imagePanel;

  /**
   * Each tab bar comes just before the panel next to it (attrTabBar then attrPanel, extraTabBar
   * then extraAttrPanel), followed by the four remaining panels. The subclass must keep this
   * order, since several runs of arguments differ only by type.
   */
  protected ActivityConfigBinding(DataBindingComponent bindingComponent, View root, LinearLayoutCompat backButton, NestedScrollView scrollView, LinearLayoutCompat contentLayout, TabLayoutBinding attrTabBar, FilterPanelBindingBase attrPanel, TabStripBinding extraTabBar, ImageListBindingBase extraAttrPanel, ToolbarBindingBase generalPanel, CardListBindingBase layerPanel, GridMenuBindingBase alignPanel, ImageGridBindingBase imagePanel) {
    // Eight equals the number of included bindings passed in, matching the other bindings here:
    // CardBaseBinding has one include and passes 1, and those with none pass 0.
    super((Object) bindingComponent, root, 8);
    this.backButton = backButton;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.attrTabBar = attrTabBar;
    this.attrPanel = attrPanel;
    this.extraTabBar = extraTabBar;
    this.extraAttrPanel = extraAttrPanel;
    this.generalPanel = generalPanel;
    this.layerPanel = layerPanel;
    this.alignPanel = alignPanel;
    this.imagePanel = imagePanel;
  }
}
