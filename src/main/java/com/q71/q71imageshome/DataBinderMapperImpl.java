/*
 * Maps layout resource ids to binding objects for the data binding library, and also maps layout
 * tag strings and BR ids to ids and names through LayoutIdMap and BrIdMap. A static table turns
 * each known R.layout id into a dense local id from 1 to 32. getDataBinder uses that id to pick a
 * switch case, checks the root view's tag and builds the matching binding class. Unknown layouts
 * yield null, and collectDependencies hands over two more mappers that cover layouts outside this
 * table. The table is filled once, during class initialisation, before any method can read it.
 */
package com.q71.q71imageshome;

import layout.BrIdMap;
import app.layout.LayoutIdMap;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.MorenzhiFontStyleAlertDialogBinding;
import app.databinding.MorenzhiConfigActivityBinding;
import app.databinding.FilterPanelBinding;
import app.databinding.ToolbarBinding;
import app.databinding.TabBarWithIconBinding;
import app.databinding.CardListBinding;
import app.databinding.GridMenuBinding;
import app.databinding.ImageGridBinding;
import app.databinding.TabIconBinding;
import app.databinding.ImageListBinding;
import app.databinding.ImageGridBinding2;
import app.databinding.ImageStripBinding;
import app.databinding.FilterGridBinding;
import app.databinding.FilterSettingsBinding;
import app.databinding.ColorPickerBinding;
import app.databinding.SimpleRowBinding;
import app.databinding.SimpleLinearBindingImpl;
import app.databinding.FiveSectionBindingImpl;
import app.databinding.ProgressCardBindingImpl;
import app.databinding.ThreeLinearBindingImpl;
import app.databinding.ImageCardBindingImpl;
import app.databinding.ContentCardBindingImpl;
import app.databinding.TripleFrameBindingImpl;
import app.databinding.SectionBindingImpl;
import app.databinding.ColorPickerLayoutBindingImpl;
import app.databinding.DetailScreenBindingImpl;
import app.databinding.LoginBinding;
import app.databinding.ListCardBinding;
import app.databinding.IconRowBindingImpl;
import app.databinding.ColorPickerBinding2;
import app.databinding.ColorPanelBinding;
import app.databinding.SeekBarBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state: every method reads only the static table, LayoutIdMap, BrIdMap or its
 * arguments, so one instance behaves the same as any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key; 0 must
   * stay free to mean "not in this table". Each value must be unique and must match one case label
   * in getDataBinder.
   */
  private static final int LAYOUT_ALERTDIALOGMINE = 1;

  private static final int LAYOUT_ALERTDIALOGNOTICELOGINCKZHCWHY = 2;

  private static final int LAYOUT_ALERTDIALOGPERMISSIONSPAISHE = 3;

  private static final int LAYOUT_ALERTDIALOGPERMISSIONSPAISHEANDREADWRITEEXTERNALSTORAGE = 4;

  private static final int LAYOUT_ALERTDIALOGPERMISSIONSREADPHONESTATE = 5;

  private static final int LAYOUT_ALERTDIALOGPERMISSIONSREADWRITEEXTERNALSTORAGE = 6;

  private static final int LAYOUT_ATYABOUTATY = 7;

  private static final int LAYOUT_ATYLOGINATY = 8;

  private static final int LAYOUT_ATYTHEMEATY = 9;

  private static final int LAYOUT_ATYTHEMEATYRVITEM = 10;

  private static final int LAYOUT_COLORSELECTORATY = 11;

  private static final int LAYOUT_CONFIGMORENZHIATY = 12;

  private static final int LAYOUT_CONFIGMORENZHIATYALERTDIALOGCOLOR = 13;

  private static final int LAYOUT_CONFIGMORENZHIATYALERTDIALOGFONTSIZE = 14;

  private static final int LAYOUT_CONFIGMORENZHIATYALERTDIALOGFONTSTYLE = 15;

  private static final int LAYOUT_CONFIGMORENZHIATYDOODLE = 16;

  private static final int LAYOUT_CONFIGMORENZHIATYEDIT = 17;

  private static final int LAYOUT_CONFIGMORENZHIATYFILTER = 18;

  private static final int LAYOUT_CONFIGMORENZHIATYJIUGE = 19;

  private static final int LAYOUT_CONFIGMORENZHIATYMOSAIC = 20;

  private static final int LAYOUT_CONFIGMORENZHIATYPAINTING = 21;

  private static final int LAYOUT_CONFIGMORENZHIATYPASTE = 22;

  private static final int LAYOUT_CONFIGMORENZHIATYTEXT = 23;

  private static final int LAYOUT_CONTROLPANELATYADJUST = 24;

  private static final int LAYOUT_CONTROLPANELATYJIUGE2HELPATY = 25;

  private static final int LAYOUT_CORECOLORPANEL = 26;

  private static final int LAYOUT_CORECOLORSELECTOR = 27;

  private static final int LAYOUT_LIBQ71FONTRVITEM = 28;

  private static final int LAYOUT_MAINATY = 29;

  private static final int LAYOUT_NEWCANVASCANVASCOLORATY = 30;

  private static final int LAYOUT_NEWCANVASCANVASSIZEATY = 31;

  private static final int LAYOUT_NEWCANVASCANVASZDYCOLORATY = 32;

  /**
   * Keys are R.layout resource ids and values are the local ids above. The initial capacity of 32
   * equals the number of entries, so the array holds every entry without growing. The field is
   * public and mutable, so anything that puts into it changes what getDataBinder resolves.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Each put pairs one layout with one local id; a layout added here also needs its own case in
    // the switch, or its id passes the `> 0` test, matches no case, and the method returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog___mine, LAYOUT_ALERTDIALOGMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog_notice_login_ckzh_cwhy, LAYOUT_ALERTDIALOGNOTICELOGINCKZHCWHY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog_permissions_paishe, LAYOUT_ALERTDIALOGPERMISSIONSPAISHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog_permissions_paishe_and_read_write_external_storage, LAYOUT_ALERTDIALOGPERMISSIONSPAISHEANDREADWRITEEXTERNALSTORAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog_permissions_read_phone_state, LAYOUT_ALERTDIALOGPERMISSIONSREADPHONESTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertdialog_permissions_read_write_external_storage, LAYOUT_ALERTDIALOGPERMISSIONSREADWRITEEXTERNALSTORAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty___about_aty, LAYOUT_ATYABOUTATY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty___login_aty, LAYOUT_ATYLOGINATY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty___theme_aty, LAYOUT_ATYTHEMEATY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty___theme_aty___rv_item, LAYOUT_ATYTHEMEATYRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.color_selector_aty, LAYOUT_COLORSELECTORATY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.config_morenzhi_aty, LAYOUT_CONFIGMORENZHIATY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.config_morenzhi_aty_alertdialog_color, LAYOUT_CONFIGMORENZHIATYALERTDIALOGCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.config_morenzhi_aty_alertdialog_fontsize, LAYOUT_CONFIGMORENZHIATYALERTDIALOGFONTSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.config_morenzhi_aty_alertdialog_fontstyle, LAYOUT_CONFIGMORENZHIATYALERTDIALOGFONTSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.config_morenzhi_aty_doodle, LAYOUT_CONFIGMORENZHIATYDOODLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.config_morenzhi_aty_edit, LAYOUT_CONFIGMORENZHIATYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.config_morenzhi_aty_filter, LAYOUT_CONFIGMORENZHIATYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.config_morenzhi_aty_jiuge, LAYOUT_CONFIGMORENZHIATYJIUGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.config_morenzhi_aty_mosaic, LAYOUT_CONFIGMORENZHIATYMOSAIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.config_morenzhi_aty_painting, LAYOUT_CONFIGMORENZHIATYPAINTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.config_morenzhi_aty_paste, LAYOUT_CONFIGMORENZHIATYPASTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.config_morenzhi_aty_text, LAYOUT_CONFIGMORENZHIATYTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.control_panel_aty_adjust, LAYOUT_CONTROLPANELATYADJUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.control_panel_aty_jiuge2_help_aty, LAYOUT_CONTROLPANELATYJIUGE2HELPATY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_color_panel, LAYOUT_CORECOLORPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_color_selector, LAYOUT_CORECOLORSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_q71font_rv_item, LAYOUT_LIBQ71FONTRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_aty, LAYOUT_MAINATY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_canvas_canvas_color_aty, LAYOUT_NEWCANVASCANVASCOLORATY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_canvas_canvas_size_aty, LAYOUT_NEWCANVASCANVASSIZEATY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_canvas_canvas_zdycolor_aty, LAYOUT_NEWCANVASCANVASZDYCOLORATY);
  }

  /**
   * Resolves a single inflated root view: layout id to local id, then a tag check, then a new
   * binding built from the view and component. A layout id missing from the table gives null, so
   * the caller can fall back to other mappers. A known id with a missing or wrong tag throws
   * instead. A null view throws NullPointerException at getTag, but only once the layout id is
   * known.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.main_aty gives 29 and goes on to the switch. An id never put in the
    // table gives 0, skips the whole block and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views from other modules are never inspected
      // here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag: "layout/", the layout name, then "_0". The binding
      // class each layout gets is set only by this switch, and class names need not echo layout
      // names, so read the case rather than infer from a name.
      switch(localizedLayoutId) {
        case  LAYOUT_ALERTDIALOGMINE: {
          // The literal is on the left of equals, so a tag that is not a String, or a String that
          // differs in any character, fails the test and falls through to the throw.
          if ("layout/alertdialog___mine_0".equals(tag)) {
            return new FilterSettingsBinding(view, component);
          }
          // Reached when the layout is known but the tag differs, such as
          // "layout/alertdialog___mine_1"; the message includes the received tag through string
          // concatenation.
          throw new IllegalArgumentException("The tag for alertdialog___mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGNOTICELOGINCKZHCWHY: {
          if ("layout/alertdialog_notice_login_ckzh_cwhy_0".equals(tag)) {
            return new SimpleRowBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for alertdialog_notice_login_ckzh_cwhy is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGPERMISSIONSPAISHE: {
          if ("layout/alertdialog_permissions_paishe_0".equals(tag)) {
            return new ThreeLinearBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for alertdialog_permissions_paishe is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGPERMISSIONSPAISHEANDREADWRITEEXTERNALSTORAGE: {
          if ("layout/alertdialog_permissions_paishe_and_read_write_external_storage_0".equals(tag)) {
            return new FiveSectionBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for alertdialog_permissions_paishe_and_read_write_external_storage is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGPERMISSIONSREADPHONESTATE: {
          if ("layout/alertdialog_permissions_read_phone_state_0".equals(tag)) {
            return new ContentCardBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for alertdialog_permissions_read_phone_state is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGPERMISSIONSREADWRITEEXTERNALSTORAGE: {
          if ("layout/alertdialog_permissions_read_write_external_storage_0".equals(tag)) {
            return new SectionBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for alertdialog_permissions_read_write_external_storage is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYABOUTATY: {
          if ("layout/aty___about_aty_0".equals(tag)) {
            return new DetailScreenBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for aty___about_aty is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYLOGINATY: {
          if ("layout/aty___login_aty_0".equals(tag)) {
            return new LoginBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for aty___login_aty is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYTHEMEATY: {
          if ("layout/aty___theme_aty_0".equals(tag)) {
            return new ListCardBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for aty___theme_aty is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYTHEMEATYRVITEM: {
          if ("layout/aty___theme_aty___rv_item_0".equals(tag)) {
            return new IconRowBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for aty___theme_aty___rv_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COLORSELECTORATY: {
          if ("layout/color_selector_aty_0".equals(tag)) {
            return new ColorPickerBinding2(view, component);
          }
          throw new IllegalArgumentException("The tag for color_selector_aty is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGMORENZHIATY: {
          if ("layout/config_morenzhi_aty_0".equals(tag)) {
            // Same pattern as every case: tag "layout/config_morenzhi_aty_0" builds a
            // MorenzhiConfigActivityBinding, and any other tag throws IllegalArgumentException.
            return new MorenzhiConfigActivityBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for config_morenzhi_aty is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGMORENZHIATYALERTDIALOGCOLOR: {
          if ("layout/config_morenzhi_aty_alertdialog_color_0".equals(tag)) {
            return new ColorPanelBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for config_morenzhi_aty_alertdialog_color is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGMORENZHIATYALERTDIALOGFONTSIZE: {
          if ("layout/config_morenzhi_aty_alertdialog_fontsize_0".equals(tag)) {
            return new SeekBarBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for config_morenzhi_aty_alertdialog_fontsize is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGMORENZHIATYALERTDIALOGFONTSTYLE: {
          if ("layout/config_morenzhi_aty_alertdialog_fontstyle_0".equals(tag)) {
            return new MorenzhiFontStyleAlertDialogBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for config_morenzhi_aty_alertdialog_fontstyle is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGMORENZHIATYDOODLE: {
          if ("layout/config_morenzhi_aty_doodle_0".equals(tag)) {
            return new FilterPanelBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for config_morenzhi_aty_doodle is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGMORENZHIATYEDIT: {
          if ("layout/config_morenzhi_aty_edit_0".equals(tag)) {
            return new ToolbarBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for config_morenzhi_aty_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGMORENZHIATYFILTER: {
          if ("layout/config_morenzhi_aty_filter_0".equals(tag)) {
            return new TabBarWithIconBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for config_morenzhi_aty_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGMORENZHIATYJIUGE: {
          if ("layout/config_morenzhi_aty_jiuge_0".equals(tag)) {
            return new CardListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for config_morenzhi_aty_jiuge is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGMORENZHIATYMOSAIC: {
          if ("layout/config_morenzhi_aty_mosaic_0".equals(tag)) {
            return new GridMenuBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for config_morenzhi_aty_mosaic is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGMORENZHIATYPAINTING: {
          if ("layout/config_morenzhi_aty_painting_0".equals(tag)) {
            // Local id 21 comes from R.layout.config_morenzhi_aty_painting and leads here, to an
            // ImageGridBinding, which differs from ImageGridBinding2 used for
            // control_panel_aty_adjust.
            return new ImageGridBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for config_morenzhi_aty_painting is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGMORENZHIATYPASTE: {
          if ("layout/config_morenzhi_aty_paste_0".equals(tag)) {
            return new TabIconBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for config_morenzhi_aty_paste is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGMORENZHIATYTEXT: {
          if ("layout/config_morenzhi_aty_text_0".equals(tag)) {
            return new ImageListBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for config_morenzhi_aty_text is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTROLPANELATYADJUST: {
          if ("layout/control_panel_aty_adjust_0".equals(tag)) {
            return new ImageGridBinding2(view, component);
          }
          throw new IllegalArgumentException("The tag for control_panel_aty_adjust is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTROLPANELATYJIUGE2HELPATY: {
          if ("layout/control_panel_aty_jiuge2_help_aty_0".equals(tag)) {
            return new ImageStripBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for control_panel_aty_jiuge2_help_aty is invalid. Received: " + tag);
        }
        case  LAYOUT_CORECOLORPANEL: {
          if ("layout/core_color_panel_0".equals(tag)) {
            return new FilterGridBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for core_color_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_CORECOLORSELECTOR: {
          if ("layout/core_color_selector_0".equals(tag)) {
            return new ColorPickerBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for core_color_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBQ71FONTRVITEM: {
          if ("layout/lib_q71font_rv_item_0".equals(tag)) {
            // lib_q71font_rv_item is resolved in this mapper, not in the com.q71.q71lib mapper
            // returned by collectDependencies.
            return new SimpleLinearBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for lib_q71font_rv_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINATY: {
          if ("layout/main_aty_0".equals(tag)) {
            return new ProgressCardBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for main_aty is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWCANVASCANVASCOLORATY: {
          if ("layout/new_canvas_canvas_color_aty_0".equals(tag)) {
            return new ImageCardBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for new_canvas_canvas_color_aty is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWCANVASCANVASSIZEATY: {
          if ("layout/new_canvas_canvas_size_aty_0".equals(tag)) {
            return new TripleFrameBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for new_canvas_canvas_size_aty is invalid. Received: " + tag);
        }
        // Last case: local id 32, the highest value in the table. A new layout would take 33 and
        // need its constant, its put and its case added together.
        case  LAYOUT_NEWCANVASCANVASZDYCOLORATY: {
          if ("layout/new_canvas_canvas_zdycolor_aty_0".equals(tag)) {
            return new ColorPickerLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for new_canvas_canvas_zdycolor_aty is invalid. Received: " + tag);
        }
      }
    }
    // Only layouts unknown to the table reach this point; every known layout either returns a
    // binding or throws inside the switch.
    return null;
  }

  /**
   * Variant for a layout whose root is several views. It returns null at once for a null or empty
   * array; otherwise it checks the first view's tag for layouts in the table. No case here creates
   * a binding, so a known layout with a tag also returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check runs before views[0] is read, so an empty array never indexes out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method: 0 means unknown and skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. A null first element throws NullPointerException here,
      // and only for known layouts.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached on every path that does not throw.
    return null;
  }

  /**
   * Turns a tag string into a layout id, using 0 for "unknown", matching the 0 returned for
   * missing keys by the table above.
   */
  @Override
  public final int getLayoutId(String tag) {
    // Guards against a null tag before the map is touched, so the lookup never receives null from
    // this method.
    if (tag == null) {
      return 0;
    }
    // Unboxing happens only after the null check in the return line. A tag absent from
    // LayoutIdMap.LAYOUT_IDS therefore yields 0 rather than a NullPointerException.
    Integer tmpVal = (Integer) LayoutIdMap.LAYOUT_IDS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id into its name through BrIdMap.sKeys. Unlike getLayoutId, this method has no
   * fallback of its own.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // Whatever the get call returns, including null, goes straight back to the caller.
    String tmpVal = BrIdMap.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers that the data binding library also consults. A layout this class
   * returns null for can still be resolved by one of them.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds. A new list and new mapper instances are created on every
    // call, so callers may keep or change the result without touching later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The androidx base adapters mapper comes first in the list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The com.q71.q71lib mapper comes second, after the base adapters.
    result.add(new com.q71.q71lib.DataBinderMapperImpl());
    // The list always has exactly these two entries in this order.
    return result;
  }
}
